package com.facebook.fbservice.service;

/** Why a server call failed. */
public enum ErrorCode {
  /** The server could not be reached. */
  CONNECTION_FAILURE,
  /** The server refused the action (HTTP 403), e.g. as spam. */
  SENTRY_BLOCK,
  /** The server answered with any other error. */
  API_ERROR,
}
