/*
 * Shows the verification step of account recovery once an account is found. It displays the
 * account name and its initials, two delivery options (email at radio index 0, phone at index 1),
 * a four-character OTP field and a 30-second resend countdown. Account details come from the host
 * activity, which must implement TicketTextCallbacks, and the fragment reports back through
 * setLoading. Choosing phone shows the OTP field and restarts the countdown, while choosing email
 * hides and clears it. The host reads isOtpComplete, hasSelectedOption and getSelectedOptionIndex
 * to decide the next step.
 */
package app.recovery;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mukesh.OtpView;

import app.res.ColorRes;
import app.callbacks3.TicketTextCallbacks;
import app.otp.OtpInputListener;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AccountFoundFragment extends Fragment
        implements View.OnClickListener{

    private OtpView otpView;
    private boolean otpComplete = false;
    private int defaultTextColor;
    private TextView countdownText;
    private TextView resendText;
    private View resendContainer;
    private RadioGroup sendOptionsGroup;
    /**
     * Overwritten on every tick with the milliseconds remaining.
     */
    private long resendIntervalMillis = 30000;
    private TextView accountUsername, initialText, helperText;
    private CountDownTimer resendTimer;

    public static AccountFoundFragment newInstance() {

        return new AccountFoundFragment();
    }

    @Override
    public void onAttach(Context context){
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        View view = inflater.inflate(LayoutIds.fragment_recovery_password_account_found, container, false);

        otpView = view.findViewById(ViewIds.login_edittext_otp);
        countdownText = view.findViewById(ViewIds.login_text_countdown);
        resendContainer = view.findViewById(ViewIds.login_container_resend);
        resendText = view.findViewById(ViewIds.login_text_resend);
        // Captured before any countdown tint, so that onFinish can restore the original resend
        // color.
        defaultTextColor = resendText.getCurrentTextColor();
        sendOptionsGroup = view.findViewById(ViewIds.radio_group);

        accountUsername = view.findViewById(ViewIds.account_username);
        initialText = (TextView) view.findViewById(ViewIds.initial_text);
        helperText = (TextView) view.findViewById(ViewIds.helper_text);

        // populateLabels and setupListeners need the views found above. The countdown starts last
        // so that its ticks find every view already assigned.
        populateLabels();

        setupListeners();

        startCountdown(30000L);

        return view;
    }

    private void setupListeners(){

        resendContainer.setOnClickListener(this);

        otpView.setListener(new OtpInputListener(){
            @Override
            public void onOtpEntered(String otp){

                // Only a code of exactly four characters marks completion. It then passes true to
                // setLoading and enables the send options.
                if (otp.length() == 4) {
                   TicketTextCallbacks hostActivity = (TicketTextCallbacks) getActivity();
                   hostActivity.setLoading(true);
                   otpComplete = true;
                   setRadioButtonsEnabled(true);
                }
            }
        });

        sendOptionsGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId){

                TicketTextCallbacks hostActivity = (TicketTextCallbacks) getActivity();

                if (checkedId == ViewIds.radio_sent_toPhone){

                    otpView.setVisibility(View.VISIBLE);
                    resendContainer.setVisibility(View.VISIBLE);

                    // The running timer is cancelled before a new one starts, so only one timer
                    // updates the labels. resendTimer is already set because onCreateView starts a
                    // countdown before any selection.
                    hostActivity.setLoading(false);
                    resendTimer.cancel();
                    startCountdown(30000L);
                    helperText.setText(StringResourceIds.accfoundVerify_Otp);

                } else if(checkedId == ViewIds.radio_sent_toMail){

                    resendTimer.cancel();
                    // A non-empty code is overwritten with four spaces before the OTP input and
                    // the resend control are hidden.
                    if (!otpView.getOTP().equals(""))
                        otpView.setOTP("    ");
                    otpView.setVisibility(View.GONE);
                    resendContainer.setVisibility(View.GONE);

                    helperText.setText(StringResourceIds.accfoundVerify_Mail);
                    hostActivity.setLoading(true);
                }
            }
        });
    }

    private void setRadioButtonsEnabled(boolean enabled){

        for (int index = 0; index < sendOptionsGroup.getChildCount();index++) {
            View child = sendOptionsGroup.getChildAt(index);
            child.setEnabled(enabled);
        }
    }

    /**
     * Fills the send options, the account name and its initials
     */
    private void populateLabels(){

        // Relies on the layout order, where child 1 is the phone option and child 0 the email
        // option. The fragment must be attached to a TicketTextCallbacks host.
        RadioButton phoneOption = (RadioButton) sendOptionsGroup.getChildAt(1);
        TicketTextCallbacks hostActivity = (TicketTextCallbacks) getActivity();
        phoneOption.setText(getString(StringResourceIds.send_password_otp) + " " + hostActivity.getPhoneNumber());

        RadioButton emailOption = (RadioButton) sendOptionsGroup.getChildAt(0);
        emailOption.setText(getString(StringResourceIds.send_password_mail) + " " + hostActivity.getEmail());

        accountUsername.setText(hostActivity.getUsername());

        String username = hostActivity.getUsername();
        // Group 1 is the first character of the name and group 3 the first character after a dot.
        // For example, "john.doe" gives "JD" and "john" gives "J", while a one-character name does
        // not match and shows "Empty".
        Pattern pattern = Pattern.compile("(\\w)\\w+(\\.(\\w)?\\w+)?");
        Matcher matcher = pattern.matcher(username);
        String initials = "Empty";

        if (matcher.find())
            initials = matcher.group(1).toUpperCase()
                    + (matcher.group(3) != null ? matcher.group(3).toUpperCase() : "");

        initialText.setText(initials);

    }

    public boolean isOtpComplete(){

        return otpComplete;
    }

    public boolean hasSelectedOption(){
        // RadioGroup reports -1 when nothing is checked.
        return !(sendOptionsGroup.getCheckedRadioButtonId() == -1);
    }

    public int getSelectedOptionIndex(){

        // 0 means email and 1 means phone; 100 is returned when nothing is checked, or when the
        // checked id matches neither of the first two children.
        int flag = 100;

        if (sendOptionsGroup.getCheckedRadioButtonId() != -1){

            if (sendOptionsGroup.getChildAt(0).getId() == sendOptionsGroup.getCheckedRadioButtonId()){
                flag = 0;
            }else if (sendOptionsGroup.getChildAt(1).getId() == sendOptionsGroup.getCheckedRadioButtonId()){
                flag = 1;
            }
        }

         return flag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {

        if (resendTimer != null) {
            // Stops ticks that would otherwise keep touching views and resources after the
            // fragment is destroyed.
            resendTimer.cancel();
        }

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {

        // The next onCreateView starts a fresh countdown.
        if (resendTimer != null) {
            resendTimer.cancel();
        }

        super.onDestroyView();
    }

    @Override
    public void onClick(View v){

        // Each tick disables the container and onFinish re-enables it, so clicks normally arrive
        // only once the previous countdown has ended.
        if (v.getId() == ViewIds.login_container_resend)
            startCountdown(30000L);
    }

    /**
     * Countdown routines
     */
    private void startCountdown(long time) {
        // Ticks every 1000 ms and pads each single-digit part with a leading zero. For example,
        // 75000 ms left is 75 s, shown as "01:15", and 9000 ms is shown as "00:09".
        resendTimer = new CountDownTimer(time, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

                resendIntervalMillis = millisUntilFinished;
                long totalSecs = millisUntilFinished/1000;

                String minutes = String.valueOf((int) (totalSecs/60));
                String seconds = String.valueOf((int) (totalSecs % 60));

                if (minutes.equals("0") || minutes.length() == 1)
                    minutes = "0" + minutes;
                if (seconds.equals("0") || seconds.length() == 1)
                    seconds = "0" + seconds;

                countdownText.setVisibility(View.VISIBLE);
                // Each tick keeps the resend control disabled and grey while time remains.
                resendContainer.setEnabled(false);
                resendText.setTextColor(getResources().getColor(ColorRes.grey_400));

                resendText.setText(getString(StringResourceIds.login_resend));
                countdownText.setText(minutes + ":" + seconds);
            }

            @Override
            public void onFinish() {

                // Re-enables resending, restores the captured default color and hides the timer
                // text.
                resendContainer.setEnabled(true);
                resendText.setText(getString(StringResourceIds.login_resend));
                resendText.setTextColor(defaultTextColor);
                countdownText.setVisibility(View.INVISIBLE);
            }
        }.start();
    }
}
