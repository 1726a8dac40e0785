/*
 * Lists the audiences in a single-choice ListView and reports to the two callbacks that setUp
 * supplies; setUp must run before the view is created. A click on a different audience replaces
 * privacyData with a new object holding the same options and the new pick, marks the change and
 * hands it to the updater. The listener hears that the selector opened once the view is built, and
 * that it closed, with whether anything changed, as the view is torn down.
 */
package com.facebook.privacy.selector;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.facebook.base.fragment.FbFragment;
import com.facebook.graphql.model.GraphQLPrivacyOption;
import com.facebook.privacy.model.SelectablePrivacyData;
import com.google.common.collect.Lists;

/** The audience selector: the viewer's audiences, the selected one checked; a pick becomes the selected audience. */
public class AudienceTypeaheadFragment extends FbFragment {
  /** Told when the selector opens and when it closes, and whether the audience changed. */
  public interface SelectorListener {
    void onSelectorOpened();

    void onSelectorClosed(boolean privacyChanged);
  }

  /** Takes the audiences with the new pick. */
  public interface AudienceTypeaheadPrivacyUpdater {
    void updatePrivacy(SelectablePrivacyData selectablePrivacyData);
  }

  private SelectablePrivacyData privacyData;
  private SelectorListener selectorListener;
  private AudienceTypeaheadPrivacyUpdater privacyUpdater;
  /**
   * Set by any pick that changes the audience and never reset, so it stays true even if the viewer
   * clicks back to the first choice.
   */
  private boolean privacyChanged;

  public AudienceTypeaheadFragment setUp(SelectablePrivacyData privacyData, SelectorListener selectorListener, AudienceTypeaheadPrivacyUpdater privacyUpdater) {
    this.privacyData = privacyData;
    this.selectorListener = selectorListener;
    this.privacyUpdater = privacyUpdater;
    return this;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ListView list = new ListView(getContext());
    list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, Lists.transform(privacyData.options, GraphQLPrivacyOption::getName)));
    // The check starts on the position that indexOf gives for the selected option in options.
    list.setItemChecked(privacyData.options.indexOf(privacyData.selectedPrivacy), true);
    list.setOnItemClickListener((parent, view, position, id) -> {
      // Compares by reference, so only a different option object counts as a change; clicking the
      // current pick does nothing.
      if (privacyData.options.get(position) != privacyData.selectedPrivacy) {
        privacyData = new SelectablePrivacyData(privacyData.options, privacyData.options.get(position));
        privacyChanged = true;
        privacyUpdater.updatePrivacy(privacyData);
      }
    });
    return list;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    selectorListener.onSelectorOpened();
  }

  @Override
  public void onDestroyView() {
    // Reported before the base class tears the view down.
    selectorListener.onSelectorClosed(privacyChanged);
    super.onDestroyView();
  }
}
