/*
 * Shows a bottom-sheet yes/no prompt with a title, a warning text and an optional spinner, and
 * reports the outcome to an OnIntentListener. The caller sets texts and button visibility through
 * the setters before showing it. onStart wires both buttons to onClick, which turns Yes into
 * onIntentReceived and No into onIntentCancelled. dismiss restores the default buttons and uses
 * the yesButtonSet and dismissing flags to decide whether closing also reports a cancel.
 */
package app.bottomsheet;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

import app.callbacks3.OnIntentListener;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;

public class ConfirmationDialog extends BottomSheetDialog implements View.OnClickListener {


    private final MaterialButton yesButton;
    private final MaterialButton noButton;
    private final TextView titleView;
    private final TextView warningView;
    Context context;
    /**
     * Intent extra key under which onClick stores the spinner's selected position.
     */
    public static String EXTRA_SELECTED_POSITION = "Spinner Dialog";
    private final Spinner spinner;
    boolean hasSpinner = false;
    /**
     * Becomes true in setYesButtonText and false in setNoButtonText and dismiss, so it records
     * which text setter ran last.
     */
    boolean yesButtonSet = false;
    boolean dismissing = false;
    OnIntentListener listener;

    public ConfirmationDialog(@NonNull Context context, OnIntentListener listener) {
        super(context);
        this.context = context;

        View view =getLayoutInflater().inflate(LayoutIds.dialog_confirmation, null);
        setContentView(view);

        yesButton = findViewById(ViewIds.dialog_plus_yes);
        noButton  = findViewById(ViewIds.dialog_plus_no);
        titleView = findViewById(ViewIds.dialog_plus_title);
        warningView = findViewById(ViewIds.dialog_plus_warning);

        this.listener = listener;
        spinner = findViewById(ViewIds.spinner);
    }

    /**
     * Restores the defaults for the next use: both buttons visible with the yes/no resource texts,
     * and the spinner hidden if it was shown.
     */
    private void resetButtons() {
        setYesButtonVisible(true);
        setNoButtonVisible(true);

        setYesButtonText(context.getString(StringResourceIds.alert_button_yes));
        setNoButtonText(context.getString(StringResourceIds.alert_button_no));

        if (hasSpinner) {
            hasSpinner = false;
            spinner.setVisibility(View.GONE);
        }

    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void dismiss() {
        resetButtons();

        // resetButtons has just called setNoButtonText, so yesButtonSet is false here and the
        // branch turns on dismissing alone. One call reports a cancel and sets dismissing; the
        // next call clears both flags without reporting.
        if (!yesButtonSet && !dismissing) {
            yesButtonSet = false;
            dismissing = true;
            listener.onIntentCancelled();
        }
        else {
            yesButtonSet = false;
            dismissing = false;
            super.dismiss();
        }

        super.dismiss();

    }

    @Override
    public void onClick(View view) {

        // Yes sends an Intent carrying the spinner position only when hasSpinner is set; otherwise
        // the listener gets null and must accept it. Neither button closes the dialog here.
        if (view == yesButton) {
            if (hasSpinner) {
                Intent data = new Intent();
                data.putExtra(EXTRA_SELECTED_POSITION, spinner.getSelectedItemPosition());
                listener.onIntentReceived(data);
            }
            else {
                listener.onIntentReceived(null);
            }
        }
        else if (view == noButton) {
            listener.onIntentCancelled();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Listeners are attached on start, so they are in place whenever the dialog is shown.
        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
    }

    public void setNoButtonVisible(Boolean visible) {
        if (visible)
            noButton.setVisibility(View.VISIBLE);
        else
            noButton.setVisibility(View.GONE);
    }

    public void setYesButtonVisible(Boolean visible) {
        if (visible)
            yesButton.setVisibility(View.VISIBLE);
        else
            yesButton.setVisibility(View.GONE);
    }

    public void setWarning(String warning) {
        warningView.setText(warning);
    }

    public void setNoButtonText(String s) {
        yesButtonSet = false;
        noButton.setText(s);
    }

    public void setYesButtonText(String s) {
        yesButtonSet = true;
        yesButton.setText(s);
    }
}
