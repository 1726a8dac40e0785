package stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the server's place creation: lists the place categories and cities, and creates a
 * place from the form's fields and location, unless places of the same name lie near that
 * location (the ignored ids aside), which it answers with instead.
 */
public final class PlacesApi {
  private static final double NEAR_METERS = 500;
  private static final String[] FIELDS = {"name", "street_address", "zip_code", "category_id", "city_id", "currently_there", "latitude", "longitude"};

  private PlacesApi() {
  }

  public static void register(ApiServer server) {
    server.register("PlaceCategoriesQuery", (variables, s) -> s.data("place_categories"));
    server.register("PlaceCitiesQuery", (variables, s) -> s.data("place_cities"));
    server.register("CreatePlaceMutation", PlacesApi::createPlace);
  }

  private static synchronized JsonNode createPlace(JsonNode variables, ApiServer server) {
    ArrayNode places = (ArrayNode) server.data("places").get("places");
    Set<Long> ignored = new HashSet<>();
    variables.path("ignored_duplicate_ids").forEach(id -> ignored.add(id.asLong()));
    String name = variables.path("name").asText().trim();
    ObjectNode answer = ApiServer.JSON.createObjectNode();
    ArrayNode duplicates = answer.putArray("duplicates");
    long lastId = 0;
    for (JsonNode place : places) {
      lastId = Math.max(lastId, place.path("id").asLong());
      if (place.path("name").asText().trim().equalsIgnoreCase(name) && !ignored.contains(place.path("id").asLong())
          && meters(place, variables) < NEAR_METERS) {
        duplicates.addObject().put("id", place.path("id").asLong()).put("name", place.path("name").asText());
      }
    }
    if (duplicates.size() > 0) {
      return answer;
    }
    ObjectNode place = places.addObject().put("id", lastId + 1);
    for (String field : FIELDS) {
      place.set(field, variables.get(field));
    }
    return ApiServer.JSON.createObjectNode().put("place_id", lastId + 1);
  }

  /** The distance between two points given as latitude and longitude, close enough for short ones. */
  static double meters(JsonNode a, JsonNode b) {
    double latitude = Math.toRadians(a.path("latitude").asDouble() - b.path("latitude").asDouble());
    double longitude = Math.toRadians(a.path("longitude").asDouble() - b.path("longitude").asDouble())
        * Math.cos(Math.toRadians(a.path("latitude").asDouble()));
    return 6371000 * Math.hypot(latitude, longitude);
  }
}
