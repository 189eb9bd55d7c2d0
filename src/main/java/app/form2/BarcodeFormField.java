/*
 * A form field for a barcode value, with a title, a text box, a button and an indicator. Tapping
 * the button while the field is enabled sends event 3 with this field to the listener. A value is
 * put in through setRawValue, which shows it in the text box and shows the indicator; a null value
 * empties the box and hides it.
 */
package app.form2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rengwuxian.materialedittext.MaterialEditText;
import id.mit.ineom.android.obj.RequiredValidator;

import app.form.FormComponent;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

import app.callbacks3.OnDataChangeListener;

public class BarcodeFormField extends FormComponent {
    private final Context context;
    private final LayoutInflater inflater;
    private final OnDataChangeListener listener;

    private final View rootView;
    private final TextView titleView;
    private final MaterialEditText editText;
    private final LinearLayout buttonContainer;
    private final LinearLayout indicator;

    public BarcodeFormField(Context context, final OnDataChangeListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;

        // Inflated without a parent; the caller attaches it through getView.
        rootView = this.inflater.inflate(LayoutIds.component_barcode, null);
        titleView = rootView.findViewById(ViewIds.barcode_title);
        editText = rootView.findViewById(ViewIds.barcode_edit_text);
        buttonContainer = rootView.findViewById(ViewIds.barcode_btn);
        indicator = rootView.findViewById(ViewIds.barcode_indicator);

        buttonContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A disabled field ignores taps, so no event 3 is sent.
                if (isEnabled()) {
                    listener.onDataEvent((byte) 3, BarcodeFormField.this);
                }
            }
        });
    }

    private void updateIndicator() {
        // setRawValue also sets this indicator's visibility, so whichever runs last decides
        // whether it shows.
        indicator.setVisibility(hasFocus() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEnabled2(boolean isEnabled) {
        super.setEnabled2(isEnabled);
    }

    @Override
    public void setRequired2(boolean required) {
        // Only true has an effect: it clears the floating label, adds a RequiredValidator that
        // checks as the text changes, and appends "*" to the title. For example, "Code" becomes
        // "Code*".
        super.setRequired2(required);
        if (required) {
            if (editText != null) {
                editText.setFloatingLabelText("");
                editText.addValidator(new RequiredValidator(context.getResources()));
                editText.setAutoValidate(true);
                editText.postInvalidate();
            }
            if (titleView != null) {
                final String captionLabel = titleView.getText().toString();
                titleView.setText(captionLabel + "*");
            }
        }
    }

    @Override
    public void setInteractive(boolean interactive) {
        super.setInteractive(interactive);
        updateIndicator();
    }

    @Override
    public void setHasFocus(boolean isFocused) {
        super.setHasFocus(isFocused);
        updateIndicator();
    }

    @Override
    public void setRawValue(Object value) {
        super.setRawValue(value);
        if (editText != null && value != null) {
            // The cast requires a String; any other non-null type throws ClassCastException.
            editText.setText((String) value);
            indicator.setVisibility(View.VISIBLE);
        } else {
            if (editText != null) {
                editText.setText("");
            }
            indicator.setVisibility(View.GONE);
        }
    }

    public void setTitle3(String title) {
        titleView.setText(title);
    }

    @Override
    public Object getRawValue() {
        // Returns the value stored through setRawValue, not the current text in the box.
        return super.getRawValue();
    }

    @Override
    public View getView() {
        return rootView;
    }
}
