/*
 * Shows a single registration code: it renders the code as a QR bitmap, writes that bitmap as a
 * JPEG into the app's QR directory, and displays the code, its expiry and its usage count. Three
 * buttons act on it. Share sends a text message, plus the saved image when there is one, through
 * ACTION_SEND. The status button asks for confirmation in a NotificationDialog and then calls the
 * server, writing the returned expiry and status back into the registration and the button. The
 * view button hands the code to the host activity through OnKeyValueListener. The UserRegistration
 * passed to newInstance is the state that all of these read and update.
 */
package app.register;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import app.res.ColorRes;
import app.res.FontRes;

import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.UserRegistrationActivity;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.UserRegistration;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.StorageDirs;
import id.mit.ineom.android.obj.LoadingResponseHandler;

import app.ui.binding2.FragmentRegistrationLandingScanBinding;
import app.bottomsheet.NotificationDialog;
import app.callbacks3.OnKeyValueListener;

import api.json.ApiClient;
import api.json.ResponseParser;

import com.google.zxing.WriterException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistrationCodeFragment extends Fragment implements View.OnClickListener {

    /**
     * Read from the arguments in onCreateView. updateExpiryDisplay and updateStatusDisplay write a
     * new expiry and status into it, and requestStatusChange sends its current id and status.
     */
    private UserRegistration registration;
    private Context context;

    private FragmentRegistrationLandingScanBinding binding;
    OnKeyValueListener listener;
    /**
     * Assigned by saveQrImage even when writing the file failed. It stays null only when no QR
     * bitmap was produced, and sharing then sends text alone.
     */
    private String qrImagePath;

    public RegistrationCodeFragment() {
        // Required empty public constructor
    }

    public static RegistrationCodeFragment newInstance(UserRegistration userRegistration) {

        Bundle args = new Bundle();
        // Stored as a Parcelable under "REG_OBJ" and read back in onCreateView.
        args.putParcelable("REG_OBJ", userRegistration);
        RegistrationCodeFragment fragment = new RegistrationCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The host must implement OnKeyValueListener; any other host throws here, so the problem
        // surfaces at attach time instead of on the first tap of the view button.
        if (getActivity() instanceof OnKeyValueListener) {
            listener = (OnKeyValueListener) getActivity();
        } else {
            throw new IllegalStateException("Related Activity must implements LoginCallback");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        binding = FragmentRegistrationLandingScanBinding.inflate(inflater, container, false);

        registration = getArguments().getParcelable("REG_OBJ");
        // Without the argument, no QR, code text or expiry is filled in, but the buttons below are
        // still wired.
        if (registration != null) {
            try {

                // Both sides are 160 dp, so the QR bitmap is square; DeviceUtils.dpToPx converts
                // each side to pixels for the current screen.
                float dpValD = 160.0F;
                float dpValS = 160.0F;

                Bitmap bitmap = DeviceUtils.generateQrCode(context, registration
                        .getRegistrationCode(), DeviceUtils.dpToPx(dpValD, context), DeviceUtils.dpToPx(dpValS, context));
                // The image is saved before it is displayed so that qrImagePath is already set by
                // the time share can be tapped.
                saveQrImage(bitmap);

                binding.illustrationImage.setImageBitmap(bitmap);

            } catch (WriterException e) {
                e.printStackTrace();
            }
            binding.qrCode.setText(registration.getRegistrationCode());
            // Passes the registration's own expiry, which updateExpiryDisplay stores again before
            // rendering the labels and the button.
            updateExpiryDisplay(registration.getRegistrationCodeValidDateUntil());

        }

        binding.shareButton.setOnClickListener(this);
        binding.statusChangeButton.setOnClickListener(this);
        binding.viewButton.setOnClickListener(this);

        return binding.getRoot();
    }

    /**
     * Stores the date, renders it as "dd MMM" plus " at " plus "h.mm aa", and shows the usage
     * count. When isCodeExpired is true, the button turns green with the refresh icon and activate
     * text; otherwise it is red with the disable icon and deactivate text.
     */
    private void updateExpiryDisplay(Date date) {

        registration.setRegistrationCodeValidDateUntil(date);
        String datetime = DeviceUtils.formatDate(registration.getRegistrationCodeValidDateUntil(), "dd MMM") +
                " at " + DeviceUtils.formatDate(registration.getRegistrationCodeValidDateUntil(), "h.mm aa");
        binding.regCodeExpireDate.setText(datetime);
        // The " user" suffix is fixed, so a count of 3 is shown as "3 user".
        binding.userCount.setText(registration.getUsedCount() + " user");

        binding.statusChangeButton.setBackgroundColor(isCodeExpired() ?
                getResources().getColor(ColorRes.ineom_color_base_green4) : getResources().getColor(ColorRes.ineom_color_base_red4));

        binding.statusChangeButton.setIcon(isCodeExpired() ?
                getResources().getDrawable(DrawableResources.drawable_left_refresh) : getResources().getDrawable(DrawableResources.drawable_left_disable
        ));
        binding.statusChangeButton.setText(isCodeExpired() ?
                getResources().getString(StringResourceIds.account_registration_landing_scan_btn_activate) :
                getResources().getString(StringResourceIds.account_registration_landing_scan_btn_deactivate));
        binding.statusChangeButton.setOnClickListener(this);
    }

    /**
     * Compares DeviceUtils.dateValue of the current time with that of the expiry. The code counts
     * as expired as soon as the two values are equal, not only once today's value is past the
     * expiry's.
     */
    private boolean isCodeExpired() {
        int today = DeviceUtils.dateValue(Calendar.getInstance().getTime());
        int expiredDate = DeviceUtils.dateValue(registration.getRegistrationCodeValidDateUntil());
        return today >= expiredDate;
    }

    /**
     * Writes "REG_" plus the code plus ".jpg" into StorageDirs.getQrDir at JPEG quality 50, so the
     * same code always maps to the same file. Write errors are only logged, and the path is
     * recorded regardless.
     */
    private void saveQrImage(Bitmap bitmap) {
        String registrationId = "REG_" + registration.getRegistrationCode() + ".jpg";
        String location = StorageDirs.getQrDir(context) + "/" + registrationId;

        try {
            OutputStream outputStream = new FileOutputStream(location);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        qrImagePath = location;

    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. The view button passes the code to the host under
        // the key "user_list_view".
        int id = v.getId();
        if (id == ViewIds.share_button) {
            shareRegistrationCode();
        } else if (id == ViewIds.status_change_button) {
            confirmStatusChange();
        } else if (id == ViewIds.view_button) {
            listener.onKeyValue("user_list_view", registration.getRegistrationCode());
        }
    }

    /**
     * Shares a text message plus the saved QR file through ACTION_SEND; the text alone when no QR
     * image was saved.
     */
    private void shareRegistrationCode() {

        final TextView textView = new TextView(context);
        textView.setText(registration.getRegistrationCode());

        // Resources.getFont(int) exists only from API 26 (O), hence the check; older devices fall
        // back to the default face in bold.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            textView.setTypeface(getResources().getFont(FontRes.google_sans_medium), Typeface.BOLD);
        } else {
            textView.setTypeface(null, Typeface.BOLD);
        }

        String reces = getResources().getString(StringResourceIds.account_registration_shared_text);
        String recpost = getResources().getString(StringResourceIds.account_registration_shared_text_2);

        // The two resource strings are joined with no separator, followed by the code in
        // asterisks, so a code ABC123 ends the message with " *ABC123*. ".
        String msg = reces
                + recpost + " *" + textView.getText().toString() + "*. ";

        File shardFile = qrImagePath != null ? new File(qrImagePath) : null;
        // FileProvider.getUriForFile throws IllegalArgumentException unless the authority, the
        // package name plus ".provider", belongs to a provider configured for that directory.
        Uri fileUri = shardFile != null ? FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", shardFile) : null;

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // "text/html" applies only to text-only shares. With an attachment, the type becomes
        // "image/jpeg" and the read grant lets the receiving app open the content URI.
        sendIntent.setType("text/html");
        sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
        if (fileUri != null) {
            sendIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            sendIntent.setType("image/jpeg");
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        try {
            // When no app handles ACTION_SEND, a short Snackbar is shown instead of letting the
            // exception escape.
            context.startActivity(sendIntent);
        } catch (ActivityNotFoundException e) {
            Snackbar snackbar = Snackbar.make(binding
                    .codeRegistrationExpiredDateContainer, "Apps not found", Snackbar.LENGTH_SHORT);
            snackbar.show();
        }

    }

    /**
     * Picks the reactivate or the deactivate message from isCodeExpired. The positive action sends
     * the request, and the negative one just dismisses the dialog.
     */
    private void confirmStatusChange() {

        String title = getResources().getString(StringResourceIds.account_registration_dialog_confirmation_title);
        String message = isCodeExpired() ? getResources().getString(StringResourceIds.account_registration_dialog_message_reactivate)
                : getResources().getString(StringResourceIds.account_registration_dialog_message_deactivate);

        final NotificationDialog dialog = NotificationDialog.newInstance("confirmation_notification", title, message);
        dialog.show(getActivity().getSupportFragmentManager(), "Confirmation_Update_Reg_Code");
        dialog.setListener(new NotificationDialog.ActionListener() {
            @Override
            public void onPositive(boolean status) {
                requestStatusChange();
            }

            @Override
            public void onNegative(boolean status) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Sends the id and the status as currently stored. The reply's "result" must carry
     * "expired_date" and "status_code", which updateStatusDisplay applies. The cast requires the
     * host to be a UserRegistrationActivity; any other host throws ClassCastException.
     */
    private void requestStatusChange() {

        RequestParams params = ApiClient.buildCommonParams(context);
        params.put("userregistrationkey_id", registration.getRegistrationCodeId());
        params.put("status_code", registration.getRegistrationCodeStatus());

        ApiClient.getRequest("changestatus_userregistration_key.json", params, new LoadingResponseHandler((UserRegistrationActivity) getActivity()) {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);

                String response = new String(responseBody);
                JSONObject jsonObject = ResponseParser.parseResponse(RegistrationCodeFragment.this.getActivity(), response);

                // If parsing fails or a key is missing, the display and the registration keep
                // their previous values.
                if (jsonObject != null) {

                    try {
                        JSONObject metaData = jsonObject.getJSONObject("result");
                        updateStatusDisplay(DeviceUtils.parseDate(metaData.getString("expired_date"),
                                "yyyy-M-dd HH:mm:ss"), metaData.getString("status_code"));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }
        });

    }

    /**
     * Unlike updateExpiryDisplay, the button here follows the returned status string rather than
     * the date. "INACTIVE" gives green with activate; any other value gives red with deactivate.
     * The usage count is not refreshed.
     */
    private void updateStatusDisplay(Date expired, String status) {
        registration.setRegistrationCodeValidDateUntil(expired);
        registration.setRegistrationCodeStatus(status);
        String datetime = DeviceUtils.formatDate(registration.getRegistrationCodeValidDateUntil(), "dd MMM") +
                " at " + DeviceUtils.formatDate(registration.getRegistrationCodeValidDateUntil(), "h.mm aa");
        binding.regCodeExpireDate.setText(datetime);

        binding.statusChangeButton.setBackgroundColor(status.equals("INACTIVE") ?
                getResources().getColor(ColorRes.ineom_color_base_green4) : getResources().getColor(ColorRes.ineom_color_base_red4));

        binding.statusChangeButton.setIcon(status.equals("INACTIVE") ?
                getResources().getDrawable(DrawableResources.drawable_left_refresh) : getResources().getDrawable(DrawableResources.drawable_left_disable
        ));
        binding.statusChangeButton.setText(status.equals("INACTIVE") ?
                getResources().getString(StringResourceIds.account_registration_landing_scan_btn_activate) :
                getResources().getString(StringResourceIds.account_registration_landing_scan_btn_deactivate));
        binding.statusChangeButton.setOnClickListener(this);

    }

}
