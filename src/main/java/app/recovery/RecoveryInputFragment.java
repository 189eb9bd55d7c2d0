/*
 * A form fragment that takes one recovery identifier and checks it as the user types. On every
 * text change it first sorts the text into email, phone, username or none by regex, then checks it
 * against that type's rules. The result is shown as a helper message, a check icon and colours,
 * and is sent to the host activity through setLoading. The host activity must implement
 * TicketTextCallbacks and contain a scrollView, because both are reached through getActivity. The
 * host reads the result back through getInputText and isValid.
 */
package app.recovery;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.callbacks3.TicketTextCallbacks;
import res.ColorRes;

import com.rengwuxian.materialedittext.MaterialEditText;

import id.mit.ineom.m.android.ColorResources;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;

public class RecoveryInputFragment extends Fragment {

    private View rootView;
    private ScrollView scrollView;
    private MaterialEditText inputField;
    private TextView helperText;
    private TicketTextCallbacks listener;

    /**
     * Changes only inside showValidation, so it keeps its last value whenever validateInput shows
     * no message.
     */
    private boolean valid = false;
    /**
     * Stays USERNAME until the first text change runs detectInputType.
     */
    private InputType inputType = InputType.USERNAME;

    public RecoveryInputFragment() {
        // Required empty public constructor
    }

    public static RecoveryInputFragment newInstance() {
        return new RecoveryInputFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(LayoutIds.fragment_recovery_password, container, false);
        rootView = view.findViewById(ViewIds.root_view);
        bindViews(view);
        // Throws ClassCastException if the hosting activity does not implement
        // TicketTextCallbacks.
        listener = (TicketTextCallbacks) getActivity();
        return view;
    }

    private void bindViews(View view) {
        inputField = view.findViewById(ViewIds.FormInput);
        helperText = view.findViewById(ViewIds.helper_text);
        // Looked up in the activity's layout rather than this fragment's view, so the activity
        // must provide this id.
        scrollView = getActivity().findViewById(ViewIds.scrollView);

        inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                Log.d("Text Listener", text);
                // The type must be detected first, so that the validation rules match the current
                // text and not the previous keystroke.
                detectInputType(text);
                validateInput(text);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // post queues the scroll to run after this text change has been handled, so the
                // scroll uses the updated layout and the helper text stays in view.
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.scrollTo(0, scrollView.getBottom());
                    }
                });
            }
        });
    }

    private void validateInput(String text) {
        if (inputType.equals(InputType.NONE)) {
            // For text that fits no type, up to three word characters (for example "ab") gets the
            // generic error, and anything else (for example "a-b") gets the no-match message.
            if (text.matches("\\w{0,3}")) showValidation(getString(StringResourceIds.input_error), false);
            else showValidation(getString(StringResourceIds.input_no_Match), false);
        } else if (inputType.equals(InputType.EMAIL)) {
            if (text.matches("\\w{3,}@\\w+\\.\\w+(\\.\\w{2,})?")) {
                showValidation(getString(StringResourceIds.input_email_match), true);
            } else {
                showValidation(getString(StringResourceIds.input_email_error), false);
            }
        } else if (inputType.equals(InputType.PHONE)) {
            // Detection already requires three or more digits, so one of these three branches
            // always fires. For example, 11 digits pass, 13 or more give the first error, and 3 to
            // 9 digits give the second.
            if (text.matches("\\d{10,12}")) {
                showValidation(getString(StringResourceIds.input_phone_match), true);
            } else if (text.matches("\\d{13,}")) {
                showValidation(getString(StringResourceIds.input_phone_error1), false);
            } else if (text.matches("\\d{3,}")) {
                showValidation(getString(StringResourceIds.input_phone_error2), false);
            }
        } else if (inputType.equals(InputType.USERNAME)) {
            // Accepts at most two dot-separated parts, each dot optionally followed by whitespace,
            // such as "john.doe" or "john. doe". Text like "abc.." matches none of the three
            // patterns, so the previous message and the valid flag stay as they were.
            if (text.matches("\\w{3,}(\\.(\\s)?\\w+){0,2}")) {
                showValidation(getString(StringResourceIds.input_username_match), true);
            } else if (text.matches("\\w{3,}(\\.(\\s)?)(\\w+\\.(\\s)?)?")) {
                showValidation(getString(StringResourceIds.input_username_error1), false);
            } else if (text.matches("\\w{3,}(\\.(\\s)?(\\w+)?){3,}"))
                showValidation(getString(StringResourceIds.input_username_error2), false);
        }
    }

    private void detectInputType(String text) {
        // Partial addresses match once "@" follows three word characters ("abc@", "abc@mail."), so
        // the email error shows while the address is still being typed. This test comes before the
        // digit and username tests because \w also matches digits: "12345" would otherwise count
        // as a username.
        if (text.matches("\\w{3,}@(\\w+(\\.(\\w+(\\.(\\w+)?)?)?)?)?")) {
            inputType = InputType.EMAIL;
            Log.d("Input Type", "Email");
        } else if (text.matches("\\d{3,}")) {
            inputType = InputType.PHONE;
            Log.d("Input Type", "PhoneNumber");
        } else if (text.matches("\\w{3,}(\\.(\\s)?(\\w+)?)*")) {
            Log.d("Input Type", "UserName");
            inputType = InputType.USERNAME;
        } else {
            Log.d("Input Type", "None");
            inputType = InputType.NONE;
        }
    }

    private void showValidation(String message, boolean isValid) {
        helperText.setVisibility(View.VISIBLE);
        ((TicketTextCallbacks) getActivity()).setLoading(isValid);
        helperText.setText(message);
        if (isValid) {
            Drawable drawable = getActivity().getDrawable(DrawableResources.drawable_right_check);
            drawable.setTint(ContextCompat.getColor(getActivity(), ColorRes.ineom_base_color_green));
            // setCompoundDrawables draws nothing without bounds, so the icon is sized as a square
            // of the text size; for example, 42px text gives a 42x42 icon.
            drawable.setBounds(0, 0, (int) inputField.getTextSize(), (int) inputField.getTextSize());
            inputField.setCompoundDrawables(null, null, drawable, null);
            inputField.setPrimaryColor(ContextCompat.getColor(getActivity(), ColorRes.ineom_base_color_green));
            helperText.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.ineom_base_color_green));
            valid = true;
        } else {
            inputField.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            inputField.setPrimaryColor(ContextCompat.getColor(getActivity(), ColorResources.colorPrimary));
            helperText.setTextColor(ContextCompat.getColor(getActivity(), ColorResources.colorPrimary));
            valid = false;
        }
    }

    public String getInputText() {
        Log.d("Test", "Back to fragment");
        // Removes all whitespace, so "john. doe", which passes username validation, is returned as
        // "john.doe".
        return inputField.getText().toString().replaceAll("[\\s]", "");
    }

    public boolean isValid() {
        return valid;
    }

    enum InputType {
        EMAIL, PHONE, USERNAME, NONE
    }
}
