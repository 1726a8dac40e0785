/*
 * Writes a model as one JSON object. For each field, in FbJsonField.forClass order with superclass
 * fields first, it takes the value through the getter or the field and writes it with
 * writeObjectField, which uses a registered serializer for nested models.
 */
package com.facebook.common.json;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.util.Map;

/** Writes a model as one JSON object of its @JsonProperty fields, in FbJsonField's order. */
public class ModelJsonSerializer<T> extends JsonSerializer<T> {
  @Override
  public void serialize(T model, JsonGenerator generator, SerializerProvider provider) throws IOException {
    generator.writeStartObject();
    // Using model.getClass() means a subclass writes its own fields as well as inherited ones.
    for (Map.Entry<String, FbJsonField> field : FbJsonField.forClass(model.getClass()).entrySet()) {
      AutoGenJsonHelper.writeObjectField(generator, provider, field.getKey(), field.getValue().get(model));
    }
    generator.writeEndObject();
  }
}
