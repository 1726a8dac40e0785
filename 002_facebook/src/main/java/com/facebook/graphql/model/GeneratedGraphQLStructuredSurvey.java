/*
 * Server fields of a structured survey, which Jackson fills from the id, first_question and
 * questions keys. CREATOR rebuilds a GraphQLStructuredSurvey from a Parcel through that class's
 * Parcel constructor.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.modelutil.BaseGraphQLModel;
import com.fasterxml.jackson.annotation.JsonProperty;

/** The generated fields of a structured survey: its id, first question and questions. */
public abstract class GeneratedGraphQLStructuredSurvey extends BaseGraphQLModel {
  public static final Parcelable.Creator<GraphQLStructuredSurvey> CREATOR = new Parcelable.Creator<GraphQLStructuredSurvey>() {
    @Override
    public GraphQLStructuredSurvey createFromParcel(Parcel parcel) {
      // Depends on GraphQLStructuredSurvey offering a constructor that takes a Parcel.
      return new GraphQLStructuredSurvey(parcel);
    }

    @Override
    public GraphQLStructuredSurvey[] newArray(int size) {
      return new GraphQLStructuredSurvey[size];
    }
  };

  @JsonProperty("id")
  String id;
  @JsonProperty("first_question")
  GraphQLStructuredSurveyQuestionsConnection firstQuestion;
  @JsonProperty("questions")
  GraphQLStructuredSurveyQuestionsConnection questions;

  /**
   * No-argument constructor, for instances not made from a Parcel.
   */
  public GeneratedGraphQLStructuredSurvey() {
  }

  /**
   * Passes the parcel up to BaseGraphQLModel; the three fields here are not read from it.
   */
  protected GeneratedGraphQLStructuredSurvey(Parcel parcel) {
    super(parcel);
  }

  public String getId() {
    return id;
  }

  public GraphQLStructuredSurveyQuestionsConnection getFirstQuestion() {
    return firstQuestion;
  }

  public GraphQLStructuredSurveyQuestionsConnection getQuestions() {
    return questions;
  }
}
