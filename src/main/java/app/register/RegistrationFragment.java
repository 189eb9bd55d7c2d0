/*
 * Runs a registration form in which the user picks a user group, region, company and role, then
 * asks the server for a registration key and passes the result to the host activity. onAttach
 * captures the context and the OnKeyValueListener host. onCreateView resets the in-memory
 * RegistrationData, loads the group and region picklists and wires the listeners. Company text is
 * searched on the server after a one-second pause in typing, roles are fetched only once the
 * group, region and company ids are all nonzero, and choosing a region or reopening the company
 * field clears the group or role. Submit opens a confirmation dialog whose positive action sends
 * the request if all four selections are complete.
 */
package app.register;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView;

import cz.msebera.android.httpclient.Header;

import app.res.ColorRes;

import id.mit.ineom.m.android.UserRegistrationActivity;
import id.mit.ineom.m.android.ColorResources;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.model.Company;
import id.mit.ineom.m.android.model.RegistrationData;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.mobile.android.util.UiUtils;
import id.mit.ineom.android.obj.LoadingResponseHandler;

import java.util.ArrayList;
import java.util.List;

import api.json.ResponseParser;

import api.json.ApiClient;

import app.dialog.DimensionUtils;

import app.ui.binding2.CreateRegistrationBinding;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.bottomsheet.NotificationDialog;

import app.callbacks3.OnKeyValueListener;

