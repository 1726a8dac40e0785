/*
 * Holds a story action link whose fields come from one of three sources: a FlatBuffer table
 * attached by readFromFlatBuffer, an Android Parcel, or a builder. When a buffer is attached, each
 * nullable getter reads its slot on first use and caches the result in the matching field.
 * writeToFlatBuffer and writeToParcel both read through those getters, so a buffer-backed object
 * can be re-encoded either way. Enum getters replace null with an unset value, and the object-type
 * getter hides a type id of 0. acceptVisitor walks the nested model fields, and
 * getLinkOpenActionLink builds a cached link-open view from shared fields when the type id
 * matches.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLCallToActionStyle;
import com.facebook.graphql.enums.GraphQLCallToActionType;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLStoryActionLinkDestinationType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLStoryActionLink
    implements
      Parcelable ,
      Flattenable ,
      GraphQLVisitableModel ,
      Cloneable {

  /**
   * Rebuilds GraphQLStoryActionLink instances from a parcel through their Parcel constructor;
   * newArray only allocates an empty array of the requested size.
   */
  public static final Parcelable.Creator<GraphQLStoryActionLink> CREATOR = new Parcelable.Creator<GraphQLStoryActionLink>() {
    public GraphQLStoryActionLink[] newArray(int size) {
      return new GraphQLStoryActionLink[size];
    }
    public GraphQLStoryActionLink createFromParcel(Parcel parcel) {
      return new GraphQLStoryActionLink(parcel);
    }
  };

  @Nullable
  private GraphQLAYMTLogClickActionLink aymtLogClickActionLink = null;

  @Nullable
  private GraphQLBoostPostActionLink boostPostActionLink = null;

  @Nullable
  private GraphQLCreatePostActionLink createPostActionLink = null;

  @Nullable
  private GraphQLGoToTopicFeedActionLink goToTopicFeedActionLink = null;

  /**
   * Cache for getLinkOpenActionLink. It stays null until the first call that sees a matching type
   * id. clone copies this reference, so a clone reuses the same view object.
   */
  @Nullable
  private GraphQLLinkOpenActionLink linkOpenActionLink = null;

  @Nullable
  private GraphQLPagePostPermalinkActionLink pagePostPermalinkActionLink = null;

  @Nullable
  private GraphQLSaveActionLink saveActionLink = null;

  @JsonProperty("caption_when_not_shared")
    @Nullable
  private String captionWhenNotShared;

  @JsonProperty("composer_prefill")
    @Nullable
  private GraphQLComposerPromptPrefill composerPrefill;

  @JsonProperty("confirmation_button_text")
    @Nullable
  private String confirmationButtonText;

  @JsonProperty("coupon")
    @Nullable
  private GraphQLCoupon coupon;

  @JsonProperty("destination_type")
  private GraphQLStoryActionLinkDestinationType destinationType;

  @JsonProperty("follow_up_action_text")
    @Nullable
  private String followUpActionText;

  /**
   * A primitive boolean has no null to mark "not yet read", so readFromFlatBuffer fills this field
   * eagerly instead of its getter reading it lazily.
   */
  @JsonProperty("has_shared_info")
  private boolean hasSharedInfo;

  @JsonProperty("item")
    @Nullable
  private GraphQLNode item;

  @JsonProperty("lead_gen_data")
    @Nullable
  private GraphQLLeadGenData leadGenData;

  @JsonProperty("link_description")
    @Nullable
  private String linkDescription;

  @JsonProperty("link_display")
    @Nullable
  private String linkDisplay;

  @JsonProperty("link_icon_image")
    @Nullable
  private GraphQLImage linkIconImage;

  @JsonProperty("link_style")
  private GraphQLCallToActionStyle linkStyle;

  @JsonProperty("link_title")
    @Nullable
  private String linkTitle;

  @JsonProperty("link_type")
  private GraphQLCallToActionType linkType;

  @JsonProperty("link_video_endscreen_icon")
    @Nullable
  private GraphQLImage linkVideoEndscreenIcon;

  @JsonProperty("page")
    @Nullable
  private GraphQLPage page;

  @JsonProperty("primary_button_text")
    @Nullable
  private String primaryButtonText;

  @JsonProperty("privacy_setting_description")
    @Nullable
  private String privacySettingDescription;

  @JsonProperty("save_context")
    @Nullable
  private String saveContext;

  @JsonProperty("secure_sharing_text")
    @Nullable
  private String secureSharingText;

  @JsonProperty("send_description")
    @Nullable
  private String sendDescription;

  @JsonProperty("sent_text")
    @Nullable
  private String sentText;

  @JsonProperty("sponsorship")
    @Nullable
  private GraphQLSponsorshipData sponsorship;

  @JsonProperty("title")
    @Nullable
  private String title;

  @JsonProperty("topic")
    @Nullable
  private GraphQLTopic topic;

  @JsonProperty("unsubscribe_description")
    @Nullable
  private String unsubscribeDescription;

  @JsonProperty("url")
    @Nullable
  private String urlString;

  /**
   * Also decides whether getLinkOpenActionLink builds its view, which happens only when the type
   * id is 491.
   */
  @JsonProperty("__type__")
    @Nullable
  private GraphQLObjectType objectType;

  /**
   * When non-null, this is the FlatBuffer this object reads from, and each nullable getter fills
   * its field from it on first access. If a slot reads back as null, the field stays null, so that
   * getter reads the slot again on every call.
   */
  private ByteBuffer buffer;
  /**
   * Position of this object's table inside buffer; every slot read is relative to it, so a wrong
   * offset corrupts every lazily read field.
   */
  private int offset;
  
  /**
   * trackingId is written by neither writeToFlatBuffer, writeToParcel nor either constructor, so copies
   * made that way start at 0. Only clone carries it over.
   */
  public int trackingId = 0;

  @Nullable
  @JsonGetter("caption_when_not_shared")
  public String getCaptionWhenNotShared() {
    // Slot 0. On a buffer-backed object the first call reads and caches the string, and a second
    // call returns the cached value without touching the buffer. Objects from the parcel or
    // builder constructors have buffer null, so this simply returns their field.
    if (buffer != null && captionWhenNotShared == null) {
      captionWhenNotShared = FlatBuffer.getString(buffer, offset, 0);
    }
    return captionWhenNotShared;
  }

  @Nullable
  @JsonGetter("composer_prefill")
  public GraphQLComposerPromptPrefill getComposerPrefill() {
    if (buffer != null && composerPrefill == null) {
      // Slot 1. The child model is decoded from the same buffer and cached, so repeated calls
      // return the same instance once it is non-null.
      composerPrefill = FlatBuffer.getFlattenable(buffer, offset, 1, GraphQLComposerPromptPrefill.class);
    }
    return composerPrefill;
  }

  @Nullable
  @JsonGetter("confirmation_button_text")
  public String getConfirmationButtonText() {
    if (buffer != null && confirmationButtonText == null) {
      confirmationButtonText = FlatBuffer.getString(buffer, offset, 2);
    }
    return confirmationButtonText;
  }

  @Nullable
  @JsonGetter("coupon")
  public GraphQLCoupon getCoupon() {
    if (buffer != null && coupon == null) {
      // Slot 3; slot 2 is the confirmation button text just above.
      coupon = FlatBuffer.getFlattenable(buffer, offset, 3, GraphQLCoupon.class);
    }
    return coupon;
  }

  @JsonGetter("destination_type")
  public GraphQLStoryActionLinkDestinationType getDestinationType() {
    if (buffer != null && destinationType == null) {
      // Enum getters never return null. A null read becomes UNSET_OR_UNRECOGNIZED_ENUM_VALUE,
      // which is cached, so writeToFlatBuffer and writeToParcel always get a non-null enum.
      destinationType = FlatBuffer.getEnum(buffer, offset, 4, GraphQLStoryActionLinkDestinationType.class);
    }
    // Also reached when buffer is null, so objects from the builder or parcel that carry no
    // destination type get the unset value as well.
    if (destinationType == null) {
      destinationType = GraphQLStoryActionLinkDestinationType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    }
    return destinationType;
  }

  @Nullable
  @JsonGetter("follow_up_action_text")
  public String getFollowUpActionText() {
    if (buffer != null && followUpActionText == null) {
      followUpActionText = FlatBuffer.getString(buffer, offset, 5);
    }
    return followUpActionText;
  }

  @JsonGetter("has_shared_info")
  public boolean getHasSharedInfo() {
    // Returns the field directly with no buffer read. On a buffer-backed object readFromFlatBuffer
    // has already set it; on an object from the no-arg constructor it is false until something
    // assigns it.
    return hasSharedInfo;
  }

  @Nullable
  @JsonGetter("item")
  public GraphQLNode getItem() {
    if (buffer != null && item == null) {
      // Slot 7. Slot 6 holds the hasSharedInfo byte read in readFromFlatBuffer, so the getter
      // numbering skips it.
      item = FlatBuffer.getFlattenable(buffer, offset, 7, GraphQLNode.class);
    }
    return item;
  }

  @Nullable
  @JsonGetter("lead_gen_data")
  public GraphQLLeadGenData getLeadGenData() {
    if (buffer != null && leadGenData == null) {
      leadGenData = FlatBuffer.getFlattenable(buffer, offset, 8, GraphQLLeadGenData.class);
    }
    return leadGenData;
  }

  @Nullable
  @JsonGetter("link_description")
  public String getLinkDescription() {
    if (buffer != null && linkDescription == null) {
      linkDescription = FlatBuffer.getString(buffer, offset, 9);
    }
    return linkDescription;
  }

  @Nullable
  @JsonGetter("link_display")
  public String getLinkDisplay() {
    if (buffer != null && linkDisplay == null) {
      linkDisplay = FlatBuffer.getString(buffer, offset, 10);
    }
    return linkDisplay;
  }

  @Nullable
  @JsonGetter("link_icon_image")
  public GraphQLImage getLinkIconImage() {
    if (buffer != null && linkIconImage == null) {
      linkIconImage = FlatBuffer.getFlattenable(buffer, offset, 11, GraphQLImage.class);
    }
    return linkIconImage;
  }

  @JsonGetter("link_style")
  public GraphQLCallToActionStyle getLinkStyle() {
    if (buffer != null && linkStyle == null) {
      // Slot 12, read as an enum like slot 4; the null check that follows caches the unset value
      // so later writes see a non-null style.
      linkStyle = FlatBuffer.getEnum(buffer, offset, 12, GraphQLCallToActionStyle.class);
    }
    if (linkStyle == null) {
      linkStyle = GraphQLCallToActionStyle.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    }
    return linkStyle;
  }

  @Nullable
  @JsonGetter("link_title")
  public String getLinkTitle() {
    if (buffer != null && linkTitle == null) {
      linkTitle = FlatBuffer.getString(buffer, offset, 13);
    }
    return linkTitle;
  }

  @JsonGetter("link_type")
  public GraphQLCallToActionType getLinkType() {
    if (buffer != null && linkType == null) {
      // Slot 14, the last enum slot. Together with slots 4 and 12, it is written with addEnum in
      // writeToFlatBuffer.
      linkType = FlatBuffer.getEnum(buffer, offset, 14, GraphQLCallToActionType.class);
    }
    if (linkType == null) {
      linkType = GraphQLCallToActionType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    }
    return linkType;
  }

  @Nullable
  @JsonGetter("link_video_endscreen_icon")
  public GraphQLImage getLinkVideoEndscreenIcon() {
    if (buffer != null && linkVideoEndscreenIcon == null) {
      // Slot 15. This is the second GraphQLImage child, separate from the icon in slot 11; each is
      // cached in its own field.
      linkVideoEndscreenIcon = FlatBuffer.getFlattenable(buffer, offset, 15, GraphQLImage.class);
    }
    return linkVideoEndscreenIcon;
  }

  @Nullable
  @JsonGetter("page")
  public GraphQLPage getPage() {
    if (buffer != null && page == null) {
      page = FlatBuffer.getFlattenable(buffer, offset, 16, GraphQLPage.class);
    }
    return page;
  }

  @Nullable
  @JsonGetter("primary_button_text")
  public String getPrimaryButtonText() {
    if (buffer != null && primaryButtonText == null) {
      primaryButtonText = FlatBuffer.getString(buffer, offset, 17);
    }
    return primaryButtonText;
  }

  @Nullable
  @JsonGetter("privacy_setting_description")
  public String getPrivacySettingDescription() {
    if (buffer != null && privacySettingDescription == null) {
      privacySettingDescription = FlatBuffer.getString(buffer, offset, 18);
    }
    return privacySettingDescription;
  }

  @Nullable
  @JsonGetter("save_context")
  public String getSaveContext() {
    if (buffer != null && saveContext == null) {
      saveContext = FlatBuffer.getString(buffer, offset, 19);
    }
    return saveContext;
  }

  @Nullable
  @JsonGetter("secure_sharing_text")
  public String getSecureSharingText() {
    if (buffer != null && secureSharingText == null) {
      secureSharingText = FlatBuffer.getString(buffer, offset, 20);
    }
    return secureSharingText;
  }

  @Nullable
  @JsonGetter("send_description")
  public String getSendDescription() {
    if (buffer != null && sendDescription == null) {
      sendDescription = FlatBuffer.getString(buffer, offset, 21);
    }
    return sendDescription;
  }

  @Nullable
  @JsonGetter("sent_text")
  public String getSentText() {
    if (buffer != null && sentText == null) {
      sentText = FlatBuffer.getString(buffer, offset, 22);
    }
    return sentText;
  }

  @Nullable
  @JsonGetter("sponsorship")
  public GraphQLSponsorshipData getSponsorship() {
    if (buffer != null && sponsorship == null) {
      // Slot 23. getLinkOpenActionLink also copies this child into its view.
      sponsorship = FlatBuffer.getFlattenable(buffer, offset, 23, GraphQLSponsorshipData.class);
    }
    return sponsorship;
  }

  @Nullable
  @JsonGetter("title")
  public String getTitle() {
    if (buffer != null && title == null) {
      title = FlatBuffer.getString(buffer, offset, 24);
    }
    return title;
  }

  @Nullable
  @JsonGetter("topic")
  public GraphQLTopic getTopic() {
    if (buffer != null && topic == null) {
      topic = FlatBuffer.getFlattenable(buffer, offset, 25, GraphQLTopic.class);
    }
    return topic;
  }

  @Nullable
  @JsonGetter("unsubscribe_description")
  public String getUnsubscribeDescription() {
    if (buffer != null && unsubscribeDescription == null) {
      unsubscribeDescription = FlatBuffer.getString(buffer, offset, 26);
    }
    return unsubscribeDescription;
  }

  @Nullable
  @JsonGetter("url")
  public String getUrlString() {
    if (buffer != null && urlString == null) {
      // Slot 27, the last reference slot; slot 28 holds the object type name.
      urlString = FlatBuffer.getString(buffer, offset, 27);
    }
    return urlString;
  }

  // A type id of 0 means no object type is set.
  @JsonGetter("__type__")
  @Nullable
  public GraphQLObjectType getObjectType() {
    if (buffer != null && objectType == null) {
      // The slot may give back null, and whatever GraphQLObjectType makes of that is cached.
      // Because new never yields null, this branch runs at most once per object.
      String objectTypeString = FlatBuffer.getString(buffer, offset, 28);
      objectType = new GraphQLObjectType(objectTypeString);
    }
    // Example: if the cached type has id 0, the field keeps it but this returns null.
    // writeToFlatBuffer then leaves slot 28 empty, and writeToParcel writes null.
    return objectType != null && objectType.getTypeId() == 0 ? null : objectType;
  }

  @Nonnull
  public Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
    // Returns a static map owned by GraphQLStoryActionLinkDeserializer, so every instance hands
    // back the same map object.
    return GraphQLStoryActionLinkDeserializer.fieldNameToJsonFieldMap;
  }

  public int getGraphQLType() {
    // Fixed type number for this model, identical for every instance regardless of its fields.
    return 883;
  }

  @Override
  public final void acceptVisitor(GraphQLModelVisitor visitor) {
    // Children are visited only when enterModel returns true. Only the nine nested model fields
    // are passed on; strings, enums and the boolean are not. On a buffer-backed object the getters
    // decode and cache each child as a side effect.
    if (visitor.enterModel(this)) {
      // Each getter is called twice. A non-null result is cached by the first call, so the null
      // check and the visit see the same object.
      if (getComposerPrefill() != null) {
        getComposerPrefill().acceptVisitor(visitor);
      }
      if (getCoupon() != null) {
        getCoupon().acceptVisitor(visitor);
      }
      if (getItem() != null) {
        getItem().acceptVisitor(visitor);
      }
      if (getLeadGenData() != null) {
        getLeadGenData().acceptVisitor(visitor);
      }
      if (getLinkIconImage() != null) {
        getLinkIconImage().acceptVisitor(visitor);
      }
      if (getLinkVideoEndscreenIcon() != null) {
        getLinkVideoEndscreenIcon().acceptVisitor(visitor);
      }
      if (getPage() != null) {
        getPage().acceptVisitor(visitor);
      }
      if (getSponsorship() != null) {
        getSponsorship().acceptVisitor(visitor);
      }
      if (getTopic() != null) {
        getTopic().acceptVisitor(visitor);
      }
    }
  }

  /**
   * Leaves every field null or false and buffer null, so the object holds no data until
   * readFromFlatBuffer or direct use of the fields.
   */
  public GeneratedGraphQLStoryActionLink() {
    super();
  }

  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable thrown) {
      // sneakyThrow always throws, so this outer throw never runs. It only leaves the method with
      // no path that ends without a return value.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Attaches this object to a table without decoding it; only hasSharedInfo is read now. Fields
   * already cached before this call are not cleared, and the getters only read fields that are
   * null, so those cached values keep winning over the new buffer.
   */
  public final void readFromFlatBuffer(ByteBuffer buffer, int offset) {
    this.buffer = buffer;
    this.offset = offset;
    // Any byte other than 1 reads as false. For example, 1 gives true, while 0 or 2 give false.
    this.hasSharedInfo = (FlatBuffer.getByte(buffer, offset, 6) == 1);
  }

  public final int writeToFlatBuffer(FlatBufferBuilder builder) {
    // All strings and child tables are created before startObject, because a FlatBuffers builder
    // cannot begin another object while a table is open. Calling the getters here also copies
    // buffer-backed values into the new buffer.
    int captionWhenNotSharedOffset = builder.createString(getCaptionWhenNotShared());
    // createFlattenable is handed the child from its getter, so a buffer-backed child is decoded
    // here before being written into the new builder.
    int composerPrefillOffset = builder.createFlattenable(getComposerPrefill());
    int confirmationButtonTextOffset = builder.createString(getConfirmationButtonText());
    int couponOffset = builder.createFlattenable(getCoupon());
    int followUpActionTextOffset = builder.createString(getFollowUpActionText());
    int itemOffset = builder.createFlattenable(getItem());
    int leadGenDataOffset = builder.createFlattenable(getLeadGenData());
    int linkDescriptionOffset = builder.createString(getLinkDescription());
    int linkDisplayOffset = builder.createString(getLinkDisplay());
    int linkIconImageOffset = builder.createFlattenable(getLinkIconImage());
    int linkTitleOffset = builder.createString(getLinkTitle());
    int linkVideoEndscreenIconOffset = builder.createFlattenable(getLinkVideoEndscreenIcon());
    int pageOffset = builder.createFlattenable(getPage());
    int primaryButtonTextOffset = builder.createString(getPrimaryButtonText());
    int privacySettingDescriptionOffset = builder.createString(getPrivacySettingDescription());
    int saveContextOffset = builder.createString(getSaveContext());
    int secureSharingTextOffset = builder.createString(getSecureSharingText());
    int sendDescriptionOffset = builder.createString(getSendDescription());
    int sentTextOffset = builder.createString(getSentText());
    int sponsorshipOffset = builder.createFlattenable(getSponsorship());
    int titleOffset = builder.createString(getTitle());
    int topicOffset = builder.createFlattenable(getTopic());
    int unsubscribeDescriptionOffset = builder.createString(getUnsubscribeDescription());
    int urlStringOffset = builder.createString(getUrlString());

    // startObject(29) reserves slots 0 to 28. Every index here must match the one its getter reads,
    // such as slot 6 for hasSharedInfo in readFromFlatBuffer and slot 28 for the type name.
    // Renumbering or reordering slots breaks reading of buffers already written.
    builder.startObject(29);
    builder.addReference(0, captionWhenNotSharedOffset);
    builder.addReference(1, composerPrefillOffset);
    builder.addReference(2, confirmationButtonTextOffset);
    builder.addReference(3, couponOffset);
    // Enums are written through their getters, which never return null, so an unset value is
    // stored as UNSET_OR_UNRECOGNIZED_ENUM_VALUE.
    builder.addEnum(4, getDestinationType());
    builder.addReference(5, followUpActionTextOffset);
    // Written as 1 or 0, which matches the == 1 test in readFromFlatBuffer.
    builder.addByte(6, (byte) (getHasSharedInfo() ? 1 : 0));
    builder.addReference(7, itemOffset);
    builder.addReference(8, leadGenDataOffset);
    builder.addReference(9, linkDescriptionOffset);
    builder.addReference(10, linkDisplayOffset);
    builder.addReference(11, linkIconImageOffset);
    builder.addEnum(12, getLinkStyle());
    builder.addReference(13, linkTitleOffset);
    builder.addEnum(14, getLinkType());
    builder.addReference(15, linkVideoEndscreenIconOffset);
    builder.addReference(16, pageOffset);
    builder.addReference(17, primaryButtonTextOffset);
    builder.addReference(18, privacySettingDescriptionOffset);
    builder.addReference(19, saveContextOffset);
    builder.addReference(20, secureSharingTextOffset);
    builder.addReference(21, sendDescriptionOffset);
    builder.addReference(22, sentTextOffset);
    builder.addReference(23, sponsorshipOffset);
    builder.addReference(24, titleOffset);
    builder.addReference(25, topicOffset);
    builder.addReference(26, unsubscribeDescriptionOffset);
    builder.addReference(27, urlStringOffset);

    // Skipped when getObjectType returns null, which includes a cached type with id 0, leaving
    // slot 28 empty in the new table.
    if (getObjectType() != null) {
      builder.addString(28, getObjectType().getName());
    }

    // Returns the value endObject gives for the closed table. That value is an offset into the
    // builder's data, not into the old buffer field.
    return builder.endObject();
  }
  /* ---------------- Parcelable implementation ---------------------------- */

  @Override
  public int describeContents() { return 0; }

  /**
   * Reads fields in exactly the order writeToParcel writes them. Parcel data is read sequentially,
   * so adding, removing or moving a line on either side shifts every later field. buffer stays
   * null, so the getters return these values as read.
   */
  protected GeneratedGraphQLStoryActionLink(final Parcel parcel) {
    this.captionWhenNotShared = parcel.readString();
    this.composerPrefill = parcel.readParcelable(GraphQLComposerPromptPrefill.class.getClassLoader());
    this.confirmationButtonText = parcel.readString();
    this.coupon = parcel.readParcelable(GraphQLCoupon.class.getClassLoader());
    // readSerializable returns the enum that writeToParcel stored through its never-null getter,
    // so parcels written by this class yield a non-null value here.
    this.destinationType = (GraphQLStoryActionLinkDestinationType) parcel.readSerializable();
    this.followUpActionText = parcel.readString();
    // Byte 1 means true; writeToParcel only ever writes 1 or 0.
    this.hasSharedInfo = (parcel.readByte() == 0x01);
    this.item = parcel.readParcelable(GraphQLNode.class.getClassLoader());
    this.leadGenData = parcel.readParcelable(GraphQLLeadGenData.class.getClassLoader());
    this.linkDescription = parcel.readString();
    this.linkDisplay = parcel.readString();
    this.linkIconImage = parcel.readParcelable(GraphQLImage.class.getClassLoader());
    this.linkStyle = (GraphQLCallToActionStyle) parcel.readSerializable();
    this.linkTitle = parcel.readString();
    this.linkType = (GraphQLCallToActionType) parcel.readSerializable();
    this.linkVideoEndscreenIcon = parcel.readParcelable(GraphQLImage.class.getClassLoader());
    this.page = parcel.readParcelable(GraphQLPage.class.getClassLoader());
    this.primaryButtonText = parcel.readString();
    this.privacySettingDescription = parcel.readString();
    this.saveContext = parcel.readString();
    this.secureSharingText = parcel.readString();
    this.sendDescription = parcel.readString();
    this.sentText = parcel.readString();
    this.sponsorship = parcel.readParcelable(GraphQLSponsorshipData.class.getClassLoader());
    this.title = parcel.readString();
    this.topic = parcel.readParcelable(GraphQLTopic.class.getClassLoader());
    this.unsubscribeDescription = parcel.readString();
    this.urlString = parcel.readString();
    // Comes back null when the writer's getObjectType hid a type id of 0 or had no type at all.
    this.objectType = parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    // Writing through the getters means a buffer-backed object is fully decoded into the parcel,
    // and each read value is cached in this object as a side effect.
    dest.writeString(this.getCaptionWhenNotShared());
    dest.writeParcelable(this.getComposerPrefill(), flags);
    dest.writeString(this.getConfirmationButtonText());
    dest.writeParcelable(this.getCoupon(), flags);
    // The three enums travel as Serializable values, written here, at link style and at link type,
    // and read back with readSerializable in the same positions.
    dest.writeSerializable(this.getDestinationType());
    dest.writeString(this.getFollowUpActionText());
    dest.writeByte(this.getHasSharedInfo() ? (byte) 1 : 0);
    dest.writeParcelable(this.getItem(), flags);
    dest.writeParcelable(this.getLeadGenData(), flags);
    dest.writeString(this.getLinkDescription());
    dest.writeString(this.getLinkDisplay());
    dest.writeParcelable(this.getLinkIconImage(), flags);
    dest.writeSerializable(this.getLinkStyle());
    dest.writeString(this.getLinkTitle());
    dest.writeSerializable(this.getLinkType());
    dest.writeParcelable(this.getLinkVideoEndscreenIcon(), flags);
    dest.writeParcelable(this.getPage(), flags);
    dest.writeString(this.getPrimaryButtonText());
    dest.writeString(this.getPrivacySettingDescription());
    dest.writeString(this.getSaveContext());
    dest.writeString(this.getSecureSharingText());
    dest.writeString(this.getSendDescription());
    dest.writeString(this.getSentText());
    dest.writeParcelable(this.getSponsorship(), flags);
    dest.writeString(this.getTitle());
    dest.writeParcelable(this.getTopic(), flags);
    dest.writeString(this.getUnsubscribeDescription());
    dest.writeString(this.getUrlString());
    // Written last to match the last read in the Parcel constructor.
    dest.writeParcelable(this.getObjectType(), flags);
  }

  /**
   * Copies the builder's fields as given, with buffer left null. Null nullable fields stay null,
   * while enum getters later substitute the unset value for a null enum.
   */
  protected GeneratedGraphQLStoryActionLink(GeneratedGraphQLStoryActionLink$Builder builder) {
    this.captionWhenNotShared = builder.captionWhenNotShared;
    this.composerPrefill = builder.composerPrefill;
    this.confirmationButtonText = builder.confirmationButtonText;
    this.coupon = builder.coupon;
    this.destinationType = builder.destinationType;
    this.followUpActionText = builder.followUpActionText;
    this.hasSharedInfo = builder.hasSharedInfo;
    this.item = builder.item;
    this.leadGenData = builder.leadGenData;
    this.linkDescription = builder.linkDescription;
    this.linkDisplay = builder.linkDisplay;
    this.linkIconImage = builder.linkIconImage;
    this.linkStyle = builder.linkStyle;
    this.linkTitle = builder.linkTitle;
    this.linkType = builder.linkType;
    this.linkVideoEndscreenIcon = builder.linkVideoEndscreenIcon;
    this.page = builder.page;
    this.primaryButtonText = builder.primaryButtonText;
    this.privacySettingDescription = builder.privacySettingDescription;
    this.saveContext = builder.saveContext;
    this.secureSharingText = builder.secureSharingText;
    this.sendDescription = builder.sendDescription;
    this.sentText = builder.sentText;
    this.sponsorship = builder.sponsorship;
    this.title = builder.title;
    this.topic = builder.topic;
    this.unsubscribeDescription = builder.unsubscribeDescription;
    this.urlString = builder.urlString;
    this.objectType = builder.objectType;
  }

  // Builds and caches a link-open view of this action link when the object type matches.
  @Nullable
  public final GraphQLLinkOpenActionLink getLinkOpenActionLink() {
    // Goes through getObjectType, so a type with id 0 counts as no type and yields no view.
    GraphQLObjectType objectType = getObjectType();
    GraphQLLinkOpenActionLink linkOpenActionLink = null;

    // Only type id 491 yields a view. For any other type, or no type, this returns null and leaves
    // the cache untouched.
    if (objectType != null && objectType.getTypeId() == 491) {
      if (this.linkOpenActionLink == null) {
        // Copies eleven fields through the getters, so the enum fields arrive non-null. Fields not
        // listed here, such as page or coupon, are not carried into the view.
        GraphQLLinkOpenActionLink$Builder builder = new GraphQLLinkOpenActionLink$Builder();
        builder.setDestinationType(getDestinationType());
        builder.setLinkDescription(getLinkDescription());
        builder.setLinkDisplay(getLinkDisplay());
        builder.setLinkIconImage(getLinkIconImage());
        builder.setLinkStyle(getLinkStyle());
        builder.setLinkTitle(getLinkTitle());
        builder.setLinkType(getLinkType());
        builder.setLinkVideoEndscreenIcon(getLinkVideoEndscreenIcon());
        builder.setSponsorship(getSponsorship());
        builder.setTitle(getTitle());
        builder.setUrlString(getUrlString());
        // Later calls reuse this object without rebuilding it, so changes made afterwards to the
        // source fields do not reach an existing view.
        this.linkOpenActionLink = builder.build();
      }
      linkOpenActionLink = this.linkOpenActionLink;
    }
    return linkOpenActionLink;
  }

  public int getTrackingId() {
    // Returns the public field as it stands: 0 for objects from a parcel, a builder or the no-arg
    // constructor unless it was assigned, and the original's value for a clone.
    return trackingId;
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased at runtime, and T is inferred as RuntimeException at
    // the call in clone. That lets any throwable, checked ones included, propagate without a
    // throws clause on clone.
    throw (T) thrown;
  }
}
