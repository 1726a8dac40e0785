package stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Stand-in for the server's life-event composer data: answers FBLifeEventSuggestionsQuery from
 * stubs/data/life_events.json with every life event, those marked for the empty state, and the
 * custom life event.
 */
final class LifeEventApi {
  private LifeEventApi() {
  }

  static void register(ApiServer server) {
    server.register("FBLifeEventSuggestionsQuery", LifeEventApi::suggestions);
  }

  private static JsonNode suggestions(JsonNode variables, ApiServer server) {
    JsonNode data = server.data("life_events");
    ObjectNode answer = ApiServer.JSON.createObjectNode();
    ArrayNode lifeEvents = answer.putArray("life_events");
    ObjectNode categories = answer.putObject("life_event_categories");
    ArrayNode emptyState = categories.putArray("life_event_for_empty_state");
    for (JsonNode event : data.path("life_events")) {
      lifeEvents.add(lifeEvent(event, server));
      if (event.path("empty_state").asBoolean()) {
        emptyState.add(lifeEvent(event, server));
      }
    }
    categories.set("custom_life_event", lifeEvent(data.path("custom_life_event"), server));
    return answer;
  }

  private static ObjectNode lifeEvent(JsonNode event, ApiServer server) {
    ObjectNode node = ApiServer.JSON.createObjectNode();
    node.put("description", event.path("description").asText());
    node.put("life_event_type", event.path("type").asText());
    node.putObject("icon").put("uri", server.imageUrl(event.path("icon").asText()));
    return node;
  }
}
