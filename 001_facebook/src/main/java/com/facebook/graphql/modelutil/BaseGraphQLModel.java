/*
 * Every form goes through FbJsonField.forClass(getClass()).values(), so the order it gives is both
 * the Parcel order and the flat buffer slot order, and changing the fields changes both layouts.
 * writeToParcel writes the class name and then each value, and CREATOR reads them back in the same
 * sequence. writeToFlatBuffer picks a builder call by the runtime value, whereas
 * readFromFlatBuffer picks a reader by the field's declared type, so the two must agree for every
 * field kind. acceptVisitor uses the same order to reach child models, list elements included.
 */
package com.facebook.graphql.modelutil;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.ModelJsonDeserializer;
import com.facebook.common.json.ModelJsonSerializer;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import lombok.SneakyThrows;

/**
 * A model whose JSON, Parcel, flat buffer and visitor forms all follow its @JsonProperty fields, in
 * FbJsonField's order (slot i of its table is field i). A subclass declares only those fields, its
 * getters and a no-argument constructor; its type id is that of its class name without "GraphQL".
 * Field types: String, int, boolean, enums, GraphQLObjectType, Flattenable models and lists of
 * models, Integers or enums.
 */
@JsonDeserialize(using = ModelJsonDeserializer.class)
@JsonSerialize(using = ModelJsonSerializer.class)
public abstract class BaseGraphQLModel implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  /** Reads the class name that writeToParcel writes first, then the fields. */
  public static final Parcelable.Creator<BaseGraphQLModel> CREATOR = new Parcelable.Creator<BaseGraphQLModel>() {
    @Override
    @SneakyThrows
    public BaseGraphQLModel createFromParcel(Parcel parcel) {
      // The class is loaded by name with BaseGraphQLModel's class loader. A name that cannot be
      // found throws ClassNotFoundException, which @SneakyThrows passes on unchecked.
      BaseGraphQLModel model = (BaseGraphQLModel) FbJsonField.newModel(BaseGraphQLModel.class.getClassLoader().loadClass(parcel.readString()));
      model.readFields(parcel);
      return model;
    }

    @Override
    public BaseGraphQLModel[] newArray(int size) {
      return new BaseGraphQLModel[size];
    }
  };

  protected BaseGraphQLModel() {
  }

  /**
   * For a subclass's Parcel constructor: the class name that writeToParcel puts first is read and
   * dropped, because the concrete class is already known.
   */
  protected BaseGraphQLModel(Parcel parcel) {
    parcel.readString();
    readFields(parcel);
  }

  private Collection<FbJsonField> fields() {
    return FbJsonField.forClass(getClass()).values();
  }

  private void readFields(Parcel parcel) {
    for (FbJsonField field : fields()) {
      // If the field count or order differs from the writer's, this value and every later one are
      // misaligned.
      field.set(this, parcel.readValue(getClass().getClassLoader()));
    }
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The name goes first so CREATOR can choose the class before reading any field.
    parcel.writeString(getClass().getName());
    for (FbJsonField field : fields()) {
      parcel.writeValue(field.get(this));
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public int getGraphQLType() {
    // Only a leading "GraphQL" is removed. For example, GraphQLStory becomes "Story" and gets 882,
    // while a class whose stripped name is not in the table gets 0.
    return new GraphQLObjectType(getClass().getSimpleName().replaceFirst("^GraphQL", "")).getTypeId();
  }

  @Override
  public void acceptVisitor(GraphQLModelVisitor visitor) {
    // Children are walked only when enterModel returns true. A single value is wrapped as a
    // one-element list so both cases share one loop, and null or non-model values are skipped.
    if (visitor.enterModel(this)) {
      for (FbJsonField field : fields()) {
        Object value = field.get(this);
        for (Object child : value instanceof List ? (List<?>) value : Collections.singletonList(value)) {
          if (child instanceof GraphQLVisitableModel) {
            ((GraphQLVisitableModel) child).acceptVisitor(visitor);
          }
        }
      }
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public int writeToFlatBuffer(FlatBufferBuilder builder) {
    // Child strings, vectors and tables are written while this table is open, which the builder
    // allows because it holds the slots until endObject.
    builder.startObject(fields().size());
    int slot = 0;
    for (FbJsonField field : fields()) {
      Object value = field.get(this);
      // This is the list's first element, or null for a non-list or an empty list. So an empty
      // list, like null, matches no branch and leaves its slot empty.
      Object first = value instanceof List && !((List<?>) value).isEmpty() ? ((List<?>) value).get(0) : null;
      if (value instanceof Integer) {
        builder.addInt(slot, (Integer) value);
      } else if (value instanceof Boolean) {
        // true is stored as 1 and false as 0, and only 1 reads back as true.
        builder.addByte(slot, (byte) ((Boolean) value ? 1 : 0));
      } else if (value instanceof Enum) {
        // Enums are stored by name, so renaming a constant changes what is read back.
        builder.addEnum(slot, (Enum<?>) value);
      } else if (value instanceof GraphQLObjectType) {
        builder.addString(slot, ((GraphQLObjectType) value).getName());
      } else if (value instanceof Flattenable) {
        // Writes the child first; its offset then fills this slot.
        builder.addReference(slot, builder.createFlattenable((Flattenable) value));
      } else if (first instanceof Integer) {
        builder.addIntList(slot, (List<Integer>) value);
      } else if (first instanceof Enum) {
        builder.addEnumList(slot, (List<Enum<?>>) value);
      } else if (first instanceof Flattenable) {
        builder.addReferences(slot, builder.createFlattenableList((List<Flattenable>) value));
      } else if (value instanceof String) {
        builder.addString(slot, (String) value);
      }
      // The slot advances for every field, even one that wrote nothing, so slot i stays field i.
      slot++;
    }
    return builder.endObject();
  }

  @Override
  public void readFromFlatBuffer(ByteBuffer buffer, int position) {
    int slot = 0;
    for (FbJsonField field : fields()) {
      // For example, a List<Integer> field has raw type List and element type Integer, so it is
      // read with readIntList.
      field.set(this, read(buffer, position, slot++, TypeFactory.defaultInstance().constructType(field.field.getGenericType())));
    }
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Nullable
  private static Object read(ByteBuffer buffer, int position, int slot, JavaType type) {
    Class raw = type.getRawClass();
    // Non-collections get Object here, which matches none of the list branches below.
    Class element = type.isCollectionLikeType() ? type.getContentType().getRawClass() : Object.class;
    if (raw == int.class || raw == Integer.class) {
      return FlatBuffer.getInt(buffer, position, slot);
    } else if (raw == boolean.class) {
      return FlatBuffer.getByte(buffer, position, slot) == 1;
    } else if (raw.isEnum()) {
      return FlatBuffer.getEnum(buffer, position, slot, raw);
    } else if (raw == GraphQLObjectType.class) {
      String name = FlatBuffer.getString(buffer, position, slot);
      // A missing name stays null rather than becoming a type with id 0.
      return name == null ? null : new GraphQLObjectType(name);
    } else if (Flattenable.class.isAssignableFrom(raw)) {
      return FlatBuffer.getFlattenable(buffer, position, slot, raw);
    } else if (element == Integer.class) {
      return FlatBuffer.readIntList(buffer, position, slot);
    } else if (element.isEnum()) {
      return FlatBuffer.getEnumList(buffer, position, slot, element);
    } else if (Flattenable.class.isAssignableFrom(element)) {
      return FlatBuffer.getFlattenableList(buffer, position, slot, element);
    }
    // String is tried last, and any type not handled above reads as null.
    return raw == String.class ? FlatBuffer.getString(buffer, position, slot) : null;
  }

  @Override
  @SneakyThrows
  public Object clone() {
    // A shallow copy from Object.clone. Cloneable is implemented so this does not throw, and
    // @SneakyThrows keeps CloneNotSupportedException out of the signature.
    return super.clone();
  }
}
