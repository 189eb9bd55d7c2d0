/*
 * Runs the second login step: takes the security code typed into the OTP field, sends it with the
 * user's encrypted session value and role to login_step2.json, and on a reply holding "result"
 * stores the user as the current session and loads menu data. Control flows from the text watcher,
 * which fires onItemDelete once four characters are entered, through persistSession to
 * requestLoginSession. There, either the host is told the step succeeded through
 * callback.onToggled(true), or the activity is finished and Announcement is opened. The host
 * activity must implement OnValueSelectedListener, and the fragment is the MessageReceiver
 * listener from onCreate until onDestroy.
 */
package app.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import app.ticket.ServerResponseParser;

import id.mit.ineom.m.android.Announcement;
import id.mit.ineom.android.obj.UserProfile2;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.service.MessageReceiver;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.PushTopicHelper;
import id.mit.ineom.mobile.android.util.UiUtils;

import api.json.ResponseParser;
import api.json.PrefsHelper;
import api.json.SessionHolder;
import api.json.ApiClient;

import crypto.AesCipher;

import org.json.JSONObject;

import app.ui.binding2.OtpValidationBinding;

import app.callbacks3.ViewContextCallbacks;
import app.callbacks3.OnValueSelectedListener;
import app.callbacks3.OnTextChangedListener;

public class LoginOtpFragment extends Fragment implements OnValueSelectedListener.ItemActionListener, View.OnClickListener, OnTextChangedListener {

    /**
     * Set in onCreateView; the watcher and onItemDelete read it, so they only work once the view
     * exists.
     */
    private OtpValidationBinding b;
    /**
     * The host activity, cast in onAttach; only used after menu data loads successfully.
     */
    private OnValueSelectedListener callback;
    /**
     * Taken from the fragment arguments in onCreate, which throws when it is absent, so it is
     * non-null after onCreate returns.
     */
    private UserProfile2 u;

    /**
     * Sends the common parameters plus from_login=true to the menu data URL. When
     * processMenusQuietly returns false, nothing further happens here.
     */
    private void requestLoginSession() {
        RequestParams rp = ApiClient.buildCommonParams(getActivity());
        rp.put("from_login", true);

        String url = ServerResponseParser.getMenuDataFile();
        ApiClient.getRequest(url, rp, new LoadingResponseHandler((ViewContextCallbacks) getActivity()) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] b) {
                String str = new String(b);
                boolean success = ResponseParser.processMenusQuietly(getActivity(), str);

                if (success) {

                    PrefsHelper.getString(getActivity(), "gcm.registration.id", "");

                    PrefsHelper.putBoolean2(getActivity(), "flag.discuss.reload.catalogue", true);

                    boolean isPlayServiceAvailable = DeviceUtils.checkPlayServices(getActivity(), 9000);

                    if (isPlayServiceAvailable) {
                        UserProfile2 user = SessionHolder.getCurrentUser();
                        // Marks the user as OTP-validated, then saves the holder's current user,
                        // which persistSession has already set to u.
                        user.otpValidated = true;
                        SessionHolder.getCurrentUser().saveToPreferences(getActivity());
                        PrefsHelper.putBoolean2(getActivity(), "basic.session_should.otp", true);
                        callback.onToggled(true);
                        
                        PushTopicHelper.registerPushToken(getContext());
                    } else {
                        // Taken when checkPlayServices reports false: the user is not marked
                        // validated and is sent to Announcement instead.
                        getActivity().finish();
                        Intent i = new Intent(getActivity(), Announcement.class);
                        startActivity(i);
                    }
                }
            }
        });

    }

    private void addSecurityCodeWatcher() {
        b.otpView.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // Submit automatically once the full 4-digit code is entered
                if (b.otpView.length() == 4) {
                    onItemDelete();
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

        });
    }

    /**
     * The user goes under "extra_json_string", the same key onCreate reads back.
     */
    public static LoginOtpFragment newInstance(UserProfile2 user) {
        LoginOtpFragment f = new LoginOtpFragment();
        Bundle b = new Bundle();
        b.putParcelable("extra_json_string", user);
        f.setArguments(b);

        return f;
    }

    /**
     * Returns false only when u is null. The holder gets the session value and user before
     * saveSession runs, so the saved state reflects u.
     */
    private boolean persistSession() {
        UserProfile2 user = u;
        if (user == null) {
            return false;
        }

        SessionHolder.setSessionValue(user.source);
        SessionHolder.setCurrentUser(u);
        PrefsHelper.saveSession(getActivity());
        return true;
    }

    /**
     * Any exception from encryption or hex conversion yields null, which addSessionParams then
     * puts as session_value unchanged.
     */
    private String encryptSessionValue(String sessionValue) {
        try {
            return AesCipher.toHex(AesCipher.getInstance().encrypt(sessionValue));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onItemEdit() {
        // Hides the keyboard using the OTP field's window token.
        UiUtils.hideKeyboardFromToken(getActivity(), b.otpView.getWindowToken());
    }

    /**
     * Adds nothing when u is null, so the request then goes without session_value and role_id.
     */
    public void addSessionParams(RequestParams rp) {
        if (u != null) {
            String sessionValue = encryptSessionValue(u.source);
            rp.put("session_value", sessionValue);
            rp.put("role_id", u.roleId);
        }
    }

    @Override
    public void onItemDelete() {

        RequestParams rp = ApiClient.buildCommonParams(getActivity());
        rp.put("user_securitycode", b.otpView.getText().toString());
        addSessionParams(rp);

        ApiClient.getRequest("login_step2.json", rp, new LoadingResponseHandler((ViewContextCallbacks) getActivity()) {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] b) {
                String str = new String(b);
                JSONObject o = ResponseParser.parseResponse(getActivity(), str);
                Log.d("OTP", "" + o);

                // Short-circuit order matters: the session is stored only for a parsed response
                // containing "result", and the menu request only follows a successful store.
                if (o != null && o.has("result") && persistSession()) {
                    requestLoginSession();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Failure handling is left to LoadingResponseHandler; no retry or message is added
                // here.
                super.onFailure(statusCode, headers, responseBody, error);

            }

        });

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Checks getActivity() rather than the context argument, which is the object later cast to
        // the callback.
        boolean isActivityImplementedLoginCallback = getActivity() instanceof OnValueSelectedListener;
        if (!isActivityImplementedLoginCallback) {
            throw new IllegalStateException("Related Activity must implements LoginCallback");
        }

        callback = (OnValueSelectedListener) getActivity();
    }

    @Override
    public void onTextChanged2(String enteredText) {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared again in onDestroy, so the receiver holds this fragment only during its
        // lifetime.
        MessageReceiver.setListener(this);
        Bundle b = requireArguments();
        UserProfile2 u = b.getParcelable("extra_json_string");

        boolean hasUser = u != null;
        if (hasUser) {
            this.u = u;
        } else {
            throw new IllegalStateException("LegacyUser is required");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The binding is assigned before the watcher is added, so the watcher always sees a
        // non-null b.
        b = OtpValidationBinding.inflate(inflater);
        View v = b.getRoot();
        addSecurityCodeWatcher();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        MessageReceiver.setListener(null);
        super.onDestroy();
    }

}
