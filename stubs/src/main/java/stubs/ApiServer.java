package stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's API server: a JDK HTTP server on this machine's loopback. It answers
 * POST /graphql ({"query": name, "variables": {...}}) from the JSON data under stubs/data and the
 * request, storing what mutations change in memory, and serves GET /images/NAME from
 * stubs/data/images. A query can be made to fail a number of times (failNext, or the environment
 * variable STUB_FAIL=Query:count,...). A handler that throws SecurityException refuses the call
 * (HTTP 403, with its message).
 */
public class ApiServer {
  /** Answers one query from its variables and the data. */
  public interface Handler {
    JsonNode handle(JsonNode variables, ApiServer server) throws Exception;
  }

  public static final ObjectMapper JSON = new ObjectMapper();
  private static final File DATA = new File("stubs/data");

  private final HttpServer http;
  private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
  private final Map<String, JsonNode> data = new ConcurrentHashMap<>();
  private final Map<String, Integer> failures = new ConcurrentHashMap<>();
  private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

  private ApiServer() throws IOException {
    http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    http.createContext("/graphql", this::graphql);
    http.createContext("/images/", this::image);
    ComposerApi.register(this);
    String fail = System.getenv("STUB_FAIL");
    for (String entry : fail == null || fail.isEmpty() ? new String[0] : fail.split(",")) {
      String[] parts = entry.split(":");
      failNext(parts[0], parts.length > 1 ? Integer.parseInt(parts[1]) : Integer.MAX_VALUE);
    }
    PlacesApi.register(this);
    FeedbackApi.register(this);
    LifeEventApi.register(this);
    LeadGenApi.register(this);
    StickersApi.register(this);
    FeedApi.register(this);
  }

  /** Starts a server on a free loopback port. */
  public static ApiServer start() throws IOException {
    ApiServer server = new ApiServer();
    server.http.start();
    return server;
  }

  public void stop() {
    http.stop(0);
  }

  /** The base URL the app is to be pointed at. */
  public String url() {
    return "http://localhost:" + http.getAddress().getPort();
  }

  public void register(String query, Handler handler) {
    handlers.put(query, handler);
  }

  /** Makes the next count calls of the query fail with a server error. */
  public void failNext(String query, int count) {
    failures.put(query, count);
  }

  /** The data file stubs/data/NAME.json, loaded once and then kept (and changed) in memory. */
  public JsonNode data(String name) {
    return data.computeIfAbsent(name, n -> {
      try {
        return JSON.readTree(new File(DATA, n + ".json"));
      } catch (IOException e) {
        throw new IllegalStateException(e);
      }
    });
  }

  /** Keeps an image uploaded to the server (in memory), served under /images/ as the others are; gives its name. */
  public synchronized String storeImage(byte[] image) {
    String name = "upload_" + (uploads.size() + 1);
    uploads.put(name, image);
    return name;
  }

  public String imageUrl(String name) {
    return url() + "/images/" + name;
  }

  private void graphql(HttpExchange exchange) throws IOException {
    try {
      JsonNode request = JSON.readTree(exchange.getRequestBody());
      String query = request.path("query").asText();
      Handler handler = handlers.get(query);
      int failing = failures.getOrDefault(query, 0);
      if (handler == null || failing > 0) {
        failures.put(query, failing - 1);
        reply(exchange, handler == null ? 404 : 500, "{\"error\":\"" + (handler == null ? "unknown query " : "failed ") + query + "\"}");
        return;
      }
      reply(exchange, 200, JSON.writeValueAsString(handler.handle(request.path("variables"), this)));
    } catch (SecurityException e) {
      reply(exchange, 403, JSON.writeValueAsString(((ObjectNode) JSON.createObjectNode()).put("error", e.getMessage())));
    } catch (Exception e) {
      reply(exchange, 500, JSON.writeValueAsString(((ObjectNode) JSON.createObjectNode()).put("error", String.valueOf(e))));
    }
  }

  private void image(HttpExchange exchange) throws IOException {
    File file = new File(DATA, "images/" + new File(exchange.getRequestURI().getPath()).getName());
    byte[] upload = uploads.get(file.getName());
    if (upload == null && !file.isFile()) {
      exchange.sendResponseHeaders(404, -1);
      exchange.close();
      return;
    }
    exchange.getResponseHeaders().set("Content-Type", "image/png");
    send(exchange, 200, upload != null ? upload : Files.readAllBytes(file.toPath()));
  }

  private static void reply(HttpExchange exchange, int status, String json) throws IOException {
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    send(exchange, status, json.getBytes("UTF-8"));
  }

  private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
    exchange.sendResponseHeaders(status, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }
}
