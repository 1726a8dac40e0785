package com.facebook.graphql.model;

/** The typed view of an action link of this kind. */
public class GraphQLAYMTLogClickActionLink {
}
