package com.dravidex.dravidex.teams.model;

import lombok.Getter;
import lombok.Setter;

/**
 * Represents a simple message payload to be sent to Microsoft Teams via webhook.
 * Contains the text content of the message.
 */
@Getter
@Setter
public class WebhookMessage {

    /**
     * The textual content of the message.
     */
    private String content;

}
