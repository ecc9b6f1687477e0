package com.dravidex.dravidex.teams.internal;

import com.dravidex.dravidex.teams.api.TeamsWebhookClient;
import com.dravidex.dravidex.teams.exception.TeamsWebhookException;
import com.dravidex.dravidex.teams.model.MessageCard;
import com.dravidex.dravidex.teams.model.WebhookMessage;
import com.dravidex.dravidex.teams.service.WebhookService;

/**
 * Internal implementation of the TeamsWebhookClient interface
 */
public class TeamsWebhookClientImpl implements TeamsWebhookClient {

    private final WebhookService webhookService;

    /**
     * The service is supplied by the caller rather than built here, so the transport can be
     * swapped or stubbed in tests without changing this class.
     */
    public TeamsWebhookClientImpl(WebhookService webhookService) {
        this.webhookService = webhookService;
    }

    /**
     * Sends a text message to the specified Teams webhook URL.
     *
     * @param webhookUrl The webhook URL.
     * @param message    The message to send.
     */
    @Override
    public void sendMessage(String webhookUrl, WebhookMessage message) throws TeamsWebhookException {
        // Delegates directly with no null or URL checks; any failure surfaces only as whatever the
        // service throws.
        webhookService.send(webhookUrl, message);
    }

    /**
     * Sends a message card to the specified Teams webhook URL.
     *
     * @param webhookUrl  The webhook URL.
     * @param messageCard The message card to send.
     */
    @Override
    public void sendMessage(String webhookUrl, MessageCard messageCard) throws TeamsWebhookException {
        // Uses the same service overload set as text messages, so both payload kinds share one
        // sending path.
        webhookService.send(webhookUrl, messageCard);
    }
}
