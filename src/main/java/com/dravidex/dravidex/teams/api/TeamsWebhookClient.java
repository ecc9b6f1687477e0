package com.dravidex.dravidex.teams.api;

import com.dravidex.dravidex.teams.exception.TeamsWebhookException;
import com.dravidex.dravidex.teams.model.MessageCard;
import com.dravidex.dravidex.teams.model.WebhookMessage;

/**
 * The TeamsWebhookClient interface defines the contract for sending messages
 * to Microsoft Teams via webhooks.
 */
public interface TeamsWebhookClient {

    /**
     * Sends a text message to the specified Teams webhook URL.
     *
     * @param webhookUrl The webhook URL.
     * @param message The message to send.
     * @throws TeamsWebhookException if an error occurs during sending.
     */
    void sendMessage(String webhookUrl, WebhookMessage message) throws TeamsWebhookException;

    /**
     * Sends a message card to the specified Teams webhook URL.
     *
     * @param webhookUrl The webhook URL.
     * @param messageCard The message card to send.
     * @throws TeamsWebhookException if an error occurs during sending.
     */
    void sendMessage(String webhookUrl, MessageCard messageCard) throws TeamsWebhookException;

}
