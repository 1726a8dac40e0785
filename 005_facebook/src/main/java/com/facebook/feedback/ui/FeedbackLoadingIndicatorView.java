/*
 * Extends the generic loading indicator with the feedback list's no-comments layout and with error
 * states for failed feedback loads. showError picks between a generic message built from the
 * ServiceException and a fixed offline-posting state. The offline state is built only when a
 * connection failure occurs while both experiment flags are on. Dependencies are injected during
 * construction, before the layout is set up.
 */
package com.facebook.feedback.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.R;
import com.facebook.fbservice.service.ErrorCode;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.inject.FbInjector;
import com.facebook.ufiservices.qe.UfiFlyoutQuickExperimentController;
import com.facebook.ui.errordialog.ErrorMessageGenerator;
import com.facebook.widget.loadingindicator.LoadingIndicatorErrorState;
import com.facebook.widget.loadingindicator.LoadingIndicatorView;

import javax.inject.Inject;

/**
 * Loading indicator for the feedback list that also shows the feedback-specific
 * empty and error states.
 */
public class FeedbackLoadingIndicatorView extends LoadingIndicatorView {
  @Inject UfiFlyoutQuickExperimentController quickExperimentController;
  @Inject ErrorMessageGenerator errorMessageGenerator;

  private LoadingIndicatorErrorState offlineCommentErrorState;

  public FeedbackLoadingIndicatorView(Context context) {
    this(context, null);
  }

  public FeedbackLoadingIndicatorView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * Both shorter constructors delegate here, so setupLayout runs for every constructor.
   */
  public FeedbackLoadingIndicatorView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setupLayout();
  }

  private void setupLayout() {
    // Injection runs first so the experiment controller and error message generator are set before
    // any showError call.
    injectDependencies(this);

    setContentLayout(R.layout.feedback_no_comments_layout);
    setImageSize(R.integer.loading_indicator_error_image_size_large);
    // defaultImage is inherited from LoadingIndicatorView.
    setImage(defaultImage);
  }

  public final void showError(ServiceException error, LoadingIndicatorView.RetryClickedListener retryClickedListener) {
    ErrorCode errorCode = error.getErrorCode();

    LoadingIndicatorErrorState errorState;
    // The offline state needs all three: the test group, offline posting enabled and a connection
    // failure; any other case gets a message built from the error.
    if (quickExperimentController.isInTestGroup() && quickExperimentController.isOfflinePostingEnabled()
        && errorCode == ErrorCode.CONNECTION_FAILURE) {
      errorState = getOfflineCommentErrorState();
    } else {
      String errorMessage = errorMessageGenerator.getErrorMessage(error, true, true);
      errorState = LoadingIndicatorErrorState.newBuilder()
          .setErrorMessage(errorMessage)
          .build();
    }

    showErrorState(errorState, retryClickedListener);
  }

  private LoadingIndicatorErrorState getOfflineCommentErrorState() {
    // Built lazily on first use and then reused by this view, so the strings are read from
    // resources once.
    if (offlineCommentErrorState == null) {
      Resources resources = getResources();

      offlineCommentErrorState = LoadingIndicatorErrorState.newBuilder()
          .setErrorMessage(resources.getString(R.string.feed_offline_comment_posting))
          .setRetryText(resources.getString(R.string.feed_offline_comment_retry))
          .setImageResource(R.drawable.feed_flyout_no_comments_placeholder)
          .build();
    }

    return offlineCommentErrorState;
  }

  private static <T extends View> void injectDependencies(T object) {
    FeedbackLoadingIndicatorView.injectFields(object, object.getContext());
  }

  private static void injectFields(Object object, Context context) {
    FbInjector injector = FbInjector.get(context);

    FeedbackLoadingIndicatorView view = (FeedbackLoadingIndicatorView) object;
    view.errorMessageGenerator = ErrorMessageGenerator.getInstance(injector);
    view.quickExperimentController = UfiFlyoutQuickExperimentController.getInstance(injector);
  }
}
