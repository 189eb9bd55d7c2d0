/*
 * A picture form field built from an inflated layout: a title, a MaterialEditText holding the
 * picture value, a preview button and two alternative picture/sync buttons. Every button click is
 * forwarded to the OnDataChangeListener as a byte event code, with this field as the sender.
 * setRawValue drives the layout: a non-null value shows the preview button and the indicator and
 * widens the text box's end margin, while null hides both. applyConfig can swap the picture button
 * for the sync button. Focus and interactivity changes re-evaluate the indicator through the
 * superclass's focus state.
 */
package app.form2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rengwuxian.materialedittext.MaterialEditText;
import id.mit.ineom.android.obj.RequiredValidator;

import app.callbacks3.OnDataChangeListener;
import app.form.FormComponent;

import id.mit.ineom.android.obj.DebouncedClickListener;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.mobile.android.util.DeviceUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PictureField extends FormComponent {
    private final View rootView;
    private final TextView titleView;
    private final LinearLayout pictureIndicator;
    private final MaterialEditText editText;
    private final LinearLayout pictureButton;
    private final LinearLayout syncButton;
    private final LinearLayout previewButton;

    private final OnDataChangeListener callback;

    private final LayoutInflater inflater;
    private final Context context;

    /**
     * Read only by setRequired2, so setSyncMode must be called before setRequired2 for the
     * floating label to use the current value.
     */
    private boolean syncMode;

    public PictureField(Context context, OnDataChangeListener callback) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.callback = callback;

        rootView = this.inflater.inflate(LayoutIds.component_form_picture, null);
        titleView = rootView.findViewById(ViewIds.picture_title);
        editText = rootView.findViewById(ViewIds.picture_edit_text);
        pictureButton = rootView.findViewById(ViewIds.picture_btn);
        syncButton = rootView.findViewById(ViewIds.sync_btn);
        previewButton = rootView.findViewById(ViewIds.preview_btn);
        pictureIndicator = rootView.findViewById(ViewIds.picture_indicator);

        pictureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the picture button checks isEnabled(); preview and sync clicks are reported
                // even while the field is disabled.
                if (isEnabled()) {
                    callback.onDataEvent((byte) 1, PictureField.this);
                }
            }
        });

        previewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onDataEvent((byte) 9, PictureField.this);
            }
        });

        syncButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                callback.onDataEvent((byte) 15, PictureField.this);
            }
        });
    }

    /**
     * Nothing here switches back, so once sync mode is shown the picture button stays hidden.
     */
    private void showSyncButton() {
        syncButton.setVisibility(View.VISIBLE);
        pictureButton.setVisibility(View.GONE);
    }

    /**
     * Width fills the parent and height wraps the content; only the right margin is set, converted
     * from dp to pixels for this device, so buildLayoutParams(64) on a 2x density screen gives a
     * 128 px right margin.
     */
    private FrameLayout.LayoutParams buildLayoutParams(int endMargin) {
        FrameLayout.LayoutParams lpParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        lpParams.setMargins(0, 0, DeviceUtils.dpToPx(context, endMargin), 0);
        return lpParams;
    }

    private void updatePictureIndicator() {
        // This overrides the VISIBLE state that setRawValue sets, so after any focus or
        // interactivity change the indicator follows focus alone.
        pictureIndicator.setVisibility(hasFocus() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEnabled2(boolean enabled) {
        super.setEnabled2(enabled);
    }

    @Override
    public void setRequired2(boolean required) {
        super.setRequired2(required);

        // Passing false only updates the superclass; an asterisk or validator added earlier stays,
        // and each call with true appends another asterisk and another validator.
        if (required) {
            if (editText != null) {
                // In sync mode the current raw value becomes the floating label, so it must be a
                // String or null here or the cast throws.
                String originalFloatingLabel = syncMode ? (String) getRawValue() : "";
                editText.setFloatingLabelText(originalFloatingLabel);
                editText.addValidator(new RequiredValidator(context.getResources()));
                editText.setAutoValidate(true);
                editText.postInvalidate();
            }

            if (titleView != null) {
                // Appends to whatever title is set now, so setTitle must come first; a later
                // setTitle drops the asterisk.
                String oldHint = titleView.getText().toString();
                String newHint = oldHint + "*";
                titleView.setText(newHint);
            }
        }
    }

    @Override
    public void setInteractive(boolean interactive) {
        super.setInteractive(interactive);
        updatePictureIndicator();
    }

    @Override
    public void setHasFocus(boolean hasFocus) {
        super.setHasFocus(hasFocus);
        updatePictureIndicator();
    }

    @Override
    public void setRawValue(Object rawValue) {
        super.setRawValue(rawValue);

        // A non-null value must be a String for the cast to succeed.
        if (rawValue != null) {
            editText.setText((String) rawValue);
            pictureIndicator.setVisibility(View.VISIBLE);

            // The wider 64 dp end margin goes with the visible preview button; the null branch
            // narrows it back to 32 dp.
            FrameLayout.LayoutParams lpParams = buildLayoutParams(64);
            editText.setLayoutParams(lpParams);
            previewButton.setVisibility(View.VISIBLE);

            // Moves input focus to the text box once a value has been filled in.
            editText.requestFocus();
        } else {
            FrameLayout.LayoutParams lpParams = buildLayoutParams(32);
            editText.setLayoutParams(lpParams);
            previewButton.setVisibility(View.GONE);
            pictureIndicator.setVisibility(View.GONE);
        }
    }

    @Override
    public Object getRawValue() {
        return super.getRawValue();
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    public void applyConfig(String jsonString) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonString);

            // Only an explicit true for "enableSyncMode" changes the buttons; a missing, null or
            // false entry keeps the picture button, and malformed JSON is printed and otherwise
            // ignored.
            if (!jsonObject.isNull("enableSyncMode") && jsonObject.getBoolean("enableSyncMode")) {
                showSyncButton();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setSyncMode(boolean sync) {
        syncMode = sync;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public View getView() {
        return rootView;
    }
}
