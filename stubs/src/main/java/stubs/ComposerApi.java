package stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Stand-in for the server's post creation: ComposerStoryCreateMutation stores the composer's post
 * (message, life event, type, target, session, audience, link) as a new story in the "posts" data
 * and answers with that story; its audience becomes the viewer's selected one. From the
 * "composer_viewer" data: the viewer's audiences with the selected one, and friends.
 */
public final class ComposerApi {
  private ComposerApi() {
  }

  public static void register(ApiServer server) {
    server.register("ComposerStoryCreateMutation", (variables, s) -> {
      ArrayNode stories = (ArrayNode) s.data("posts").path("stories");
      synchronized (stories) {
        ObjectNode story = stories.addObject().put("id", "story_" + (stories.size()));
        for (String key : new String[] {"message", "life_event_type", "composer_type", "target_id", "composer_session_id", "privacy", "link"}) {
          story.set(key, variables.path(key));
        }
        if (variables.hasNonNull("privacy")) {
          ((ObjectNode) s.data("composer_viewer")).set("selected_privacy", variables.get("privacy"));
        }
        return story;
      }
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
    server.register("ComposerFriendsQuery", (variables, s) -> s.data("composer_viewer").path("friends"));
  }
}
