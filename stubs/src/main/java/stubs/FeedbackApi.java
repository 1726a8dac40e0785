package stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.NullNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Iterator;

/**
 * Stand-in for the server's story feedback (the comments flyout), from stubs/data/feedback.json:
 * the viewer (FetchViewer), a feedback's likes and comments (FetchFeedback), a comment by its id or
 * the client id it was posted with (FetchComment), and, kept in memory, posting a comment
 * (AddComment; the same text as the viewer's last comment there is refused as spam, HTTP 403) and
 * setting the viewer's like (ToggleLike).
 */
final class FeedbackApi {
  private FeedbackApi() {
  }

  static void register(ApiServer server) {
    server.register("FetchViewer", (variables, s) -> actor(s, viewer(s)));
    server.register("FetchFeedback", (variables, s) -> feedback(s, variables.path("feedback_id").asText()));
    server.register("FetchComment", FeedbackApi::fetchComment);
    server.register("AddComment", FeedbackApi::addComment);
    server.register("ToggleLike", FeedbackApi::toggleLike);
  }

  private static String viewer(ApiServer server) {
    return server.data("feedback").path("viewer").asText();
  }

  private static ObjectNode stored(ApiServer server, String feedbackId) {
    JsonNode feedback = server.data("feedback").path("feedback").get(feedbackId);
    if (feedback == null) {
      throw new IllegalArgumentException("no feedback " + feedbackId);
    }
    return (ObjectNode) feedback;
  }

  private static ObjectNode actor(ApiServer server, String id) {
    return ApiServer.JSON.createObjectNode().put("id", id).put("name", server.data("feedback").path("actors").path(id).path("name").asText());
  }

  private static ObjectNode feedback(ApiServer server, String id) {
    ObjectNode stored = stored(server, id);
    ObjectNode answer = ApiServer.JSON.createObjectNode().put("id", id).put("like_count", stored.path("likers").size());
    answer.put("does_viewer_like", contains(stored.path("likers"), viewer(server)));
    ArrayNode comments = answer.putArray("comments");
    stored.path("comments").forEach(comment -> comments.add(comment(server, comment)));
    return answer;
  }

  private static ObjectNode comment(ApiServer server, JsonNode stored) {
    ObjectNode comment = ApiServer.JSON.createObjectNode().put("id", stored.path("id").asText());
    comment.set("client_id", stored.path("client_id"));
    comment.set("author", actor(server, stored.path("author").asText()));
    comment.putObject("body").put("text", stored.path("text").asText());
    return comment;
  }

  private static boolean contains(JsonNode list, String value) {
    for (JsonNode item : list) {
      if (item.asText().equals(value)) {
        return true;
      }
    }
    return false;
  }

  private static JsonNode fetchComment(JsonNode variables, ApiServer server) {
    String id = variables.path("comment_id").asText();
    for (JsonNode feedback : server.data("feedback").path("feedback")) {
      for (JsonNode comment : feedback.path("comments")) {
        if (comment.path("id").asText().equals(id) || comment.path("client_id").asText().equals(id)) {
          return comment(server, comment);
        }
      }
    }
    return NullNode.getInstance();
  }

  private static synchronized JsonNode addComment(JsonNode variables, ApiServer server) {
    String feedbackId = variables.path("feedback_id").asText();
    String text = variables.path("text").asText();
    ArrayNode comments = (ArrayNode) stored(server, feedbackId).path("comments");
    for (int i = comments.size() - 1; i >= 0; i--) {
      if (comments.get(i).path("author").asText().equals(viewer(server))) {
        if (comments.get(i).path("text").asText().equals(text)) {
          throw new SecurityException("You just posted that. Try writing something different.");
        }
        break;
      }
    }
    String id = feedbackId + "_" + (comments.size() + 1);
    ObjectNode comment = comments.addObject().put("id", id).put("author", viewer(server)).put("text", text);
    comment.set("client_id", variables.path("client_id"));
    return comment(server, comment);
  }

  private static synchronized JsonNode toggleLike(JsonNode variables, ApiServer server) {
    String feedbackId = variables.path("feedback_id").asText();
    String actor = variables.path("actor_id").asText(viewer(server));
    ArrayNode likers = (ArrayNode) stored(server, feedbackId).path("likers");
    for (Iterator<JsonNode> it = likers.iterator(); it.hasNext(); ) {
      if (it.next().asText().equals(actor)) {
        it.remove();
      }
    }
    if (variables.path("liked").asBoolean()) {
      likers.add(actor);
    }
    return feedback(server, feedbackId);
  }
}
