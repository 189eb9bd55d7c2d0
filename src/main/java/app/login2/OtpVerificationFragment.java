/*
 * Runs the one-time-code step of login: it sends the entered code to the server, and on success
 * loads menu data and completes login through the host activity. A 30-second CountDownTimer keeps
 * the resend control disabled, and a tap after it ends requests a new SMS code and restarts the
 * timer. Text delivered through MessageReceiver fills the code field, and four typed characters
 * start verification via onItemDelete. onCreateView must call bindViews before setupListeners and
 * startCountdown, since both use the views it assigns.
 */
package app.login2;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.loopj.android.http.RequestParams;
import com.mukesh.OtpView;

import app.otp.OtpInputListener;

import cz.msebera.android.httpclient.Header;

import app.res.ColorRes;

import id.mit.ineom.m.android.Announcement;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.service.MessageReceiver;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.PushTopicHelper;
import id.mit.ineom.mobile.android.util.UiUtils;

import api.json.ApiClient;
import api.json.PrefsHelper;
import api.json.ResponseParser;
import api.json.SessionHolder;

import org.json.JSONException;
import org.json.JSONObject;

import app.callbacks3.OnValueSelectedListener;
import app.callbacks3.TextTargetListener;
import app.callbacks3.ViewContextCallbacks;

public class OtpVerificationFragment extends Fragment implements OnValueSelectedListener.ItemActionListener, View.OnClickListener, TextTargetListener {
    int resendActiveColor;
    /**
     * Original resend label color, restored by onFinish after ticks have greyed the label.
     */
    int resendDefaultColor;
    private TextView countdownText;
    private View resendContainer;
    private TextView resendText;

    private CountDownTimer countDownTimer;
    private OtpView otpView;
    private long countdownMillis = 30000L;
    private OnValueSelectedListener loginCallback;

    private void bindViews(View view) {
        countdownText = view.findViewById(ViewIds.login_text_countdown);
        resendContainer = view.findViewById(ViewIds.login_container_resend);
        resendText = view.findViewById(ViewIds.login_text_resend);
        otpView = view.findViewById(ViewIds.login_edittext_otp);

        // Read here, before startCountdown runs, so the layout's own label color is saved rather
        // than the grey set during ticks.
        this.resendDefaultColor = resendText.getCurrentTextColor();
        this.resendActiveColor = ContextCompat.getColor(getActivity(), ColorRes.orange_700);
    }

