package com.facebook.graphql.model;

import com.facebook.graphql.modelutil.BaseGraphQLModel;

/** A coupon that an action link offers. */
public class GraphQLCoupon extends BaseGraphQLModel {
}
