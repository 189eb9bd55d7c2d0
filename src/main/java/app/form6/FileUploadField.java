/*
 * Shows a labelled file field whose button asks the form listener to take a photo (event code 1)
 * or browse for a file (event code 13), depending on which sources are allowed. The listener is
 * expected to pass the resulting path back through setValue, which checks the size against
 * maxSize, shows the name and formatted size, and notifies the listener. setExtraData fills the
 * settings read by createView and showChooser, so it should run before them. clearValue empties
 * the selection.
 */
package app.form6;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.rengwuxian.materialedittext.MaterialEditText;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import app.input.KeyboardUtil;
import app.resources3.ColorRes;
import app.resources3.FormBuilder;
import app.resources3.LayoutIds;
import app.resources3.ViewIds;

public class FileUploadField extends BaseFormField {
    /**
     * Size limit in bytes from the "maxSize" setting; null means no limit.
     */
    private Long maxSize;
    private MaterialEditText fileNameField;
    private String label;
    private TextView labelView;
    private String buttonColor;
    private boolean verticalLayout = false;
    /**
     * The value returned by getValue: empty at start, reset to empty when a file is too large, and
     * null after clearValue.
     */
    private String filePath = "";
    private String fileName = "";
    private String fileSize = "";
    private boolean photoAllowed = true;
    private boolean fileAllowed = true;
    /**
     * Built once on first use and reused, so photoAllowed and fileAllowed are only read the first
     * time the chooser opens.
     */
    private AlertDialog chooserDialog;

    /**
     * Trimmed MIME types from the "mimeType" setting, exposed through getMimeTypes; stays null
     * when the setting is absent or empty.
     */
    private String[] mimeTypes = null;

    public FileUploadField(Context context, String label) {
        super(context);
        this.label = label;
    }

