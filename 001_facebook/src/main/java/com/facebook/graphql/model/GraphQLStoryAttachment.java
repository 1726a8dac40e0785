package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.ModelJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Arrays;

import javax.annotation.Nullable;

/** A story's attachment: the generated fields, its parent story and its action links by type. */
@JsonDeserialize(using = GraphQLStoryAttachmentDeserializer.class)
@JsonSerialize(using = ModelJsonSerializer.class)
public class GraphQLStoryAttachment extends GeneratedGraphQLStoryAttachment {
  /** Set by the story's getAttachments; not parcelled. */
  @Nullable GraphQLStory parentStory;

  public GraphQLStoryAttachment() {
  }

  GraphQLStoryAttachment(Parcel parcel) {
    super(parcel);
  }

  @Nullable
  public GraphQLStory getParentStory() {
    return parentStory;
  }

  /** The first action link whose object type has one of these ids. */
  @Nullable
  public GraphQLStoryActionLink getActionLink(Integer... objectTypeIds) {
    for (GraphQLStoryActionLink link : getActionLinks()) {
      if (link.getObjectType() != null && Arrays.asList(objectTypeIds).contains(link.getObjectType().getTypeId())) {
        return link;
      }
    }
    return null;
  }
}
