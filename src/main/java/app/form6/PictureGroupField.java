package app.form6;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.HashMap;

import app.resources3.FormBuilder;
import app.resources3.LayoutIds;

/**
 * Groups the picture fields of the "child" schema in one row-wrapping block.
 */
public class PictureGroupField extends BaseFormField {
    private final String childSchema;
    private final HashMap<String, String> extras;

    public PictureGroupField(Context context, String childSchema, HashMap<String, String> extras) {
        super(context);
        this.childSchema = childSchema;
        this.extras = extras;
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
        view = inflater.inflate(LayoutIds.field_layout_picture_group, parent, false);
        if (childSchema != null) {
            FormBuilder builder = new FormBuilder(context, FormBuilder.createVerticalLayout(context), getFormat(), childSchema, listener);
            builder.setReadOnly(isReadOnly());
            builder.setValues(extras);
            LinearLayout form = builder.buildForm();
            ((FrameLayout) view).addView(form);
        }
        return view;
    }
}
