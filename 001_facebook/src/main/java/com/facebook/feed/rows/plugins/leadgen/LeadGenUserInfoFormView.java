/*
 * Form of editable lead-gen fields: setupView adds one text input per info field, using the
 * field's name as the hint and its first value as prefilled text, and getUserInfo reads them back
 * as a map from name to current text.
 */
package com.facebook.feed.rows.plugins.leadgen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.facebook.R;
import com.facebook.graphql.model.GraphQLLeadGenData;
import com.facebook.graphql.model.GraphQLLeadGenInfoFieldData;
import com.facebook.resources.ui.FbEditText;
import com.facebook.widget.CustomLinearLayout;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LeadGenUserInfoFormView extends CustomLinearLayout {
    public LeadGenUserInfoFormView(Context context) {
        this(context, null);
    }

    public LeadGenUserInfoFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(R.layout.lead_gen_user_info_form_layout);
    }

    public void setupView(GraphQLLeadGenData leadGenData) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Each call appends new inputs after any already added and clears nothing;
        // getInfoFieldsData() must not return null.
        Iterator it = leadGenData.getInfoFieldsData().iterator();
        while (it.hasNext()) {
            GraphQLLeadGenInfoFieldData field = (GraphQLLeadGenInfoFieldData) it.next();
            FbEditText editText = (FbEditText) inflater.inflate(R.layout.lead_gen_form_edit_text_view, this, false);
            editText.setHint(field.getName());
            // Only the first value is used: a field with values ["a", "b"] starts as "a", and one
            // with a null or empty list starts blank.
            if (!(field.getValues() == null || field.getValues().isEmpty())) {
                editText.setText(field.getValues().get(0));
            }
            addView(editText);
        }
    }

    /**
     * Each field's name with its typed or prefilled text, in form order.
     */
    public Map<String, String> getUserInfo() {
        // LinkedHashMap keeps insertion order; if two fields share a name, the later text replaces
        // the earlier one while the key keeps its first position, and a null hint becomes the key
        // "null" through String.valueOf.
        Map<String, String> info = new LinkedHashMap<>();
        for (int i = 0; i < getChildCount(); i++) {
            // Every child of this layout must be an FbEditText, or this cast throws.
            FbEditText editText = (FbEditText) getChildAt(i);
            info.put(String.valueOf(editText.getHint()), editText.getText().toString());
        }
        return info;
    }
}
