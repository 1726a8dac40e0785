/*
 * Turns a name into an int id through a fixed table built once when the class loads. The name is
 * the only state that leaves an instance, in JSON through getName and in a Parcel, so the id is
 * recomputed from the name each time one is read back.
 */
package com.facebook.graphql.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.Splitter;

import java.util.Map;

import javax.annotation.Nullable;

/**
 * A GraphQL object type, in JSON {"name": "Story"}: its name and the type id that the code compares.
 * A name missing from the table, or none, has id 0.
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
public class GraphQLObjectType implements Parcelable {
  /**
   * Parsed from "Name=id" pairs, split on ',' and then '='. The values stay strings and each
   * constructor parses one. A repeated name makes Guava's map splitter throw, which would fail
   * class loading.
   */
  private static final Map<String, String> TYPE_IDS = Splitter.on(',').withKeyValueSeparator('=').split(
      "Actor=3,Contact=129,EducationExperience=209,FocusedPhoto=277,Group=361,Hashtag=442,Image=451,"
          + "LeadGenActionLink=480,LinkOpenActionLink=491,Page=601,PageInfo=609,Photo=656,Story=882,"
          + "StoryActionLink=883,StoryAttachment=884,StorySaveInfo=888,StorySetItem=891,"
          + "StoryTopicsContext=893,StreetAddress=895,StructuredSurveyBranchNodeResponseMap=898,"
          + "StructuredSurveyControlNode=899,Video=1063,WorkExperience=1087,"
          + "Album=28,Application=42,Article=171,Event=222,ExternalUrl=260,FriendList=265,Fundraiser=284,"
          + "Note=584,OpenGraphObject=593,SchoolClassExperience=836,Website=979,User=1043,WorkProjectExperience=1088");

  public static final Parcelable.Creator<GraphQLObjectType> CREATOR = new Parcelable.Creator<GraphQLObjectType>() {
    @Override
    public GraphQLObjectType createFromParcel(Parcel parcel) {
      // A null string read here gives a null name and id 0.
      return new GraphQLObjectType(parcel.readString());
    }

    @Override
    public GraphQLObjectType[] newArray(int size) {
      return new GraphQLObjectType[size];
    }
  };

  @Nullable private final String name;
  private final int typeId;

  @JsonCreator
  public GraphQLObjectType(@JsonProperty("name") @Nullable String name) {
    this.name = name;
    // For example, "Story" finds "882" and parses to 882, while "Foo" falls back to "0" and gives
    // 0.
    this.typeId = Integer.parseInt(TYPE_IDS.getOrDefault(name, "0"));
  }

  /**
   * Getter auto-detection is off for this class, so only this annotated getter reaches JSON and
   * getTypeId is never written.
   */
  @JsonProperty("name")
  @Nullable
  public String getName() {
    return name;
  }

  public int getTypeId() {
    return typeId;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The id is not written, since CREATOR rebuilds it from the name.
    parcel.writeString(name);
  }
}
