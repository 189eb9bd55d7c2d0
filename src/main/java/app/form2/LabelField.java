/*
 * Displays read-only text: the caption rendered as HTML in the label and an optional plain
 * description. It has no input and makes no listener calls.
 */
package app.form2;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.callbacks3.OnDataChangeListener;
import app.form.FormComponent;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public class LabelField extends FormComponent {
    private final View rootView;
    private final TextView labelView;
    private final TextView descriptionView;
    private final LayoutInflater inflater;
    private final OnDataChangeListener listener;
    private final Context context;

    public LabelField(Context context, OnDataChangeListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;

        rootView = inflater.inflate(LayoutIds.component_form_label, null);
        labelView = rootView.findViewById(ViewIds.text_label);
        descriptionView = rootView.findViewById(ViewIds.text_description);
    }

    @Override
    public void setEnabled2(boolean enabled2) {
        super.setEnabled2(enabled2);
    }

    @Override
    public void setCaption(String title) {
        try {
            // Any exception from the HTML parse is logged, and the label keeps its previous text.
            labelView.setText(Html.fromHtml(title));
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void setRequired2(boolean required2) {
        super.setRequired2(required2);
    }

    @Override
    public void setRawValue(Object o) {
        super.setRawValue(o);
    }

    @Override
    public String getRawValue() {
        // Returns the label's current text, not the value stored by setRawValue, so it is never
        // null. An HTML caption comes back as plain text without its tags.
        return String.valueOf(labelView.getText().toString());
    }

    public void setDescription3(String description) {
        // The description is made visible only once this is called.
        descriptionView.setText(description);
        descriptionView.setVisibility(View.VISIBLE);
    }

    @Override
    public View getView() {
        return rootView;
    }
}