    private void startCountdown(long time) {
        // Cancelling any earlier timer means repeated calls never leave two timers writing to the
        // same views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(time, 1000L) {
            public void onTick(long millisUntilFinished) {
                countdownMillis = millisUntilFinished;
                // Formats mm:ss. For 29,400 ms left, secs is 29, minutes "0" is padded to "00",
                // seconds stays "29", and the label reads 00:29; values of 10 or more already have
                // two digits and are left as they are.
                long secs = millisUntilFinished / 1000;
                String seconds = String.valueOf((int) (secs % 60));
                String minutes = String.valueOf((int) (secs / 60));

                if (minutes.equals("0") || minutes.length() == 1) minutes = "0" + minutes;
                if (seconds.equals("0") || seconds.length() == 1) seconds = "0" + seconds;

                // Each tick disables the resend control and greys its label, keeping it locked for
                // the whole countdown.
                countdownText.setVisibility(View.VISIBLE);
                resendContainer.setEnabled(false);
                resendText.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.grey_400));
                resendText.setText(getString(StringResourceIds.login_resend));
                countdownText.setText(minutes + ":" + seconds);
            }

            // Only when the countdown ends does resend become usable again, with its original
            // color; the timer text is hidden but still takes layout space.
            public void onFinish() {
                resendContainer.setEnabled(true);
                resendText.setText(getString(StringResourceIds.login_resend));
                resendText.setTextColor(resendDefaultColor);
                countdownText.setVisibility(View.INVISIBLE);
            }
        }.start();
    }

    /**
     * Runs after the code is accepted: fetches the menu data with from_login set, and continues
     * only if ResponseParser.processMenusQuietly accepts the body.
     */
    private void loadInitialData() {
        RequestParams params = ApiClient.buildCommonParams(getActivity());
        params.put("from_login", Boolean.TRUE);
        ApiClient.getRequest("init_data_menu.json", params, new LoadingResponseHandler((ViewContextCallbacks) getActivity()) {
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (ResponseParser.processMenusQuietly(getActivity(),
                        new String(responseBody))) {
                    PrefsHelper.getString(getActivity(),
                            "gcm.registration.id", "");
                    PrefsHelper.putBoolean2(getActivity(), "flag.discuss.reload.catalogue", true);
                    // With Play Services available, the user is marked logged in and saved, the
                    // OTP session flag is set, the host is told to proceed, and the push token is
                    // registered. Otherwise the activity finishes and Announcement is opened
                    // instead.
                    if (DeviceUtils.checkPlayServices(getActivity(), 9000)) {


                        SessionHolder.getCurrentUser().loggedIn = true;
                        SessionHolder.getCurrentUser().save(getActivity());

                        PrefsHelper.putBoolean2(getActivity(), "basic.session_should.otp", true);

                        loginCallback.onToggled(true);
                        PushTopicHelper.registerPushToken(getContext());

                    } else {
                        getActivity().finish();
                        Intent intent = new Intent(getActivity(), Announcement.class);
                        startActivity(intent);
                    }

                }
            }
        });
    }

    public static OtpVerificationFragment newInstance() {
        return new OtpVerificationFragment();
    }

    private void setupListeners() {
        resendContainer.setOnClickListener(this);
        otpView.setListener(new OtpInputListener() {
            @Override
            public void onOtpEntered(String s) {
                // A complete four-character code starts verification without a separate button.
                if(s.length()==4){
                    onItemDelete();
                }
            }
        });

        // Fails fast with IllegalStateException if the host lacks OnValueSelectedListener, since
        // loadInitialData reports success through it.
        if (!(getActivity() instanceof OnValueSelectedListener)) {
            throw new IllegalStateException("Fragment must implements LoginCallback");
        } else {
            loginCallback = ((OnValueSelectedListener) getActivity());
        }
    }

    private void requestVerificationCode() {
        // Disabled before the request so repeated taps cannot send several requests. It is
        // re-enabled on failure or when parseResponse returns null; on success it stays disabled
        // until the new countdown finishes.
        resendContainer.setEnabled(false);
        RequestParams params = ApiClient.buildCommonParams(getActivity());
        params.put("type", "sms");

        ApiClient.getRequest("request_verificationcode.json", params, new LoadingResponseHandler(null) {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);
                resendContainer.setEnabled(true);
            }

            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                JSONObject obj = ResponseParser.parseResponse(getActivity(), new String(responseBody));

                if (obj != null) {
                    long limit = 30000L;

                    startCountdown(limit);
                } else {
                    resendContainer.setEnabled(true);
                }
            }
        });
    }

    @Override
    public void onItemEdit() {
        if (otpView != null) {
            UiUtils.hideKeyboardFromToken(getActivity(), otpView.getWindowToken());
        }
    }

    @Override
    public void onItemDelete() {
        // With at least four characters, sends verification_code to the server. Otherwise it shows
        // an alert with the login_empty_otp message and one OK button that dismisses it.
        if (!otpView.getOTP().isEmpty()
                && otpView.getOTP().length() >= 4) {
            RequestParams params = ApiClient.buildCommonParams(getActivity());
            params.put("verification_code", otpView.getOTP());

            ApiClient.getRequest("verify_verificationcode.json", params, new LoadingResponseHandler((ViewContextCallbacks)getActivity()) {
                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    super.onFailure(statusCode, headers, responseBody, error);
                }

                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    JSONObject obj = ResponseParser.parseResponse(getActivity(), new String(responseBody));

                    // A null parse result is ignored. A success of false shows a toast and leaves
                    // the user here to retry, and a missing success key only prints the
                    // JSONException.
                    if (obj != null) {
                        try {
                            boolean success = obj.getBoolean("success");
                            if (success) {
                                loadInitialData();
                            } else {
                                Toast.makeText(getActivity(), "Verification code didn't match", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } else {
            DialogInterface.OnClickListener[] listeners = new DialogInterface.OnClickListener[]{
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }
            };
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                    .setMessage(StringResourceIds.login_empty_otp)
                    .setCancelable(true)
                    .setPositiveButton(
                            StringResourceIds.alert_button_ok,
                            listeners[0]);

            builder.show();
        }
    }

    @Override
    public void onTextChanged2(String o) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and again in onResume, and cleared in onPause, so received text reaches
        // onTextTarget only while the fragment is in the foreground.
        MessageReceiver.setListener(this);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(LayoutIds.fragment_otp_validation_verification, container, false);

        bindViews(view);
        setupListeners();

        long limit = 30000L;
        startCountdown(limit);


        return view;
    }

    @Override
    public void onDestroy() {
        // Stops the timer so its callbacks do not touch views, getActivity or getString after the
        // fragment is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onTextTarget(String text) {
        // Fills the code field with text delivered while this fragment is the MessageReceiver
        // listener.
        otpView.setOTP(text);
    }

    @Override
    public void onPause() {
        super.onPause();
        MessageReceiver.clearListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the resend container is handled, and it receives clicks only while enabled: after a
        // countdown has finished or a request has failed.
        if (v.getId() == ViewIds.login_container_resend) {
            requestVerificationCode();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MessageReceiver.setListener(this);
    }
}
