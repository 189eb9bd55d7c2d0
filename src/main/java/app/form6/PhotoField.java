/*
 * Photo form field that shows a placeholder. Tapping it sends event 1 to the listener straight
 * away, or opens a chooser dialog when browsing is allowed. setValue loads the given path with
 * Glide, swaps the placeholder for the full image and marks the field as holding a photo, which
 * adds a preview option to the chooser. The chooser's preview, browse and download options send
 * events 4, 5 and 6. setExtraData copies every extra key into a map and reads "browse" from it.
 * setValue writes to the inflated views, so createView must run first.
 */
package app.form6;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.input.KeyboardUtil;
import app.resources3.FormBuilder.FormListener;
import app.resources3.LayoutIds;
import app.resources3.ViewIds;

/**
 * Photograph field
 */

public class PhotoField extends BaseFormField {

    private String label;
    /**
     * Set only by setValue. It decides whether the full image opens the chooser and whether the
     * chooser offers a preview.
     */
    private boolean hasPhoto = false;
    private boolean allowBrowse = false;


    private FrameLayout container;
    private LinearLayout existPosition;
    private TextView labelView;
    private ImageView photoView;
    private ImageView fullPhotoView;
    /**
     * Cached between showings; setValue sets it to null so that the next showChooser rebuilds it
     * with the current options.
     */
    private androidx.appcompat.app.AlertDialog chooserDialog;
    /**
     * Keys build up across setExtraData calls; a later call overwrites matching keys but never
     * removes others.
     */
    private Map<String, Object> extras = new HashMap<>();

    private String photoPath;


    public PhotoField(Context context, String label) {
        super(context);
        this.label = label;
    }

    /**
     * The dialog is built once and then reused until a photo is set. Option visibility follows
     * hasPhoto, read-only and allowBrowse as they were when it was built.
     */
    private void showChooser() {
        if (chooserDialog == null) {
            View content = LayoutInflater
                    .from(this.context).inflate(LayoutIds.dialog_picture_trigger_chooser, null);
            LinearLayout preview = content.findViewById(ViewIds.physical_photo_preview);
            LinearLayout pickerOptional = content.findViewById(ViewIds.physical_photo_new);
            LinearLayout browse = content.findViewById(ViewIds.physical_photo_browse);
            LinearLayout download = content.findViewById(ViewIds.physical_photo_download);
            // Without a photo there is nothing to preview.
            if (!hasPhoto) {
                preview.setVisibility(View.GONE);
            } else {
                preview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onEvent((byte) 4, PhotoField.this);
                            // Dismissal sits inside the listener check, so with no listener the
                            // dialog stays open.
                            chooserDialog.dismiss();
                        }
                    }
                });
            }
            if (isReadOnly()) {
                pickerOptional.setVisibility(View.GONE);
            } else {
                pickerOptional.setVisibility(View.VISIBLE);
                pickerOptional.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // The dialog is dismissed first and event 1 follows 100 ms later on a
                            // new Handler, so the listener acts after the chooser has begun
                            // closing.
                            chooserDialog.dismiss();
                            (new Handler()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onEvent((byte) 1, PhotoField.this);
                                }
                            }, 100);
                        }
                    }
                });
            }
            // Browse needs both an editable field and a true "browse" extra.
            if (isReadOnly() || !allowBrowse) {
                browse.setVisibility(View.GONE);
            } else {
                browse.setVisibility(View.VISIBLE);
                browse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onEvent((byte) 5, PhotoField.this);
                            chooserDialog.dismiss();
                        }
                    }
                });
            }
            // Download is offered only in read-only mode, the reverse of the new-photo option.
            if (!isReadOnly()) {
                download.setVisibility(View.GONE);
            } else {
                download.setVisibility(View.VISIBLE);
                download.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onEvent((byte) 6, PhotoField.this);
                            chooserDialog.dismiss();
                        }
                    }
                });
            }
            chooserDialog = new androidx.appcompat.app.AlertDialog.Builder(context)
                    .setView(content).create();
        }
        chooserDialog.show();

    }

    @Override
    public void setValue(String value) {
        if (value != null) {
            this.photoPath = value;
            // thumbnail(.1f) shows a tenth-size version while the full image loads.
            Glide.with(context).load(photoPath).thumbnail(.1f).into(fullPhotoView);
            // From here on, a tap on the photo opens the chooser, and the chooser is rebuilt so it
            // offers a preview.
            this.hasPhoto = true;
            chooserDialog = null;
            // The placeholder is hidden and the existing-photo marker shown. Nothing here reverses
            // this, and a null value leaves the field unchanged.
            fullPhotoView.setVisibility(View.VISIBLE);
            photoView.setVisibility(View.GONE);
            existPosition.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String getValue() {
        return this.photoPath;
    }

    @Override
    public View createView(ViewGroup parent) {
        view = inflater.inflate(LayoutIds.field_layout_picture2, parent, false);
        container = view.findViewById(ViewIds.photo_component);

        labelView = view.findViewById(ViewIds.picture_title);
        photoView = view.findViewById(ViewIds.physical_photo);
        fullPhotoView = view.findViewById(ViewIds.physical_photo_full);
        existPosition = view.findViewById(ViewIds.physical_position_exist);
        labelView.setText(this.label);
        existPosition.setVisibility(View.GONE);
        // In read-only mode the placeholder is hidden and gets no tap handler, so the chooser can
        // only be reached through the full image after setValue.
        if (isReadOnly()) {
            photoView.setVisibility(View.GONE);
        } else {
            View.OnClickListener triggerClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    KeyboardUtil.hideKeyboard(context, PhotoField.this.view.getWindowToken());
                    // allowBrowse is read at tap time, so setExtraData may run before or after
                    // this method.
                    if (allowBrowse) {
                        showChooser();
                    } else {
                        if (listener != null) {
                            listener.onEvent((byte) 1, PhotoField.this);
                        }
                    }
                }
            };
            photoView.setOnClickListener(triggerClickListener);
            // Tapping anywhere in the container behaves like tapping the placeholder.
            container.setOnClickListener(triggerClickListener);
        }
        fullPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtil.hideKeyboard(context, PhotoField.this.view.getWindowToken());
                // Taps on the full image before a photo is set are ignored.
                if (hasPhoto) {
                    showChooser();
                }
            }
        });
        return view;
    }

    @Override
    public void setListener(FormListener listener) {
        this.listener = listener;
    }

    @Override
    public void setExtraData(String extraData) {
        // A JSON error stops the copy part way and keeps the keys copied so far; the "browse"
        // check below still runs on whatever was stored.
        if (extraData != null) {
            try {
                JSONObject json = new JSONObject(extraData);
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object value = json.get(key);
                    extras.put(key, value);
                }
            } catch (JSONException error) {
                error.printStackTrace();
            }
            if (extras.containsKey("browse")) {
                // Only a JSON boolean suits the cast to boolean.
                this.allowBrowse = (boolean) extras.get("browse");
            }
        }
    }
}
