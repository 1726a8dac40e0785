/*
 * Holds one story attachment's GraphQL fields and moves them between three forms: Jackson JSON
 * through the annotated fields and getters, Android parcels, and flatbuffer tables. An instance is
 * filled by the builder constructor, by the parcel constructor, or by readFromFlatBuffer. In the
 * flatbuffer case the two boolean flags are copied at once, and every other field is pulled from
 * the table by its getter on first use and then cached. writeToFlatBuffer and writeToParcel both
 * read through the getters, so writing a buffer-backed instance loads all of its fields.
 * acceptVisitor walks the nested model fields, depth first, once the visitor accepts this node.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import lombok.SneakyThrows;

/**
 * Story attachment model backed either by plain fields (from the builder or a parcel) or by a
 * flatbuffer table installed through readFromFlatBuffer. An object getter falls back to the buffer only while
 * its field is still null. The slot numbers used by the getters, readFromFlatBuffer and writeToFlatBuffer must therefore stay
 * identical.
 */
public abstract class GeneratedGraphQLStoryAttachment implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
   @JsonProperty("action_links")
  @Nullable
  private ImmutableList<GraphQLStoryActionLink> actionLinks;
  @JsonProperty("deduplication_key")
  @Nullable
  private String deduplicationKey;
  @JsonProperty("description")
  @Nullable
  private GraphQLTextWithEntities description;
  @JsonProperty("is_album_attachment")
  private boolean isAlbumAttachment;
  @JsonProperty("is_media_local")
  private boolean isMediaLocal;
  @JsonProperty("media")
  @Nullable
  private GraphQLMedia media;
  @JsonProperty("media_reference_token")
  @Deprecated
  @Nullable
  private String mediaReferenceToken;
  @JsonProperty("properties")
  @Nullable
  private ImmutableList<GraphQLAttachmentProperty> properties;
  @JsonProperty("source")
  @Nullable
  private GraphQLTextWithEntities source;
  @JsonProperty("style_list")
  @Nullable
  private ImmutableList<GraphQLStoryAttachmentStyle> styleList;
  @JsonProperty("subattachments")
  @Nullable
  private ImmutableList<GraphQLStoryAttachment> subattachments;
  @JsonProperty("subtitle")
  @Nullable
  private String subtitle;
  @JsonProperty("target")
  @Nullable
  private GraphQLNode target;
  @JsonProperty("title")
  @Nullable
  private String title;
  @JsonProperty("tracking")
  @Nullable
  private String tracking;
  @JsonProperty("url")
  @Nullable
  private String urlString;
   /**
    * Null unless readFromFlatBuffer ran. When set, getters read table slots relative to bufferOffset and cache
    * each result in the matching field.
    */
   private ByteBuffer buffer;
   /**
    * Start of this object's table inside buffer. It is only meaningful while buffer is non-null.
    */
   private int bufferOffset;
   /**
    * Builds the concrete GraphQLStoryAttachment from a parcel through its Parcel constructor. That
    * constructor must read fields in the same order writeToParcel wrote them.
    */
   public static final Parcelable.Creator<GraphQLStoryAttachment> CREATOR = new Parcelable.Creator<GraphQLStoryAttachment>() {
      public GraphQLStoryAttachment createFromParcel(Parcel source) {
         return new GraphQLStoryAttachment(source);
      }

      public GraphQLStoryAttachment[] newArray(int size) {
         return new GraphQLStoryAttachment[size];
      }
   };

  @JsonGetter("action_links")
  @Nullable
  public ImmutableList<GraphQLStoryActionLink> getActionLinks() {
    // The empty-list default set just below is also cached in the field. Once it is set, this
    // branch never reads the buffer again, even after a later readFromFlatBuffer.
    if (buffer != null && this.actionLinks == null) {
      this.actionLinks = ImmutableListHelper.toImmutableList(FlatBuffer.getFlattenableList(buffer, bufferOffset, 0, GraphQLStoryActionLink.class));
    }
    // A missing list becomes an empty ImmutableList, so this getter never returns null despite
    // @Nullable. That is why acceptVisitor can iterate the result directly.
    if (this.actionLinks == null) {
      this.actionLinks = ImmutableList.of();
    }
    return this.actionLinks;
  }

  @JsonGetter("deduplication_key")
  @Nullable
  public String getDeduplicationKey() {
    // String and object getters have no default. If the slot yields null, the field stays null and
    // every later call reads the buffer again.
    if (buffer != null && this.deduplicationKey == null) {
      this.deduplicationKey = FlatBuffer.getString(buffer, bufferOffset, 1);
    }
    return this.deduplicationKey;
  }

  @JsonGetter("description")
  @Nullable
  public GraphQLTextWithEntities getDescription() {
    if (buffer != null && this.description == null) {
      this.description = FlatBuffer.getFlattenable(buffer, bufferOffset, 2, GraphQLTextWithEntities.class);
    }
    return this.description;
  }

  /**
   * The buffer is never consulted here. The value comes only from readFromFlatBuffer (slot 3), the builder or
   * the parcel.
   */
  @JsonGetter("is_album_attachment")
  public boolean getIsAlbumAttachment() {
    return this.isAlbumAttachment;
  }

  @JsonGetter("is_media_local")
  public boolean getIsMediaLocal() {
    return this.isMediaLocal;
  }

  @JsonGetter("media")
  @Nullable
  public GraphQLMedia getMedia() {
    // Slot 5 follows the two flag bytes in slots 3 and 4.
    if (buffer != null && this.media == null) {
      this.media = FlatBuffer.getFlattenable(buffer, bufferOffset, 5, GraphQLMedia.class);
    }
    return this.media;
  }

  @JsonGetter("media_reference_token")
  @Nullable
  public String getMediaReferenceToken() {
    if (buffer != null && this.mediaReferenceToken == null) {
      this.mediaReferenceToken = FlatBuffer.getString(buffer, bufferOffset, 6);
    }
    return this.mediaReferenceToken;
  }

  @JsonGetter("properties")
  @Nullable
  public ImmutableList<GraphQLAttachmentProperty> getProperties() {
    if (buffer != null && this.properties == null) {
      this.properties = ImmutableListHelper.toImmutableList(FlatBuffer.getFlattenableList(buffer, bufferOffset, 7, GraphQLAttachmentProperty.class));
    }
    if (this.properties == null) {
      this.properties = ImmutableList.of();
    }
    return this.properties;
  }

  @JsonGetter("source")
  @Nullable
  public GraphQLTextWithEntities getSource() {
    if (buffer != null && this.source == null) {
      this.source = FlatBuffer.getFlattenable(buffer, bufferOffset, 8, GraphQLTextWithEntities.class);
    }
    return this.source;
  }

  @JsonGetter("style_list")
  @Nullable
  public ImmutableList<GraphQLStoryAttachmentStyle> getStyleList() {
    if (buffer != null && this.styleList == null) {
      // The enum list is read with getEnumList, which pairs with addEnumList at slot 9 in
      // writeToFlatBuffer.
      this.styleList = ImmutableListHelper.toImmutableList(FlatBuffer.getEnumList(buffer, bufferOffset, 9, GraphQLStoryAttachmentStyle.class));
    }
    if (this.styleList == null) {
      this.styleList = ImmutableList.of();
    }
    return this.styleList;
  }

  @JsonGetter("subattachments")
  @Nullable
  public ImmutableList<GraphQLStoryAttachment> getSubattachments() {
    if (buffer != null && this.subattachments == null) {
      // Each element is itself a GraphQLStoryAttachment, so attachments can nest to any depth, and
      // each element loads its own fields lazily.
      this.subattachments = ImmutableListHelper.toImmutableList(FlatBuffer.getFlattenableList(buffer, bufferOffset, 10, GraphQLStoryAttachment.class));
    }
    if (this.subattachments == null) {
      this.subattachments = ImmutableList.of();
    }
    return this.subattachments;
  }

  @JsonGetter("subtitle")
  @Nullable
  public String getSubtitle() {
    if (buffer != null && this.subtitle == null) {
      this.subtitle = FlatBuffer.getString(buffer, bufferOffset, 11);
    }
    return this.subtitle;
  }

  @JsonGetter("target")
  @Nullable
  public GraphQLNode getTarget() {
    if (buffer != null && this.target == null) {
      this.target = FlatBuffer.getFlattenable(buffer, bufferOffset, 12, GraphQLNode.class);
    }
    return this.target;
  }

  @JsonGetter("title")
  @Nullable
  public String getTitle() {
    if (buffer != null && this.title == null) {
      this.title = FlatBuffer.getString(buffer, bufferOffset, 13);
    }
    return this.title;
  }

  @JsonGetter("tracking")
  @Nullable
  public String getTracking() {
    if (buffer != null && this.tracking == null) {
      this.tracking = FlatBuffer.getString(buffer, bufferOffset, 14);
    }
    return this.tracking;
  }

  @JsonGetter("url")
  @Nullable
  public String getUrlString() {
    if (buffer != null && this.urlString == null) {
      this.urlString = FlatBuffer.getString(buffer, bufferOffset, 15);
    }
    return this.urlString;
  }

  @Nonnull
  public Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
    // Returns a static map from the deserializer, shared by every instance.
    return GraphQLStoryAttachmentDeserializer.fieldNameToJsonFieldMap;
  }

  public int getGraphQLType() {
      // A fixed type number, the same for every instance of this model.
      return 884;
  }

  /**
   * Public and mutable. It starts at 0, and nothing in this class changes it.
   */
  public int trackingId = 0;
  public int getTrackingId() {
    return trackingId;
  }

  @Override
  public final void acceptVisitor(GraphQLModelVisitor visitor) {
    // When enterModel returns false, nothing nested is visited. Otherwise children are visited in
    // this order: action links, description, media, properties, source, subattachments, target.
    // Strings, flags and the style list are skipped. Calling the getters here also loads and
    // caches any buffer-backed fields.
    if (visitor.enterModel(this)) {
      if (getActionLinks() != null) {
        for (GraphQLVisitableModel iter : getActionLinks()) {
          iter.acceptVisitor(visitor);
        }
      }
      if (getDescription() != null) {
        getDescription().acceptVisitor(visitor);
      }
      if (getMedia() != null) {
        getMedia().acceptVisitor(visitor);
      }
      if (getProperties() != null) {
        for (GraphQLVisitableModel iter : getProperties()) {
          iter.acceptVisitor(visitor);
        }
      }
      if (getSource() != null) {
        getSource().acceptVisitor(visitor);
      }
      if (getSubattachments() != null) {
        for (GraphQLVisitableModel iter : getSubattachments()) {
          iter.acceptVisitor(visitor);
        }
      }
      if (getTarget() != null) {
        getTarget().acceptVisitor(visitor);
      }
    }
  }

  public GeneratedGraphQLStoryAttachment() {
    super();
  }

  @Override
  @SneakyThrows
  public Object clone() {
    // Object.clone makes a shallow copy, so the clone shares the buffer, the offset and every
    // cached object and list with the original. @SneakyThrows lets CloneNotSupportedException
    // escape without a throws clause.
    return super.clone();
  }

  public final void readFromFlatBuffer(ByteBuffer buffer, int bufferOffset) {
      // Object fields that are already non-null are not cleared here, so those values keep
      // priority over the new table.
      this.buffer = buffer;
      this.bufferOffset = bufferOffset;
    // Scalar fields are read eagerly; object fields are read lazily by the getters.
    this.isAlbumAttachment = FlatBuffer.getByte(buffer, bufferOffset, 3) == 1;
    this.isMediaLocal = FlatBuffer.getByte(buffer, bufferOffset, 4) == 1;
  }

  public final int writeToFlatBuffer(FlatBufferBuilder builder) {
    // Every child object, string and list is serialized before startObject, because a flatbuffer
    // table can only reference data already written to the builder. Moving these calls inside the
    // startObject/endObject pair would break the table.
    int[] offset_actionLinks = builder.createFlattenableList(getActionLinks());
    int offset_deduplicationKey = builder.createString(getDeduplicationKey());
    int offset_description = builder.createFlattenable(getDescription());
    int offset_media = builder.createFlattenable(getMedia());
    int offset_mediaReferenceToken = builder.createString(getMediaReferenceToken());
    int[] offset_properties = builder.createFlattenableList(getProperties());
    int offset_source = builder.createFlattenable(getSource());
    int[] offset_subattachments = builder.createFlattenableList(getSubattachments());
    int offset_subtitle = builder.createString(getSubtitle());
    int offset_target = builder.createFlattenable(getTarget());
    int offset_title = builder.createString(getTitle());
    int offset_tracking = builder.createString(getTracking());
    int offset_urlString = builder.createString(getUrlString());
    // The count of 16 covers slots 0 to 15. A new field needs this count raised and the next free
    // index used in the getter, in readFromFlatBuffer and here.
    builder.startObject(16);
    builder.addReferences(0, offset_actionLinks);
    builder.addReference(1, offset_deduplicationKey);
    builder.addReference(2, offset_description);
    builder.addByte(3, getIsAlbumAttachment() ? (byte)1 : (byte)0);
    builder.addByte(4, getIsMediaLocal() ? (byte)1 : (byte)0);
    builder.addReference(5, offset_media);
    builder.addReference(6, offset_mediaReferenceToken);
    builder.addReferences(7, offset_properties);
    builder.addReference(8, offset_source);
    // The style list is the only list passed straight into the table, with no offset built
    // beforehand.
    builder.addEnumList(9, getStyleList());
    builder.addReferences(10, offset_subattachments);
    builder.addReference(11, offset_subtitle);
    builder.addReference(12, offset_target);
    builder.addReference(13, offset_title);
    builder.addReference(14, offset_tracking);
    builder.addReference(15, offset_urlString);
    // Returns the offset of the finished table, which the caller uses to reference this
    // attachment.
    return builder.endObject();
  }

  protected GeneratedGraphQLStoryAttachment(GeneratedGraphQLStoryAttachment$Builder builder) {
    // Plain reference copies: lists and nested models are shared with the builder, not duplicated.
    // buffer stays null, so the getters never read a table.
    this.actionLinks = builder.actionLinks;
    this.deduplicationKey = builder.deduplicationKey;
    this.description = builder.description;
    this.isAlbumAttachment = builder.isAlbumAttachment;
    this.isMediaLocal = builder.isMediaLocal;
    this.media = builder.media;
    this.mediaReferenceToken = builder.mediaReferenceToken;
    this.properties = builder.properties;
    this.source = builder.source;
    this.styleList = builder.styleList;
    this.subattachments = builder.subattachments;
    this.subtitle = builder.subtitle;
    this.target = builder.target;
    this.title = builder.title;
    this.tracking = builder.tracking;
    this.urlString = builder.urlString;
  }

  protected GeneratedGraphQLStoryAttachment(Parcel parcel) {
    // Reads follow exactly the order of writeToParcel. A reorder on either side must be mirrored
    // on the other, or every later field is read from the wrong position.
    this.actionLinks = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLStoryActionLink.class.getClassLoader()));
    this.deduplicationKey = parcel.readString();
    this.description = parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.isAlbumAttachment = parcel.readByte() == 1;
    this.isMediaLocal = parcel.readByte() == 1;
    this.media = parcel.readParcelable(GraphQLMedia.class.getClassLoader());
    this.mediaReferenceToken = parcel.readString();
    this.properties = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLAttachmentProperty.class.getClassLoader()));
    this.source = parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.styleList = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLStoryAttachmentStyle.class.getClassLoader()));
    this.subattachments = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLStoryAttachment.class.getClassLoader()));
    this.subtitle = parcel.readString();
    this.target = parcel.readParcelable(GraphQLNode.class.getClassLoader());
    this.title = parcel.readString();
    this.tracking = parcel.readString();
    this.urlString = parcel.readString();
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Writing through the getters turns a null list into an empty one, so the parcel constructor
    // always reads lists back.
    parcel.writeList(getActionLinks());
    parcel.writeString(getDeduplicationKey());
    parcel.writeParcelable(getDescription(), flags);
    parcel.writeByte((byte) (getIsAlbumAttachment() ? 1 : 0));
    parcel.writeByte((byte) (getIsMediaLocal() ? 1 : 0));
    parcel.writeParcelable(getMedia(), flags);
    parcel.writeString(getMediaReferenceToken());
    parcel.writeList(getProperties());
    parcel.writeParcelable(getSource(), flags);
    parcel.writeList(getStyleList());
    parcel.writeList(getSubattachments());
    parcel.writeString(getSubtitle());
    parcel.writeParcelable(getTarget(), flags);
    parcel.writeString(getTitle());
    parcel.writeString(getTracking());
    parcel.writeString(getUrlString());
  }

  @Override
  public int describeContents() {
    // Returns 0 because no file descriptors are written into the parcel.
    return 0;
  }
}
