/*
 * Builds the app's dialogs: the in-app update flow, note and reason entry, changing phone numbers
 * and the password, a photo option picker, and a gallery launcher. The update flow goes from
 * showUpdateDialog (or its mandatory and optional wrappers) to showDownloadProgressDialog. That
 * method registers a DownloadConnectionListener and fetches a sample image, and the listener then
 * warns about a weak connection or starts the download. Later, DownloadProgressReceiver calls
 * showDownloadCompleteDialog. The mandatory flag is passed through each update dialog and makes it
 * non-cancellable. Note dialogs are handled by NoteDialogHelper and reason dialogs by a local
 * layout; both report back through DialogActionListener.
 */
package id.mit.ineom.mobile.android.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.Snackbar;
import com.loopj.android.http.RequestParams;
import com.rengwuxian.materialedittext.MaterialEditText;

import cz.msebera.android.httpclient.Header;

import app.base2.BaseActivity;

import id.mit.ineom.m.android.PhotoGallery;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.android.obj.ActionBuilder;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.StringResourceIds;

import java.util.LinkedHashMap;
import java.util.Map;

import api.json.PrefsHelper;
import api.json.ApiClient;
import api.json.ResponseParser;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dialog.NoteDialogHelper;

import app.callbacks3.DialogActionListener;
import app.callbacks3.ViewContextCallbacks;
import app.callbacks3.OnReceiverListener;

import kotlin.Unit;

import crypto.AesCipher;

/**
 * Every member is static and the class keeps no state beyond TAG, so callers pass in the Context,
 * and any listeners needed, on each call.
 */
public class UpdateDialogs {

    /**
     * This log tag is shared with DownloadConnectionListener through getTag.
     */
    private static final String TAG = "u5";

