package com.facebook.ui.errordialog;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.fbservice.service.ErrorCode;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.inject.InjectorLike;

/** Words a failed server call for the user. */
public class ErrorMessageGenerator {
  private final Resources resources;

  ErrorMessageGenerator(Resources resources) {
    this.resources = resources;
  }

  public static ErrorMessageGenerator getInstance(InjectorLike injector) {
    return new ErrorMessageGenerator(injector.getFbInjector().getApplicationContext().getResources());
  }

  /**
   * A refusal gives the server's own words where useServerMessage holds; a lost connection says so;
   * any other error gives the generic message, or with useGenericMessage off the error's own.
   */
  public String getErrorMessage(ServiceException error, boolean useServerMessage, boolean useGenericMessage) {
    if (error.getErrorCode() == ErrorCode.CONNECTION_FAILURE) {
      return resources.getString(R.string.error_no_connection);
    }
    if (isSentryBlock(error) && useServerMessage || !useGenericMessage) {
      return error.getMessage();
    }
    return resources.getString(R.string.generic_something_went_wrong);
  }

  /** Whether the server refused the action, e.g. as spam. */
  public static boolean isSentryBlock(ServiceException error) {
    return error.getErrorCode() == ErrorCode.SENTRY_BLOCK;
  }
}
