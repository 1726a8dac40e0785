package stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Stand-in for the server's lead-gen ads: answers FetchLeadGenStory with the story in
 * stubs/data/leadgen.json (its actors' pictures as full URLs), and LeadGenShareUserInfoMutation by
 * storing the shared info under "shared_info" and marking the story's lead-gen links shared.
 */
final class LeadGenApi {
  private LeadGenApi() {
  }

  static void register(ApiServer server) {
    server.register("FetchLeadGenStory", LeadGenApi::story);
    server.register("LeadGenShareUserInfoMutation", LeadGenApi::share);
  }

  private static JsonNode story(JsonNode variables, ApiServer server) {
    ObjectNode story = server.data("leadgen").path("story").deepCopy();
    for (JsonNode actor : story.path("actors")) {
      ObjectNode picture = (ObjectNode) actor.path("profile_picture");
      picture.put("uri", server.imageUrl(picture.path("uri").asText()));
    }
    return story;
  }

  private static JsonNode share(JsonNode variables, ApiServer server) {
    ObjectNode data = (ObjectNode) server.data("leadgen");
    JsonNode story = data.path("story");
    if (!story.path("id").asText().equals(variables.path("story_id").asText())) {
      throw new IllegalArgumentException("no lead-gen story " + variables.path("story_id"));
    }
    ((ArrayNode) data.path("shared_info")).add(variables);
    ObjectNode answer = ApiServer.JSON.createObjectNode();
    ObjectNode shared = answer.putObject("story").put("id", story.path("id").asText());
    for (JsonNode attachment : story.path("attachments")) {
      ArrayNode links = shared.withArray("attachments").addObject().putArray("action_links");
      for (JsonNode link : attachment.path("action_links")) {
        if (link.path("__type__").path("name").asText().equals("LeadGenActionLink")) {
          ((ObjectNode) link).put("has_shared_info", true);
        }
        links.addObject().put("has_shared_info", link.path("has_shared_info").asBoolean()).set("__type__", link.path("__type__"));
      }
    }
    return answer;
  }
}
