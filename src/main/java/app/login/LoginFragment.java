/*
 * Runs a two-step sign-in screen. In the default mode it checks the typed identifier with
 * check_logincredential.json; in the password mode it sends the stored user key and the password
 * to login.json. A keyboard submit on either field sets loginMode and goes through onItemDelete,
 * which may first ask for permissions and then resume in onRequestPermissionsResult. Responses
 * hand control back to the host activity through loginCallback (password step, OTP step, toggled).
 * A full login first fetches menu data in checkStartupAndNavigate. The binding, loginMode and the
 * USER_KEY preference are the state these steps share.
 */
package app.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import app.ticket.ServerResponseParser;

import id.mit.ineom.m.android.Announcement;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.android.obj.UserProfile2;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.PushTopicHelper;
import id.mit.ineom.mobile.android.util.WhatsAppBotUtil;
import id.mit.ineom.mobile.android.util.UiUtils;

import api.json.ResponseParser;
import api.json.PrefsHelper;
import api.json.SessionHolder;
import api.json.ApiClient;

import crypto.AesCipher;
import crypto.Md5Hasher;

import app.ui.binding2.SignInBinding;

import app.bottomsheet.NotificationDialog;

import app.callbacks3.ViewContextCallbacks;
import app.callbacks3.OnTextSubmitListener;
import app.callbacks3.OnValueSelectedListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the item-action and click interfaces so the host and the forgot-password link can
 * call in. onItemDelete is the single entry point that starts a login attempt.
 */
public class LoginFragment  extends Fragment implements OnValueSelectedListener.ItemActionListener, View.OnClickListener {
    private String appName = "acmeapp";

    /**
     * The two loginMode values, passed as the TYPE argument by the factory methods. In
     * TYPE_DEFAULT only the identifier field is shown; in TYPE_INPUT_PASSWORD only the password
     * field is shown.
     */
    public static String TYPE_DEFAULT = "default";
    public static String TYPE_INPUT_PASSWORD = "inputPassword";

    /**
     * Both callbacks point at the host activity, set in onAttach. loginCallback receives screen
     * switches and the final toggle; mainCallback only gets the "release" notice from
     * onCreateView.
     */
    private OnValueSelectedListener loginCallback;
    private OnTextSubmitListener mainCallback;

    /**
     * Starts from the TYPE argument but is overwritten by whichever field the user submits from,
     * so the submit source decides which request is sent.
     */
    private String loginMode;
    private String username;
    /**
     * The USER_KEY preference as read at attach time. It is used only as the fallback when the
     * preference is empty by the time the password request is built.
     */
    private String savedUserUid;
    /**
     * Set to true on any success response from login.json, before that response is checked.
     */
    private boolean loginDone = false;

    private SignInBinding binding;

    @Override
    public void onItemEdit() {

    }