    private void showChooser() {
        if (chooserDialog == null) {
            View dialogView = LayoutInflater.from(context).inflate(LayoutIds.dialog_file_trigger_chooser, null);
            LinearLayout takePhoto = dialogView.findViewById(ViewIds.take_photo);
            LinearLayout fileBrowse = dialogView.findViewById(ViewIds.file_browse);
            takePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        chooserDialog.dismiss();
                        // The photo event is sent 100 ms after dismissing the chooser, on the
                        // Handler's thread looper; the listener is checked again because it may
                        // change within the delay.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onEvent((byte) 1, FileUploadField.this);
                                }
                            }
                        }, 100L);
                    }
                }
            });

            fileBrowse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onEvent((byte) 13, FileUploadField.this);
                        chooserDialog.dismiss();
                    }
                }
            });

            if (!photoAllowed) {
                takePhoto.setVisibility(View.GONE);
            }

            if (!fileAllowed) {
                fileBrowse.setVisibility(View.GONE);
            }

            chooserDialog = new AlertDialog.Builder(context)
                    .setView(dialogView).create();
        }

        chooserDialog.show();
    }

    /**
     * A null value is ignored, so clearing must go through clearValue.
     */
    @Override
    public void setValue(String value) {
        if (value != null) {
            this.filePath = value;
            setErrorMessage(null);
            setFocused(true);
            try {
                File file = new File(filePath);
                fileName = file.getName();
                // File.length is 0 for a missing file, so a missing path is shown as an empty file
                // rather than failing.
                fileSize = Formatter.formatFileSize(context, file.length());

                if (fileNameField != null) {
                    // The size check only runs once the view exists. For example, with maxSize
                    // 1048576 a file of 2000000 bytes is rejected: the field shows "No file
                    // chosen", an error with the limit, and the stored path is emptied.
                    if (maxSize != null && file.length() > maxSize) {
                        fileNameField.setText("No file chosen");
                        setErrorMessage("Max. file size: " + Formatter.formatFileSize(context, maxSize));
                        setFocused(false);
                        filePath = "";
                        fileName = "";
                        fileSize = "";
                        // Returning here skips the listener notification, so a rejected file is
                        // not reported as chosen.
                        return;
                    } else {
                        fileNameField.setText(fileName);
                        fileNameField.setHelperText(fileSize);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

           if(listener!=null)
               listener.onFieldFocused(FileUploadField.this);
        }
    }

    public String[] getMimeTypes(){
        return mimeTypes;
    }

    /**
     * Unlike the initial state, filePath becomes null here.
     */
    public void clearValue() {
        this.filePath = null;
        setErrorMessage(null);
        setFocused(false);
        fileName = "";
        fileSize = "";

        if (fileNameField != null) {
            fileNameField.setText("");
            fileNameField.setHelperText("");
        }

        if(listener!=null)
            listener.onFieldFocused(FileUploadField.this);
    }

    public void setErrorMessage(String message) {

        if (fileNameField != null) fileNameField.setError(message);
    }

    @Override
    public String getValue() {
        return filePath;
    }

    @Override
    public View createView(ViewGroup root) {
        view = inflater.inflate(LayoutIds.field_layout_file_upload, root, false);
        labelView = view.findViewById(ViewIds.text_label);
        fileNameField = view.findViewById(ViewIds.text_edit_text);
        Button uploadButton = view.findViewById(ViewIds.btn_upload);

        labelView.setText(this.label);
        // Shows a file chosen before the view was created, or the placeholder when none was.
        fileNameField.setText(fileName.isEmpty() ? "No file chosen" : fileName);
        fileNameField.setHelperText(fileSize);

        LinearLayout container = view.findViewById(ViewIds.field_container);
        if(verticalLayout){
            container.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams labelLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            labelView.setLayoutParams(labelLp);
        }

        uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.hideKeyboard(context,view.getWindowToken());
                view.requestFocus();

                // Both sources allowed opens the chooser; exactly one sends its event directly;
                // neither sends nothing.
                if (photoAllowed && fileAllowed) {
                    showChooser();
                } else if (listener != null) {
                    if (fileAllowed) {
                        listener.onEvent((byte) 13, FileUploadField.this);
                    } else if (photoAllowed) {
                        listener.onEvent((byte) 1, FileUploadField.this);
                    }
                }

            }
        });

        // Only the exact value "developer" changes the button tint; any other color setting is
        // ignored.
        if(!TextUtils.isEmpty(buttonColor) && buttonColor.equals("developer")){
            uploadButton.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(ColorRes.developerColorPrimary)));
        }

        return view;
    }

    @Override
    public void setListener(FormBuilder.FormListener listener) {
        this.listener = listener;
    }

    @Override
    public void setExtraData(String extraData) {
        // A null string changes nothing; a bad JSON value stops the keys after it from being read.
        if(extraData!=null) {
            try {
                JSONObject jsonObject = new JSONObject(extraData);
                if(jsonObject.has("verticalLayout")) {
                    verticalLayout = jsonObject.getBoolean("verticalLayout");
                }
                if(jsonObject.has("buttonColor")) {
                    buttonColor = jsonObject.getString("buttonColor");
                }
                if(jsonObject.has("file")) {
                    fileAllowed = jsonObject.getBoolean("file");
                }
                if(jsonObject.has("photo")) {
                    photoAllowed = jsonObject.getBoolean("photo");
                }
                if(jsonObject.has("mimeType")) {
                    String mimeTypeStr = jsonObject.getString("mimeType");
                    if(!TextUtils.isEmpty(mimeTypeStr)){
                        mimeTypes = mimeTypeStr.split(",");
                        for(int i = 0; i < mimeTypes.length; i++){
                            mimeTypes[i] = mimeTypes[i].trim();
                        }
                    }
                }
                if(jsonObject.has("maxSize")) {
                    maxSize = jsonObject.getLong("maxSize");
                }
                if(jsonObject.has("visible")) {
                    setVisible(jsonObject.getBoolean("visible"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
