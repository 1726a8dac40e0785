/*
 * Publishes the composer's post in two stages. First, publish collects every field of the model
 * into an insertion-ordered map, with null for anything unset. Then, once the preprocessor's
 * future gives the prepared files, it adds the photos, copies each entry that is neither null nor
 * an empty list onto the create mutation and runs it. The returned future yields the new story's
 * id, and it fails if preprocessing, reading a file or the request fails. The files come from the
 * preprocessor's latest run, so photos are sent only if that run covered the current media.
 */
package com.facebook.composer.publish.common;

import android.graphics.RectF;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Base64;

import com.facebook.composer.ComposerModel;
import com.facebook.composer.Composition;
import com.facebook.composer.media.ComposerMediaPreprocessor;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.ipc.media.MediaItem;
import com.facebook.ipc.media.PhotoItem;
import com.facebook.tagging.graphql.utils.MentionsUtils.MentionSpan;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ForkJoinPool;

/**
 * Sends the composer's post to the API server with the app's GraphQL client: all that the model
 * holds of it, what is not set left out, and the photos that the preprocessor prepared, with their
 * face tags; gives the new story's id.
 */
public class ComposerPublisher {
  private final GraphQLQueryExecutor executor;
  private final ComposerMediaPreprocessor mediaPreprocessor;

  public ComposerPublisher(GraphQLQueryExecutor executor, ComposerMediaPreprocessor mediaPreprocessor) {
    this.executor = executor;
    this.mediaPreprocessor = mediaPreprocessor;
  }

  public ListenableFuture<String> publish(ComposerModel model) {
    Composition composition = model.composition;
    // LinkedHashMap keeps the order in which parameters are put, which is the order they are set
    // on the mutation.
    Map<String, Object> params = new LinkedHashMap<>();
    params.put("composer_session_id", composition.getSessionId());
    params.put("composer_type", model.configuration.composerType.name());
    params.put("target_id", model.targetData.targetId);
    // An empty text becomes null and so is left out.
    params.put("message", Strings.emptyToNull(composition.getText()));
    params.put("mentions", getMentions(composition.getStatusTextWithEntities()));
    params.put("tagged_users", Lists.transform(composition.getTaggedUsers(), GraphQLActor::getId));
    // Null when no selectable privacy data was loaded.
    params.put("privacy", model.privacyData.selectablePrivacyData == null ? null : model.privacyData.selectablePrivacyData.selectedPrivacy.getId());
    params.put("link", model.shareParams == null ? null : model.shareParams.linkForShare);
    params.put("place", composition.getPlace() == null ? null : composition.getPlace().mPageId);
    // Exact coordinates go only when no place is tagged and the exact location was chosen;
    // otherwise the implicit location goes instead, so at most one of place, location and implicit
    // location is set.
    params.put("location", composition.getPlace() == null && model.isExactLocationChosen() ? model.location : null);
    params.put("implicit_location", composition.getPlace() == null && !model.isExactLocationChosen() ? composition.getImplicitLocation() : null);
    params.put("minutiae", composition.getMinutiaeObject() == null ? null : composition.getMinutiaeObject().text);
    // A rating of zero or less counts as none, and the review text is then left out too; e.g.
    // rating 4 sends both, rating 0 neither.
    params.put("rating", composition.getRating() > 0 ? composition.getRating() : null);
    params.put("review_text", composition.getRating() > 0 ? composition.getReviewText() : null);
    params.put("album_title", Strings.emptyToNull(composition.getAlbumTitle()));
    params.put("album_description", Strings.emptyToNull(composition.getAlbumDescription()));
    params.put("app_id", model.appAttribution == null ? null : model.appAttribution.getAppId());
    params.put("og_action_type", model.openGraphActionType);
    params.put("og_action_properties", model.openGraphActionProperties);
    params.put("life_event_type", composition.getLifeEvent() == null ? null : composition.getLifeEvent().getLifeEventType());
    // Formats the date as year-month-day with Locale.US, so the digits do not depend on the
    // device's locale.
    params.put("life_event_date", composition.getLifeEventDate() == null ? null : new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(composition.getLifeEventDate()));
    // Read now, on the calling thread, so the photos match the media held when publish was called.
    ImmutableList<MediaItem> mediaItems = composition.getMediaItems();
    // The inner step reads files from disk, so it runs on the common fork-join pool. The final
    // step, taking the id, runs inline.
    return Futures.transform(Futures.transformAsync(mediaPreprocessor.getPreprocessedFiles(), files -> {
      params.put("photos", getPhotos(mediaItems, files));
      TypedGraphQlQueryString<GraphQLStory> mutation = new TypedGraphQlQueryString<>("ComposerStoryCreateMutation", GraphQLStory.class);
      params.forEach((name, value) -> {
        // Leaves out nulls and empty lists, such as no mentions or no tagged users; empty strings
        // that were not turned to null are still sent.
        if (value != null && !(value instanceof List && ((List<?>) value).isEmpty())) {
          mutation.setParam(name, value);
        }
      });
      return executor.execute(GraphQLRequest.create(mutation));
    }, ForkJoinPool.commonPool()), result -> result.getData().getId(), MoreExecutors.directExecutor());
  }

  /** Each mentioned person's id, with where the mention stands in the text. */
  private static List<Map<String, Object>> getMentions(CharSequence text) {
    // Wrapping lets spans be read from any CharSequence; a plain String carries no spans and
    // yields no mentions.
    Spanned spanned = new SpannableString(text);
    List<Map<String, Object>> mentions = new ArrayList<>();
    for (MentionSpan mention : spanned.getSpans(0, spanned.length(), MentionSpan.class)) {
      // Length is end minus start; e.g. a mention spanning 6 to 11 gives offset 6 and length 5.
      mentions.add(ImmutableMap.of("id", mention.id, "offset", spanned.getSpanStart(mention), "length", spanned.getSpanEnd(mention) - spanned.getSpanStart(mention)));
    }
    return mentions;
  }

  /** The photos' prepared files, in Base64, with their face tags. */
  private static List<Map<String, Object>> getPhotos(List<MediaItem> mediaItems, List<File> files) throws IOException {
    List<Map<String, Object>> photos = new ArrayList<>();
    // Walks only as far as the shorter list; a null file or an item that is not a PhotoItem is
    // skipped.
    for (int i = 0; i < Math.min(mediaItems.size(), files.size()); i++) {
      if (mediaItems.get(i) instanceof PhotoItem && files.get(i) != null) {
        List<Map<String, Float>> faceTags = new ArrayList<>();
        for (RectF tag : ((PhotoItem) mediaItems.get(i)).getFaceTags()) {
          faceTags.add(ImmutableMap.of("left", tag.left, "top", tag.top, "right", tag.right, "bottom", tag.bottom));
        }
        // NO_WRAP keeps the Base64 on one line; the whole file is read into memory first.
        photos.add(ImmutableMap.of("photo", Base64.encodeToString(Files.readAllBytes(files.get(i).toPath()), Base64.NO_WRAP), "face_tags", faceTags));
      }
    }
    return photos;
  }
}
