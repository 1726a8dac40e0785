package stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Stand-in for the server's sticker store: answers FetchStickerPacksQuery with the packs in
 * stubs/data/stickers.json, and FetchStickersQuery with the stickers of the given ids that exist,
 * in the order asked, with their images' URLs.
 */
final class StickersApi {
  private StickersApi() {
  }

  static void register(ApiServer server) {
    server.register("FetchStickerPacksQuery", (variables, s) ->
        ApiServer.JSON.createObjectNode().set("sticker_packs", s.data("stickers").path("packs")));
    server.register("FetchStickersQuery", StickersApi::stickers);
  }

  private static JsonNode stickers(JsonNode variables, ApiServer server) {
    ObjectNode answer = ApiServer.JSON.createObjectNode();
    ArrayNode stickers = answer.putArray("stickers");
    for (JsonNode id : variables.path("sticker_ids")) {
      JsonNode image = server.data("stickers").path("images").path(id.asText());
      if (image.isTextual()) {
        stickers.addObject().put("id", id.asText()).put("uri", server.imageUrl(image.asText()));
      }
    }
    return answer;
  }
}
