/*
 * Lets the user re-enter an identifier after an account lookup fails, and shows the earlier entry,
 * taken from the "Data" argument, on a labeled line. On each text change, regular expressions
 * classify the input as email, phone, username or none, and then validate it against stricter
 * patterns for that type. showValidationMessage then updates the helper text, the field's check
 * icon and color, inputValid, and the host's loading flag. The host must implement
 * TicketTextCallbacks and reads the result through isInputValid, hasTypeChanged and getInputText.
 * Arguments are required, because the label is built from the type detected at creation.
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

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.rengwuxian.materialedittext.MaterialEditText;

import app.res.ColorRes;
import app.callbacks3.TicketTextCallbacks;

import id.mit.ineom.m.android.ColorResources;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;

public class AccountNotFoundFragment extends Fragment {

    private View rootView;
    private String inputData;
    private InputType inputType;
    private ScrollView scrollView;
    private TicketTextCallbacks hostActivity;
    private MaterialEditText inputField;
    private TextView lastInputText, helperText;
    /**
     * The type of the live text, starting as NONE; it is compared with inputType, the type of the
     * original argument.
     */
    private InputType detectedType = InputType.NONE;
    boolean inputValid = false;

    public static AccountNotFoundFragment newInstance() {

        return new AccountNotFoundFragment();
    }

    @Override
    public void onAttach(Context context){
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        View view = inflater.inflate(LayoutIds.fragment_recovery_password_account_not_found, container, false);

        Bundle bundle = getArguments();

        if (bundle != null) {
            // A missing "Data" entry becomes "None", which is classified like any other text; as
            // four word characters, it counts as USERNAME.
            inputData = bundle.getString("Data", "None");
            inputType = detectInputType(inputData);
        }

        rootView = view.findViewById(ViewIds.root_view);

        // Must come after the arguments are parsed, because setupInputField builds the label from
        // inputType.
        setupInputField(view);

        hostActivity = (TicketTextCallbacks) getActivity();

        return view;
    }

    private void setupInputField(View view){

        inputField = view.findViewById(ViewIds.FormInput);

        lastInputText = view.findViewById(ViewIds.last_input_data);
        lastInputText.setText(formatInputLabel());

        // The scroll view is looked up in the activity's layout, not this fragment's, so the host
        // layout must contain it.
        scrollView = getActivity().findViewById(ViewIds.scrollView);
        helperText = (TextView) view.findViewById(ViewIds.helper_text);

        inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String text = s.toString();
                Log.d("Text Listener", text);
                // Detection runs first because validateInput branches on detectedType.
                detectedType = detectInputType(text);
                validateInput(text);
             }

            @Override
            public void afterTextChanged(Editable s) {
                // Posting defers the scroll until after the view has processed the change, so it
                // reaches the updated bottom.
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.scrollTo(0, scrollView.getBottom());
                    }
                });

            }
        });
    }

    /**
     * Shows the helper message and marks the input as valid or invalid
     */
    private void showValidationMessage(String message, boolean valid){

        helperText.setVisibility(View.VISIBLE);
        FragmentActivity activity = getActivity();
        TicketTextCallbacks hostActivity = (TicketTextCallbacks) activity;
        // The host's loading flag mirrors validity: true for a valid entry, false otherwise.
        hostActivity.setLoading(valid);
        helperText.setText(message);

        if (valid){
            Drawable check = activity.getDrawable(DrawableResources.drawable_right_check);
            check.setTint(ContextCompat.getColor(activity, ColorRes.ineom_base_color_green));
            // setCompoundDrawables needs explicit bounds, here a square the size of the text; the
            // invalid branch removes the icon.
            check.setBounds(0, 0, (int) inputField.getTextSize(), (int) inputField.getTextSize());
            inputField.setCompoundDrawables(null, null, check, null);
            inputField.setPrimaryColor(ContextCompat.getColor(getActivity(), ColorRes.ineom_base_color_green));
            helperText.setTextColor(ContextCompat.getColor(getActivity(), ColorRes.ineom_base_color_green));
            inputValid = true;
        } else {
            inputField.setCompoundDrawablesWithIntrinsicBounds(null, null,null, null);
            inputField.setPrimaryColor(ContextCompat.getColor(getActivity(), ColorResources.colorPrimary));
            helperText.setTextColor(ContextCompat.getColor(getActivity(), ColorResources.colorPrimary));
            inputValid = false;
        }
    }

    private String formatInputLabel(){

        String displayString = "";

        if (inputType.equals(InputType.EMAIL)){

            displayString = getString(StringResourceIds.email) + ": ";
        } else if(inputType.equals(InputType.PHONE)){

            displayString = getString(StringResourceIds.phoneNumber) + ": ";
        } else if(inputType.equals(InputType.USERNAME)){

            displayString = getString(StringResourceIds.text_username) + ": ";
        } else if(inputType.equals(InputType.NONE)){

        }
        // For NONE the label is the raw data with no prefix.
        return displayString + inputData;
    }

    private void validateInput(String data){

        if (detectedType.equals(InputType.NONE)){
            // Empty input or up to three word characters gets input_error, and anything else gets
            // input_no_Match; for example, "ab" versus "ab!".
            if (data.matches("\\w{0,3}")) {

                showValidationMessage(getString(StringResourceIds.input_error), false);
            } else {

                showValidationMessage(getString(StringResourceIds.input_no_Match), false);
            }
        } else if(detectedType.equals(InputType.EMAIL)){

            if (data.matches("\\w{3,}@\\w+\\.\\w+(\\.\\w{2,})?")){

                showValidationMessage(getString(StringResourceIds.input_email_match), true);
            } else if (data.matches("\\w{3,15}@(\\w+)?(\\.)?")) {

                showValidationMessage(getString(StringResourceIds.input_email_error), false);
            } else {

                showValidationMessage(getString(StringResourceIds.input_email_error), false);
            }
        } else if(detectedType.equals(InputType.PHONE)){

            // Detection guarantees at least three digits, so every phone input reaches a branch:
            // 10 to 12 digits are valid, 13 or more get error1, and 3 to 9 get error2.
            if (data.matches("\\d{10,12}")) {

                showValidationMessage(getString(StringResourceIds.input_phone_match), true);
            } else if (data.matches("\\d{13,}")){

                showValidationMessage(getString(StringResourceIds.input_phone_error1), false);
            }else if (data.matches("\\d{3,}")){

                showValidationMessage(getString(StringResourceIds.input_phone_error2), false);
            }
        } else if(detectedType.equals(InputType.USERNAME)){

            // Up to two dot-separated parts after the first name are valid, such as "john.doe". A
            // trailing dot, as in "john.", gets error1, and three or more parts, as in
            // "john.a.b.c", get error2. Input matching none of these, such as "john..", leaves the
            // previous message and inputValid unchanged.
            if (data.matches("\\w{3,}(\\.(\\s)?\\w+){0,2}")){

                showValidationMessage(getString(StringResourceIds.input_username_match), true);
            } else if (data.matches("\\w{3,}(\\.(\\s)?)(\\w+\\.(\\s)?)?")){

                showValidationMessage(getString(StringResourceIds.input_username_error1), false);
            } else if (data.matches("\\w{3,}(\\.(\\s)?(\\w+)?){3,}")){

                showValidationMessage(getString(StringResourceIds.input_username_error2), false);
            }
        }
    }

    private InputType detectInputType(String data){

        // Order matters. Partial emails such as "abc@" or "abc@mail." still count as EMAIL, so the
        // type holds while typing. Digit strings are tested before the username pattern, which
        // would also match them. Anything with fewer than three leading word characters is NONE;
        // for example, "12345" is PHONE and "ab" is NONE.
        if (data.matches("\\w{3,}@(\\w+(\\.(\\w+(\\.(\\w+)?)?)?)?)?")){
            Log.d("Input Type", "Email");
            return InputType.EMAIL;
        } else if(data.matches("\\d{3,}")){
            Log.d("Input Type", "PhoneNumber");
            return InputType.PHONE;
        } else if (data.matches("\\w{3,}(\\.(\\s)?(\\w+)?)*")){
            Log.d("Input Type", "UserName");
            return InputType.USERNAME;
        } else {
            Log.d("Input Type", "None");
            return InputType.NONE;
        }
    }

    public boolean hasTypeChanged(){
        // True when the type of the live text differs from the type of the original argument.
        return !detectedType.equals(inputType);
    }

    public String getInputText(){
        Log.d("Test", "Back to fragment");
        // Strips all whitespace, including spaces that the username patterns allow after a dot.
        return inputField.getText().toString().replaceAll("[\\s]", "");
    }

    public boolean isInputValid(){
        return inputValid;
    }

    enum InputType{
        EMAIL,
        PHONE,
        USERNAME,
        NONE
    }

}
