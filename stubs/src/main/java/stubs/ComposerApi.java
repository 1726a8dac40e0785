package stubs;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Stand-in for the server's post creation: ComposerStoryCreateMutation stores the composer's post
 * (message, life event, type, target, session) as a new story in the "posts" data and answers with
 * that story.
 */
public final class ComposerApi {
  private ComposerApi() {
  }

  public static void register(ApiServer server) {
    server.register("ComposerStoryCreateMutation", (variables, s) -> {
      ArrayNode stories = (ArrayNode) s.data("posts").path("stories");
      synchronized (stories) {
        ObjectNode story = stories.addObject().put("id", "story_" + (stories.size()));
        for (String key : new String[] {"message", "life_event_type", "composer_type", "target_id", "composer_session_id"}) {
          story.set(key, variables.path(key));
        }
        return story;
      }
    });
  }
}
