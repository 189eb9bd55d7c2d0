/*
 * Picture attachment field. The stored value is kept in the base hint field and shown in a text
 * box, and buttons send listener events: capture (1) and browse (5) when editable, view (4) and
 * download (6) when read-only. When setValue runs before createView it only stores the value. The
 * inflated flag lets refreshViews apply the value once the views exist, and createView calls
 * refreshViews at its end. The browse button appears only when the "browse" extra was set before
 * createView.
 */
package app.form6;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rengwuxian.materialedittext.MaterialEditText;

import org.json.JSONException;
import org.json.JSONObject;

import app.input.KeyboardUtil;
import app.resources3.FormBuilder.FormListener;
import app.resources3.LayoutIds;
import app.resources3.ViewIds;

/**
 * Picture field
 */
public class PictureField extends BaseFormField {

    private String title;
    /**
     * Set on the first browse tap to block repeated browse events; nothing in this class clears
     * it, and because it is public it can be reset from outside.
     */
    public boolean browsing = false;
    private boolean browseEnabled = false;

    private ImageView captureButton;
    private ImageView viewButton;
    private ImageView downloadButton;
    private ImageView indicatorView;
    /**
     * Keeps refreshViews from running before createView has found the views.
     */
    private boolean inflated = false;

    private TextView titleView;
    private MaterialEditText editText;
    private ImageView browseButton;

    public PictureField(Context context, String title) {
        super(context);
        this.title = title;
    }

    private void refreshViews() {
        // Which controls appear depends on read-only mode: view and download when read-only, the
        // indicator otherwise. Nothing hides them again, and setValue ignores null.
        if (this.hint != null && inflated) {
            editText.setText(this.hint);
            if (this.isReadOnly()) {
                downloadButton.setVisibility(View.VISIBLE);
                viewButton.setVisibility(View.VISIBLE);
            } else {
                indicatorView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setValue(String value) {
        if (value != null) {
            this.hint = value;
            this.refreshViews();
        }
    }

    @Override
    public String getValue() {
        return hint;
    }

    @Override
    public View createView(ViewGroup parent) {
        view = inflater.inflate(LayoutIds.field_layout_picture, parent, false);
        titleView = view.findViewById(ViewIds.picture_title);
        editText = view.findViewById(ViewIds.picture_edit_text);
        captureButton = view.findViewById(ViewIds.picture_capture);
        viewButton = view.findViewById(ViewIds.picture_view);
        browseButton = view.findViewById(ViewIds.picture_browse);
        downloadButton = view.findViewById(ViewIds.picture_download);
        indicatorView = view.findViewById(ViewIds.picture_indicator);

        inflated = true;

        titleView.setText(title);
        if (this.isReadOnly()) {
            indicatorView.setVisibility(View.GONE);
            captureButton.setVisibility(View.GONE);
            browseButton.setVisibility(View.GONE);
            viewButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    KeyboardUtil.hideKeyboard(context, PictureField.this.view.getWindowToken());
                    if (listener != null) {
                        listener.onEvent((byte) 4, PictureField.this);
                    }
                }
            });
            downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    KeyboardUtil.hideKeyboard(context, PictureField.this.view.getWindowToken());
                    if (listener != null) {
                        listener.onEvent((byte) 6, PictureField.this);
                    }
                }
            });
        } else {
            // Capture asks the field's view for focus and hides the keyboard before raising event
            // 1.
            captureButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PictureField.this.view.requestFocus();
                    KeyboardUtil.hideKeyboard(context, PictureField.this.view.getWindowToken());
                    if (listener != null) {
                        listener.onEvent((byte) 1, PictureField.this);
                    }
                }
            });
            browseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the first tap raises event 5 until browsing is reset.
                    if (!browsing) {
                        browsing = true;
                        PictureField.this.view.requestFocus();
                        KeyboardUtil.hideKeyboard(context, PictureField.this.view.getWindowToken());
                        if (listener != null) {
                            listener.onEvent((byte) 5, PictureField.this);
                        }
                    }
                }
            });
            // browseEnabled is read only here, so setExtraData must run before createView for the
            // button to show.
            if (browseEnabled && !isReadOnly()) {
                browseButton.setVisibility(View.VISIBLE);
            }
        }
        // Shows a value that setValue stored before inflation.
        refreshViews();
        return view;
    }

    @Override
    public void setListener(FormListener listener) {
        this.listener = listener;
    }

    @Override
    public void setExtraData(String extraData) {
        // A malformed JSON string is logged and leaves browseEnabled unchanged.
        if (extraData != null) {
            try {
                JSONObject json = new JSONObject(extraData);
                if (json.has("browse")) {
                    browseEnabled = json.getBoolean("browse");
                }
            } catch (JSONException error) {
                error.printStackTrace();
            }
        }
    }
}
