/*
 * Round-trip tests for generated GraphQL models. The ATTACHMENT JSON is parsed with the shared
 * mapper, then written back to JSON, put through a Bundle in a Parcel, or flattened into a flat
 * buffer, and each result must pass the same assertAttachment checks. Further tests cover group
 * settings rows, life event categories, story set copies, surveys, typed action links and model
 * visiting. Test JSON is written with single quotes, which read swaps for double quotes before
 * parsing.
 */
package com.facebook.graphql.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.os.Parcel;

import com.facebook.api.graphql.LeadGenShareUserInfoMutationsModels$UserLeadGenInfoCoreMutationFieldsModel;
import com.facebook.composer.lifeevent.protocol.FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$LifeEventCategoriesModel;
import com.facebook.composer.lifeevent.protocol.FetchLifeEventComposerDataGraphQLModels_FBLifeEventSuggestionsQueryModel_LifeEventCategoriesModelSerializer;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLCallToActionType;
import com.facebook.graphql.enums.GraphQLGroupSubscriptionLevel;
import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.groups.widget.groupsettingsrow.protocol.GroupSettingsRowDataModels$GroupSettingsRowDataModel;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableList;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GraphQLModelsTest {
  private static final ObjectMapper JSON = GraphQLQueryExecutor.JSON;
  /**
   * The JSON includes values the enums do not know, NEW_STYLE and NEW_TYPE, plus an "extra" field
   * that no assertion reads; parsing must still succeed.
   */
  private static final String ATTACHMENT = "{'title':'Sign up','is_album_attachment':true,'style_list':['LEAD_GEN','NEW_STYLE'],"
      + "'media':{'__type__':{'name':'Video'},'image':{'uri':'img.png'}},'extra':{'a':[1]},'action_links':["
      + "{'__type__':{'name':'LinkOpenActionLink'},'url':'open.html','link_type':'NEW_TYPE'},"
      + "{'__type__':{'name':'LeadGenActionLink'},'sent_text':'Sent','has_shared_info':true,'lead_gen_data':{}}]}";

  private static <T> T read(String json, Class<T> type) throws Exception {
    // Every single quote is replaced, including any inside values, so test JSON cannot hold a
    // literal single quote.
    return JSON.readValue(json.replace('\'', '"'), type);
  }

  /**
   * Builds a buffer from the model and reads its root back as type, so the result is backed by the
   * buffer rather than by the parsed object.
   */
  private static <T extends Flattenable> T flatten(Flattenable model, Class<T> type) {
    FlatBufferBuilder builder = new FlatBufferBuilder();
    return FlatBuffer.getRootFlattenable(builder.finish(builder.createFlattenable(model)), type);
  }

  @SuppressWarnings("unchecked")
  private static <T> T parcel(T model) {
    Bundle bundle = new Bundle();
    bundle.putParcelable("story_attachment", (android.os.Parcelable) model);
    // The bundle is marshalled into a Parcel and read back, which runs the model's parcel writing
    // and reading code.
    Parcel parcel = Parcel.obtain();
    bundle.writeToParcel(parcel, 0);
    // Reading starts at the current position, which is at the end after writing, so the parcel is
    // rewound first.
    parcel.setDataPosition(0);
    // The test's class loader is passed so the bundle can find the model class when unparcelling.
    return (T) parcel.readBundle(GraphQLModelsTest.class.getClassLoader()).getParcelable("story_attachment");
  }

  private static void assertAttachment(GraphQLStoryAttachment attachment) {
    assertEquals("Sign up", attachment.getTitle());
    assertEquals(true, attachment.getIsAlbumAttachment());
    // Each unknown value in the list becomes UNSET_OR_UNRECOGNIZED_ENUM_VALUE, keeping its place
    // in the list.
    assertEquals(ImmutableList.of(GraphQLStoryAttachmentStyle.LEAD_GEN, GraphQLStoryAttachmentStyle.UNSET_OR_UNRECOGNIZED_ENUM_VALUE), attachment.getStyleList());
    assertEquals(1063, attachment.getMedia().getObjectType().getTypeId());
    assertEquals("img.png", attachment.getMedia().getImage().uri);
    assertEquals(GraphQLCallToActionType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE, attachment.getActionLinks().get(0).getLinkType());
    // getActionLink looks a link up by number; here it must find the second action link.
    assertEquals("Sent", attachment.getActionLink(480).getSentText());
    assertEquals(true, attachment.getActionLink(480).getHasSharedInfo());
  }

  @Test
  public void parsesServerJson() throws Exception {
    assertAttachment(read(ATTACHMENT, GraphQLStoryAttachment.class));
    GroupSettingsRowDataModels$GroupSettingsRowDataModel row = read("{'id':'g1','viewer_subscription_level':'HIGHLIGHTS',"
        + "'settingsRowCoverPhoto':{'photo':{'image':{'uri':'cover.png'}}},"
        + "'possible_subscription_levels':{'edges':[{'display_name':'All','node':'ALL_POSTS'}]}}", GroupSettingsRowDataModels$GroupSettingsRowDataModel.class);
    assertEquals(GraphQLGroupSubscriptionLevel.HIGHLIGHTS, row.getViewerSubscriptionLevel());
    assertEquals("cover.png", row.settingsRowCoverPhoto().getPhoto().getImage().getUri());
    // The edge's node is read as an enum taken straight from the node's string value.
    assertEquals(GraphQLGroupSubscriptionLevel.ALL_POSTS, row.asPossibleSubscriptionLevels().getEdges().get(0).getNode());
  }

  @Test
  public void writesJson() throws Exception {
    String mutation = "{'story':{'attachments':[{'action_links':[{'__type__':{'name':'LeadGenActionLink'},'has_shared_info':true}]}],'id':'s1'}}".replace('\'', '"');
    // Writing the parsed mutation gives back exactly the input string, with the same field order
    // and names.
    assertEquals(mutation, JSON.writeValueAsString(read(mutation, LeadGenShareUserInfoMutationsModels$UserLeadGenInfoCoreMutationFieldsModel.class)));
    // Fields missing from the input are written as null, and the output lists its fields in its
    // own order, not the input's.
    assertEquals("{\"life_event_for_empty_state\":[{\"description\":\"Moved\",\"life_event_type\":null,\"icon\":null}],\"custom_life_event\":null}", JSON.writeValueAsString(
        read("{'custom_life_event':null,'life_event_for_empty_state':[{'description':'Moved'}]}", FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$LifeEventCategoriesModel.class)));
    // Writing the parsed attachment and parsing that output again must still pass every check.
    assertAttachment(read(JSON.writeValueAsString(read(ATTACHMENT, GraphQLStoryAttachment.class)), GraphQLStoryAttachment.class));
  }

  @Test
  public void parcelsAttachmentInBundle() throws Exception {
    assertAttachment(parcel(read(ATTACHMENT, GraphQLStoryAttachment.class)));
  }

  @Test
  public void flattensAndReadsBack() throws Exception {
    assertAttachment(flatten(read(ATTACHMENT, GraphQLStoryAttachment.class), GraphQLStoryAttachment.class));
    // A model parsed from only a few fields can still be flattened and read back.
    GroupSettingsRowDataModels$GroupSettingsRowDataModel row = flatten(read("{'name':'Group','viewer_subscription_level':'OFF'}",
        GroupSettingsRowDataModels$GroupSettingsRowDataModel.class), GroupSettingsRowDataModels$GroupSettingsRowDataModel.class);
    assertEquals("Group", row.getName());
    assertEquals(GraphQLGroupSubscriptionLevel.OFF, row.getViewerSubscriptionLevel());
  }

  @Test
  public void visitsModelsInFieldOrderWhileVisitorAgrees() throws Exception {
    List<String> visited = new ArrayList<>();
    read(ATTACHMENT, GraphQLStoryAttachment.class).acceptVisitor(model -> {
      visited.add(model.getClass().getSimpleName());
      // The visitor returns false on the second visit, the first action link.
      return visited.size() != 2;
    });
    // That first link's children are skipped, but the second link and its lead gen data are still
    // visited. Action links come before media even though media comes first in the JSON, so the
    // order follows the model's fields.
    assertEquals(ImmutableList.of("GraphQLStoryAttachment", "GraphQLStoryActionLink", "GraphQLStoryActionLink", "GraphQLLeadGenData",
        "GraphQLMedia", "GraphQLImage"), visited);
  }

  @Test
  public void copiesStorySetReadsSurveyAndTypedLink() throws Exception {
    GraphQLStorySet set = read("{'cache_id':'c1','stories':{'nodes':[{'id':'s1'}]}}", GraphQLStorySet.class);
    GraphQLStory story = new GraphQLStory();
    // The builder copies cache_id from the set and replaces its stories with the new list.
    GraphQLStorySet copy = GraphQLStorySet$Builder.fromStorySet(set).setStoryList(ImmutableList.of(story)).build();
    assertEquals("c1", copy.getCacheId());
    assertEquals(ImmutableList.of(story), copy.getStories().getNodes());
    // The source set still holds its parsed story after the copy is built.
    assertEquals("s1", set.getStories().getNodes().get(0).id);

    GraphQLStructuredSurvey survey = read("{'id':'v1','first_question':{'nodes':[{'id':'Q2'}]},"
        + "'questions':{'nodes':[{'id':'q1','is_complete':true},{'id':'q2'}]}}", GraphQLStructuredSurvey.class);
    // The first question is given as Q2, yet the q2 node is returned, so the id match does not
    // depend on letter case.
    assertEquals("q2", survey.getFirstQuestionNode().getId());
    assertFalse(survey.isComplete());

    GraphQLStoryAttachment attachment = read(ATTACHMENT, GraphQLStoryAttachment.class);
    assertEquals("open.html", attachment.getActionLinks().get(0).getLinkOpenActionLink().urlString);
    // The typed accessor returns null for a link whose type is LeadGenActionLink.
    assertNull(attachment.getActionLinks().get(1).getLinkOpenActionLink());
  }

  @Test
  public void bufferBackedModelsKeepTheirValuesWhenPassedOn() throws Exception {
    // A buffer-backed attachment must also survive parcelling.
    assertAttachment(parcel(flatten(read(ATTACHMENT, GraphQLStoryAttachment.class), GraphQLStoryAttachment.class)));
    GraphQLStructuredSurveyBranchNodeResponseMap map = read("{'answer_option_values':[1,2]}", GraphQLStructuredSurveyBranchNodeResponseMap.class);
    // Flattening an already flattened model must keep the list of integers.
    assertEquals(ImmutableList.of(1, 2), flatten(flatten(map, map.getClass()), map.getClass()).getAnswerOptionValues());
  }

  @Test
  public void nullCategoriesAreWrittenAsNull() throws Exception {
    StringWriter out = new StringWriter();
    try (JsonGenerator generator = JSON.getFactory().createGenerator(out)) {
      // Given a null model, the serializer writes a JSON null rather than an object.
      new FetchLifeEventComposerDataGraphQLModels_FBLifeEventSuggestionsQueryModel_LifeEventCategoriesModelSerializer().serialize(null, generator, JSON.getSerializerProviderInstance());
    }
    assertEquals("null", out.toString());
  }
}
