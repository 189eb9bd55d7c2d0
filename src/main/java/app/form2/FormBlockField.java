/*
 * A form section with a title, an extra-info text, a container for child views and a container for
 * buttons. Callers fill the two containers through their getters, and the root view is inflated
 * without a parent for the caller to attach through getView.
 */
package app.form2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.form.FormComponent;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public class FormBlockField extends FormComponent {
    private final Context context;
    private final LayoutInflater inflater;

    private final View rootView;
    private final TextView titleView;
    private final TextView additionalInfoView;
    private final LinearLayout blockContainer;
    private final LinearLayout buttonContainer;

    public FormBlockField(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);

        rootView = this.inflater.inflate(LayoutIds.component_form_block, null);
        titleView = rootView.findViewById(ViewIds.block_title);
        additionalInfoView = rootView.findViewById(ViewIds.block_additional_info);
        blockContainer = rootView.findViewById(ViewIds.block_container);
        buttonContainer = rootView.findViewById(ViewIds.button_container);
    }

    /**
     * Returns the live container from the inflated layout, so views added to it appear inside this
     * block.
     */
    public LinearLayout getButtonContainer() {
        return buttonContainer;
    }

    /**
     * Like the button container, this is the live layout, and child field views added here become
     * part of this block.
     */
    public LinearLayout getBlockContainer() {
        return blockContainer;
    }

    public void setTitle4(String title) {
        titleView.setText(title);
    }

    @Override
    public View getView() {
        return rootView;
    }

}
