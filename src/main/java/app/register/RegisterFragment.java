/*
 * Drives a registration form: it prefills group, regional, company and role from a JSON argument,
 * reads device identifiers, validates each input as it is typed, and submits the collected
 * RegistrationData to the server. onAttach must run first to set context and the host callback;
 * onCreateView then creates the empty data, copies in the parsed selections, shows them, and only
 * afterwards binds the watchers and the Handler. Text edits run updateFieldStatus, which sets the
 * usernameChecking and phoneLengthReached flags; afterTextChanged reads those flags to post
 * debounced Handler messages, and handleMessage then runs the email regex check or the username
 * and phone server checks. Values reach registrationData only as fields pass their checks, and
 * showSubmitConfirm sends the form only when the data is complete and the username was found free.
 */
package app.register;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView;
import com.rengwuxian.materialedittext.MaterialEditText;

import cz.msebera.android.httpclient.Header;

import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.RegisterActivity;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.Company;
import id.mit.ineom.m.android.model.RegistrationData;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.UiUtils;

import api.json.ApiClient;
import api.json.PrefsHelper;
import api.json.ResponseParser;

import app.res.ColorRes;
import app.ui.binding2.RegistrationBinding;
import app.bottomsheet.NotificationDialog;
import app.callbacks3.OnKeyValueListener;

import crypto.Md5Hasher;

