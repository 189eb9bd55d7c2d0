/*
 * Lets a user switch the app between the Production and Development entries of the mode spinner,
 * and holds a hidden option to wipe the Realm database. A switch is confirmed only through the
 * action button. If a stored session value exists for the chosen mode, that session is decrypted
 * into SessionHolder at once. Otherwise the user must log in through a dialog, whose request saves
 * a new session and then reloads menu data. savedMode holds the last confirmed mode and
 * selectedModeIndex the spinner position; the stored mode preference is written before the login
 * and written back to savedMode when the login is not accepted.
 */
package id.mit.ineom.m.android;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.loopj.android.http.RequestParams;
import com.rengwuxian.materialedittext.MaterialEditText;

import cz.msebera.android.httpclient.Header;

import app.base2.BaseActivity;

import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.android.obj.UserProfile2;
import id.mit.ineom.mobile.android.util.DeviceUtils;

import io.realm.Realm;

import api.json.ApiClient;
import api.json.CipherHelper;
import api.json.PrefsHelper;
import api.json.ResponseParser;
import api.json.SessionHolder;

import crypto.AesCipher;
import crypto.Md5Hasher;

import org.json.JSONException;
import org.json.JSONObject;

public class Developer extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemSelectedListener {

    private AppCompatButton chooseOptionButton;
    private AppCompatSpinner modeSpinner;
    private View deleteDbContainer;
    private View playgroundContainer;
    private MaterialEditText usernameInput, passwordInput;
    /**
     * Spinner entries; their text is also what is stored under basic.saved.developer.options and
     * matched case-insensitively against it, so an entry renamed here no longer matches values
     * already stored.
     */
    private final String[] modes = {"Production", "Development"};
    /**
     * Position last reported by onItemSelected; it indexes modes and stays 0 until the spinner
     * reports a selection.
     */
    private int selectedModeIndex = 0;
    /**
     * Mode last confirmed, read from preferences in onCreate with Production as default; compared
     * with modes[selectedModeIndex] to decide whether a switch is needed, and written back to
     * preferences when a login is not accepted.
     */
    private String savedMode;
    private Toolbar toolbar;
    private RealmHelper realmHelper;


    /**
     * Reads the credentials from the login dialog's inputs, so showReloginDialog must have set
     * usernameInput and passwordInput first. Username, password and, when available, the device
     * number are AES-encrypted and hex-encoded, then sent to login.json with the common
     * parameters, a hash of the device number and a device description.
     */
    private void sendLoginRequest() {
        String username = usernameInput.getText().toString();
        String password = passwordInput.getText().toString();
        String imei = null;
        final TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Without READ_PHONE_STATE the permission is requested with request code 10, but the login
        // goes on at once with imei null, so user_device_imei_enc is sent as an empty string.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 10);
        } else {
            imei = DeviceUtils.getImei(this);

        }

        String username_enc = "", password_enc = "", userDeviceNumber_enc = "";
        try {
            username_enc = AesCipher.toHex(AesCipher.getInstance().encrypt(username));
            password_enc = AesCipher.toHex(AesCipher.getInstance().encrypt(password));
            if (imei != null)
                userDeviceNumber_enc = AesCipher.toHex(AesCipher.getInstance().encrypt(imei));
        } catch (Exception e) {
            // Any encryption failure shows the generic error and ends here, with no request sent.
            Snackbar.make(getCurrentFocus(), StringRes.error_error_occured, Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
            return;
        }

        RequestParams params = ApiClient.buildCommonParams(this);
        // One line per build property in the form name:value, joined by newlines; for example, a
        // device on API 33 starts with android.os.Build.VERSION.SDK_INTL:33.
        String deviceInfo = "android.os.Build.VERSION.SDK_INTL:" + Build.VERSION.SDK_INT;
        deviceInfo += "\nandroid.os.Build.MANUFACTURER:" + Build.MANUFACTURER;
        deviceInfo += "\nandroid.os.Build.PRODUCT:" + Build.PRODUCT;
        deviceInfo += "\nandroid.os.Build.MODEL:" + Build.MODEL;
        deviceInfo += "\nandroid.os.Build.HARDWARE:" + Build.HARDWARE;
        deviceInfo += "\nandroid.os.Build.BOARD:" + Build.BOARD;
        deviceInfo += "\nandroid.os.Build.VERSION.RELEASE:" + Build.VERSION.RELEASE;
        params.put("user_uid_enc", username_enc);
        params.put("user_passwd_enc", password_enc);
        params.put("user_device_imei_enc", userDeviceNumber_enc);
        params.put("user_device_imei_hash", Md5Hasher.md5Hex(imei));
        params.put("device_info", deviceInfo);
        ApiClient.getRequest("login.json", params, new LoadingResponseHandler(this) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The mode is confirmed only when the session fields parse and
                // SessionHolder.isOtpRequired returns true; then savedMode takes the new mode and
                // menu data is reloaded. In every other case the stored preference is set back to
                // the previous savedMode.
                if (saveSessionFromJson(new String(responseBody)) && SessionHolder.isOtpRequired(Developer.this)) {
                    savedMode = modes[selectedModeIndex];
                    fetchInitDataMenu();
                } else {
                    PrefsHelper.putString2(Developer.this, "basic.saved.developer.options", savedMode);
                    Snackbar.make(toolbar, "Error when changed mode, please try again", Snackbar.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Besides the handler's default failure handling, the stored mode is set back to
                // savedMode, which still holds the mode in force before the login attempt.
                super.onFailure(statusCode, headers, responseBody, error);
                PrefsHelper.putString2(Developer.this, "basic.saved.developer.options", savedMode);
            }
        });
    }

