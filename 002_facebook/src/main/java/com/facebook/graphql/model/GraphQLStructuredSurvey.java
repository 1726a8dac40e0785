/*
 * Adds lookup and completion helpers to the generated survey model. getFirstQuestionNode takes the
 * id of the first node under getFirstQuestion and resolves it against getQuestions through
 * findQuestionById. isComplete requires an id, a first question and a questions collection, then
 * asks every question node whether it is complete.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.util.StringUtil;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Iterator;

/**
 * Customized StructuredSurvey model with helpers for looking up and checking its questions.
 */
@JsonDeserialize(using = GraphQLStructuredSurveyDeserializer.class)
@JsonSerialize(using = GraphQLStructuredSurveySerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLStructuredSurvey extends GeneratedGraphQLStructuredSurvey {
  public GraphQLStructuredSurvey() {
    super();
  }

  protected GraphQLStructuredSurvey(Parcel p) {
    super(p);
  }

  @JsonIgnore
  /**
   * Get the first question node in questionnaire
   */
  public GraphQLStructuredSurveyQuestion getFirstQuestionNode() {
    // Returns null when there is no first-question reference or it lists no nodes; otherwise only
    // the first listed node is used.
    if (getFirstQuestion() == null ||
        getFirstQuestion().getNodes() == null ||
        getFirstQuestion().getNodes().isEmpty()) {
      return null;
    }

    // Returns the matching entry from getQuestions rather than the reference node itself, so the
    // result is null when that id is absent from the questions collection.
    return findQuestionById(getFirstQuestion().getNodes().get(0).getId());
  }

  @JsonIgnore
  /**
   * Find the question in the question collection whose ID matches the given one, ignoring case.
   */
  private GraphQLStructuredSurveyQuestion findQuestionById(String id) {
    if (getQuestions() == null ||
        getQuestions().getNodes() == null ||
        StringUtil.isNullOrEmpty(id)) {
      return null;
    }

    // Linear scan where the first case-insensitive match wins, so the id "q1" finds a question
    // whose id is "Q1". A question with a null id never matches, because equalsIgnoreCase returns
    // false for null.
    Iterator iterator = getQuestions().getNodes().iterator();
    while (iterator.hasNext()) {
      GraphQLStructuredSurveyQuestion question = (GraphQLStructuredSurveyQuestion) iterator.next();
      if (id.equalsIgnoreCase(question.getId())) {
        return question;
      }
    }

    return null;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
  }

  @JsonIgnore
  /**
   * Checks if all the questions are completed
   */
  public final boolean isComplete() {
    // An empty id, a missing first question or a missing questions collection makes the survey
    // incomplete before any question is checked.
    if (StringUtil.isNullOrEmpty(getId()) ||
        getFirstQuestion() == null ||
        getQuestions() == null) {
      return false;
    }

    // Every node must be non-null and report complete. An empty node list never enters the loop,
    // so such a survey counts as complete.
    Iterator iterator = getQuestions().getNodes().iterator();
    while (iterator.hasNext()) {
      GraphQLStructuredSurveyQuestion question = (GraphQLStructuredSurveyQuestion) iterator.next();
      if (question == null || !question.isComplete()) {
        return false;
      }
    }

    return true;
  }
}
