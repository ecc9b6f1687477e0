/*
 * Runs each alert path end to end against a local JDK HTTP server started before every test on a
 * free port. The /ok handler parses each posted body into a queue and answers 200, and tail.url
 * points at it, so each test sends, then polls the queue and checks the JSON. Sends are
 * synchronous and the handler queues the body before answering, so it is already queued when send
 * returns.
 */
package com.dravidex.dravidex;

import static org.junit.Assert.*;

import java.net.InetSocketAddress;
import java.time.Instant;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.*;

import com.dravidex.dravidex.kuda.api.Tail;
import com.dravidex.dravidex.kuda.exception.*;
import com.dravidex.dravidex.teams.exception.TeamsWebhookException;
import com.dravidex.dravidex.teams.internal.TeamsWebhookClientImpl;
import com.dravidex.dravidex.teams.model.*;
import com.dravidex.dravidex.teams.service.WebhookService;
import com.fasterxml.jackson.databind.*;
import com.sun.net.httpserver.HttpServer;

public class AlertsTest {
    /**
     * Bodies are added on the server's thread and read on the test thread, hence a thread-safe
     * queue.
     */
    private final LinkedBlockingQueue<JsonNode> received = new LinkedBlockingQueue<>();
    private final TeamsWebhookClientImpl teams = new TeamsWebhookClientImpl(new WebhookService());
    private HttpServer server;
    private String base;

    @Before
    public void startReceiver() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below into base.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Other paths get the JDK server's own 404.
        server.createContext("/ok", exchange -> {
            received.add(new ObjectMapper().readTree(exchange.getRequestBody()));
            // A length of -1 sends the 200 with an empty body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Set again before every test because failuresAreReported changes and then clears the
        // property.
        System.setProperty("tail.url", base + "/ok");
    }

    @After
    public void stopReceiver() {
        // Stopping with no delay frees the port before the next test starts its own server.
        server.stop(0);
    }

    @Test
    public void tailAlertsArriveWithLevelTitleAndIsoTimestamp() throws Exception {
        Tail.warn("Disk almost full").send();
        Tail.kuda("AUDIT", "Admin signed in").send();
        JsonNode warn = received.poll();
        assertEquals("WARN", warn.at("/level").asText());
        assertEquals("Disk almost full", warn.at("/title").asText());
        // Instant.parse throws unless the timestamp is an ISO-8601 instant, which fails the test.
        Instant.parse(warn.at("/timestamp").asText());
        assertEquals("AUDIT", received.poll().at("/level").asText());
    }

    @Test
    public void reportSendsTheException() {
        Tail.report(new IllegalStateException("Queue is full"));
        JsonNode report = received.poll();
        assertEquals("ERROR", report.at("/level").asText());
        assertEquals("Queue is full", report.at("/description").asText());
        // The stack trace text must name this test method as one of its frames.
        assertTrue(report.at("/details").asText().contains("AlertsTest.reportSendsTheException"));
        assertEquals("java.lang.IllegalStateException", report.at("/type").asText());
        // The report is expected to carry the calling thread's name under metadata.
        assertEquals(Thread.currentThread().getName(), report.at("/metadata/thread").asText());
    }

    @Test
    public void teamsTextArrivesAsAdaptiveCard() throws Exception {
        WebhookMessage message = new WebhookMessage();
        message.setContent("Deployment finished");
        teams.sendMessage(base + "/ok", message);
        JsonNode attachment = received.poll().at("/attachments/0");
        assertEquals("application/vnd.microsoft.card.adaptive", attachment.at("/contentType").asText());
        assertEquals("Deployment finished", attachment.at("/content/body/0/text").asText());
    }

    @Test
    public void messageCardArrivesWithItsFacts() throws Exception {
        Fact fact = new Fact();
        fact.setName("Version");
        Section section = new Section();
        section.setFacts(List.of(fact));
        MessageCard card = new MessageCard();
        card.setSections(List.of(section));
        teams.sendMessage(base + "/ok", card);
        JsonNode sent = received.poll();
        assertEquals("MessageCard", sent.at("/@type").asText());
        assertEquals("Version", sent.at("/sections/0/facts/0/name").asText());
    }

    @Test
    public void failuresAreReported() {
        System.setProperty("tail.url", base + "/missing");
        // The JDK server answers the unknown path with 404, which must reach the caller as the
        // exception's status code.
        assertEquals(404, assertThrows(TailHttpException.class, () -> Tail.error("x").send()).getStatusCode());
        // This report also meets the 404, and the test only checks that no exception escapes it.
        Tail.report(new RuntimeException("not thrown"));
        assertThrows(TeamsWebhookException.class, () -> teams.sendMessage(base + "/missing", new MessageCard()));
        // With tail.url cleared, the send must fail on configuration before any request is made.
        System.clearProperty("tail.url");
        assertThrows(TailConfigException.class, () -> Tail.info("x").send());
    }
}
