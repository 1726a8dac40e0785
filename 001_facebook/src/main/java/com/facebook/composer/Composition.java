/*
 * Holds one post's contents in a mutable object that the composer's parts change through setters,
 * while ComposerModel snapshots share it. Lists default to empty and the text to "", so those
 * getters return non-null until a caller sets null. Media items, photos and post type are
 * recomputed from the attachment list on each call.
 */
package com.facebook.composer;

import com.facebook.composer.attachments.ComposerAttachment;
import com.facebook.composer.lifeevent.ComposerLifeEventModel;
import com.facebook.composer.minutiae.model.MinutiaeObject;
import com.facebook.composer.publish.common.PublishMode;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.ipc.katana.model.FacebookPlace;
import com.facebook.ipc.media.MediaItem;
import com.facebook.ipc.media.PhotoItem;
import com.google.common.collect.ImmutableList;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/** The post being composed, changed in place: its session, text, life event and its date, attachments, rating, minutiae, place, album. */
public class Composition {
  private final String sessionId;
  /**
   * setStatusText expects non-null text, since getText calls toString on it.
   */
  private CharSequence statusText = "";
  private ImmutableList<ComposerAttachment> attachments = ImmutableList.of();
  private int rating;
  private MinutiaeObject minutiaeObject;
  private ComposerLifeEventModel lifeEvent;
  private Date lifeEventDate;
  private boolean quickCamMedia;
  private FacebookPlace place;
  private String implicitLocation;
  private String albumTitle;
  private String albumDescription;
  /** Links the viewer removed from a share, not to be offered again; the people tagged. */
  private final Set<String> dismissedLinks = new HashSet<>();
  private ImmutableList<GraphQLActor> taggedUsers = ImmutableList.of();

  public Composition(String sessionId) {
    this.sessionId = sessionId;
  }

  public String getSessionId() {
    return sessionId;
  }

  public void setStatusText(CharSequence statusText) {
    this.statusText = statusText;
  }

  public String getText() {
    return statusText.toString();
  }

  /** The text with its entities (the mentions' spans), as the status view gave it. */
  public CharSequence getStatusTextWithEntities() {
    return statusText;
  }

  public ImmutableList<ComposerAttachment> getAttachments() {
    return attachments;
  }

  public void setAttachments(ImmutableList<ComposerAttachment> attachments) {
    this.attachments = attachments;
  }

  public boolean hasAttachments() {
    return !attachments.isEmpty();
  }

  public ImmutableList<MediaItem> getMediaItems() {
    ImmutableList.Builder<MediaItem> items = ImmutableList.builder();
    for (ComposerAttachment attachment : attachments) {
      // One entry per attachment, in order. Each attachment needs a media item, because
      // ImmutableList.Builder rejects null.
      items.add(attachment.getMediaItem());
    }
    return items.build();
  }

  public ImmutableList<PhotoItem> getPhotoItems() {
    ImmutableList.Builder<PhotoItem> photos = ImmutableList.builder();
    // Keeps photos only; attachments of [photo, video, photo] give two items.
    for (MediaItem item : getMediaItems()) {
      if (item instanceof PhotoItem) {
        photos.add((PhotoItem) item);
      }
    }
    return photos.build();
  }

  public boolean hasQuickCamMedia() {
    return quickCamMedia;
  }

  public void setHasQuickCamMedia(boolean quickCamMedia) {
    this.quickCamMedia = quickCamMedia;
  }

  public String getPostType() {
    // Depends only on attachments: text, place or other content still give "status".
    return attachments.isEmpty() ? "status" : "media";
  }

  public int getRating() {
    return rating;
  }

  public void setRating(int rating) {
    this.rating = rating;
  }

  public String getReviewText() {
    // A review's text is the status text itself.
    return getText();
  }

  public MinutiaeObject getMinutiaeObject() {
    return minutiaeObject;
  }

  public void setMinutiaeObject(MinutiaeObject minutiaeObject) {
    this.minutiaeObject = minutiaeObject;
  }

  public boolean isMinutiaeLocked() {
    // Always false here, so minutiae can always be changed.
    return false;
  }

  public boolean hasLocation() {
    // Only an explicit place counts; implicitLocation is not considered.
    return place != null;
  }

  public FacebookPlace getPlace() {
    return place;
  }

  public void setPlace(FacebookPlace place) {
    this.place = place;
  }

  public String getImplicitLocation() {
    return implicitLocation;
  }

  public void setImplicitLocation(String implicitLocation) {
    this.implicitLocation = implicitLocation;
  }

  public String getAlbumTitle() {
    return albumTitle;
  }

  public void setAlbumTitle(String albumTitle) {
    this.albumTitle = albumTitle;
  }

  public String getAlbumDescription() {
    return albumDescription;
  }

  public void setAlbumDescription(String albumDescription) {
    this.albumDescription = albumDescription;
  }

  public ComposerLifeEventModel getLifeEvent() {
    return lifeEvent;
  }

  public void setLifeEvent(ComposerLifeEventModel lifeEvent) {
    this.lifeEvent = lifeEvent;
  }

  public Date getLifeEventDate() {
    return lifeEventDate;
  }

  public void setLifeEventDate(Date lifeEventDate) {
    this.lifeEventDate = lifeEventDate;
  }

  public Set<String> getDismissedLinks() {
    // Returns the live set, never replaced, so callers add dismissed links to it directly.
    return dismissedLinks;
  }

  public ImmutableList<GraphQLActor> getTaggedUsers() {
    return taggedUsers;
  }

  public void setTaggedUsers(ImmutableList<GraphQLActor> taggedUsers) {
    this.taggedUsers = taggedUsers;
  }

  public PublishMode getPublishMode() {
    // Always NORMAL.
    return PublishMode.NORMAL;
  }
}