    /**
     * Starts a login from the current field contents. When DeviceUtils asks for permissions, the
     * login is deferred: the request uses code 10, and onRequestPermissionsResult repeats the same
     * mode dispatch. Otherwise it calls loginWithUsername for TYPE_DEFAULT and loginWithPassword
     * for every other mode.
     */
    @Override
    public void onItemDelete() {
        final String userStr = binding.emailNumberInput.getText().toString();
        final String passwordStr = binding.passwordInput.getText().toString();

        if(DeviceUtils.shouldRequestPermissions(getActivity())) {
            String[] perms = {Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.READ_SMS};

            requestPermissions(perms, 10);
        }
        else {
            if(loginMode.equals(LoginFragment.TYPE_DEFAULT)) {
                loginWithUsername(userStr);
            }
            else {
                loginWithPassword(passwordStr);
            }
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Only OnValueSelectedListener is checked. The second cast is unchecked, so a host that
        // lacks OnTextSubmitListener fails with a ClassCastException here.
        if(getActivity() instanceof OnValueSelectedListener) {
            loginCallback = (OnValueSelectedListener) getActivity();
            mainCallback = (OnTextSubmitListener) getActivity();
        } else{
            throw new IllegalStateException("Related Activity must implements LoginCallback");
        }

        // An empty string means no stored key. loginWithPassword then falls back to this value.
        savedUserUid = PrefsHelper.getString(context, "USER_KEY", "");

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Bundle args = getArguments();
        // The binding is valid only between this call and onDestroyView, which clears it.
        binding = SignInBinding.inflate(inflater, container, false);
        final View rootView = binding.getRoot();

        binding.linkForgotPassword.setOnClickListener(this);

        binding.emailNumberInput.setOnFocusChangeListener((view, hasFocus) -> adjustUsernameMargin(view, hasFocus));

        binding.passwordInput.setOnFocusChangeListener((view, hasFocus) -> adjustPasswordMargin(view, hasFocus));

        binding.emailNumberInput.setOnEditorActionListener((v, actionId, event) -> onUsernameSubmit(v, actionId, event));

        binding.passwordInput.setOnEditorActionListener((v, actionId, event) -> onPasswordSubmit(v, actionId, event));

        // Notifies the host with "release" each time the view is built, before the arguments are
        // applied.
        mainCallback.onTextSubmitted("release");

        if(args != null) {
            loginMode = args.getString("TYPE");
            // A missing USERNAME argument (as with newInstance) becomes "", so the field is set to
            // empty rather than null.
            username = args.getString("USERNAME") != null ? args.getString("USERNAME") : "";

            // load username
            binding.emailNumberInput.setText(username);

            // The hidden container uses INVISIBLE, so it keeps its layout space. If the mode
            // matches neither constant, both containers are hidden.
            binding.emailPhoneInputContainer.setVisibility(loginMode.equals(TYPE_DEFAULT) ? View.VISIBLE : View.INVISIBLE);
            binding.passwordInputContainer.setVisibility(loginMode.equals(TYPE_INPUT_PASSWORD) ? View.VISIBLE : View.INVISIBLE);

        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the view tree can be released. Code that runs later must not use
        // it.
        binding = null;
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == ViewIds.link_forgot_password) {
            sendResetPasswordHelp();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Reacts only to the request code used in onItemDelete and reads the fields again at this
        // point. The grant results are not consulted before the dispatch.
        if(requestCode == 10) {
            final String userStr = binding.emailNumberInput.getText().toString();
            final String passwordStr = binding.passwordInput.getText().toString();

            if(loginMode.equals(LoginFragment.TYPE_DEFAULT)) {
                loginWithUsername(userStr);
            }
            else {
                loginWithPassword(passwordStr);
            }

        }
    }

    /**
     * First step: sends the encrypted identifier and device data. On success it either moves to
     * the password screen or goes straight to OTP, depending on the server's flag.
     */
    private void loginWithUsername(String userId) {
        // A blank or whitespace-only identifier stops here with a snackbar, and no request is
        // sent.
        if(userId.trim().length()==0) {
            Snackbar.make(binding.emailPhoneInputContainer, StringResourceIds.error_insert_uname_passwd, Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
            return;
        }

        UiUtils.hideKeyboardFromToken(getActivity(), binding.emailNumberInput.getWindowToken());

        final String deviceImei = DeviceUtils.getImei(requireContext());
        final String deviceAndroidId = DeviceUtils.getAndroidId(getActivity());
        final String deviceImeiEnc;
        final String userUidEnc;

        // Each value is AES-encrypted and hex-encoded. Any failure aborts the login; the error
        // snackbar appears only if some view has focus.
        try {
            userUidEnc = AesCipher.toHex(AesCipher.getInstance().encrypt(userId));
            deviceImeiEnc = AesCipher.toHex(AesCipher.getInstance().encrypt(deviceImei));
        } catch (Exception e) {
            if (getActivity().getCurrentFocus() != null) {
                Snackbar.make(getActivity().getCurrentFocus(), StringResourceIds.error_error_occured, Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
            return;
        }

        final RequestParams params = ApiClient.buildCommonParams(getActivity());

        // Builds seven "label:value" lines joined by newlines. For example, with SDK_INT 33 the
        // text starts "android.os.Build.VERSION.SDK_INTL:33\nandroid.os.Build.MANUFACTURER:…".
        String sdkVersion = "android.os.Build.VERSION.SDK_INTL:"+android.os.Build.VERSION.SDK_INT;
        String mafacturer = sdkVersion + "\nandroid.os.Build.MANUFACTURER:"+android.os.Build.MANUFACTURER;
        String product = mafacturer + "\nandroid.os.Build.PRODUCT:"+android.os.Build.PRODUCT;
        String model = product + "\nandroid.os.Build.MODEL:"+android.os.Build.MODEL;
        String hardware = model + "\nandroid.os.Build.HARDWARE:"+android.os.Build.HARDWARE;
        String board = hardware + "\nandroid.os.Build.BOARD:"+android.os.Build.BOARD;
        String device_info = board + "\nandroid.os.Build.VERSION.RELEASE:"+android.os.Build.VERSION.RELEASE;

        params.put("user_credential_enc", userUidEnc);
        params.put("user_device_imei_enc", deviceImeiEnc);
        // The plain IMEI is also sent as an MD5 hex digest, next to its encrypted form.
        params.put("user_device_imei_hash", Md5Hasher.md5Hex(deviceImei));
        params.put("user_device_android_id", deviceAndroidId);
        params.put("device_info", device_info);

        // Stored preferences are cleared before the request, so a failed attempt does not leave
        // the earlier session's data behind.
        PrefsHelper.clearAllExceptBasic(getActivity());


        ApiClient.getRequest("check_logincredential.json", params, new LoadingResponseHandler((ViewContextCallbacks) getActivity()) {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);


            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    JSONObject result = ResponseParser.parseResponse(getActivity(), new String(responseBody));
                    // The response carries session data, so it is not written to the log
                    Log.d("Result ", "onSuccess");
                    if (result != null) {

                        // A false "result" shows the server's message in an error dialog whose
                        // buttons do nothing. A null parse result shows nothing at all.
                        if(result.getBoolean("result")) {
                            final String flag = result.getString("flag");

                            // "email" and "username" store the encrypted user id under USER_KEY
                            // for the password step. Any other flag treats session_data as an OTP
                            // user.
                            if(flag.equals("email") || flag.equals("username")) {
                                JSONObject userData = result.getJSONObject("session_data");
                                PrefsHelper.putString2(getActivity(), "USER_KEY", userData.getString("user_uid_enc"));
                                loginCallback.onValueSelected("activitySignInPassword", null);
                            }
                            else {
                                showOtpScreen(result.getJSONObject("session_data"));
                            }
                        }
                        else {
                            NotificationDialog notifDialog = NotificationDialog.newInstance("error_notification", "Failed", result.getString("message"));
                            notifDialog.show(requireActivity().getSupportFragmentManager(), "ERROR_ALERT");
                            notifDialog.setListener(new NotificationDialog.ActionListener() {
                                @Override
                                public void onPositive(boolean flag) {
                                }
                                @Override
                                public void onNegative(boolean flag) {
                                }
                            });
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Raised when a required key such as flag or session_data is missing or has
                    // the wrong type.
                    Snackbar.make(binding.getRoot(), StringResourceIds.error_error_occured, Snackbar.LENGTH_LONG).show();
                }
            }
        });
    }


    /**
     * Sends the password login request for the stored user key.
     */
    private void loginWithPassword(String passwordStr) {
        // A blank password stops here. The snackbar is anchored to the identifier container.
        if(passwordStr.trim().length()==0) {
            Snackbar.make(binding.emailPhoneInputContainer, "Password should be filled", Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
            return;
        }

        // Close keyboard
        UiUtils.hideKeyboardFromToken(getActivity(), binding.emailNumberInput.getWindowToken());

        final String deviceImei = DeviceUtils.getImei(requireContext());
        final String deviceAndroidId = DeviceUtils.getAndroidId(getActivity());

        String userPasswordEnc = "";
        String deviceImeiEnc = "";

        try {
            userPasswordEnc = AesCipher.toHex(AesCipher.getInstance().encrypt(passwordStr));
            deviceImeiEnc = AesCipher.toHex(AesCipher.getInstance().encrypt(deviceImei));
        } catch (Exception e) {
            if (getActivity().getCurrentFocus() != null) {
                Snackbar.make(getActivity().getCurrentFocus(), StringResourceIds.error_error_occured, Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }

            return;
        }

        final RequestParams params = ApiClient.buildCommonParams(getActivity());

        String sdkVersion = "android.os.Build.VERSION.SDK_INTL:"+android.os.Build.VERSION.SDK_INT;
        String mafacturer = sdkVersion + "\nandroid.os.Build.MANUFACTURER:"+android.os.Build.MANUFACTURER;
        String product = mafacturer + "\nandroid.os.Build.PRODUCT:"+android.os.Build.PRODUCT;
        String model = product + "\nandroid.os.Build.MODEL:"+android.os.Build.MODEL;
        String hardware = model + "\nandroid.os.Build.HARDWARE:"+android.os.Build.HARDWARE;
        String board = hardware + "\nandroid.os.Build.BOARD:"+android.os.Build.BOARD;
        String device_info = board + "\nandroid.os.Build.VERSION.RELEASE:"+android.os.Build.VERSION.RELEASE;

        // Takes the key stored by the username step, or savedUserUid if the preference is absent.
        // The params are filled before clearAllExceptBasic runs, so the key is captured before any
        // clearing.
        params.put("user_uid_enc", PrefsHelper.getString(getActivity(), "USER_KEY", savedUserUid));
        params.put("user_passwd_enc", userPasswordEnc);
        params.put("user_device_imei_enc", deviceImeiEnc);
        params.put("user_device_imei_hash", Md5Hasher.md5Hex(deviceImei));
        params.put("user_device_android_id", deviceAndroidId);
        params.put("device_info", device_info);

        PrefsHelper.clearAllExceptBasic(getActivity());

        ApiClient.getRequest("login.json", params, new LoadingResponseHandler((ViewContextCallbacks) getActivity()) {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    final JSONObject result = ResponseParser.parseResponse(getActivity(), new String(responseBody));

                    loginDone = true;

                    // The OTP check comes first, and the whole response is passed as the OTP user
                    // data. A non-boolean "otp" value throws and ends up in the catch.
                    if(result != null && result.has("otp") && result.getBoolean("otp")) {
                        showOtpScreen(result);
                    }
                    else if(saveUserSession(result) && SessionHolder.isLoggedIn()) {
                        checkStartupAndNavigate();
                    }
                    else {
                        Snackbar.make(binding.passwordInput, StringResourceIds.error_incorrect_password, Snackbar.LENGTH_SHORT)
                                .show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Final step after a session is stored: loads menu data flagged as coming from login. Nothing
     * happens unless processMenusQuietly accepts the response.
     */
    private void checkStartupAndNavigate() {
        final RequestParams params = ApiClient.buildCommonParams(getActivity());

        params.put("from_login", true);

        ApiClient.getRequest(ServerResponseParser.getMenuDataFile(), params, new LoadingResponseHandler((ViewContextCallbacks) getActivity()) {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // On success, the discuss catalogue reload flag is set. The code then branches on
                // the services check with request code 9000.
                if (ResponseParser.processMenusQuietly(getActivity(),new String(responseBody)) ) {

                    // Make sure that Discuss menu will refresh
                    PrefsHelper.putBoolean2(getActivity(), "flag.discuss.reload.catalogue", true);

                    // Check Google Play Service availability first
                    if (DeviceUtils.checkPlayServices(getActivity(), 9000)) {

                        // OTP validated, promote immediately
                        SessionHolder.getCurrentUser().otpValidated = true;
                        // Persists the otpValidated flag just set, so the stored user matches the
                        // in-memory one before the host is told the login is complete.
                        SessionHolder.getCurrentUser().saveToPreferences(getActivity());


                        // Tells the host the login is complete, then registers the push token.
                        loginCallback.onToggled(true);

                        PushTopicHelper.registerPushToken(getContext());
                    } else {
                        // Drop user to announcement instead
                        getActivity().finish();

                        // The activity is finished first, then the announcement screen is started
                        // from it.
                        Intent intent = new Intent(getActivity(), Announcement.class);
                        startActivity(intent);
                    }

                }

            }
        });
    }

    /**
     * Copies a login response into SessionHolder and preferences. Returns false for null input or
     * any missing required key. The session value is set first, so a later failure can leave it
     * set even though the method returns false.
     */
    private boolean saveUserSession(JSONObject obj) {
        if(obj == null) {
            return false;
        }

        try {
            SessionHolder.setSessionValue(obj.getString("session_value"));
            String md5 = obj.getString("user_id_md5");
            String fullName = obj.getString("user_full_name");
            String email = obj.getString("user_email");
            String phone = obj.getString("user_phone");
            // user_username and role_name are optional and default to "". Every other key read
            // here is required.
            String username = obj.has("user_username") ? obj.getString("user_username") : "";
            int userId = obj.getInt("role_id");
            String userRole = obj.has("role_name") ? obj.getString("role_name") : "";
            UserProfile2 user = new UserProfile2(md5, username, fullName, email, phone, userId, userRole, false);
            SessionHolder.setCurrentUser(user);

            // The session is saved before the profiles. A failure in saveUserProfiles therefore
            // still leaves the session stored, but the method returns false.
            PrefsHelper.saveSession(getActivity());
            saveUserProfiles(obj);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /** The user's profiles (UserProfileHelper reads them): each under user.profiles.<id>, their ids in user.profiles.id_list. */
    private void saveUserProfiles(JSONObject obj) throws JSONException {
        // A missing "profiles" array still writes an empty list "[]". Example: profiles with ids
        // "7" and "9" store keys user.profiles.7 and user.profiles.9, and id_list becomes
        // ["7","9"].
        JSONArray profiles = obj.optJSONArray("profiles");
        JSONArray ids = new JSONArray();
        for (int i = 0; profiles != null && i < profiles.length(); i++) {
            // A repeated id overwrites its stored entry but appears twice in id_list. An entry
            // without profile_id throws after the earlier ones are stored, and id_list is then not
            // written.
            String id = profiles.getJSONObject(i).getString("profile_id");
            ids.put(id);
            PrefsHelper.putString(getActivity(), "user.profiles." + id, profiles.getJSONObject(i).toString());
        }
        PrefsHelper.putString(getActivity(), "user.profiles.id_list", ids.toString());
    }

    /**
     * Shared by both login paths. The username path passes session_data; the password path passes
     * the whole response. If the data cannot be parsed, an error snackbar replaces the OTP step.
     */
    private void showOtpScreen(JSONObject userData) {
        UserProfile2 user = buildOtpUser(userData);
        if (user == null) {
            Snackbar.make(binding.getRoot(), StringResourceIds.error_error_occured, Snackbar.LENGTH_LONG).show();
            return;
        }
        loginCallback.onValueSelected("activitySignInOTP", user);
    }

    /**
     * Same required and optional keys as saveUserSession. Here the session value stays inside the
     * returned user and is not set on SessionHolder. Profiles are stored before OTP is confirmed,
     * and any other exception also yields null.
     */
    private UserProfile2 buildOtpUser(JSONObject obj) {
        try {
            String session = obj.getString("session_value");
            String md5 = obj.getString("user_id_md5");
            String fullName = obj.getString("user_full_name");
            String email = obj.getString("user_email");
            String phone = obj.getString("user_phone");
            String username = obj.has("user_username") ? obj.getString("user_username") : "";
            int userId = obj.getInt("role_id");
            String userRole = obj.has("role_name") ? obj.getString("role_name") : "";
            UserProfile2 user = new UserProfile2(session, md5, username, fullName, email, phone, userId, userRole, false);
            saveUserProfiles(obj);
            return user;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Fetches the bot's command list and sends the reset-password command through the bot helper.
     * The progress dialog is dismissed on both success and failure.
     */
    private void sendResetPasswordHelp() {
        final ProgressDialog progDialog = UiUtils.createProgressDialogRes(getActivity(), StringResourceIds.text_please_wait);
        final RequestParams params = ApiClient.buildCommonParams(getActivity());

        ApiClient.getRequest("whatsapp_bot_featurelist.json", params, new LoadingResponseHandler(null) {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);

                progDialog.dismiss();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                progDialog.dismiss();

                final JSONObject obj = ResponseParser.parseResponse(getActivity(), new String(responseBody));
                // A missing or null "result" ends the call quietly, with no message to the user.
                if(obj == null || obj.isNull("result")) {
                    return;
                }

                try {
                    JSONArray results = obj.getJSONArray("result");

                    for(int i=0; i<results.length(); i++) {
                        JSONObject item = results.getJSONObject(i);
                        // Each item whose command equals the reset text sends it, so duplicate
                        // matches send it more than once. The message sent is the matched command
                        // text itself.
                        if(item.getString("command_whatsapp").equals("@help reset password")) {
                            final String msg = item.getString("command_whatsapp");
                            WhatsAppBotUtil.sendVerificationCodeViaWhatsApp(getActivity(), msg);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * On gaining focus, sets the label container's margins to 16dp left and 12dp top, with the
     * others at zero. Losing focus leaves the margins unchanged.
     */
    private void adjustUsernameMargin(View view, boolean hasFocus) {
        if(hasFocus) {
            Log.d("TextInput", "Text Container clicked");
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.textContainer.getLayoutParams();
            params.setMargins(DeviceUtils.dpToPx(getActivity(),16), DeviceUtils.dpToPx(getActivity(),12), 0, 0);
            binding.textContainer.requestLayout();
        }
    }

    /**
     * Does the same margin change for the password label container.
     */
    private void adjustPasswordMargin(View view, boolean hasFocus) {
        if(hasFocus) {
            Log.d("TextInput", "Text Container clicked");
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.textPassContainer.getLayoutParams();
            params.setMargins(DeviceUtils.dpToPx(getActivity(),16), DeviceUtils.dpToPx(getActivity(),12), 0, 0);
            binding.textPassContainer.requestLayout();
        }
    }

    /**
     * Runs on every editor action of the identifier field, whatever the actionId. Returning false
     * leaves the event unconsumed, so the default IME handling still follows.
     */
    private boolean onUsernameSubmit(TextView v, int actionId, KeyEvent event) {
        loginMode = TYPE_DEFAULT;
        onItemDelete();

        return false;
    }

    /**
     * Forces the password path for this submit, even if the fragment was created in TYPE_DEFAULT.
     */
    private boolean onPasswordSubmit(TextView v, int actionId, KeyEvent event) {
        loginMode = TYPE_INPUT_PASSWORD;
        onItemDelete();

        return false;
    }


    /**
     * Creates a fragment without a USERNAME argument, so the identifier field starts empty.
     */
    public static LoginFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("TYPE", type);

        LoginFragment frag = new LoginFragment();
        frag.setArguments(args);

        return frag;
    }


    /**
     * A null username is stored as given and turned into "" in onCreateView.
     */
    public static LoginFragment newInstanceWithUsername(String type, String username) {
        Bundle args = new Bundle();
        args.putString("TYPE", type);
        args.putString("USERNAME", username);

        LoginFragment frag = new LoginFragment();
        frag.setArguments(args);

        return frag;
    }

}
