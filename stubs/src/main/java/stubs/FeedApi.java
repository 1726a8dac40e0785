package stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Stand-in for the server's news feed: answers NewsFeedQuery with the first stories of
 * stubs/data/feed.json ({"stories": {"nodes": [...]}}), their media's image and video paths made
 * into full URLs on this server.
 */
final class FeedApi {
  private FeedApi() {
  }

  static void register(ApiServer server) {
    server.register("NewsFeedQuery", FeedApi::newsFeed);
  }

  private static JsonNode newsFeed(JsonNode variables, ApiServer server) {
    ObjectNode answer = ApiServer.JSON.createObjectNode();
    ArrayNode nodes = answer.putObject("stories").putArray("nodes");
    for (JsonNode story : server.data("feed").path("stories")) {
      if (nodes.size() >= variables.path("first").asInt(Integer.MAX_VALUE)) {
        break;
      }
      ObjectNode copy = story.deepCopy();
      for (JsonNode attachment : copy.path("attachments")) {
        JsonNode media = attachment.path("media");
        if (media.has("playable_url")) {
          ((ObjectNode) media).put("playable_url", server.url() + "/videos/" + media.path("playable_url").asText());
        }
        if (media.path("image").has("uri")) {
          ((ObjectNode) media.path("image")).put("uri", server.imageUrl(media.path("image").path("uri").asText()));
        }
      }
      nodes.add(copy);
    }
    return answer;
  }
}
