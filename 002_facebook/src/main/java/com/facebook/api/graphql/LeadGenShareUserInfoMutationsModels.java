/*
 * Empty class whose name prefixes the related model class names.
 */
package com.facebook.api.graphql;

public class LeadGenShareUserInfoMutationsModels {}
