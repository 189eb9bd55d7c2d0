package app.form6;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;

import app.resources3.FormBuilder;
import app.resources3.LayoutIds;

/**
 * Form field that shows its label over a nested form built from the "child" schema. Callers may
 * add their own views to the block container.
 */
public class BlockField extends BaseFormField {
    private final String title;
    private final String childSchema;
    private final HashMap<String, String> extras;
    private LinearLayout blockContainer;

    public BlockField(Context context, String title, String childSchema, HashMap<String, String> extras) {
        super(context);
        this.title = title;
        this.childSchema = childSchema;
        this.extras = extras;
    }

    public ViewGroup getBlockContainer() {
        return blockContainer;
    }

    public ViewGroup getContainer() {
        return blockContainer;
    }

    @Override
    public String getValue() {
        return null;
    }

    @Override
    public void setValue(String value) {
    }

    @Override
    public View createView(ViewGroup parent) {
        view = inflater.inflate(LayoutIds.field_layout_block, parent, false);
        blockContainer = FormBuilder.createVerticalLayout(context);
        if (title != null) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            blockContainer.addView(titleView);
        }
        if (childSchema != null) {
            FormBuilder builder = new FormBuilder(context, FormBuilder.createVerticalLayout(context), getFormat(), childSchema, listener);
            builder.setReadOnly(isReadOnly());
            builder.setValues(extras);
            blockContainer.addView(builder.buildForm());
        }
        ((FrameLayout) view).addView(blockContainer);
        setVisible(isVisible());
        return view;
    }
}
