/*
 * Serialises a TailRequest to JSON and posts it synchronously to the URL read from the tail.url
 * system property on every send, so the target can change between calls. An unset, blank or
 * malformed URL raises TailConfigException; transport failures and non-2xx answers raise
 * TailHttpException.
 */
package com.dravidex.dravidex.kuda.service;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import com.dravidex.dravidex.kuda.exception.TailConfigException;
import com.dravidex.dravidex.kuda.exception.TailHttpException;
import com.dravidex.dravidex.kuda.model.TailRequest;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

/**
 * Posts a TailRequest as JSON to the URL in the system property tail.url.
 */
public class TailClient {
    /**
     * Java time values are written as ISO-8601 strings, not numeric timestamps; the test parses
     * the timestamp with Instant.parse.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper().registerModule(new JavaTimeModule())
            .disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);
    /**
     * One mapper and one HTTP client serve every TailClient instance.
     */
    private static final HttpClient HTTP = HttpClient.newHttpClient();

    public void send(TailRequest request) throws TailHttpException {
        String url = System.getProperty("tail.url");
        if (url == null || url.isBlank()) {
            throw new TailConfigException("System property tail.url is not set");
        }
        HttpResponse<String> response;
        try {
            response = HTTP.send(HttpRequest.newBuilder(URI.create(url))
                    .header("Content-Type", "application/json")
                    .POST(HttpRequest.BodyPublishers.ofString(MAPPER.writeValueAsString(request)))
                    .build(), HttpResponse.BodyHandlers.ofString());
        } catch (IllegalArgumentException e) {
            // URI.create and the request builder reject a malformed URL or an unsupported scheme
            // with IllegalArgumentException.
            throw new TailConfigException("tail.url is not a usable URL: " + url, e);
        } catch (IOException | InterruptedException e) {
            // Status 0 marks that no HTTP answer was received at all.
            throw new TailHttpException("No answer from the Tail server: " + e, 0);
        }
        // Integer division accepts any 2xx code: 204 / 100 is 2, while 404 / 100 is 4 and fails
        // with the response body as the message.
        if (response.statusCode() / 100 != 2) {
            throw new TailHttpException(response.body(), response.statusCode());
        }
    }
}
