package com.facebook.api.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/** The UserLeadGenInfoCoreMutationFields fields of a GraphQL result. */
public interface LeadGenShareUserInfoMutationsInterfaces$UserLeadGenInfoCoreMutationFields extends Parcelable, GraphQLVisitableModel {
}
