package com.facebook.fbservice.service;

import com.facebook.graphql.executor.GraphQLQueryExecutor;

import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A failed server call: its error code, and the server's message where it gave one. */
public class ServiceException extends Exception {
  private static final Pattern HTTP_ERROR = Pattern.compile("HTTP (\\d+): (.*)", Pattern.DOTALL);
  private final ErrorCode errorCode;

  public ServiceException(ErrorCode errorCode, String message, Throwable cause) {
    super(message, cause);
    this.errorCode = errorCode;
  }

  public ErrorCode getErrorCode() {
    return errorCode;
  }

  /** The failure as a ServiceException: an HTTP answer gives the server's error, no answer a connection failure. */
  public static ServiceException forException(Throwable error) {
    Throwable cause = error instanceof ExecutionException && error.getCause() != null ? error.getCause() : error;
    if (cause instanceof ServiceException) {
      return (ServiceException) cause;
    }
    Matcher http = HTTP_ERROR.matcher(String.valueOf(cause.getMessage()));
    if (!(cause instanceof IOException) || !http.matches()) {
      return new ServiceException(cause instanceof IOException ? ErrorCode.CONNECTION_FAILURE : ErrorCode.API_ERROR, String.valueOf(cause.getMessage()), cause);
    }
    String message;
    try {
      message = GraphQLQueryExecutor.JSON.readTree(http.group(2)).path("error").asText(http.group(2));
    } catch (IOException e) {
      message = http.group(2);
    }
    return new ServiceException(http.group(1).equals("403") ? ErrorCode.SENTRY_BLOCK : ErrorCode.API_ERROR, message, cause);
  }
}