import app.dialog.DimensionUtils;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterFragment extends Fragment implements View.OnClickListener, TextWatcher, View.OnFocusChangeListener {
    /**
     * Host activity, cast in onAttach; after a successful registration it receives the
     * "open_landing" key with the username.
     */
    OnKeyValueListener loginCallback;
    /**
     * Set in onAttach and used for preferences, API params, dp conversion and toasts, so every
     * reader assumes onAttach has already run.
     */
    Context context;
    /**
     * Created in bindListeners with handleMessage as its callback; scheduleMessage dereferences
     * it, so no message can be posted before onCreateView has bound the listeners.
     */
    Handler handler;
    RegistrationBinding binding;
    /**
     * Holds the values that will be submitted. initRegistrationData creates it empty, and fields
     * write into it only once they pass their checks: email once its regex matches, password only
     * while the confirmation matches.
     */
    RegistrationData registrationData;

    boolean submitEnabled = false;

    /**
     * Stores the raw JSON under "JSON_RESULT", which onCreateView reads back through getArguments;
     * an instance built without this factory has no arguments bundle.
     */
    public static RegisterFragment newInstance(String jsonResult) {
        Bundle bundle = new Bundle();
        RegisterFragment fragment = new RegisterFragment();
        bundle.putString("JSON_RESULT", jsonResult);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onAttach(@NonNull @NotNull Context context) {
        super.onAttach(context);

        this.context = context;

        // Fails fast when the host does not implement OnKeyValueListener, because the success
        // dialog later calls loginCallback without a null check.
        if (!(getActivity() instanceof OnKeyValueListener)) {
            throw new IllegalStateException("Related Activity must implements LoginCallback");
        } else {
            this.loginCallback = (OnKeyValueListener) getActivity();
        }
    }

    private void showSubmitConfirm() {
        // Submission happens only from this dialog's positive button; the negative button just
        // closes the dialog.
        final NotificationDialog notificationDialog = NotificationDialog.newInstance("confirmation_notification",
                getResources().getString(StringResourceIds.dialog_confirmation_title),
                getResources().getString(StringResourceIds.account_registration_dialog_submit_form));

        notificationDialog.show(getParentFragmentManager(), "");
        notificationDialog.setListener(new NotificationDialog.ActionListener() {
            @Override
            public void onNegative(boolean forever) {
                notificationDialog.dismiss();
            }

            @Override
            public void onPositive(boolean forever) {
                // usernameAvailable is true only after the last checkUsername reply had result
                // false. Any other state, including a check still pending, shows the empty-field
                // toast instead of submitting.
                if (registrationData.isAllDataFilled() && usernameAvailable) {
                    submitForm();
                    // The keyboard is hidden after submitForm has queued the request.
                    UiUtils.hideKeyboard(getActivity());
                } else {
                    Toast.makeText(context, getResources().getString(StringResourceIds.account_registration_form_empty_field), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Gives every nested object and string a non-null empty value, so later code can call equals
     * and setters on them directly; for example, hasCompleteCodes compares the codes against "".
     */
    private void initRegistrationData() {
        registrationData = new RegistrationData();

        // An id of 0 with an empty code and name means nothing is selected; parseSelectedData
        // later copies into these same objects instead of replacing them.
        registrationData.setCompanyData(new Company(0, "", ""));
        registrationData.setUserGroupData(new RegistrationData.UserGroupData(0, "", ""));
        registrationData.setRegionalData(new RegistrationData.RegionalData(0, "", ""));
        registrationData.setRoleData(new RegistrationData.RoleData(0, "", ""));
        registrationData.setPrefix("");
        registrationData.setUserName("");
        registrationData.setFullName("");
        registrationData.setEmail("");
        registrationData.setPassword("");
        registrationData.setPhoneNumber("");
        registrationData.setDeviceId("");
        registrationData.setImei1("");
        registrationData.setImei2("");

        // The registration code comes from the preference key "REG_CODE" and is empty when that
        // key is absent; submitForm sends it as userregistration_code.
        registrationData.setRegCode(PrefsHelper.getString(context, "REG_CODE", ""));
    }

    /**
     * Reads the "group", "regional", "company" and "cluster" objects with Gson and copies each id,
     * code and name. A missing key throws JSONException at that step, so the sections before it
     * stay copied, the later ones stay empty, and the prefix is not filled.
     */
    private void parseSelectedData(String jsonResult) {
        try {
            JSONObject jsonObject = new JSONObject(jsonResult);

            RegistrationData.UserGroupData userGroupData = new Gson()
                    .fromJson(jsonObject.getJSONObject("group").toString(), RegistrationData.UserGroupData.class);
            // Copies field by field so the holders created in initRegistrationData remain the same
            // instances.
            registrationData.getUserGroupData().setUserGroupId(userGroupData.getUserGroupId());
            registrationData.getUserGroupData().setUserGroupCode(userGroupData.getUserGroupCode());
            registrationData.getUserGroupData().setUserGroupName(userGroupData.getUserGroupName());

            RegistrationData.RegionalData regionalData = new Gson()
                    .fromJson(jsonObject.getJSONObject("regional").toString(), RegistrationData.RegionalData.class);
            registrationData.getRegionalData().setRegionalId(regionalData.getRegionalId());
            registrationData.getRegionalData().setRegionalCode(regionalData.getRegionalCode());
            registrationData.getRegionalData().setRegionalName(regionalData.getRegionalName());

            Company companyData = new Gson().fromJson(jsonObject.getJSONObject("company").toString(), Company.class);
            registrationData.getCompanyData().setId(companyData.getId());
            registrationData.getCompanyData().setCode(companyData.getCode());
            registrationData.getCompanyData().setName(companyData.getName());

            // The role data is taken from the "cluster" object.
            RegistrationData.RoleData roleData = new Gson().fromJson(jsonObject.getJSONObject("cluster").toString(), RegistrationData.RoleData.class);
            registrationData.getRoleData().setRoleId(roleData.getRoleId());
            registrationData.getRoleData().setRoleCode(roleData.getRoleCode());
            registrationData.getRoleData().setRoleName(roleData.getRoleName());

            // Reached only when all four sections were parsed.
            fillUsernamePrefix();
        } catch (JSONException e) {
            // On malformed or incomplete JSON the stack trace is printed and the form keeps
            // whatever was copied before the failure.
            e.printStackTrace();
        }
    }

    /**
     * Fills the prefix field only when the group, regional and company codes are all non-empty;
     * the role code is not part of the prefix. buildPrefix also stores the prefix in
     * registrationData as a side effect.
     */
    private void fillUsernamePrefix() {
        if (hasCompleteCodes()) {
            // Example: codes "G1", "R2" and "ABC" give "G1.R2.abc" from buildPrefix, which is
            // shown as "g1.r2.abc" after toLowerCase.
            binding.usernamePrefixEditText.setText(buildPrefix().toLowerCase());
        }
    }

    private boolean hasCompleteCodes() {
        return !registrationData.getUserGroupData().getUserGroupCode().equals("") &&
                !registrationData.getRegionalData().getRegionalCode().equals("") &&
                !registrationData.getCompanyData().getCode().equals("");
    }

    /**
     * Shows the selected names, or empty text when nothing was parsed, then reads the device
     * identifiers.
     */
    private void showSelectedData() {
        binding.userGroupEditText.setText(registrationData.getUserGroupData().getUserGroupName());
        binding.regionEditText.setText(registrationData.getRegionalData().getRegionalName());
        binding.companyEditText.setText(registrationData.getCompanyData().getName());
        binding.roleEditText.setText(registrationData.getRoleData().getRoleName());

        fillDeviceInfo();
    }

    /**
     * Reads device identifiers for submission. If phone-state permission is needed, it requests it
     * with code 7. Below Android Q it then returns and waits for onRequestPermissionsResult to
     * call it again. On Q and later it carries on, because there the identifier comes from
     * DeviceUtils rather than from the telephony IMEI calls.
     */
    @SuppressLint({"HardwareIds", "ResourceType"})
    private void fillDeviceInfo() {
        String deviceId = "";
        String imei1 = null;
        String imei2 = null;

        if (DeviceUtils.needsPhonePermission(context)) {
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 7);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return;
        }

        TelephonyManager telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        int sdkVersion = Build.VERSION.SDK_INT;

        // Q and later: the device ID is shown in a disabled, non-focusable field, the IMEI
        // container is hidden, and imei1 and imei2 stay null.
        if (sdkVersion >= Build.VERSION_CODES.Q) {
            deviceId = DeviceUtils.getDeviceIdentifier(getActivity());

            binding.imeiContainer.setVisibility(View.GONE);
            binding.deviceIdContainer.setVisibility(View.VISIBLE);
            binding.deviceIdEditText.setText(deviceId);
            binding.deviceIdEditText.setEnabled(false);
            binding.deviceIdEditText.setFocusableInTouchMode(false);
        } else {
            binding.deviceIdContainer.setVisibility(View.GONE);
            binding.imeiContainer.setVisibility(View.VISIBLE);

            if (sdkVersion >= Build.VERSION_CODES.O) {
                imei1 = telephonyManager.getImei(0);
                imei2 = telephonyManager.getImei(1);
            } else if (sdkVersion >= Build.VERSION_CODES.M) {
                imei1 = telephonyManager.getDeviceId(0);
                imei2 = telephonyManager.getDeviceId(1);
            } else {
                imei1 = DeviceUtils.getSimImei(context, "getSimStateGemini", 0);
                imei2 = DeviceUtils.getSimImei(context, "getSimStateGemini", 1);
            }

            binding.imei1EditText.setText(imei1);
            binding.imei2EditText.setText(imei2);
        }

        // All three values are stored whichever branch ran: on Q and later the IMEIs are null, and
        // below Q the device ID stays "". submitForm chooses the same branch by SDK level, so it
        // sends only the values filled here.
        registrationData.setDeviceId(deviceId);
        registrationData.setImei1(imei1);
        registrationData.setImei2(imei2);
    }

    /**
     * Registers this fragment as the focus and text listener for the username, full name, email,
     * password, confirm password and phone fields.
     */
    private void bindListeners() {
        binding.usernameEditText.setOnFocusChangeListener(this);
        binding.usernameEditText.addTextChangedListener(this);

        // The company field stays enabled but cannot take focus from touch, so it cannot be typed
        // into while still drawing its underline.
        binding.companyEditText.setEnabled(true);
        binding.companyEditText.setFocusableInTouchMode(false);
        binding.companyEditText.setHideUnderline(false);

        binding.fullNameEditText.setOnFocusChangeListener(this);
        binding.fullNameEditText.addTextChangedListener(this);

        binding.emailEditText.setOnFocusChangeListener(this);
        binding.emailEditText.addTextChangedListener(this);

        binding.passwordEditText.setOnFocusChangeListener(this);
        binding.passwordEditText.addTextChangedListener(this);

        binding.confirmPasswordEditText.setOnFocusChangeListener(this);
        binding.confirmPasswordEditText.addTextChangedListener(this);

        binding.phoneEditText.setOnFocusChangeListener(this);
        binding.phoneEditText.addTextChangedListener(this);

        // Built with a callback and no explicit Looper, so it uses the Looper of the thread
        // running onCreateView, which is the main thread.
        handler = new Handler(message -> handleMessage(message));
    }

    /**
     * Debounces checks: clearing pending messages with the same what before posting means only the
     * last call within the delay fires. Example: three keystrokes 500 ms apart with a 1500 ms
     * delay produce one check, 1500 ms after the last keystroke.
     */
    private void scheduleMessage(int what, long delay) {
        handler.removeMessages(what);
        handler.sendEmptyMessageDelayed(what, delay);
    }

    /**
     * Restyles whichever field changed focus; b is its new focus state.
     */
    public void onFocusChange(View view, boolean b) {
        if (view.getId() == ViewIds.company_edit_text) {
            applyCompanyFocusStyle(b, binding.companyCaption, binding.companyEditText, binding.companyInputContainer, binding.companyHelperContainer, binding.companyHelperText, binding.companyHelperIcon);
        }

        if (view.getId() == ViewIds.username_edit_text) {
            // Once a server check has produced a message, each focus change re-shows that result
            // instead of the local status, so the availability verdict stays visible.
            if (usernameMessage.equals("")) {
                applyFieldFocusStyle(b, binding.usernameCaption, binding.usernameEditText, binding.usernameInputContainer, binding.usernameHelperContainer, binding.usernameHelperText, binding.usernameHelperIcon);
            } else {
                applyFieldState(usernameAvailable, binding.usernameEditText, binding.usernameHelperText, usernameMessage, binding.usernameHelperIcon);
            }
        }

        if (view.getId() == ViewIds.full_name_edit_text) {
            applyFieldFocusStyle(b, binding.fullNameCaption, binding.fullNameEditText, binding.fullNameInputContainer, binding.fullNameHelperContainer, binding.fullNameHelperText, binding.fullNameHelperIcon);
        }

        if (view.getId() == ViewIds.email_edit_text) {
            applyFieldFocusStyle(b, binding.emailCaption, binding.emailEditText, binding.emailInputContainer, binding.emailHelperContainer, binding.emailHelperText, binding.emailHelperIcon);
        }

        if (view.getId() == ViewIds.password_edit_text) {
            applyFieldFocusStyle(b, binding.passwordCaption, binding.passwordEditText, binding.passwordContainer, binding.passwordHelperContainer, binding.passwordHelperText, binding.passwordHelperIcon);
        }

        if (view.getId() == ViewIds.confirm_password_edit_text) {
            applyFieldFocusStyle(b, binding.confirmPasswordCaption, binding.confirmPasswordEditText, binding.confirmPasswordContainer, binding.confirmPasswordHelperContainer, binding.confirmPasswordHelperText, binding.confirmPasswordHelperIcon);
        }

        if (view.getId() == ViewIds.phone_edit_text) {
            // Phone follows the same rule as username: the cached server verdict wins over the
            // local focus styling.
            if (phoneMessage.equals("")) {
                applyFieldFocusStyle(b, binding.phoneCaption, binding.phoneEditText, binding.phoneInputContainer, binding.phoneHelperContainer, binding.phoneHelperText, binding.phoneHelperIcon);
            } else {
                applyFieldState(phoneAvailable, binding.phoneEditText, binding.phoneHelperText, phoneMessage, binding.phoneHelperIcon);
            }
        }
    }

    /**
     * Set by updateFieldStatus when the typed username has at least 5 characters and a valid
     * format; afterTextChanged schedules the server check only while it is true, and
     * checkUsername's onFinish clears it.
     */
    boolean usernameChecking = false;
    /**
     * Set once the phone text reaches 11 characters; it gates WHAT_PHONE and is cleared in
     * checkPhone's onFinish.
     */
    boolean phoneLengthReached = false;
    /**
     * Results of the last server checks; showSubmitConfirm requires usernameAvailable.
     */
    boolean usernameAvailable = false;
    boolean phoneAvailable = false;

    /**
     * Last server verdicts, which stay "" until the first check completes; onFocusChange switches
     * to them once they are non-empty.
     */
    String usernameMessage = "";
    String phoneMessage = "";

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    /**
     * Message codes for the debounced checks in handleMessage; they only need to be distinct from
     * each other.
     */
    static final int WHAT_USERNAME = 103;
    static final int WHAT_EMAIL = 102;
    static final int WHAT_PHONE = 104;

    public void afterTextChanged(Editable editable) {
        // TextWatcher receives no view, so the field is found by comparing the Editable instance
        // with each field's getEditableText.
        if (editable == binding.usernameEditText.getEditableText()) {
            // Must run first, because it sets usernameChecking, which the next line reads.
            updateFieldStatus(binding.usernameEditText, binding.usernameHelperText, binding.usernameHelperIcon);

            if (usernameChecking) scheduleMessage(WHAT_USERNAME, 1500);

            // Stores the lowercased full username on every edit, before any server check; on an
            // available result checkUsername writes the same value again.
            registrationData.setUserName(buildUsername().toLowerCase());
        } else if (editable == binding.fullNameEditText.getEditableText()) {
            updateFieldStatus(binding.fullNameEditText, binding.fullNameHelperText, binding.fullNameHelperIcon);

            registrationData.setFullName(binding.fullNameEditText.getText().toString());
        } else if (editable == binding.emailEditText.getEditableText()) {
            // Email gets no immediate status here; validation and storing wait for WHAT_EMAIL, one
            // second after the last keystroke.
            scheduleMessage(WHAT_EMAIL, 1000);
        } else if (editable == binding.passwordEditText.getEditableText()) {
            updateFieldStatus(binding.passwordEditText, binding.passwordHelperText, binding.passwordHelperIcon);
            // Changing the password also re-checks a non-empty confirmation, so the stored
            // password is set or cleared as the two fields come to match or differ.
            if (!UiUtils.isMaterialEditTextEmpty(binding.confirmPasswordEditText))
                updateFieldStatus(binding.confirmPasswordEditText, binding.confirmPasswordHelperText, binding.confirmPasswordHelperIcon);
        } else if (editable == binding.confirmPasswordEditText.getEditableText()) {
            updateFieldStatus(binding.confirmPasswordEditText, binding.confirmPasswordHelperText, binding.confirmPasswordHelperIcon);
        } else if (editable == binding.phoneEditText.getEditableText()) {
            updateFieldStatus(binding.phoneEditText, binding.phoneHelperText, binding.phoneHelperIcon);
            // phoneLengthReached was set by updateFieldStatus on the line above once the number
            // reached 11 or more characters.
            if (phoneLengthReached) scheduleMessage(WHAT_PHONE, 1500);
        }
    }

    /**
     * Handler callback for the debounced checks. Returning false also lets the Handler run its own
     * handleMessage, which does nothing for a plain Handler.
     */
    private boolean handleMessage(Message message) {
        switch (message.what) {
            case WHAT_USERNAME:
                // Sends the full username including the prefix; for example, prefix codes G1, R2
                // and ABC with input "john" give "G1.R2.abc.john".
                checkUsername(buildUsername());

                break;
            case WHAT_EMAIL:
                boolean isEmailFormatValid = DeviceUtils.matchesRegex(binding.emailEditText.getText().toString(), "regex_email");

                // An empty field is reported first, whatever the regex result.
                if (UiUtils.isMaterialEditTextEmpty(binding.emailEditText)) {
                    applyFieldState(
                            false,
                            binding.emailEditText,
                            binding.emailHelperText,
                            getResources().getString(StringResourceIds.account_registration_form_error_helper_message_field_empty),
                            binding.emailHelperIcon
                    );
                } else {
                    if (isEmailFormatValid) {
                        applyFieldState(
                                true,
                                binding.emailEditText,
                                binding.emailHelperText,
                                getResources().getString(StringResourceIds.account_registration_form_helper_message_email_format_valid),
                                binding.emailHelperIcon
                        );

                        // Only an email that matches the format is written to registrationData.
                        registrationData.setEmail(binding.emailEditText.getText().toString());
                    } else {
                        applyFieldState(
                                false,
                                binding.emailEditText,
                                binding.emailHelperText,
                                getResources().getString(StringResourceIds.account_registration_form_error_helper_message_email_format_not_valid),
                                binding.emailHelperIcon
                        );
                    }
                }

                break;
            case WHAT_PHONE:
                // Sends the phone text exactly as typed.
                checkPhone(binding.phoneEditText.getText().toString());

                break;
        }

        return false;
    }


    /**
     * Order matters here: initRegistrationData must create the nested objects before
     * parseSelectedData copies into them, and showSelectedData reads the parsed names.
     * bindListeners runs last, so the setText calls in the earlier steps happen before the
     * watchers and the Handler exist.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        binding = RegistrationBinding.inflate(inflater, container, false);

        View view = binding.getRoot();

        initRegistrationData();

        // getArguments is used without a null check, so the fragment has to be created through
        // newInstance.
        if (getArguments().getString("JSON_RESULT") != null) {
            parseSelectedData(
                getArguments().getString("JSON_RESULT")
            );
        }

        showSelectedData();

        bindListeners();

        binding.submitButton.setOnClickListener(this);

        return view;
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Retries fillDeviceInfo only for request code 7 when the first permission was granted; the
     * binding check skips the retry if the view was never created.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 7 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && binding != null) {
            fillDeviceInfo();
        }
    }

    /**
     * Joins the prefix and the typed name with a dot. No lowercasing happens here; callers that
     * store the result lowercase it themselves.
     */
    private String buildUsername() {
        return buildPrefix() + "." + binding.usernameEditText.getText().toString();
    }

    /**
     * Only the company code is lowercased here; the group and regional codes keep their case.
     * Every call also overwrites the stored prefix.
     */
    private String buildPrefix() {
        String prefix = registrationData.getUserGroupData().getUserGroupCode() + "." +
                registrationData.getRegionalData().getRegionalCode() + "." +
                registrationData.getCompanyData().getCode().toLowerCase();

        registrationData.setPrefix(prefix);

        return prefix;
    }

    /**
     * Asks check_userregistration_username.json whether the name exists. result true means the
     * name is taken: the field turns red and usernameAvailable becomes false. result false means
     * it is free: the field turns green, usernameAvailable becomes true, and the lowercased name
     * is stored. Either message is cached for onFocusChange.
     */
    private void checkUsername(String username) {
        RequestParams requestParams = ApiClient.buildCommonParams(context);
        requestParams.put("userregistration_username", username);

        ApiClient.getRequest("check_userregistration_username.json", requestParams, new LoadingResponseHandler(null) {
            @Override
            public void onFinish() {
                super.onFinish();

                // onFinish runs after both success and failure, so the flag always resets; another
                // check needs a new qualifying edit to set it again.
                usernameChecking = false;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);

                JSONObject jsonObject = ResponseParser.parseResponse(context, new String(responseBody));

                // When parseResponse returns null, the field state and the flags stay as they
                // were.
                if (jsonObject != null) {
                    try {
                        if (jsonObject.getBoolean("result")) {
                            applyFieldState(
                                    false,
                                    binding.usernameEditText,
                                    binding.usernameHelperText,
                                    getResources().getString(StringResourceIds.account_registration_form_username_exist),
                                    binding.usernameHelperIcon
                            );

                            usernameAvailable = false;
                            usernameMessage = getResources().getString(StringResourceIds.account_registration_form_username_exist);
                        } else {
                            applyFieldState(
                                    true,
                                    binding.usernameEditText,
                                    binding.usernameHelperText,
                                    getResources().getString(StringResourceIds.account_registration_form_username_valid),
                                    binding.usernameHelperIcon
                            );

                            usernameAvailable = true;

                            registrationData.setUserName(buildUsername().toLowerCase());
                            usernameMessage = getResources().getString(StringResourceIds.account_registration_form_username_valid);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Asks check_phoneprefix.json about the number. Here result true means the number is accepted,
     * the opposite polarity to the username check; the number is stored only in that case.
     */
    private void checkPhone(String phone) {
        RequestParams requestParams = ApiClient.buildCommonParams(context);
        requestParams.put("phone", phone);

        ApiClient.getRequest("check_phoneprefix.json", requestParams, new LoadingResponseHandler(null) {
            @Override
            public void onFinish() {
                super.onFinish();

                // Cleared after every reply, so only another edit reaching 11 characters can
                // trigger a new check.
                phoneLengthReached = false;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);

                JSONObject jsonObject = ResponseParser.parseResponse(context, new String(responseBody));

                if (jsonObject != null) {
                    try {
                        if (jsonObject.getBoolean("result")) {
                            applyFieldState(
                                    true,
                                    binding.phoneEditText,
                                    binding.phoneHelperText,
                                    getResources().getString(StringResourceIds.account_registration_form_phone_valid),
                                    binding.phoneHelperIcon
                            );

                            phoneAvailable = true;
                            phoneMessage = getResources().getString(StringResourceIds.account_registration_form_phone_valid);

                            registrationData.setPhoneNumber(phone);
                        } else {
                            applyFieldState(
                                    false,
                                    binding.phoneEditText,
                                    binding.phoneHelperText,
                                    getResources().getString(StringResourceIds.account_registration_form_phone_invalid),
                                    binding.phoneHelperIcon
                            );

                            phoneMessage = getResources().getString(StringResourceIds.account_registration_form_phone_invalid);

                            phoneAvailable = false;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Sends the collected data. The password goes through Md5Hasher.md5Hex before sending, and the
     * device fields follow the same SDK test as fillDeviceInfo. LoadingResponseHandler receives
     * the host cast to RegisterActivity, so any other host class throws ClassCastException here.
     */
    private void submitForm() {
        RequestParams requestParams = ApiClient.buildCommonParams(context);
        requestParams.put("userregistration_code", registrationData.getRegCode());
        requestParams.put("userregistration_username", registrationData.getUserName());
        requestParams.put("userregistration_password", Md5Hasher.md5Hex(registrationData.getPassword()));
        requestParams.put("userregistration_name", registrationData.getFullName());
        requestParams.put("userregistration_email", registrationData.getEmail());
        requestParams.put("userregistration_phonenumber", registrationData.getPhoneNumber());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            requestParams.put("userregistration_deviceid", registrationData.getDeviceId());
        } else {
            requestParams.put("userregistration_imei1", registrationData.getImei1());
            requestParams.put("userregistration_imei2", registrationData.getImei2());
        }

        ApiClient.getRequest("submit_userregistration_data.json", requestParams, new LoadingResponseHandler((RegisterActivity) getActivity()) {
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

                JSONObject jsonObject = ResponseParser.parseResponse(context, new String(responseBody));

                if (jsonObject != null) {
                    try {
                        // result true shows a success dialog whose positive button passes
                        // "open_landing" and the username to the host; false shows an error dialog
                        // whose positive button only dismisses it.
                        if (jsonObject.getBoolean("result")) {
                            NotificationDialog notificationDialog = NotificationDialog.newInstance("success_notification2",
                                    getResources().getString(StringResourceIds.account_registration_dialog_success_title),
                                    getResources().getString(StringResourceIds.account_registration_dialog_success_register_message));

                            notificationDialog.show(getParentFragmentManager(), "");
                            notificationDialog.setListener(new NotificationDialog.ActionListener() {
                                // The negative button of the success dialog does nothing.
                                @Override
                                public void onNegative(boolean forever) {

                                }

                                @Override
                                public void onPositive(boolean forever) {
                                    loginCallback.onKeyValue("open_landing", registrationData.getUserName());
                                }
                            });
                        } else {
                            NotificationDialog notificationDialog = NotificationDialog.newInstance("error_notification",
                                    getResources().getString(StringResourceIds.account_registration_dialog_error_title),
                                    getResources().getString(StringResourceIds.account_registration_dialog_error_message));

                            notificationDialog.show(getParentFragmentManager(), "");
                            notificationDialog.setListener(new NotificationDialog.ActionListener() {
                                @Override
                                public void onNegative(boolean forever) {

                                }

                                @Override
                                public void onPositive(boolean forever) {
                                    notificationDialog.dismiss();
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Focus styling for a plain field. The caption uses darkgrey3 when the field is focused or
     * filled and darkgrey5 otherwise. The helper is then shown and refreshed through
     * updateFieldStatus, and the container gets 24 dp start and end margins and a 16 dp bottom
     * margin.
     */
    private void applyFieldFocusStyle(boolean b, TextView caption, MaterialEditText editText, View container, View helperContainer, TextView helperText, ImageView helperIcon) {
        int startMargin = DimensionUtils.dpToPx(context, 24);
        int endMargin = DimensionUtils.dpToPx(context, 24);

        // Style caption
        caption.setTextColor(getResources().getColor(
                (b || !UiUtils.isMaterialEditTextEmpty(editText)) ? ColorRes.ineom_color_base_darkgrey3:
                        ColorRes.ineom_color_base_darkgrey5
        ));

        // Alpha drops to 0.8 only when the field is unfocused and filled; for example, an
        // unfocused empty field stays at 1.0.
        caption.setAlpha((b || UiUtils.isMaterialEditTextEmpty(editText)) ? 1.0f : 0.8f);

        // Show helper
        helperContainer.setVisibility(View.VISIBLE);
        updateFieldStatus(editText, helperText, helperIcon);

        // Set margin
        if (helperContainer.getVisibility() == View.VISIBLE) {
            ((ViewGroup.MarginLayoutParams) container.getLayoutParams()).setMargins(
                    startMargin,
                    0,
                    endMargin,
                    DimensionUtils.dpToPx(context, 16)
            );

            container.requestLayout();
        }
    }

    /**
     * Shows a debounced or server result. Only the email, username and phone ids get colour and
     * icon: a green check when b is true and a red cancel otherwise. Any other id gets its message
     * in a transparent colour with no icon.
     */
    private void applyFieldState(boolean b, MaterialEditText editText, TextView helperText, String message, ImageView helperIcon) {
        int tintColor = Color.TRANSPARENT;
        Drawable drawable = null;


        if (editText.getId() == ViewIds.email_edit_text
                || editText.getId() == ViewIds.username_edit_text
                || editText.getId() == ViewIds.phone_edit_text
        ) {
            tintColor = getResources().getColor(
                    b ? ColorRes.ineom_color_base_green4: ColorRes.ineom_color_base_red4
            );

            drawable = getResources().getDrawable(
                    b ? DrawableResources.drawable_right_check: DrawableResources.drawable_right_cancel
            );
        }

        helperText.setText(message);
        helperText.setTextColor(tintColor);

        helperIcon.setImageDrawable(drawable);
        helperIcon.setColorFilter(tintColor);
    }

    /**
     * The company counterpart of applyFieldFocusStyle; it uses the autocomplete emptiness check
     * and showCompanyState instead of updateFieldStatus.
     */
    private void applyCompanyFocusStyle(boolean b, TextView caption, MaterialAutoCompleteTextView editText, View container, View helperContainer, TextView helperText, ImageView helperIcon) {
        int startMargin = DimensionUtils.dpToPx(context, 24);
        int endMargin = DimensionUtils.dpToPx(context, 24);

        // Style caption
        caption.setTextColor(getResources().getColor(
                (b || (!UiUtils.isAutoCompleteEmpty(editText)) ? ColorRes.ineom_color_base_darkgrey3:
                        ColorRes.ineom_color_base_darkgrey5)
        ));

        caption.setAlpha((b || UiUtils.isAutoCompleteEmpty(editText)) ? 1.0f : 0.8f);

        // Show helper
        helperContainer.setVisibility(View.VISIBLE);
        showCompanyState(editText, helperText, helperIcon);

        // Set margin
        if (helperContainer.getVisibility() == View.VISIBLE) {
            ((ViewGroup.MarginLayoutParams) container.getLayoutParams()).setMargins(
                    startMargin,
                    0,
                    endMargin,
                    DimensionUtils.dpToPx(context, 16)
            );

            container.requestLayout();
        }

        if (editText.getId() == ViewIds.email_edit_text) {
            binding.emailHelperContainer.setVisibility(View.VISIBLE);
            binding.emailHelperText.setText("Email has been verified");
            binding.emailHelperText.setTextColor(getResources().getColor(ColorRes.ineom_color_base_green4));
            binding.emailHelperIcon.setColorFilter(getResources().getColor(ColorRes.ineom_color_base_green4));
        }

        if (editText.getId() == ViewIds.phone_edit_text) {
            binding.phoneHelperContainer.setVisibility(View.VISIBLE);
            binding.phoneHelperText.setText("Phone has been verified");
            binding.phoneHelperText.setTextColor(getResources().getColor(ColorRes.ineom_color_base_green4));
            binding.phoneHelperIcon.setColorFilter(getResources().getColor(ColorRes.ineom_color_base_green4));
        }
    }

    /**
     * Works out the message, tint and icon for one field from its current text. An id not handled
     * below leaves an empty message, a transparent tint and no icon. The method also writes state:
     * usernameChecking, phoneLengthReached and the stored password.
     */
    private void updateFieldStatus(MaterialEditText editText, TextView helperText, ImageView helperIcon) {
        String message = "";
        int tintColor = Color.TRANSPARENT;
        Drawable drawable = null;

        boolean isValid = false;

        if (editText.getId() == ViewIds.full_name_edit_text) {
            isValid = (!UiUtils.isMaterialEditTextEmpty(editText));
            message = getResources().getString(
                    isValid ? StringResourceIds.full_name_success_helper_message : StringResourceIds.global_field_error_message
            );

            tintColor = getResources().getColor(
                    isValid ? ColorRes.ineom_color_base_green4: ColorRes.ineom_color_base_red4
            );

            drawable = getResources().getDrawable(
                    isValid ? DrawableResources.drawable_right_check: DrawableResources.drawable_right_cancel
            );
        } else if (editText.getId() == ViewIds.username_edit_text) {
            // Username branch for when both the typed part and the prefix are non-empty.
            if (!UiUtils.isMaterialEditTextEmpty(binding.usernameEditText) &&
                    !UiUtils.isMaterialEditTextEmpty(binding.usernamePrefixEditText)) {
                String isFormatValid = DeviceUtils.isValidUsername(editText.getText().toString())
                        ? getResources().getString(StringResourceIds.account_registration_form_helper_checking_process)
                        : getResources().getString(StringResourceIds.account_registration_form_username_format_invalid);

                // Example: "john" has 4 characters, so it shows the minimum-length message and
                // clears usernameChecking. "johnny" with a valid format shows the checking message
                // and sets usernameChecking, which lets afterTextChanged schedule the server
                // check.
                if (editText.getText().toString().length() >= 5) {
                    message = isFormatValid;
                    usernameChecking = DeviceUtils.isValidUsername(editText.getText().toString()) ? true : false;
                } else {
                    message = "Username must be at least 5 character";
                    usernameChecking = false;
                }

                isValid = DeviceUtils.isValidUsername(editText.getText().toString());

                tintColor = getResources().getColor(
                            isValid
                                ? ColorRes.ineom_color_base_orange4: ColorRes.ineom_color_base_red4
                );

                // This branch always uses the warning icon, and only the tint separates orange
                // from red; green appears only after the server check, through applyFieldState.
                drawable = getResources().getDrawable(
                        DrawableResources.drawable_right_warning
                );
            } else {
                // Typed part or prefix empty. Both empty shows field-empty; an empty prefix with
                // typed text shows prefix-required. Otherwise the typed part is empty, and
                // isValidUsername of that empty text picks between format-invalid and
                // username-required. The result is always a red cancel.
                message = (UiUtils.isMaterialEditTextEmpty(binding.usernamePrefixEditText) &&
                        UiUtils.isMaterialEditTextEmpty(binding.usernameEditText))
                        ? getResources().getString(StringResourceIds.account_registration_form_error_helper_message_field_empty)
                        : (UiUtils.isMaterialEditTextEmpty(binding.usernamePrefixEditText)
                            && !UiUtils.isMaterialEditTextEmpty(binding.usernameEditText))
                            ? getResources().getString(StringResourceIds.account_registration_form_error_helper_message_prefix_required)
                            : (DeviceUtils.isValidUsername(editText.getText().toString())
                                ? getResources().getString(StringResourceIds.account_registration_form_username_format_invalid)
                                : getResources().getString(StringResourceIds.account_registration_form_error_helper_message_username_required));

                drawable = getResources().getDrawable(DrawableResources.drawable_right_cancel);
                tintColor = getResources().getColor(ColorRes.ineom_color_base_red4);
            }
        } else if (editText.getId() == ViewIds.phone_edit_text) {
                boolean isFormatValid = DeviceUtils.matchesRegex(editText.getText().toString(), "regex_phone");

                // Example: 10 digits give the under-length message and leave the flag unchanged.
                // 12 digits give the checking or format message and set phoneLengthReached,
                // whether or not the regex matched.
                if (editText.getText().toString().length() >= 11) {
                    message = getResources().getString(isFormatValid
                            ? StringResourceIds.account_registration_form_helper_checking_process
                            : StringResourceIds.account_registration_form_helper_number_format_not_valid
                    );

                    phoneLengthReached = true;
                } else {
                    message = getResources().getString(StringResourceIds.account_registration_form_helper_number_under_length);
                }

                // The tint and icon depend only on the regex match, not on the length.
                tintColor = getResources().getColor(
                      isFormatValid ? ColorRes.ineom_color_base_orange4: ColorRes.ineom_color_base_red4
                );

                drawable = getResources().getDrawable(isFormatValid ? DrawableResources.drawable_right_warning: DrawableResources.drawable_right_cancel);
        } else if (editText.getId() == ViewIds.email_edit_text) {
            // Reached from focus changes; unlike handleMessage, this path never stores the email.
            boolean isEmailFormatValid = DeviceUtils.matchesRegex(editText.getText().toString(), "regex_email");
            message = UiUtils.isMaterialEditTextEmpty(editText)
                    ? getResources().getString(StringResourceIds.account_registration_form_error_helper_message_field_empty)
                    : (isEmailFormatValid
                            ? getResources().getString(StringResourceIds.account_registration_form_helper_message_email_format_valid)
                            : getResources().getString(StringResourceIds.account_registration_form_error_helper_message_email_format_not_valid));

            tintColor = getResources().getColor(
                    isEmailFormatValid ? ColorRes.ineom_color_base_green4: ColorRes.ineom_color_base_red4
            );

            drawable = getResources().getDrawable(
                    isEmailFormatValid ? DrawableResources.drawable_right_check: DrawableResources.drawable_right_cancel
            );
        } else if (editText.getId() == ViewIds.password_edit_text) {
            // The message depends on length, and the tint and icon depend only on isValidPassword.
            // Example: "abc" shows under-length; a text of 8 or more characters shows valid or
            // format-not-valid, depending on isValidPassword.
            isValid = DeviceUtils.isValidPassword(editText.getText().toString());
            message = UiUtils.isMaterialEditTextEmpty(editText)
                    ? getResources().getString(StringResourceIds.account_registration_form_error_helper_message_field_empty)
                    : (editText.getText().toString().length() >= 8
                        ? (isValid
                            ? getResources().getString(StringResourceIds.account_registration_form_helper_message_password_valid)
                            : getResources().getString(StringResourceIds.account_registration_form_error_helper_message_password_format_not_valid))
                            : getResources().getString(StringResourceIds.account_registration_form_error_helper_message_password_under_length));


            tintColor = getResources().getColor(
                    isValid ? ColorRes.ineom_color_base_green4: ColorRes.ineom_color_base_red4
            );

            drawable = getResources().getDrawable(
                    isValid ? DrawableResources.drawable_right_check: DrawableResources.drawable_right_cancel
            );
        } else if (editText.getId() == ViewIds.confirm_password_edit_text) {
            // A match requires a non-empty password; two empty fields count as not matching and
            // show the confirmation-empty message.
            isValid = (editText.getText().toString().equals(binding.passwordEditText.getText().toString())
                    && !binding.passwordEditText.getText().toString().equals(""));

            if (isValid) {
                message = getResources().getString(StringResourceIds.account_registration_form_helper_confirm_password_true);

                // This is the only place the real password is stored, so registrationData holds a
                // password only while the two fields match.
                registrationData.setPassword(binding.passwordEditText.getText().toString());
            } else {
                registrationData.setPassword("");
                message = editText.getText().toString().equals("") ?
                        getResources().getString(StringResourceIds.account_registration_form_helper_confirmation_password_empty)
                        : getResources().getString(StringResourceIds.account_registration_form_helper_confirmation_false);
            }

            tintColor = getResources().getColor(
                    isValid ? ColorRes.ineom_color_base_green4: ColorRes.ineom_color_base_red4
            );

            drawable = getResources().getDrawable(
                    isValid ? DrawableResources.drawable_right_check: DrawableResources.drawable_right_cancel
            );
        }

        helperText.setText(message);
        helperText.setTextColor(tintColor);

        helperIcon.setImageDrawable(drawable);
        helperIcon.setColorFilter(tintColor);
    }

    /**
     * A company is valid when its stored name is non-empty. For any other id, isValid stays true
     * and the message stays "", giving a green check with empty text.
     */
    private void showCompanyState(MaterialAutoCompleteTextView editText, TextView helperText, ImageView helperIcon) {
        int iconSize = DimensionUtils.dpToPx(context, 24);
        int iconPadding = DimensionUtils.dpToPx(context, 24);

        String message = "";
        boolean isValid = true;

        if (editText.getId() == ViewIds.company_edit_text) {
            message = getResources().getString(StringResourceIds.company_success_helper_message);
            isValid = !registrationData.getCompanyData().getName().equals("");
        }

        helperText.setText(isValid ? message : getResources().getString(StringResourceIds.global_field_error_message));
        helperText.setTextColor(isValid ? getResources().getColor(ColorRes.ineom_color_base_green4)
                : getResources().getColor(ColorRes.ineom_color_base_red4));

        helperIcon.setImageDrawable(isValid ? getResources().getDrawable(DrawableResources.drawable_right_check)
                : getResources().getDrawable(DrawableResources.drawable_right_cancel));
        helperIcon.setColorFilter(isValid ? getResources().getColor(ColorRes.ineom_color_base_green4)
                : getResources().getColor(ColorRes.ineom_color_base_red4));
    }

    @Override
    public void onClick(View v) {
        // Only the submit button reacts, and it opens the confirmation dialog instead of
        // submitting directly.
        if (v.getId() == ViewIds.button_submit) {
            showSubmitConfirm();
        }
    }
}
