/*
 * Reads a JSON object into a model by walking its field names and handing each value to the
 * matching FbJsonField. Jackson first creates the no-argument instance, then calls
 * createContextual, which returns a new deserializer bound to the type being read. deserialize
 * depends on that bound type.
 */
package com.facebook.common.json;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.deser.ContextualDeserializer;

import java.io.IOException;
import java.util.Map;


/**
 * Reads a model from a JSON object by its @JsonProperty fields (see FbJsonField), for the type that
 * Jackson is reading; unknown keys are skipped. The model needs a no-argument constructor.
 */
public class ModelJsonDeserializer<T> extends JsonDeserializer<T> implements ContextualDeserializer {
  private final Class<?> type;

  public ModelJsonDeserializer() {
    this(null);
  }

  private ModelJsonDeserializer(Class<?> type) {
    this.type = type;
  }

  @Override
  public JsonDeserializer<?> createContextual(DeserializationContext context, BeanProperty property) {
    // deserialize needs the type set here, because the public constructor leaves it null.
    return new ModelJsonDeserializer<>(context.getContextualType().getRawClass());
  }

  @Override
  @SuppressWarnings("unchecked")
  public T deserialize(JsonParser parser, DeserializationContext context) throws IOException {
    T model = (T) FbJsonField.newModel(type);
    Map<String, FbJsonField> fields = FbJsonField.forClass(type);
    // The parser may stand on START_OBJECT or already on the first FIELD_NAME, and both cases
    // start the loop at a field name. The loop stops at END_OBJECT or at any other token that is
    // not a name.
    for (JsonToken token = parser.currentToken() == JsonToken.START_OBJECT ? parser.nextToken() : parser.currentToken();
        token == JsonToken.FIELD_NAME; token = parser.nextToken()) {
      FbJsonField field = fields.get(parser.currentName());
      // Moves onto the value so that read or skipChildren sees it. For an unknown key,
      // skipChildren passes over a whole nested object or array and leaves a scalar as it is.
      parser.nextToken();
      if (field == null) {
        parser.skipChildren();
      } else {
        field.read(model, parser, context);
      }
    }
    return model;
  }
}
