/*
 * Shows a file slot whose raw value is a String shown in the edit text. The file and preview
 * buttons do no file work themselves; they send event codes 13 and 14 to the listener passed in.
 * setRawValue shows the indicator and preview button for a value and hides them for null. The mime
 * types, max size and filled flag are only held here for callers to read and set.
 */
package app.form2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rengwuxian.materialedittext.MaterialEditText;
import id.mit.ineom.android.obj.RequiredValidator;

import app.callbacks3.OnDataChangeListener;
import app.form.FormComponent;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public class FileField extends FormComponent {

    private final Context context;
    private final View rootView;
    private final TextView titleView;
    private final MaterialEditText editText;
    private final LinearLayout fileButton;
    private final LinearLayout previewButton;
    private final LinearLayout indicator;
    /**
     * Defaults to images only; maxSize starts at 0 and filled at false until their setters run.
     */
    private String[] mimeTypes = {"image/*"};
    private long maxSize;
    private boolean filled;

    public FileField(Context context, OnDataChangeListener listener) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(LayoutIds.component_file, null);
        titleView = rootView.findViewById(ViewIds.file_title);
        editText = rootView.findViewById(ViewIds.file_edit_text);
        fileButton = rootView.findViewById(ViewIds.file_btn);
        previewButton = rootView.findViewById(ViewIds.preview_btn);
        indicator = rootView.findViewById(ViewIds.file_indicator);
        // The listener is not kept in a field. Each lambda captures it, so it must be non-null
        // when a button is tapped.
        fileButton.setOnClickListener(v -> onFileClicked(listener, v));
        previewButton.setOnClickListener(v -> onPreviewClicked(listener, v));
    }

    private void onFileClicked(OnDataChangeListener listener, View v) {
        // Picking is blocked while disabled; the preview handler has no such check.
        if (isEnabled()) {
            listener.onDataEvent((byte) 13, this);
        }
    }

    private void onPreviewClicked(OnDataChangeListener listener, View view) {
        listener.onDataEvent((byte) 14, this);
    }

    @Override
    public void setEnabled2(boolean enabled2) {
        super.setEnabled2(enabled2);
    }

    @Override
    public void setRequired2(boolean required2) {
        super.setRequired2(required2);
        if (required2) {
            if (editText != null) {

                String val = "";
                // The floating label shows the raw value only after setFilled(true). That flag is
                // set apart from setRawValue, so the two can disagree.
                if (isFilled()) {
                    val = (String) this.getRawValue();
                }
                editText.setFloatingLabelText(val);
                editText.addValidator(new RequiredValidator(context.getResources()));
                editText.setAutoValidate(true);
                editText.postInvalidate();
            }

            if (titleView != null) {
                String label = titleView.getText().toString();
                // Each call with true appends another "*" to the title.
                titleView.setText(label + "*");
            }
        }
    }

    @Override
    public void setRawValue(Object o) {
        super.setRawValue(o);
        if (o != null) {
            // The value must be a String, and the edit text also takes focus. On null the edit
            // text keeps its old text; only the indicator and preview button are hidden.
            editText.setText((String) o);
            indicator.setVisibility(View.VISIBLE);
            previewButton.setVisibility(View.VISIBLE);
            editText.requestFocus();
        } else {
            previewButton.setVisibility(View.GONE);
            indicator.setVisibility(View.GONE);
        }
    }

    /**
     * Return max size of file
     *
     * @return max size of file
     */
    public long getMaxSize() {
        return maxSize;
    }

    /**
     * Return supported file types that can be loaded
     *
     * @return list of file types
     */
    public String[] getMimeTypes() {
        // The array itself is returned, so a caller's changes to it change this field's types.
        return mimeTypes;
    }

    public boolean isFilled() {
        return filled;
    }

    @Override
    public Object getRawValue() {
        return super.getRawValue();
    }

    @Override
    public View getView() {
        return rootView;
    }

    public void showError(String error) {
        if (editText != null)
            editText.setError(error);
    }

    public void showHelperText(String text) {
        if (editText != null)
            editText.setHelperText(text);
    }

    public void setMaxSize(long size) {
        this.maxSize = size;
    }

    public void setMimeTypes(String[] mimeTypes) {
        this.mimeTypes = mimeTypes;
    }

    public void setFilled(boolean filled) {
        this.filled = filled;
    }

    public void setTitleText(String value) {
        this.titleView.setText(value);
    }

}
