package app.bottomsheet;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;

import app.callbacks3.OnIntentResultListener;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.R;
import id.mit.ineom.m.android.ViewIds;

/**
 * Bottom-sheet text input, with optional radio choices, that reports to an OnIntentResultListener:
 * OK sends onIntentResult with the text (and the checked choice when choices are shown), Cancel or
 * a dismissal by the user sends onIntentDone. The listener closes the sheet with dismiss.
 */
public class InputDialog extends BottomSheetDialog implements View.OnClickListener {

    /**
     * Key for the entered text in the result Intent.
     */
    public static String EXTRA_TEXT = "Input Text";
    /**
     * Key for the checked radio position in the result Intent; present only when choices are shown.
     */
    public static String EXTRA_CHOICE = "Input Choice";

    private final View rootView;
    private final TextView titleView;
    private final EditText inputView;
    private final RadioGroup radioGroup;
    private final MaterialButton yesButton;
    private final MaterialButton noButton;
    private final OnIntentResultListener listener;
    private boolean hasChoices = false;

    public InputDialog(@NonNull Context context, OnIntentResultListener listener) {
        super(context);
        this.listener = listener;

        rootView = getLayoutInflater().inflate(LayoutIds.dialog_input_name, null);
        setContentView(rootView);

        titleView = findViewById(ViewIds.dialog_plus_title);
        inputView = findViewById(ViewIds.edit_text);
        radioGroup = findViewById(ViewIds.radio_group);
        yesButton = findViewById(ViewIds.dialog_plus_yes);
        noButton = findViewById(ViewIds.dialog_plus_no);
        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);
        setOnCancelListener(dialog -> listener.onIntentDone());
    }

    public void setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
    }

    public void setInputHint(String hint) {
        inputView.setHint(hint);
    }

    public void setInputText(String text) {
        inputView.setText(text);
        if (text != null) inputView.setSelection(text.length());
    }

    /**
     * Shows one radio button per option, the first one checked.
     */
    public void setRadioOptions(String[] options) {
        radioGroup.removeAllViews();
        for (int i = 0; i < options.length; i++) {
            RadioButton button = new RadioButton(getContext());
            button.setId(View.generateViewId());
            button.setText(options[i]);
            radioGroup.addView(button);
            if (i == 0) radioGroup.check(button.getId());
        }
        hasChoices = options.length > 0;
        radioGroup.setVisibility(hasChoices ? View.VISIBLE : View.GONE);
    }

    /**
     * Type 2 marks an error and 3 a warning by the bar's colour; any other type is plain.
     */
    public void showSnackbar(int type, String message) {
        Snackbar snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_LONG);
        if (type == 2) {
            snackbar.setBackgroundTint(getContext().getResources().getColor(R.color.red_400));
        } else if (type == 3) {
            snackbar.setBackgroundTint(getContext().getResources().getColor(R.color.orange_700));
        }
        snackbar.show();
    }

    /**
     * Clears the title and the choices so the next use starts clean.
     */
    @Override
    public void dismiss() {
        setTitle(null);
        radioGroup.removeAllViews();
        radioGroup.setVisibility(View.GONE);
        hasChoices = false;
        super.dismiss();
    }

    @Override
    public void onClick(View view) {
        if (view == yesButton) {
            Intent data = new Intent();
            data.putExtra(EXTRA_TEXT, inputView.getText().toString());
            if (hasChoices) {
                View checked = radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
                data.putExtra(EXTRA_CHOICE, radioGroup.indexOfChild(checked));
            }
            listener.onIntentResult(data);
        } else if (view == noButton) {
            listener.onIntentDone();
        }
    }
}
