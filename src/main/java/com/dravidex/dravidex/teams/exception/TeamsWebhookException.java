package com.dravidex.dravidex.teams.exception;

/**
 * Thrown when a message could not be delivered to a Teams webhook.
 */
public class TeamsWebhookException extends Exception {
    /**
     * Used without a cause for a non-2xx answer; the message carries the status and body.
     */
    public TeamsWebhookException(String message) {
        super(message);
    }

    public TeamsWebhookException(String message, Throwable cause) {
        super(message, cause);
    }
}