public class RegistrationFragment extends Fragment implements View.OnClickListener, TextWatcher,
        View.OnFocusChangeListener {

    /**
     * These four keys are compile-time constants, which lets setupDropdown use them as switch case
     * labels.
     */
    private final String userGroupKey = "user_group";
    private final String regionKey = "region";
    private final String companyKey = "company";
    private final String roleKey = "role";

    private CreateRegistrationBinding binding;
    /**
     * Holds the current selections; an id of 0 and empty strings mean "not chosen yet", as set up
     * by initRegistration.
     */
    private RegistrationData registrationData;
    private OnKeyValueListener loginCallback;
    private Context context;
    /**
     * Shared by every dropdown: each setupDropdown call and each company search replaces it with
     * an adapter over a different list.
     */
    private ArrayAdapter adapter;

    /**
     * Created in onCreateView and used only to debounce company searches, so scheduleSearch must
     * not run before then.
     */
    private Handler handler;
    private String regCode = "";

    /**
     * The dropdown item position reported by an item click indexes straight into these lists, so
     * each adapter must be built over the same list that the matching selection handler reads.
     */
    private List<RegistrationData.UserGroupData> userGroups = new ArrayList<>();
    private List<RegistrationData.RegionalData> regions = new ArrayList<>();
    private List<Company> companies = new ArrayList<>();
    private List<RegistrationData.RoleData> roles = new ArrayList<>();

    /**
     * Sends the four chosen ids; the role id goes out under the name cluster_id, matching the
     * "cluster" array that loadRoles reads roles from.
     */
    private void generateRegistrationKey() {
        RequestParams params = ApiClient.buildCommonParams(context);
        params.put("group_id", registrationData.getUserGroupData().getUserGroupId());
        params.put("regional_id", registrationData.getRegionalData().getRegionalId());
        params.put("company_id", registrationData.getCompanyData().getId());
        params.put("cluster_id", registrationData.getRoleData().getRoleId());

        // The cast throws ClassCastException unless the host activity is a
        // UserRegistrationActivity.
        ApiClient.getRequest("generate_userregistration_key.json", params, new LoadingResponseHandler((UserRegistrationActivity) getActivity()) {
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
                        // optJSONObject returns null, rather than throwing, when "result" is
                        // missing or not an object, and that selects the error branch.
                        JSONObject objResult = jsonObject.optJSONObject("result");
                        if (objResult != null) {
                            // On success the whole result object is passed on as a JSON string
                            // under "state_scan_after_create" for the host to handle.
                            loginCallback.onKeyValue("state_scan_after_create", objResult.toString());
                        } else {
                            // getString throws JSONException if "message" is absent; the catch
                            // below then only prints the stack trace and no dialog is shown.
                            showErrorNotification(jsonObject.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Only the company field gets a real check: for any other view id, message stays "" and error
     * stays false, so the green check with empty text is shown. Example: a company name of ""
     * gives the generic field error text, red colour and the cancel icon. The 24 dp sizes are
     * computed but not applied to the icon here.
     */
    private void updateCompanyStatus(MaterialAutoCompleteTextView editText, TextView helper, ImageView icon) {
        int helperIconWidth;
        int helperIconHeight;
        String message = "";
        boolean error = false;
        helperIconWidth = DimensionUtils.dpToPx(context, 24);
        helperIconHeight = DimensionUtils.dpToPx(context, 24);

        if (editText.getId() == ViewIds.company_edit_text) {
            message = getResources().getString(StringResourceIds.company_success_helper_message);
            error = registrationData.getCompanyData().getName().equals("");
        }

        helper.setText(error ?
                getResources().getString(StringResourceIds.global_field_error_message) :
                message);
        helper.setTextColor(getResources().getColor(error ?
                ColorRes.ineom_color_base_red4 :
                ColorRes.ineom_color_base_green4));
        icon.setImageDrawable(getResources().getDrawable(error ?
                DrawableResources.drawable_right_cancel :
                DrawableResources.drawable_right_check));
        icon.setColorFilter(getResources().getColor(error ?
                ColorRes.ineom_color_base_red4 :
                ColorRes.ineom_color_base_green4));
    }

    private void searchCompanies(String query) {
        RequestParams params = ApiClient.buildCommonParams(context);
        params.put("query", query);
        params.put("group_id", registrationData.getUserGroupData().getUserGroupId());
        params.put("regional_id", registrationData.getRegionalData().getRegionalId());

        // A null activity is passed to LoadingResponseHandler, unlike generateRegistrationKey,
        // which passes the host activity.
        ApiClient.getRequest("get_userregistration_company.json", params, new LoadingResponseHandler(null) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The old results are cleared before parsing, so a response with no "result"
                // leaves the list empty while the old adapter is still attached.
                companies.clear();
                JSONObject jsonObject = ResponseParser.parseResponse(context, new String(responseBody));
                if (jsonObject != null && jsonObject.has("result")) {
                    try {
                        JSONObject jsonObjectResult = jsonObject.getJSONObject("result");
                        JSONArray jsonArrayCompany = jsonObjectResult.getJSONArray("company");

                        for (int i = 0; i < jsonArrayCompany.length(); i++) {
                            // A company that fails to parse is skipped, so the others still reach
                            // the dropdown.
                            try {
                                Company company = new Gson().fromJson(jsonArrayCompany.getJSONObject(i).toString(), Company.class);
                                companies.add(company);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Built over the same companies list that onCompanySelected indexes, so a
                        // clicked position maps to the right Company.
                        adapter = new ArrayAdapter(context, LayoutIds.spinner_layout_cluster_dropdown_item, companies);
                        binding.companyEditText.setAdapter(adapter);
                        binding.companyEditText.showDropDown();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Fetches the group and region picklists once per view creation. Entries are appended to the
     * lists the two dropdowns read.
     */
    private void loadPicklist() {
        RequestParams params = ApiClient.buildCommonParams(context);
        ApiClient.getRequest("get_userregistration_picklist.json", params, new LoadingResponseHandler(null) {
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
                        // getJSONObject and getJSONArray throw if "result", "group" or "regional"
                        // is missing; the catch then skips every entry after that point.
                        JSONObject objRes = jsonObject.getJSONObject("result");
                        JSONArray jsonArrayUser = objRes.getJSONArray("group");

                        Log.d("USER_GROUP", "Start to looping");
                        for (int i = 0; i < jsonArrayUser.length(); i++) {
                            RegistrationData.UserGroupData ug = new Gson().fromJson(jsonArrayUser.getJSONObject(i).toString(), RegistrationData.UserGroupData.class);
                            userGroups.add(ug);
                            Log.d("USER_GROUP", userGroups.get(i).getUserGroupName());
                        }

                        JSONArray jsonArrayRegional = objRes.getJSONArray("regional");
                        for (int i = 0; i < jsonArrayRegional.length(); i++) {
                            RegistrationData.RegionalData rg = new Gson().fromJson(jsonArrayRegional.getJSONObject(i).toString(), RegistrationData.RegionalData.class);
                            regions.add(rg);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d("USER_GROUP", "Failed to retrieve");
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);
                Log.d("USER_GROUP", "Failed to retrieve");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * onStart empties the role list before the request, so a failed request leaves the role
     * dropdown with nothing to show.
     */
    private void loadRoles(int groupId, int regionalId, int companyId) {
        RequestParams params = ApiClient.buildCommonParams(context);
        params.put("regional_id", regionalId);
        params.put("group_id", groupId);
        params.put("company_id", companyId);
        ApiClient.getRequest("get_userregistration_role.json", params, new LoadingResponseHandler(null) {
            @Override
            public void onStart() {
                super.onStart();
                roles.clear();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
                JSONObject jsonObject = ResponseParser.parseResponse(context, new String(responseBody));
                if (jsonObject != null) {
                    try {
                        JSONObject objRes = jsonObject.getJSONObject("result");
                        JSONArray jsonArrayResult = objRes.getJSONArray("cluster");

                        for (int i = 0; i < jsonArrayResult.length(); i++) {
                            RegistrationData.RoleData role = new Gson().fromJson(jsonArrayResult.getJSONObject(i).toString(), RegistrationData.RoleData.class);
                            roles.add(role);
                            // Rebuilds the role adapter and reopens the dropdown after each role
                            // is added, so when the loop ends it shows every parsed role.
                            setupDropdown(roleKey, binding.roleEditText);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }


    /**
     * All four selections must pass isAllFieldNotNull before the key request is sent; otherwise
     * showConfirmation shows a snackbar.
     */
    private boolean isAllFilled() {
        return registrationData.getUserGroupData().isAllFieldNotNull() &&
                registrationData.getRegionalData().isAllFieldNotNull() &&
                registrationData.getCompanyData().isAllFieldNotNull() &&
                registrationData.getRoleData().isAllFieldNotNull();
    }

    /**
     * Example: group 3, region 5 and company 0 give false, so onClick shows a snackbar and sends
     * no role request.
     */
    private boolean canLoadRoles() {
        return registrationData.getUserGroupData().getUserGroupId() != 0 &&
                registrationData.getRegionalData().getRegionalId() != 0 &&
                registrationData.getCompanyData().getId() != 0;
    }

    /**
     * Locks the field so the chosen company is shown in the clip group and not in editable text;
     * resetCompany unlocks it when the field is tapped.
     */
    private void onCompanySelected(AdapterView<?> adapterView, View view, int i, long l) {
        binding.companyEditText.setFocusableInTouchMode(false);
        binding.companyEditText.setFocusable(false);
        // Runs before the chosen company is copied into registrationData, so it checks the company
        // data held before this selection.
        updateCompanyStatus(binding.companyEditText, binding.companyHelperText, binding.companyHelperIcon);
        registrationData.getCompanyData().setName(companies.get(i).getName());
        registrationData.getCompanyData().setId(companies.get(i).getId());
        registrationData.getCompanyData().setCode(companies.get(i).getCode());
        Log.d("COMPANY", String.valueOf(registrationData.getCompanyData().getId()));
        // showCompanyField clears the text, and that change reaches afterTextChanged on this
        // fragment.
        showCompanyField(binding.companyEditText, binding.clipTextCompanyName, binding.companyNameTextClip,
                registrationData.getCompanyData().getName());
    }

    /**
     * Copies the id, code and name field by field into the object held by registrationData, not
     * the list entry itself.
     */
    private void onUserGroupSelected(AdapterView<?> adapterView, View view, int position, long l) {
        registrationData.getUserGroupData().setUserGroupId(userGroups.get(position).getUserGroupId());
        registrationData.getUserGroupData().setUserGroupCode(userGroups.get(position).getUserGroupCode());
        registrationData.getUserGroupData().setUserGroupName(userGroups.get(position).getUserGroupName());
    }

    private void onRegionSelected(AdapterView<?> adapterView, View view, int position, long l) {
        registrationData.getRegionalData().setRegionalId(regions.get(position).getRegionalId());
        registrationData.getRegionalData().setRegionalCode(regions.get(position).getRegionalCode());
        registrationData.getRegionalData().setRegionalName(regions.get(position).getRegionalName());

        //Reset the user group if region changed
        registrationData.setUserGroupData(new RegistrationData.UserGroupData(0, "", ""));
        // Clearing the visible text keeps the field in step with the reset data; with group id 0,
        // canLoadRoles fails until a group is chosen again.
        binding.userGroupEditText.setText("");
    }

    /**
     * Position indexes roles, which loadRoles rebuilds; the adapter shown is built over that same
     * list.
     */
    private void onRoleSelected(AdapterView<?> adapterView, View view, int position, long l) {
        registrationData.getRoleData().setRoleId(roles.get(position).getRoleId());
        registrationData.getRoleData().setRoleCode(roles.get(position).getRoleCode());
        registrationData.getRoleData().setRoleName(roles.get(position).getRoleName());
    }


    /**
     * Runs when the delayed message from scheduleSearch comes due, and searches only if the field
     * still holds text at that moment. Returning false lets the Handler's own handleMessage run as
     * well.
     */
    private boolean handleMessage(Message msg) {
        if (msg.what == 101 && !TextUtils.isEmpty(binding.companyEditText.getText())) {
            searchCompanies(binding.companyEditText.getText().toString());
        }
        return false;
    }

    /**
     * Show keyboard
     */
    private void showKeyboard(final MaterialAutoCompleteTextView editText) {
        // Clearing focus first makes requestFocus a real focus change, so onFocusChange fires
        // again for the company field.
        editText.clearFocus();
        editText.requestFocus();

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * The fragment must be created here: onCreateView reads REG_CODE from the arguments and would
     * hit a null Bundle otherwise.
     */
    public static RegistrationFragment newInstance(String regCode) {
        final Bundle args = new Bundle();
        final RegistrationFragment registrationFragment =
                new RegistrationFragment();
        args.putString("REG_CODE", regCode);
        registrationFragment.setArguments(args);
        return registrationFragment;
    }


    /**
     * Debounces input by dropping any pending message of the same type before posting a new one.
     * Example: keys typed at 0, 300 and 600 ms leave a single search at 1600 ms, using the text at
     * that moment.
     */
    private void scheduleSearch(int type, long delay) {
        handler.removeMessages(type);
        handler.sendEmptyMessageDelayed(type, delay);
    }

    /**
     * Only method "1" replaces the company with an empty one and resets the hint. Any other value
     * still hides the chosen company, unlocks the field and clears the role.
     */
    private void resetCompany(FrameLayout clipGroup, MaterialAutoCompleteTextView tv, String method) {
        switch (method) {
            case "1":
                tv.setHint(getResources().getString(StringResourceIds.company_hint));

                registrationData.setCompanyData(new Company());
                registrationData.getCompanyData().setId(0);
                registrationData.getCompanyData().setCode("");
                registrationData.getCompanyData().setName("");
                break;
        }
        clipGroup.setVisibility(View.GONE);
        tv.setFocusableInTouchMode(true);

        // Roles depend on the company, so the role selection and text are cleared along with it.
        registrationData.setRoleData(new RegistrationData.RoleData(0, "", ""));
        binding.roleEditText.setText("");
        binding.roleEditText.setHint(getResources().getString(StringResourceIds.account_registration_form_input_role_hint));

        // A new Handler bound to the calling thread's looper posts the keyboard request 100 ms
        // later instead of making it within the click itself.
        new Handler().postDelayed(() -> {
            showKeyboard(tv);
        }, 100);

        tv.setUnderlineColor(getResources().getColor(ColorResources.colorPrimary));
    }

    /**
     * Hides the typed text and shows the chosen name in the clip group, greying the underline;
     * resetCompany reverses this and turns the underline back to the primary colour.
     */
    private void showCompanyField(MaterialAutoCompleteTextView editText, FrameLayout clipGroup, TextView companyName, String answer) {
        editText.setText("");
        editText.setFocusable(false);
        editText.setHint("");
        editText.setUnderlineColor(getResources().getColor(ColorRes.light_gray_button));
        clipGroup.setVisibility(View.VISIBLE);
        companyName.setText(answer);
    }


    /**
     * Gives every nested object a non-null value with id 0 and empty strings, so the getters used
     * by the listeners and checks never return null sub-objects.
     */
    private void initRegistration() {
        registrationData = new RegistrationData();
        registrationData.setCompanyData(new Company(0, "", ""));
        registrationData.setUserGroupData(new RegistrationData.UserGroupData(0, "", ""));
        registrationData.setRegionalData(new RegistrationData.RegionalData(0, "", ""));
        registrationData.setRoleData(new RegistrationData.RoleData(0, "", ""));
        registrationData.setUserName("");
        registrationData.setFullName("");
        registrationData.setEmail("");
        registrationData.setPassword("");
        registrationData.setPhoneNumber("");
        registrationData.setDeviceId("");
        registrationData.setImei1("");
        registrationData.setImei2("");
    }

    private void showConfirmation() {

        final NotificationDialog dialog = NotificationDialog.newInstance("confirmation_notification",
                getResources().getString(StringResourceIds.account_registration_dialog_confirmation_title),
                getResources().getString(StringResourceIds.account_registration_dialog_confirmation_message));
        dialog.show(getParentFragmentManager(),"DIALOG_CONFIRMATION");
        // The listener is set after show(); its callbacks only run when the user taps a dialog
        // button.
        dialog.setListener(new NotificationDialog.ActionListener() {

            @Override
            public void onPositive(boolean flag) {
                // Completeness is checked only after the user confirms, so an incomplete form
                // still opens the dialog first.
                if (isAllFilled()) {
                    generateRegistrationKey();

                } else
                    Snackbar.make(binding.getRoot(), "Please fill all field", Snackbar.LENGTH_SHORT).show();
            }

            @Override
            public void onNegative(boolean flag) {
            }
        });
    }


    /**
     * A key not in the switch, such as companyKey, matches no case and leaves adapter as last
     * assigned. That may be the company adapter from searchCompanies or null.
     */
    private void setupDropdown(String key, MaterialAutoCompleteTextView editText) {
        switch (key) {
            case userGroupKey:
                adapter = new ArrayAdapter(context, LayoutIds.spinner_layout_cluster_dropdown_item, userGroups);
                break;
            case regionKey:
                adapter = new ArrayAdapter(context, LayoutIds.spinner_layout_cluster_dropdown_item, regions);
                break;
            case roleKey:
                adapter = new ArrayAdapter(context, LayoutIds.spinner_layout_cluster_dropdown_item, roles);
                break;
        }

        editText.setAdapter(adapter);
        editText.showDropDown();
    }


    //Notification Dialog
    private void showErrorNotification(String errorMessage) {
        // Uses the host activity's fragment manager, while showConfirmation uses the parent
        // fragment manager.
        NotificationDialog dialogNotification = NotificationDialog.newInstance("error_notification",
                "Error", errorMessage);
        dialogNotification.show(getActivity().getSupportFragmentManager(), "");
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stored because the network callbacks and adapters need a Context; loadPicklist runs in
        // onCreateView only if this has been set.
        this.context = context;
        if (getActivity() instanceof OnKeyValueListener) {
            this.loginCallback = (OnKeyValueListener) getActivity();
        } else {
            throw new IllegalStateException("Related Activity must implements LoginCallback");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Resets all selections each time the view is created, before any listener can read
        // registrationData.
        initRegistration();
        binding = CreateRegistrationBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        Bundle bundle = getArguments();
        if (bundle.getString("REG_CODE") != null) {
            regCode = bundle.getString("REG_CODE");
        }

        if (context != null) {
            loadPicklist();
        }

        binding.userGroupEditText.setOnClickListener(this);
        binding.regionEditText.setOnClickListener(this);
        binding.roleEditText.setOnClickListener(this);
        binding.submitButton.setOnClickListener(this);
        binding.companyEditText.setOnClickListener(this);
        // The company field gets a focus listener so onFocusChange can warn when it gains or loses
        // focus too early.
        binding.companyEditText.setOnFocusChangeListener(this);

        binding.companyEditText.addTextChangedListener(this);
        // Each dropdown's item clicks go to its own handler, which indexes the list behind that
        // field's adapter.
        binding.companyEditText.setOnItemClickListener((parent, v, pos, id)
                -> onCompanySelected(parent, v, pos, id));
        binding.userGroupEditText.setOnItemClickListener((parent, v, pos, id)
                -> onUserGroupSelected(parent, v, pos, id));
        binding.regionEditText.setOnItemClickListener((parent, v, pos, id)
                -> onRegionSelected(parent, v, pos, id));
        binding.roleEditText.setOnItemClickListener((parent, v, pos, id)
                -> onRoleSelected(parent, v, pos, id));

        // Created after the listeners are attached; a keystroke can only reach scheduleSearch
        // later, once the view is shown.
        handler = new Handler(msg -> {
            return handleMessage(msg);
        });


        return root;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * An empty company field refreshes the helper status at once instead of searching, and any
     * other text schedules a search one second later.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        // Matches only the company field's editable, so no other view triggers a search.
        if (editable == binding.companyEditText.getEditableText()) {
            if (UiUtils.isAutoCompleteEmpty(binding.companyEditText)) {
                updateCompanyStatus(binding.companyEditText, binding.companyHelperText, binding.companyHelperIcon);
            } else {
                scheduleSearch(101, 1000);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.user_group_edit_text) {
            setupDropdown(userGroupKey, binding.userGroupEditText);
        } else if (v.getId() == ViewIds.region_edit_text) {
            setupDropdown(regionKey, binding.regionEditText);
        } else if (v.getId() == ViewIds.company_edit_text) {
            // Tapping the company field always clears the current company and role and reopens the
            // field for typing.
            resetCompany(binding.clipTextCompanyName, binding.companyEditText, "1");
        } else if (v.getId() == ViewIds.role_edit_text) {
            // Roles are only requested once group, region and company ids are all nonzero, since
            // they are sent to the role request.
            if (canLoadRoles()) {
                loadRoles(registrationData.getUserGroupData().getUserGroupId(),
                        registrationData.getRegionalData().getRegionalId(),
                        registrationData.getCompanyData().getId());
            } else {
                Snackbar.make(binding.roleEditText, "Please make sure previous field is filled", Snackbar.LENGTH_SHORT).show();
            }
        } else if (v.getId() == ViewIds.button_submit) {
            showConfirmation();
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (view.getId() == ViewIds.company_edit_text) {
            // Warns only when both the group and the region ids are 0; having either one set is
            // enough to skip the snackbar. It runs on focus loss as well as focus gain.
            if ((registrationData.getUserGroupData().getUserGroupId() == 0) && (registrationData.getRegionalData().getRegionalId() == 0)) {
                Snackbar.make(binding.companyEditText, "Field above must be filled", Snackbar.LENGTH_SHORT).show();
            }
        }
    }
}
