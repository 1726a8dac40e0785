package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.ModelJsonSerializer;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Arrays;

import javax.annotation.Nullable;

import lombok.SneakyThrows;

/** A story's attachment: the generated fields, its parent story and its action links by type. */
@JsonDeserialize(using = GraphQLStoryAttachmentDeserializer.class)
@JsonSerialize(using = ModelJsonSerializer.class)
public class GraphQLStoryAttachment extends GeneratedGraphQLStoryAttachment {
  /** Set by the story's getAttachments; parcelled as the story's JSON, which holds no parent. */
  @Nullable GraphQLStory parentStory;

  public GraphQLStoryAttachment() {
  }

  @SneakyThrows
  GraphQLStoryAttachment(Parcel parcel) {
    super(parcel);
    String parent = parcel.readString();
    parentStory = parent == null ? null : GraphQLQueryExecutor.JSON.readValue(parent, GraphQLStory.class);
  }

  @Override
  @SneakyThrows
  public void writeToParcel(Parcel parcel, int flags) {
    super.writeToParcel(parcel, flags);
    parcel.writeString(parentStory == null ? null : GraphQLQueryExecutor.JSON.writeValueAsString(parentStory));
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
