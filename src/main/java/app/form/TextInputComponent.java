package app.form;

import android.content.Context;
import android.widget.TextView;

import app.callbacks3.OnDataChangeListener;
import app.form2.TextField;

import id.mit.ineom.m.android.ViewIds;

/**
 * The maintenance form's text input field ("text", "longtext", "ocr-text"): the form builder's text
 * field, with the unit shown through setUnitText and the longer guide in its additional description
 * line. FormRuleEngine tells it apart when applying read-only and required rules.
 */
public class TextInputComponent extends TextField {
    private final TextView guideTextView;

    public TextInputComponent(Context context, OnDataChangeListener callback, String type) {
        super(context, callback, type);
        guideTextView = getView().findViewById(ViewIds.text_additional_description);
    }

    /**
     * The form keeps the UI type under the unit, as for every component; the unit text itself is
     * shown through setUnitText.
     */
    @Override
    public void setUnit(String unit) {
        setUiType(unit);
    }

    public void setUnitText(String unit) {
        getUnitView().setText(unit);
    }

    public TextView getGuideTextView() {
        return guideTextView;
    }

    private boolean valid = true;
    private boolean checking;

    public void setGuideText(String guide) {
        guideTextView.setText(guide);
    }

    /** Whether the serial-number check passed; the form stores it for custom_serialnumber fields. */
    public void setValid(boolean valid) {
        this.valid = valid;
    }

    @Override
    public boolean isAutoValidate() {
        return valid;
    }

    public void setChecking(boolean checking) {
        this.checking = checking;
    }

    /** While checking no error shows; afterwards a failed check shows the server's message. */
    public void showValidationResult(boolean checking, String message, boolean success) {
        setChecking(checking);
        getEditText().setError(checking || success ? null : message);
    }

    /** The input is locked while the part lookup runs. */
    public void showProgress() {
        getEditText().setEnabled(false);
    }

    public void hideProgress() {
        getEditText().setEnabled(isEnabled());
    }
}
