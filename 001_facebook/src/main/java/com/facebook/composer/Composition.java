package com.facebook.composer;

import com.facebook.composer.attachments.ComposerAttachment;
import com.facebook.composer.lifeevent.ComposerLifeEventModel;
import com.facebook.composer.minutiae.model.MinutiaeObject;
import com.facebook.composer.publish.common.PublishMode;
import com.facebook.graphql.model.GraphQLActor;
import com.google.common.collect.ImmutableList;

import java.util.HashSet;
import java.util.Set;

/** The post being composed, changed in place: its session, text, life event, attachments, rating, minutiae. */
public class Composition {
  private final String sessionId;
  private CharSequence statusText = "";
  private ImmutableList<ComposerAttachment> attachments = ImmutableList.of();
  private int rating;
  private MinutiaeObject minutiaeObject;
  private ComposerLifeEventModel lifeEvent;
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

  public ImmutableList<ComposerAttachment> getAttachments() {
    return attachments;
  }

  public String getPostType() {
    return attachments.isEmpty() ? "status" : "media";
  }

  public int getRating() {
    return rating;
  }

  public MinutiaeObject getMinutiaeObject() {
    return minutiaeObject;
  }

  public ComposerLifeEventModel getLifeEvent() {
    return lifeEvent;
  }

  public void setLifeEvent(ComposerLifeEventModel lifeEvent) {
    this.lifeEvent = lifeEvent;
  }

  public Set<String> getDismissedLinks() {
    return dismissedLinks;
  }

  public ImmutableList<GraphQLActor> getTaggedUsers() {
    return taggedUsers;
  }

  public void setTaggedUsers(ImmutableList<GraphQLActor> taggedUsers) {
    this.taggedUsers = taggedUsers;
  }

  /** The media of the attachments, whose tags the composer shows. */
  public ImmutableList<ComposerAttachment> getMediaItems() {
    return attachments;
  }

  public PublishMode getPublishMode() {
    return PublishMode.NORMAL;
  }
}