    /**
     * Asks for confirmation, then closes the Realm, deletes it using the configuration taken from
     * realmHelper, finishes this screen and starts the app's launch activity again.
     */
    private void showDeleteDbDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(StringRes.alert_title_warning)
                .setMessage("Delete database ?")
                .setPositiveButton(StringRes.alert_button_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        realmHelper.getRealm().close();
                        Realm.deleteRealm(realmHelper.getRealm().getConfiguration());
                        finish();
                        // restart the app from its launcher activity
                        Context context = getBaseContext();
                        // getLaunchIntentForPackage gives the launcher activity's intent; NEW_TASK
                        // together with CLEAR_TOP starts it afresh while this screen is finishing.
                        Intent i = context
                                .getPackageManager()
                                .getLaunchIntentForPackage(getBaseContext().getPackageName());
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                    }
                }).setNegativeButton(StringRes.alert_button_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }


    /**
     * Runs after a confirmed login. It requests init_data_menu.json with the common parameters;
     * when ResponseParser.processMenusQuietly reports success, it sets
     * flag.discuss.reload.catalogue to true and reports the switch. A false result shows nothing.
     */
    private void fetchInitDataMenu() {
        RequestParams params = ApiClient.buildCommonParams(this);
        ApiClient.getRequest("init_data_menu.json", params, new LoadingResponseHandler(this) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (ResponseParser.processMenusQuietly(Developer.this, new String(responseBody))) {
                    PrefsHelper.putBoolean2(Developer.this, "flag.discuss.reload.catalogue", true);
                    Snackbar.make(toolbar, "Successfully changed to " + modes[selectedModeIndex] + " mode", Snackbar.LENGTH_LONG).show();
                }
            }
        });

    }

    /**
     * When the spinner shows the saved mode, only an Already in that mode message appears.
     * Otherwise a non-cancelable notice leads to a login dialog whose inputs are stored in
     * usernameInput and passwordInput for sendLoginRequest.
     */
    private void showReloginDialog() {
        if (!savedMode.equalsIgnoreCase(modes[selectedModeIndex])) {
            new AlertDialog.Builder(this).setTitle(StringRes.alert_title_information)
                    .setMessage("Please re-login to use this mode")
                    .setCancelable(false)
                    .setPositiveButton(StringRes.alert_button_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            LayoutInflater inflater = LayoutInflater.from(Developer.this);
                            View viewGroup = inflater.inflate(LayoutRes.activity_developer_login_dialog, null);
                            usernameInput = viewGroup.findViewById(IdRes.username);
                            passwordInput = viewGroup.findViewById(IdRes.password);
                            final AlertDialog loginDialog = new AlertDialog.Builder(Developer.this)
                                    .setTitle("Login")
                                    .setView(viewGroup)
                                    .setPositiveButton("Login", null)
                                    .setNegativeButton(StringRes.alert_button_cancel, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .create();
                            // The positive button is rewired after show because a button given
                            // through setPositiveButton dismisses the dialog on any click; this
                            // listener keeps the dialog open while a field is empty.
                            loginDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                @Override
                                public void onShow(DialogInterface dialog) {

                                    Button positiveButton = loginDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                    positiveButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                            // Both fields must be non-empty. The chosen mode is
                                            // stored and checkDeveloperOption is called before the
                                            // request, so the login runs with the new mode already
                                            // saved; sendLoginRequest's handlers set it back to
                                            // savedMode if the login is not accepted.
                                            if (usernameInput.getText().toString().length() > 0
                                                    && passwordInput.getText().toString().length() > 0) {
                                                PrefsHelper.putString2(Developer.this, "basic.saved.developer.options", modes[selectedModeIndex]);
                                                PrefsHelper.checkDeveloperOption(Developer.this);
                                                sendLoginRequest();
                                                loginDialog.dismiss();
                                            } else {
                                                Toast.makeText(Developer.this, "Please fill all the form first.", Toast.LENGTH_LONG).show();
                                            }

                                        }
                                    });

                                }
                            });
                            loginDialog.show();
                        }
                    }).create().show();
        } else {
            Snackbar.make(toolbar, "Already in that mode", Snackbar.LENGTH_LONG).show();
        }


    }


    /**
     * Stores the session and user profile from a login response. It returns false when the
     * response does not parse to a JSON object or a required field is missing.
     */
    private boolean saveSessionFromJson(String json) {
        // A null result from parseResponse ends the save with false before anything is stored.
        JSONObject response = ResponseParser.parseResponse(this, json);
        if (response == null) return false;
        try {

            String sessionValue = null;
            // The session value is stored in SessionHolder before the profile fields are read, so
            // a response missing a later field returns false with this value already set.
            sessionValue = response.getString("session_value");
            SessionHolder.setSessionValue(sessionValue);

            String userIdMd5 = response.getString("user_id_md5");
            String userFullName = response.getString("user_full_name");
            String userEmail = response.getString("user_email");
            String userPhone = response.getString("user_phone");
            int userRoleId = response.getInt("role_id");
            // role_name is the only optional field and defaults to an empty string; each other
            // getString or getInt throws JSONException when its key is missing.
            String userRoleName = response.has("role_name") ? response.getString("role_name") : "";
            UserProfile2 userProfile =
                    new UserProfile2(userIdMd5, userFullName, userEmail, userPhone,
                            userRoleId, userRoleName, true);
            SessionHolder.setCurrentUser(userProfile);
            // Called only after both the session value and the current user have been set in
            // SessionHolder.
            PrefsHelper.saveSession(this);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }


    @Override
    public void onClick(View view) {
        // Handles the confirm button and the delete-database row. For the confirm button, the
        // stored session key depends on the mode: basic.user.session.value for Production and
        // basic.user.session.value.dev for the other entry. With no stored value the user must log
        // in again.
        int id = view.getId();
        if (id == IdRes.action_choose_option) {
            String mode = modes[selectedModeIndex];
            if (mode.equalsIgnoreCase("Production")) {
                if (PrefsHelper.getString(this, "basic.user.session.value", null) == null) {
                    showReloginDialog();
                } else {
                    if (!savedMode.equalsIgnoreCase(modes[selectedModeIndex])) {
                        Snackbar.make(toolbar, "Successfully changed to " + mode + " mode", Snackbar.LENGTH_LONG).show();
                        PrefsHelper.putString2(this, "basic.saved.developer.options", mode);
                        savedMode = modes[selectedModeIndex];
                        //change current session
                        try {
                            // The stored session is decrypted with CipherHelper and made current.
                            // A decryption failure is only logged, and by then the mode preference
                            // and savedMode have already changed.
                            SessionHolder.setSessionValue(CipherHelper.decrypt(PrefsHelper.getString(this, "basic.user.session.value", null)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Snackbar.make(toolbar, "Already in that mode", Snackbar.LENGTH_LONG).show();
                    }

                }
            } else {
                // Development reads its own session key, so each mode keeps a separate stored
                // login.
                if (PrefsHelper.getString(this, "basic.user.session.value.dev", null) == null) {
                    showReloginDialog();
                } else {
                    if (!savedMode.equalsIgnoreCase(modes[selectedModeIndex])) {
                        Snackbar.make(toolbar, "Successfully changed to " + mode + " mode", Snackbar.LENGTH_LONG).show();
                        PrefsHelper.putString2(this, "basic.saved.developer.options", mode);
                        savedMode = modes[selectedModeIndex];
                        //change current session
                        try {
                            SessionHolder.setSessionValue(CipherHelper.decrypt(PrefsHelper.getString(this, "basic.user.session.value.dev", null)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Snackbar.make(toolbar, "Already in that mode", Snackbar.LENGTH_LONG).show();
                    }
                }
            }
        } else if (id == IdRes.delete_db_container) {
            showDeleteDbDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the views, fills the spinner from modes and selects the entry matching the stored
        // mode.
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_developer);
        toolbar = findViewById(IdRes.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        chooseOptionButton = findViewById(IdRes.action_choose_option);
        modeSpinner = findViewById(IdRes.option_developer);
        deleteDbContainer = findViewById(IdRes.delete_db_container);
        playgroundContainer = findViewById(IdRes.playground_container);
        chooseOptionButton.setOnClickListener(this);
        deleteDbContainer.setOnClickListener(this);
        playgroundContainer.setOnClickListener(this);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, LayoutRes.spinner_layout_with_left_border, modes);
        arrayAdapter.setDropDownViewResource(LayoutRes.spinner_layout_with_left_border);
        modeSpinner.setAdapter(arrayAdapter);
        modeSpinner.setOnItemSelectedListener(this);
        savedMode = PrefsHelper.getString(this, "basic.saved.developer.options", "Production");
        int index = 0;
        // Matching is case-insensitive, and a stored value that matches no entry leaves index 0,
        // the Production entry; for example, a stored development selects index 1.
        for (int i = 0; i < modes.length; i++) {
            if (modes[i].equalsIgnoreCase(savedMode)) {
                index = i;
                break;
            }
        }
        // selectedModeIndex is updated only through onItemSelected, not by this call.
        modeSpinner.setSelection(index);
        realmHelper = new RealmHelper(this);
        // Both the delete and playground rows start hidden, so the delete dialog is reachable only
        // once its row is made visible.
        deleteDbContainer.setVisibility(View.GONE);
        playgroundContainer.setVisibility(View.GONE);

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // i is the adapter position, which equals an index into modes because the adapter was
        // built from that array.
        selectedModeIndex = i;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button closes this screen; the item is still passed to the superclass.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
