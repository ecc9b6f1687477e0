/*
 * Posts JSON to a Teams webhook URL in two shapes: a plain text message is wrapped in an adaptive
 * card attachment, while a MessageCard is posted as it is. Both paths share one post method, one
 * mapper that drops null fields and one HTTP client, and both raise TeamsWebhookException on a
 * transport failure or a non-2xx answer.
 */
package com.dravidex.dravidex.teams.service;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;

import com.dravidex.dravidex.teams.exception.TeamsWebhookException;
import com.dravidex.dravidex.teams.model.MessageCard;
import com.dravidex.dravidex.teams.model.WebhookMessage;
import com.dravidex.dravidex.teams.model.WebhookPayload;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Posts messages to a Teams webhook as JSON; text goes as an adaptive card.
 */
public class WebhookService {
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .setSerializationInclusion(JsonInclude.Include.NON_NULL);
    private static final HttpClient HTTP = HttpClient.newHttpClient();

    public void send(String webhookUrl, WebhookMessage message) throws TeamsWebhookException {
        // The text goes into a single wrapping TextBlock; a null content is dropped from the JSON
        // by the mapper.
        WebhookPayload.BodyItem textBlock = new WebhookPayload.BodyItem();
        textBlock.setType("TextBlock");
        textBlock.setText(message.getContent());
        textBlock.setWrap(true);
        WebhookPayload.Content content = new WebhookPayload.Content();
        content.set$schema("http://adaptivecards.io/schemas/adaptive-card.json");
        content.setType("AdaptiveCard");
        content.setVersion("1.2");
        content.setBody(List.of(textBlock));
        WebhookPayload.Attachment attachment = new WebhookPayload.Attachment();
        attachment.setContentType("application/vnd.microsoft.card.adaptive");
        attachment.setContent(content);
        WebhookPayload payload = new WebhookPayload();
        payload.setAttachments(List.of(attachment));
        // The nesting is attachments[0].content.body[0].text, the path the test reads back.
        post(webhookUrl, payload);
    }

    public void send(String webhookUrl, MessageCard messageCard) throws TeamsWebhookException {
        post(webhookUrl, messageCard);
    }

    private void post(String webhookUrl, Object body) throws TeamsWebhookException {
        HttpResponse<String> response;
        try {
            response = HTTP.send(HttpRequest.newBuilder(URI.create(webhookUrl))
                    .header("Content-Type", "application/json")
                    .POST(HttpRequest.BodyPublishers.ofString(MAPPER.writeValueAsString(body)))
                    .build(), HttpResponse.BodyHandlers.ofString());
        } catch (IOException | InterruptedException e) {
            // I/O errors and interrupts both surface as this exception with the cause kept; a
            // malformed URL's IllegalArgumentException from URI.create is not caught here.
            throw new TeamsWebhookException("Could not send to the Teams webhook", e);
        }
        // The same 2xx check as TailClient: 404 / 100 is 4, so the status and the body go into the
        // message.
        if (response.statusCode() / 100 != 2) {
            throw new TeamsWebhookException("Teams webhook answered " + response.statusCode() + ": " + response.body());
        }
    }
}
