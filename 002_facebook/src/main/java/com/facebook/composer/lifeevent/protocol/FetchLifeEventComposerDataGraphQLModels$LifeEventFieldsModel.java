package com.facebook.composer.lifeevent.protocol;

import com.facebook.graphql.modelutil.BaseGraphQLModel;

/** One life-event type that the composer offers (its fields come with the life-event picker). */
public class FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel extends BaseGraphQLModel {
}