    /**
     * Shows the update prompt with the changelog rendered from HTML. Download cancels the
     * notification identified by notificationId and moves on to the progress dialog; Cancel
     * behaves differently for mandatory and optional updates.
     */
    public static void showUpdateDialog(final Context context, final boolean mandatory, final String downloadUrl, String changelog, int notificationId, final OnReceiverListener receiverListener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        @SuppressLint("InflateParams") View confirmView = inflater.inflate(LayoutIds.layout_dialog_app_update, null);

        final ImageView arrow = confirmView.findViewById(ViewIds.about_image_arrow_down);
        final ImageView warning = confirmView.findViewById(ViewIds.about_image_warning);
        final TextView change = confirmView.findViewById(ViewIds.about_text_changelog);
        final TextView updateInformation = confirmView.findViewById(ViewIds.about_text_update_info);
        final TextView showHide = confirmView.findViewById(ViewIds.about_text_show_hide_changelog);
        final ExpandableLayout expandable = confirmView.findViewById(ViewIds.about_container_changelog);
        final LinearLayout reminderContainer = confirmView.findViewById(ViewIds.about_container_reminder);
        final CheckBox reminderCheckBox = confirmView.findViewById(ViewIds.about_checkbox_reminder);
        final RelativeLayout showHideContainer = confirmView.findViewById(ViewIds.about_container_show_hide);

        // Hide reminderContainer
        reminderContainer.setVisibility(View.GONE);

        // Reminder consideration
        if (mandatory) {
            // A mandatory update never offers the reminder checkbox.
            reminderContainer.setVisibility(View.GONE);
        } else {
            // Check for last version
            int lastVersion = PrefsHelper.getInt(context, "update.reminder.last_version", 0);
            // For an optional update, the checkbox row is shown unless the stored value equals the
            // constant 40191 and the "update.reminder" flag is false. For example, ticking the box
            // stores false and 40191, so the next optional prompt hides the row. Unticking it
            // stores true, so the row comes back.
            if (lastVersion != 40191) {
                reminderContainer.setVisibility(View.VISIBLE);
            } else {
                // Check for reminder user settings
                boolean isReminder = PrefsHelper.getBoolean(context, "update.reminder", true);
                if (isReminder) {
                    reminderContainer.setVisibility(View.VISIBLE);
                }
            }
        }

        // Save user preferences
        reminderCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The stored flag is the inverse of the checkbox: a checked box saves false.
                PrefsHelper.putBoolean2(context, "update.reminder", !isChecked);
                // The same constant that the visibility check compares against is written, so any
                // change to the checkbox makes the flag above the deciding factor.
                PrefsHelper.putInt2(context, "update.reminder.last_version", 40191);
            }
        });

        // This keeps the arrow and the label in step with the expansion state; only the two states
        // handled below change them, and any other state value is ignored.
        expandable.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {
            @Override
            public void onExpansionUpdate(float expansionFraction, int state) {
                switch (state) {
                    case 3:
                        arrow.setRotation(180);
                        showHide.setText(context.getString(StringResourceIds.text_hide_change_log));
                        expandable.expand();
                        break;
                    case 0:
                        arrow.setRotation(0);
                        showHide.setText(context.getString(StringResourceIds.text_show_change_log));
                        expandable.collapse();
                        break;
                }
            }
        });

        // Setup textview depending on mandatory or not
        if (mandatory) {
            // A mandatory update shows the warning icon and opens the changelog from the start,
            // while an optional one starts collapsed.
            warning.setVisibility(View.VISIBLE);
            updateInformation.setText(StringResourceIds.text_download_mandatory_info);
            expandable.setExpanded(true);
        } else {
            warning.setVisibility(View.GONE);
            updateInformation.setText(StringResourceIds.text_download_optional_info);
            expandable.setExpanded(false);
        }

        // Set text
        change.setText(Html.fromHtml(changelog));

        final boolean finalMandatory = mandatory;
        showHideContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the show/hide row toggles the changelog; the expansion listener above
                // then updates the arrow and label.
                if (expandable.isExpanded()) {
                    expandable.collapse();
                } else {
                    expandable.expand();
                }
            }
        });

        // The prompt cannot be cancelled for a mandatory update, so leaving it requires Download
        // or Cancel.
        new AlertDialog.Builder(context)
                .setView(confirmView)
                .setCancelable(!finalMandatory)
                .setPositiveButton(StringResourceIds.alert_button_download, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The update notification is cleared before the progress dialog appears,
                        // so it does not remain once the download flow has started.
                        NotificationHelper.getInstance(context).cancelNotification(notificationId);

                        showDownloadProgressDialog(context, finalMandatory, downloadUrl, receiverListener);
                    }
                })
                .setNegativeButton(StringResourceIds.alert_button_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling a mandatory update leads to the cancelled dialog, whose OK
                        // sends the user to the home screen; an optional update just closes.
                        if (finalMandatory) {
                            notifyDownloadCanceled(context, finalMandatory);
                        } else {
                            dialog.dismiss();
                        }
                    }
                })
                .show();
    }

    /**
     * Gives package classes the log tag without exposing the field.
     */
    static String getTag() {
        return TAG;
    }

    /**
     * This is the package-level entry to the private cancelled-download dialog.
     */
    static void notifyDownloadCanceled(Context context, boolean mandatory) {
        showDownloadCanceledDialog(context, mandatory);
    }

    /**
     * Adapts a submitted note to DialogActionListener; it returns Unit so it can serve as a Kotlin
     * function type. The dialog argument is null because NoteDialogHelper owns that dialog, and a
     * null listener is ignored.
     */
    private static Unit notifyNoteSubmitted(DialogActionListener listener, String note) {
        if (listener != null) {
            listener.onDialogShown(null, note);
        }
        return Unit.INSTANCE;
    }

    /**
     * Maps cancelling a note to onDialogConfirm on the listener; a null listener is ignored.
     */
    private static Unit notifyNoteCancelled(DialogActionListener listener) {
        if (listener != null) {
            listener.onDialogConfirm();
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs the builder's primary click listener, if one is set, and then always closes the picker.
     */
    private static void invokePreviewClick(ActionBuilder actionBuilder, AlertDialog dialog, View view) {
        if (actionBuilder.getClickListener() != null) {
            actionBuilder.getClickListener().onClick(view);
        }
        dialog.dismiss();
    }

    /**
     * Runs the builder's secondary listener, if one is set, and then always closes the picker.
     */
    private static void invokeNewPhotoClick(ActionBuilder actionBuilder, AlertDialog dialog, View view) {
        if (actionBuilder.getSecondaryListener() != null) {
            actionBuilder.getSecondaryListener().onClick(view);
        }
        dialog.dismiss();
    }

    /**
     * Open Photo Gallery
     */
    public static void openPhotoGallery(Context context, String listPhotos) {
        // Create JSONObject
        JSONArray json = new JSONArray();
        // The gallery expects a JSON array. For example, listPhotos "a.jpg" becomes
        // [{"photos":"a.jpg"}]. If a JSONException occurs, the array stays empty and "[]" is sent.
        try {
            json.put(new JSONObject().put("photos", listPhotos));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Intent gallery = new Intent(context, PhotoGallery.class);

        // Sending type and id
        Bundle params = new Bundle();
        // The gallery opens at position 0 with both id and type set to "SitePhoto".
        params.putString("id", "SitePhoto");
        params.putString("type", "SitePhoto");
        params.putInt("position", 0);
        params.putString("list", json.toString());

        // Starting new intent
        gallery.putExtras(params);
        context.startActivity(gallery);
    }

    /**
     * The approval note has no minimum length and a maximum of 160 characters.
     */
    public static void showApprovalNoteDialog(Context context, DialogActionListener listener) {
        showNoteDialog(
                context,
                listener,
                context.getString(StringResourceIds.text_approval_note),
                context.getString(StringResourceIds.alert_button_submit),
                null,
                null,
                160
        );
    }

    /**
     * The rejection note must be between 1 and 50 characters.
     */
    public static void showRejectionNoteDialog(Context context, DialogActionListener listener) {
        showNoteDialog(
                context,
                listener,
                context.getString(StringResourceIds.text_rejection_note),
                context.getString(StringResourceIds.alert_button_submit),
                null,
                1,
                50
        );
    }

    /**
     * The message and cancellability depend on mandatory. Only OK on a mandatory cancellation
     * leaves the app; otherwise the dialog simply closes.
     */
    private static void showDownloadCanceledDialog(Context context, boolean mandatory) {
        new AlertDialog.Builder(context)
                .setMessage(mandatory ? StringResourceIds.text_download_canceled_mandatory : StringResourceIds.text_download_canceled_optional)
                .setCancelable(!mandatory)
                .setPositiveButton(StringResourceIds.alert_button_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mandatory) {
                            // FLAG_ACTIVITY_NEW_TASK lets the home intent start from any Context,
                            // and finishing the Activity afterwards stops the app from continuing
                            // without the required update.
                            Intent homeIntent = new Intent(Intent.ACTION_MAIN);
                            homeIntent.addCategory(Intent.CATEGORY_HOME);
                            homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(homeIntent);
                            if (context instanceof Activity) {
                                ((Activity) context).finish();
                            }
                        } else {
                            dialog.dismiss();
                        }
                    }
                })
                .show();
    }

    /**
     * Shows an informational message first. The phone-number editor is fetched only after that
     * message closes, whether by OK, back or an outside tap, because the work happens in the
     * dismiss listener.
     */
    public static void showChangeNumberDialog(final Context context) {
        new AlertDialog.Builder(context)
                .setCancelable(true)
                .setMessage(StringResourceIds.alert_message_change_number)
                .setPositiveButton(StringResourceIds.alert_button_ok, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // The request handler needs ViewContextCallbacks, so any other context
                        // makes the dismissal do nothing more.
                        if (!(context instanceof ViewContextCallbacks)) {
                            return;
                        }

                        String url = "get_phone.json";
                        RequestParams params = ApiClient.buildCommonParams(context);
                        ApiClient.getRequest(url, params, new LoadingResponseHandler((ViewContextCallbacks) context) {
                            @Override
                            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                                super.onFailure(statusCode, headers, responseBody, error);
                            }

                            @Override
                            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                // ResponseParser decides whether the reply is usable; a null
                                // result means no editor is shown. A missing "result" or "message"
                                // key throws JSONException, which is caught below.
                                JSONObject json = ResponseParser.parseResponse(context, new String(responseBody));
                                if (json != null) {
                                    try {
                                        JSONArray data = json.getJSONArray("result");
                                        String message = json.getString("message");
                                        View layout = LayoutInflater.from(context).inflate(LayoutIds.activity_change_number_dialog, null);
                                        final LinearLayout containerDialog = layout.findViewById(ViewIds.container_dialog);
                                        TextView textWarning = layout.findViewById(ViewIds.text_dialogWarning);

                                        // Create map id
                                        final LinkedHashMap<String, MaterialEditText> map = new LinkedHashMap<>();

                                        // Parse response data
                                        boolean isValid = true;
                                        // Each entry in "result" becomes one editable row. An
                                        // empty array still shows the dialog, with only the
                                        // warning text and no rows.
                                        for (int i = 0; i < data.length(); i++) {
                                            JSONObject item = data.getJSONObject(i);
                                            String id = item.getString("user_phone_id");
                                            String phoneNum = item.getString("user_phone_value");
                                            boolean valid = false;
                                            // An entry without "valid" is treated as invalid, so
                                            // it gets the warning icon.
                                            if (item.has("valid")) {
                                                valid = item.getInt("valid") == 1;
                                            }

                                            isValid = isValid && valid;

                                            View layoutItem = LayoutInflater.from(context).inflate(LayoutIds.layout_dialog_item, null);
                                            MaterialEditText editItem = layoutItem.findViewById(ViewIds.dialog_editItem);
                                            // The LinkedHashMap keeps the response order, so the
                                            // saved list below uses the same order as the rows on
                                            // screen. A repeated user_phone_id keeps one map
                                            // entry, which points to the last row for that id.
                                            map.put(id, editItem);
                                            editItem.setHint("08xxxxxxx");
                                            editItem.setInputType(InputType.TYPE_CLASS_PHONE);
                                            editItem.setText(phoneNum);
                                            ImageView iconWarning = layoutItem.findViewById(ViewIds.dialog_errorWarning);

                                            if (!valid) {
                                                iconWarning.setVisibility(View.VISIBLE);
                                            } else {
                                                iconWarning.setVisibility(View.GONE);
                                            }

                                            containerDialog.addView(layoutItem);
                                        }

                                        // The server's message is always shown above the rows,
                                        // whether or not any number was flagged invalid.
                                        textWarning.setVisibility(View.VISIBLE);
                                        textWarning.setText(message);

                                        // Show dialog
                                        new AlertDialog.Builder(context)
                                                .setTitle(StringResourceIds.alert_title_change_numbers)
                                                .setCancelable(false)
                                                .setView(layout)
                                                .setPositiveButton(StringResourceIds.alert_button_save, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // Each row is sent back as a user_phone_id and
                                                        // user_phone_value pair, holding the id and the
                                                        // field's current text.
                                                        JSONArray arr = new JSONArray();
                                                        try {
                                                            for (Map.Entry<String, MaterialEditText> entry : map.entrySet()) {
                                                                JSONObject object = new JSONObject();
                                                                object.put("user_phone_id", entry.getKey());
                                                                object.put("user_phone_value", entry.getValue().getText());
                                                                arr.put(object);
                                                            }
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }

                                                        // The list is sent as "phone_list" together with the
                                                        // common parameters, using the same GET helper as
                                                        // the fetch.
                                                        RequestParams params = ApiClient.buildCommonParams(context);
                                                        params.put("phone_list", arr);
                                                        ApiClient.getRequest("update_phone.json", params, new LoadingResponseHandler((ViewContextCallbacks) context) {
                                                            @Override
                                                            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                                                                super.onFailure(statusCode, headers, responseBody, error);
                                                            }

                                                            @Override
                                                            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                                                JSONObject json = ResponseParser.parseResponse(context, new String(responseBody));
                                                                // The editor is closed and the success message shown
                                                                // only when the parser accepts the reply; otherwise
                                                                // the editor stays open.
                                                                if (json != null) {
                                                                    dialog.dismiss();
                                                                    new AlertDialog.Builder(context)
                                                                            .setTitle(StringResourceIds.alert_title_success)
                                                                            .setMessage(StringResourceIds.alert_message_change_number_succes)
                                                                            .setPositiveButton(StringResourceIds.alert_button_ok, new DialogInterface.OnClickListener() {
                                                                                @Override
                                                                                public void onClick(DialogInterface dialog, int which) {
                                                                                    dialog.dismiss();
                                                                                }
                                                                            })
                                                                            .show();
                                                                }
                                                            }
                                                        });
                                                    }
                                                })
                                                .show();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    }
                })
                .show();
    }

    /**
     * Runs a password-change form that keeps itself open until the server accepts the change. It
     * works only with a BaseActivity, which it needs for the error Snackbar.
     */
    public static void showChangePasswordDialog(final Context context) {
        if (!(context instanceof BaseActivity)) {
            return;
        }

        final BaseActivity activity = (BaseActivity) context;

        LayoutInflater inflater = LayoutInflater.from(context);
        @SuppressLint("InflateParams") View layout = inflater.inflate(LayoutIds.activity_change_password_dialog, null);

        final EditText etCurrentPassword = layout.findViewById(ViewIds.current_password);
        final EditText etNewPassword = layout.findViewById(ViewIds.new_password);
        final EditText etConfirmPassword = layout.findViewById(ViewIds.confirm_password);

        // Both buttons are given null handlers and are wired after show(). The platform's built-in
        // button handling would otherwise close the dialog on every press, even when validation
        // fails.
        final AlertDialog changeDialog = new AlertDialog.Builder(context)
                .setTitle(StringResourceIds.alert_title_change_password)
                .setView(layout)
                .setCancelable(false)
                .setPositiveButton(StringResourceIds.alert_button_submit, null)
                .setNegativeButton(StringResourceIds.alert_button_cancel, null)
                .show();

        // Get positive button
        View buttonSubmit = changeDialog.getButton(-1);
        // The values -1 and -2 are the platform's BUTTON_POSITIVE and BUTTON_NEGATIVE, which can
        // only be looked up after show().
        changeDialog.getButton(-2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeDialog.dismiss();
            }
        });

        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String currentPassword = etCurrentPassword.getText().toString();
                String newPassword = etNewPassword.getText().toString();
                String confirmPassword = etConfirmPassword.getText().toString();
                String errorFormText = context.getResources().getString(StringResourceIds.error_field_required);

                // All three fields are checked without stopping early, so every empty field shows
                // its own error before the method returns.
                boolean cancel = false;

                // Check if Current Password is empty
                if (TextUtils.isEmpty(currentPassword)) {
                    etCurrentPassword.setError(errorFormText);
                    cancel = true;
                }

                // Check if New Password is empty
                if (TextUtils.isEmpty(newPassword)) {
                    etNewPassword.setError(errorFormText);
                    cancel = true;
                }

                // Check if Confirm Password is empty
                if (TextUtils.isEmpty(confirmPassword)) {
                    etConfirmPassword.setError(errorFormText);
                    cancel = true;
                }

                if (cancel) {
                    return;
                } else {
                    // Show progress dialog
                    final ProgressDialog progressDialog = UiUtils.createProgressDialogRes(context, StringResourceIds.info_please_wait);

                    // Encrypting password
                    String passwordOld = "";
                    String passwordNew = "";
                    String passwordConfirm = "";
                    try {
                        // Each password is encrypted with the shared AesCipher instance and sent
                        // as hex. If any step throws, no request is made: a Snackbar appears only
                        // when a view has focus, and the progress dialog is closed.
                        passwordOld = AesCipher.toHex(AesCipher.getInstance().encrypt(currentPassword));
                        passwordNew = AesCipher.toHex(AesCipher.getInstance().encrypt(newPassword));
                        passwordConfirm = AesCipher.toHex(AesCipher.getInstance().encrypt(confirmPassword));
                    } catch (Exception e) {
                        if (activity.getCurrentFocus() != null) {
                            Snackbar.make(activity.getCurrentFocus(), StringResourceIds.error_error_occured, Snackbar.LENGTH_LONG)
                                    .setAction("Action", null).show();
                        }
                        progressDialog.dismiss();
                        return;
                    }

                    // Json request params
                    RequestParams params = ApiClient.buildCommonParams(context);
                    params.put("current_passwd_enc", passwordOld);
                    params.put("new_passwd_enc", passwordNew);
                    params.put("confirm_passwd_enc", passwordConfirm);

                    // The endpoint receives the three hex values under the *_passwd_enc keys plus
                    // the common parameters.
                    ApiClient.getRequest("update_password.json", params, new LoadingResponseHandler(null) {
                        @Override
                        public void onFinish() {
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onStart() {
                            // hide() rather than dismiss() keeps the form and what was typed, so a
                            // failure path below can show it again for another try.
                            changeDialog.hide();
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                            // After a transport failure, OK brings the hidden form back with its
                            // fields intact.
                            super.onFailure(statusCode, headers, responseBody, error);
                            new AlertDialog.Builder(context)
                                    .setTitle(StringResourceIds.alert_title_information)
                                    .setMessage(StringResourceIds.error_error_occured)
                                    .setPositiveButton(StringResourceIds.alert_button_ok, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            changeDialog.show();
                                        }
                                    })
                                    .show();
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            final String jsonResponse = new String(responseBody);
                            ResponseParser.parseWithCallback(jsonResponse, new ResponseParser.ResultCallback() {
                                @Override
                                public void onResult(boolean failed, String message) {
                                    // The parser reports failure with a server message; that
                                    // message is shown, and OK re-opens the form so the user can
                                    // correct it.
                                    if (failed) {
                                        new AlertDialog.Builder(context)
                                                .setTitle(StringResourceIds.alert_title_information)
                                                .setMessage(message)
                                                .setPositiveButton(StringResourceIds.alert_button_ok, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        changeDialog.show();
                                                    }
                                                })
                                                .show();
                                    } else {
                                        // On success the form is dismissed for good before the
                                        // confirmation appears.
                                        changeDialog.dismiss();
                                        new AlertDialog.Builder(context)
                                                .setTitle(StringResourceIds.alert_title_success)
                                                .setMessage(StringResourceIds.alert_message_change_password_succes)
                                                .setPositiveButton(StringResourceIds.alert_button_ok, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        changeDialog.dismiss();
                                                    }
                                                })
                                                .show();
                                    }
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    /**
     * Opens a progress dialog that first shows "checking connection". The real download begins
     * only when DownloadConnectionListener reports a good enough connection.
     */
    public static void showDownloadProgressDialog(final Context context, final boolean mandatory, final String downloadUrl, final OnReceiverListener receiverListener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(LayoutIds.layout_dialog_download_apk, null);

        final MaterialProgressBar progressBar = dialogView.findViewById(ViewIds.about_progress_download);
        final TextView textProgress = dialogView.findViewById(ViewIds.about_text_progress);
        final TextView downloadStatus = dialogView.findViewById(ViewIds.about_text_download_status);
        downloadStatus.setText(StringResourceIds.text_checking_connection);

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(dialogView)
                .setCancelable(!mandatory)
                .show();

        // The downloader is a shared instance, so earlier listeners are cleared. That way only
        // this dialog's listener reacts, and an older dialog's listener cannot start a second
        // download.
        ImageDownloader imageDownloader = ImageDownloader.getInstance(context);
        // Clear any previous listener
        imageDownloader.clearListeners();

        // Register listener
        imageDownloader.addListener(new DownloadConnectionListener(
                context, mandatory, imageDownloader, downloadUrl, textProgress, progressBar, dialog, receiverListener, downloadStatus
        ));

        // Downloading sample image
        imageDownloader.download("https://cdn.example/bandwidth_checker_sample.jpg");
    }

    /**
     * Offers to install the downloaded APK found by its download id. For a mandatory update there
     * is no Cancel button and the dialog cannot be dismissed.
     */
    public static void showDownloadCompleteDialog(final Context context, final boolean mandatory, final long downloadId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(StringResourceIds.alert_title_download_complete)
                .setMessage(StringResourceIds.alert_message_download_complete)
                .setCancelable(!mandatory)
                .setPositiveButton(StringResourceIds.alert_button_install, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The download id is narrowed to int for the lookup, matching how
                        // DownloadConnectionListener removes a download.
                        Uri uri = DownloadHelper.getDownloadUri(context, (int) downloadId);
                        Intent installIntent = new Intent(Intent.ACTION_VIEW);
                        // FLAG_ACTIVITY_NEW_TASK allows a non-Activity context to start the
                        // installer. The read-URI grant lets the installer open the file URI, and
                        // the package-archive MIME type sends the intent to the package installer.
                        installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
                        if (context != null) {
                            context.startActivity(installIntent);
                        }
                        // After the installer is launched, the calling Activity is finished, so
                        // the user returns to the installer rather than to the old app screen.
                        if (context instanceof Activity) {
                            ((Activity) context).finish();
                        }
                    }
                });

        if (!mandatory) {
            builder.setNegativeButton(StringResourceIds.alert_button_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }

        builder.show();
    }

    /**
     * The dispatch note has no minimum length and a maximum of 160 characters.
     */
    public static void showDispatchNoteDialog(Context context, DialogActionListener listener) {
        showNoteDialog(
                context,
                listener,
                context.getString(StringResourceIds.text_mbp_dispatch_note),
                context.getString(StringResourceIds.alert_button_submit),
                null,
                null,
                160
        );
    }

    /**
     * Shorthand for showUpdateDialog with mandatory set to true.
     */
    public static void showMandatoryUpdateDialog(Context context, String downloadUrl, String changelog, int notificationId, OnReceiverListener receiverListener) {
        showUpdateDialog(context, true, downloadUrl, changelog, notificationId, receiverListener);
    }

    /**
     * All note dialogs go through this method; the lambdas turn NoteDialogHelper's submit and
     * cancel callbacks into DialogActionListener calls.
     */
    private static void showNoteDialog(Context context, DialogActionListener listener,
                                       String title, String positiveLabel, String hint,
                                       Integer minimumCharacter, Integer maximumCharacter) {
        NoteDialogHelper.show(
                context,
                title,
                hint,
                positiveLabel,
                8,
                minimumCharacter,
                maximumCharacter,
                note -> notifyNoteSubmitted(listener, note),
                () -> notifyNoteCancelled(listener)
        );
    }

    /**
     * Shows a free-text reason dialog. On a valid submit it gives the dialog itself to the
     * listener, which is then responsible for closing it. Cancel calls onDialogConfirm and closes
     * the dialog.
     */
    public static void showReasonDialog(Context context, final DialogActionListener listener,
                                        String title,
                                        String positiveButtonLabel,
                                        String negativeButtonLabel,
                                        String hint,
                                        Integer minimumCharacter,
                                        Integer maximumCharacter,
                                        boolean cancelable) {
        @SuppressLint("InflateParams") View v = LayoutInflater.from(context).inflate(LayoutIds.layout_dialog_reject_note, null);
        EditText noteView = v.findViewById(ViewIds.note);

        if (hint != null) {
            noteView.setHint(hint);
        }
        // The length limits and the later count check cast the view to MaterialEditText, so the
        // layout's note field must be one.
        if (maximumCharacter != null) {
            ((MaterialEditText) noteView).setMaxCharacters(maximumCharacter);
        }
        if (minimumCharacter != null) {
            ((MaterialEditText) noteView).setMinCharacters(minimumCharacter);
        }

        // As in the password dialog, the buttons get null handlers here and are wired after
        // show(), so a rejected note does not close the dialog.
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(v)
                .setCancelable(cancelable)
                .setPositiveButton(positiveButtonLabel, null)
                .setNegativeButton(negativeButtonLabel, null)
                .show();

        final View positiveButton = dialog.getButton(-1);
        View negativeButton = dialog.getButton(-2);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDialogConfirm();
                }
                dialog.dismiss();
            }
        });
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty note shows the "required" error first; only a non-empty note is checked
                // against the character limits.
                if (TextUtils.isEmpty(noteView.getText())) {
                    String errorMessage = context.getResources().getString(StringResourceIds.error_field_required);
                    noteView.setError(errorMessage);
                } else if (!((MaterialEditText) noteView).isCharactersCountValid()) {
                    String errorMessage = context.getResources().getString(StringResourceIds.error_max_char_exceed);
                    noteView.setError(errorMessage);
                } else {
                    // A valid note does not close the dialog; it stays open until the listener
                    // dismisses the dialog it receives.
                    if (listener != null) {
                        listener.onDialogShown(dialog, noteView.getText().toString());
                    }
                }
            }
        });
    }

    /**
     * Shorthand for showUpdateDialog with mandatory set to false.
     */
    public static void showOptionalUpdateDialog(Context context, String downloadUrl, String changelog, int notificationId, OnReceiverListener receiverListener) {
        showUpdateDialog(context, false, downloadUrl, changelog, notificationId, receiverListener);
    }

    /**
     * Opens a two-option picker; each option calls the matching listener from the ActionBuilder
     * and then closes the dialog.
     */
    public static void showVellaRioPhotoDialog(ActionBuilder actionBuilder) {
        Context context = actionBuilder.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        @SuppressLint("InflateParams") View layout = inflater.inflate(LayoutIds.activity_physical_check_photo_dialog, null);
        View viewPreview = (LinearLayout) layout.findViewById(ViewIds.physical_photo_preview);
        View viewNewPhoto = (LinearLayout) layout.findViewById(ViewIds.physical_photo_new);

        // The dialog is created without being shown, so both option views can capture it before it
        // appears.
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .create();

        viewPreview.setOnClickListener((View view) -> invokePreviewClick(actionBuilder, dialog, view));

        viewNewPhoto.setOnClickListener((View view) -> invokeNewPhotoClick(actionBuilder, dialog, view));

        dialog.show();
    }

    /**
     * This variant allows up to 160 characters with no minimum, unlike showRejectionNoteDialog,
     * which requires 1 to 50 characters.
     */
    public static void showRejectionNote(Context context, DialogActionListener listener) {
        showNoteDialog(
                context,
                listener,
                context.getString(StringResourceIds.text_rejection_note),
                context.getString(StringResourceIds.alert_button_submit),
                null,
                null,
                160
        );
    }

    /**
     * The reopen reason has a 160-character maximum and no minimum, and the dialog cannot be
     * cancelled, so the user must press Submit or Cancel.
     */
    public static void showReopenTicketDialog(Context context, DialogActionListener listener) {
        showReasonDialog(
                context,
                listener,
                context.getString(StringResourceIds.title_reopen_ticket_note),
                context.getString(StringResourceIds.alert_button_submit),
                context.getString(StringResourceIds.alert_button_cancel),
                null,
                null,
                160,
                false
        );
    }
}
