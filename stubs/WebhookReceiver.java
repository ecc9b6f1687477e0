// Stand-in for the Microsoft Teams incoming webhook (/teams) and the Tail server (/tail), on 127.0.0.1:
// prints each JSON object posted to it and answers 200 with "1", as a Teams webhook does.
import java.io.IOException;
import java.net.InetSocketAddress;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class WebhookReceiver {
    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/teams", WebhookReceiver::receive);
        server.createContext("/tail", WebhookReceiver::receive);
        server.start();
    }

    private static void receive(HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] answer = "1".getBytes();
        try {
            JsonNode body = new ObjectMapper().readTree(exchange.getRequestBody());
            if (!body.isObject()) {
                throw new IOException("The body is not a JSON object");
            }
            System.out.println(exchange.getRequestURI().getPath() + " " + body.toPrettyString());
        } catch (IOException e) {
            status = 400;
            answer = e.getMessage().getBytes();
        }
        exchange.sendResponseHeaders(status, answer.length);
        exchange.getResponseBody().write(answer);
        exchange.close();
    }
}
