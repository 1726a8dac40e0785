package stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Base64;

/**
 * Stand-in for the server's post creation: ComposerStoryCreateMutation stores every variable of the
 * composer's post as a new story in the "posts" data (its photos kept as images and stored as their
 * URLs), prints the story as one JSON line on standard error and answers with it; its audience
 * becomes the viewer's selected one. From the
 * "composer_viewer" data: the viewer's audiences with the selected one, and friends. From
 * stubs/data/composer.json: the regions around a point, an app's name, an Open Graph action's
 * robotext (an unknown action is refused); a page's place from the places data.
 */
public final class ComposerApi {
  private ComposerApi() {
  }

  public static void register(ApiServer server) {
    server.register("ComposerStoryCreateMutation", (variables, s) -> {
      ArrayNode stories = (ArrayNode) s.data("posts").path("stories");
      synchronized (stories) {
        ObjectNode story = stories.addObject().put("id", "story_" + (stories.size()));
        story.setAll((ObjectNode) variables);
        for (JsonNode photo : story.path("photos")) {
          ((ObjectNode) photo).put("url", s.imageUrl(s.storeImage(Base64.getDecoder().decode(((ObjectNode) photo).remove("photo").asText()))));
        }
        System.err.println(ApiServer.JSON.writeValueAsString(story));
        if (variables.hasNonNull("privacy")) {
          ((ObjectNode) s.data("composer_viewer")).set("selected_privacy", variables.get("privacy"));
        }
        return story;
      }
    });
    server.register("NearbyRegionsQuery", (variables, s) -> {
      ObjectNode answer = ApiServer.JSON.createObjectNode();
      ArrayNode regions = answer.putArray("regions");
      for (JsonNode region : s.data("composer").path("regions")) {
        if (PlacesApi.meters(region, variables) <= region.path("radius_meters").asDouble()) {
          regions.add(region);
        }
      }
      return answer;
    });
    server.register("ComposerPrivacyOptionsQuery", (variables, s) -> {
      JsonNode viewer = s.data("composer_viewer");
      ObjectNode answer = ApiServer.JSON.createObjectNode().set("options", viewer.path("privacy_options"));
      for (JsonNode option : viewer.path("privacy_options")) {
        if (option.path("id").equals(viewer.path("selected_privacy"))) {
          answer.set("selected_privacy", option);
        }
      }
      return answer;
    });
    server.register("AppNameQuery", (variables, s) -> ApiServer.JSON.createObjectNode().put("id", variables.path("app_id").asText())
        .put("name", s.data("composer").path("apps").path(variables.path("app_id").asText()).path("name").asText(null)));
    server.register("PageInformationQuery", (variables, s) -> {
      for (JsonNode place : s.data("places").path("places")) {
        if (place.path("id").asLong() == variables.path("page_id").asLong()) {
          return place;
        }
      }
      throw new IllegalArgumentException("no page " + variables.path("page_id"));
    });
    server.register("OpenGraphActionRobotextQuery", ComposerApi::robotext);
    server.register("ComposerFriendsQuery", (variables, s) -> s.data("composer_viewer").path("friends"));
  }

  private static JsonNode robotext(JsonNode variables, ApiServer server) throws Exception {
    JsonNode action = server.data("composer").path("og_actions").path(variables.path("action_type").asText());
    JsonNode object = ApiServer.JSON.readTree(variables.path("action_properties").asText("{}")).path(action.path("object").asText());
    if (action.isMissingNode() || object.isMissingNode()) {
      throw new SecurityException("This app may not post that action.");
    }
    String app = server.data("composer").path("apps").path(variables.path("app_id").asText()).path("name").asText();
    JsonNode feedback = server.data("feedback");
    String viewer = feedback.path("actors").path(feedback.path("viewer").asText()).path("name").asText();
    return ApiServer.JSON.createObjectNode().put("robotext", viewer + " " + action.path("verb").asText() + " " + object.asText() + (app.isEmpty() ? "" : " on " + app) + ".");
  }
}
