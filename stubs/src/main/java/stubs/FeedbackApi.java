package stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.NullNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Base64;
import java.util.Iterator;

/**
 * Stand-in for the server's story feedback (the comments flyout), from stubs/data/feedback.json:
 * the viewer (FetchViewer), a feedback's likes and comments (FetchFeedback), a comment by its id or
 * the client id it was posted with (FetchComment), a feedback's likers (FetchLikers), a comment's
 * texts before its edits (FetchCommentEditHistory), and, kept in memory, posting a comment
 * (AddComment; the same text as the viewer's last comment there is refused as spam, HTTP 403; an
 * uploaded photo is kept as an image) and setting the viewer's like (ToggleLike). A comment's own
 * feedback (its likers and replies) is the feedback stored under the comment's id.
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
    server.register("FetchLikers", FeedbackApi::fetchLikers);
    server.register("FetchCommentEditHistory", FeedbackApi::fetchEditHistory);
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
    comment.put("edited", stored.has("edits"));
    if (stored.has("photo")) {
      comment.putObject("photo").put("uri", server.imageUrl(stored.path("photo").asText()));
    }
    if (server.data("feedback").path("feedback").has(stored.path("id").asText())) {
      comment.set("feedback", feedback(server, stored.path("id").asText()));
    }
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

  /** The stored comment with this id or client id, or null. */
  private static JsonNode find(ApiServer server, String id) {
    for (JsonNode feedback : server.data("feedback").path("feedback")) {
      for (JsonNode comment : feedback.path("comments")) {
        if (comment.path("id").asText().equals(id) || comment.path("client_id").asText().equals(id)) {
          return comment;
        }
      }
    }
    return null;
  }

  private static JsonNode fetchComment(JsonNode variables, ApiServer server) {
    JsonNode comment = find(server, variables.path("comment_id").asText());
    return comment == null ? NullNode.getInstance() : comment(server, comment);
  }

  private static JsonNode fetchLikers(JsonNode variables, ApiServer server) {
    String feedbackId = variables.path("feedback_id").asText();
    ObjectNode answer = ApiServer.JSON.createObjectNode().put("id", feedbackId);
    ArrayNode likers = answer.putArray("likers");
    stored(server, feedbackId).path("likers").forEach(liker -> likers.add(actor(server, liker.asText())));
    return answer;
  }

  /** The comment's texts: the current one, then those it was edited from ("edits", oldest first), newest first. */
  private static JsonNode fetchEditHistory(JsonNode variables, ApiServer server) {
    JsonNode comment = find(server, variables.path("comment_id").asText());
    ObjectNode answer = ApiServer.JSON.createObjectNode().put("id", comment.path("id").asText());
    ArrayNode history = answer.putArray("edit_history");
    history.addObject().put("text", comment.path("text").asText());
    for (int i = comment.path("edits").size() - 1; i >= 0; i--) {
      history.addObject().put("text", comment.path("edits").get(i).asText());
    }
    return answer;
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
    if (variables.hasNonNull("photo")) {
      comment.put("photo", server.storeImage(Base64.getDecoder().decode(variables.path("photo").asText())));
    }
    ObjectNode own = ((ObjectNode) server.data("feedback").path("feedback")).putObject(id);
    own.putArray("likers");
    own.putArray("comments");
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
