package com.facebook.privacy.selector;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.graphql.model.GraphQLPrivacyOption;
import com.facebook.privacy.model.SelectablePrivacyData;
import com.facebook.widget.text.watcher.BaseTextWatcher;
import com.google.common.collect.Iterables;

/** The audience selector: the viewer's audiences, filtered by what is typed; a pick becomes the selected audience. */
public class AudienceTypeaheadFragment extends FbFragment {
  /** Told when the selector opens and closes (and whether the audience changed), and how it was used. */
  public interface SelectorListener {
    void onSelectorOpened();

    void onSelectorClosed(boolean privacyChanged);

    void onTypeaheadFilterUsed();
  }

  /** Takes the audiences with the new pick. */
  public interface AudienceTypeaheadPrivacyUpdater {
    void updatePrivacy(SelectablePrivacyData selectablePrivacyData);
  }

  private SelectablePrivacyData privacyData;
  private SelectorListener selectorListener;
  private AudienceTypeaheadPrivacyUpdater privacyUpdater;
  private boolean privacyChanged;

  public AudienceTypeaheadFragment setUp(SelectablePrivacyData privacyData, SelectorListener selectorListener, AudienceTypeaheadPrivacyUpdater privacyUpdater) {
    this.privacyData = privacyData;
    this.selectorListener = selectorListener;
    this.privacyUpdater = privacyUpdater;
    return this;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    LinearLayout layout = new LinearLayout(getContext());
    layout.setOrientation(LinearLayout.VERTICAL);
    EditText filter = new EditText(getContext());
    filter.setHint(R.string.audience_selector_filter_hint);
    ListView list = new ListView(getContext());
    ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice);
    for (GraphQLPrivacyOption option : privacyData.options) {
      adapter.add(option.getName());
    }
    list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    list.setAdapter(adapter);
    list.setItemChecked(privacyData.options.indexOf(privacyData.selectedPrivacy), true);
    filter.addTextChangedListener(new BaseTextWatcher() {
      @Override
      public void afterTextChanged(Editable text) {
        adapter.getFilter().filter(text);
      }
    });
    list.setOnItemClickListener((parent, view, position, id) -> {
      GraphQLPrivacyOption picked = Iterables.find(privacyData.options, option -> option.getName().equals(adapter.getItem(position)));
      if (filter.length() > 0) {
        selectorListener.onTypeaheadFilterUsed();
      }
      if (picked != privacyData.selectedPrivacy) {
        privacyData = new SelectablePrivacyData(privacyData.options, picked);
        privacyChanged = true;
        privacyUpdater.updatePrivacy(privacyData);
      }
    });
    layout.addView(filter);
    layout.addView(list);
    return layout;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    selectorListener.onSelectorOpened();
  }

  @Override
  public void onDestroyView() {
    selectorListener.onSelectorClosed(privacyChanged);
    super.onDestroyView();
  }
}
