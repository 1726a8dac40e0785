/*
 * Builds a vertical layout in code and runs the FetchLeadGenStory query. On the UI-thread executor
 * it fills the layout with the first attachment's title and a call-to-action button, or with a
 * generic error text if the query fails. The button opens a multi-page popover whose first page
 * asks the user to share their info.
 */
package com.facebook.feed.rows.plugins.leadgen;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.feed.rows.sections.attachments.popover.MultiPagePopoverFragment;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.inject.FbInjector;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;

/** Shows the lead-gen story from the server; its call to action opens the share-info popover. */
public class LeadGenStoryActivity extends Activity {
  private LinearLayout content;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    content = new LinearLayout(this);
    content.setOrientation(LinearLayout.VERTICAL);
    setContentView(content);
    FbInjector injector = FbInjector.get(this);
    // The callback runs on the UI-thread executor, which is needed because both outcomes add views
    // to the layout.
    Futures.addCallback(GraphQLQueryExecutor.getInstance(injector).execute(GraphQLRequest.create(new TypedGraphQlQueryString<>("FetchLeadGenStory", GraphQLStory.class))),
        new FutureCallback<GraphQLResult<GraphQLStory>>() {
          @Override
          public void onSuccess(GraphQLResult<GraphQLStory> result) {
            // Only the first attachment of the returned story is shown.
            show(result.getData().getAttachments().get(0));
          }

          @Override
          public void onFailure(Throwable error) {
            addText(getString(R.string.generic_something_went_wrong));
          }
        }, FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector));
  }

  private void show(GraphQLStoryAttachment attachment) {
    addText(attachment.getTitle());
    Button callToAction = new Button(this);
    callToAction.setText(LeadGenUtil.getLeadGenActionLink(attachment).getTitle());
    callToAction.setOnClickListener(view -> {
      // A new popover is made per tap. The ask page is pushed before show, so it becomes the
      // popover's first page rather than a back-stack entry.
      MultiPagePopoverFragment popover = new MultiPagePopoverFragment();
      popover.pushContentFragment(LeadGenAskUserToShareInfoFragment.newInstance(attachment));
      popover.show(getFragmentManager(), "lead_gen_popover");
    });
    content.addView(callToAction);
  }

  /**
   * Appends a text view at the bottom of the layout, below anything added earlier.
   */
  private void addText(String text) {
    TextView view = new TextView(this);
    view.setText(text);
    content.addView(view);
  }
}
