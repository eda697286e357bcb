/*
 * Reads spots.tsv once when start is called, so later edits need a restart; each request is
 * answered from that in-memory map, and main returns while the server keeps listening.
 */
package com.torbera.stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the dive-spot API server, which can't be had here. It answers
 * GET /zones/{zoneId}/spots with that zone's spots as a JSON array of {"id", "name"}, read from
 * spots.tsv beside it (zone id, spot id, spot name); an unknown zone gives an empty array.
 * JDK only. Run: java -cp target/classes com.torbera.stubs.ApiServer [port]
 */
public class ApiServer {
    public static final int DEFAULT_PORT = 8089;

    public static HttpServer start(int port) throws IOException {
        final Map<String, List<String>> spotsByZone = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                ApiServer.class.getResourceAsStream("spots.tsv"), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                String[] fields = line.split("\t");
                spotsByZone.computeIfAbsent(fields[0], zone -> new ArrayList<>())
                        .add("{\"id\":\"" + json(fields[1]) + "\",\"name\":\"" + json(fields[2]) + "\"}");
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/zones/", exchange -> {
            String[] path = exchange.getRequestURI().getPath().split("/");
            boolean found = "GET".equals(exchange.getRequestMethod()) && path.length == 4 && "spots".equals(path[3]);
            byte[] body = (found ? "[" + String.join(",", spotsByZone.getOrDefault(path[2], List.of())) + "]"
                    : "{\"error\":\"not found\"}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    private static String json(String text) {
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("API stand-in listening on http://localhost:" + port + "/");
    }
}
