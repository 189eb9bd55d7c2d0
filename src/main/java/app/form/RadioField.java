/*
 * Builds a radio-button form row from a JSON array of objects with a "text" key, taken from a
 * MaintenanceFormField in bindOptions or from a raw string in buildOptionsFromJson. Each builder
 * makes a new RadioGroup and adds buttons in reverse array order. It indexes the buttons by text
 * in buttonsByValue and chooses vertical or horizontal orientation from the total trimmed text
 * length. Checking a button stores its text as the selected and raw value and then calls
 * listener.onDataReceived; setRawValue goes the other way and checks the matching button.
 * setEnabled2 parses the available JSON again to enable or disable the buttons, and setRequired2
 * restyles the title and sends code 24.
 */
package app.form;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import app.callbacks3.OnDataChangeListener;
import app.res3.ColorResources;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.db.MaintenanceFormField;
import id.mit.ineom.mobile.android.util.RequiredTitleFormatter;

import java.util.Objects;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RadioField extends FormComponent {

    private MaintenanceFormField     formField;
    private RadioGroup               radioGroup;
    private String                   selectedValue;
    private String                   optionsJson;
    /**
     * Keyed by option text, so duplicate texts keep only the last button added, which is the
     * earliest in the array because the loops run backward.
     */
    private final HashMap<String, AppCompatRadioButton> buttonsByValue = new HashMap<String, AppCompatRadioButton>();

    private LayoutInflater          inflater;
    private Context                 context;
    private OnDataChangeListener    listener;

    private ConstraintLayout        contentLayout;
    private LinearLayout            optionArea, optionContainer;
    private TextView                titleView, labelView, editTextView;
    private TextView                guideText;

    public RadioField( Context                context,
                       OnDataChangeListener   listener ) {
        this.context = context;
        this.inflater = LayoutInflater.from( context );
        this.listener = listener;
        this.view = inflater.inflate( LayoutIds.component_option, null);
        this.contentLayout = view.findViewById( ViewIds.main_content );
        this.optionArea = view.findViewById( ViewIds.option_area );
        this.optionContainer = view.findViewById( ViewIds.option_container );
        this.titleView = view.findViewById( ViewIds.option_title );
        this.labelView = view.findViewById( ViewIds.option_label );
        this.editTextView = view.findViewById( ViewIds.option_edit_text );
        this.guideText = view.findViewById( ViewIds.text_guide_text );
    }

    private void onRadioCheckedChanged( RadioGroup group, int checkedId ) {
        // Both check handlers do the same work and differ only in which builder attached them.
        updateFromCheckedButton( checkedId );
        listener.onDataReceived( this );
    }

    private void onRadioCheckedFromField(RadioGroup group, int checkedId) {
        updateFromCheckedButton( checkedId );
        listener.onDataReceived(this);
    }

    private void updateFromCheckedButton( int checkedId ) {
        // When the group is cleared, RadioGroup passes -1, the lookup returns null, and neither
        // the value nor the raw value changes.
        AppCompatRadioButton rbt = radioGroup.findViewById( checkedId );
        if ( rbt != null ) {
            // The label is the value, because each button's text and tag are set to the option
            // text; updateUi is false because the group already has this button checked.
            setSelectedValue( rbt.getText(), false );
        }
    }

    private void setSelectedValue( Object obj, boolean updateUi ) {
        // A non-String throws ClassCastException before anything is stored; null clears
        // selectedValue but leaves any checked button as it is.
        selectedValue = (String) obj;
        AppCompatRadioButton rbt = buttonsByValue.get( selectedValue );
        if ( rbt != null && updateUi ) {
            // When this id differs from the current check, RadioGroup fires its change listener,
            // so setRawValue with a new value also calls onDataReceived.
            radioGroup.check( rbt.getId() );
        }
        // The superclass receives the original object rather than the cast String.
        super.setRawValue( obj );
    }

    @Override
    public void setEnabled2(boolean enabled) {
        super.setEnabled2(enabled);

        // Options from formField take priority; optionsJson is used only when the field has no
        // options.
        if (formField != null && formField.getOptions() != null && formField.getOptions().length() > 0) {
            try {
                JSONArray options = new JSONArray(formField.getOptions());
                int i = options.length() - 1;

                while (i >= 0) {
                    JSONObject option = options.getJSONObject(i);
                    if (buttonsByValue.size() <= options.length()) {
                        // Option texts with no button in the map are skipped.
                        AppCompatRadioButton radioButton = buttonsByValue.get(option.getString("text"));
                        if (radioButton != null) {
                            radioButton.setEnabled(enabled);
                        }
                    }
                    --i;
                }
            } catch (JSONException e) {
                // Parse errors are only logged, and buttons already handled before the error keep
                // their new state.
                e.printStackTrace();
            }
        } else if (!TextUtils.isEmpty(optionsJson)) {
            try {
                JSONArray options = new JSONArray(optionsJson);
                int i = options.length() - 1;

                while (i >= 0) {
                    JSONObject option = options.getJSONObject(i);
                    if (buttonsByValue.size() <= options.length()) {
                        AppCompatRadioButton radioButton = buttonsByValue.get(option.getString("text"));
                        if (radioButton != null) {
                            radioButton.setEnabled(enabled);
                        }
                    }
                    --i;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setRequired2( boolean required ) {
        super.setRequired2( required );
        if ( titleView != null ) {
            CharSequence text = RequiredTitleFormatter.formatRequiredTitle(getCaption2(), required );
            titleView.setText( text );
        }
        // Code 24 is sent on every call, whether or not the required flag changed.
        listener.onDataEvent( (byte) 24, this );
    }

    @Override
    public void setRawValue( Object obj ) {
        // Goes through the UI path, so the matching button, if any, becomes checked.
        setSelectedValue( obj, true );
    }

    public void applyVerticalLayout() {
        if ( getFormat() != null ) {
            // The format match ignores case, so "VERTICAL_ORIENTATION" also applies the layout.
            if ( getFormat().equalsIgnoreCase("vertical_orientation")) {
                labelView.setVisibility(View.VISIBLE);
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.constrainPercentWidth(titleView.getId(), 1.0F);
                // Copies the layout's current constraints, then attaches the option area's top to
                // the title's bottom with a 16 margin before applying.
                constraintSet.clone(contentLayout);
                constraintSet.connect(optionArea.getId(), ConstraintSet.TOP, titleView.getId(), ConstraintSet.BOTTOM, 16);
                constraintSet.applyTo(contentLayout);
            }
        }
    }

    /**
     * The line under the field that shows its guide.
     */
    public TextView getGuideText() {
        return guideText;
    }

    public TextView getEditTextView() {
        return editTextView;
    }

    public String getCaption2() {
        return getCaption();
    }

    @Override
    public String getRawValue() {
        // Returns the stored value's string form, so an Integer 3 becomes "3", and null stays
        // null.
        return ( super.getRawValue() != null ) ? super.getRawValue().toString() : null;
    }

    public void buildOptionsFromJson(String json) {
        // An empty string, "[]", or the same string as the last build returns early, so repeat
        // calls keep the existing buttons and check state.
        if (TextUtils.isEmpty(json) || "[]".equals(json) || json.equals(optionsJson)) {
            return;
        }
        try {
            // Stored before parsing, so a string that fails to parse is still skipped on the next
            // identical call.
            optionsJson = json;
            optionContainer.removeAllViews();
            buttonsByValue.clear();
            JSONArray options = new JSONArray(json);
            radioGroup = new RadioGroup(context);
            // The raw value set before this build is matched against each text, so an earlier
            // setRawValue shows as checked; setChecked runs before the listener is attached, so no
            // callback fires.
            Object initialValue = super.getRawValue();
            int textCount = 0;
            // Options appear in reverse, so ["A","B","C"] lists C, B, A.
            for (int i = options.length() - 1; i >= 0; --i) {
                JSONObject option = options.getJSONObject(i);
                AppCompatRadioButton radioButton = new AppCompatRadioButton(context);
                String text = option.getString("text");
                radioButton.setTag(text);
                radioButton.setText(text);
                radioButton.setTextSize(12);
                radioButton.setTextColor(context.getResources().getColor(ColorResources.textBodyGreyV4));
                radioButton.setPadding(0, 0, 16, 0);
                radioGroup.addView(radioButton);
                buttonsByValue.put(text, radioButton);
                if (Objects.equals(text, initialValue)) {
                    radioButton.setChecked(true);
                }
                textCount += text.trim().length();
            }
            // "Yes" and "No" total 5 characters, so they lay out horizontally; "Good", "Damaged"
            // and "Missing" total 18, so they stack vertically.
            if (textCount >= 12) {
                radioGroup.setOrientation(RadioGroup.VERTICAL);
            } else {
                radioGroup.setOrientation(RadioGroup.HORIZONTAL);
            }
            radioGroup.setOnCheckedChangeListener((group, checkedId) -> onRadioCheckedChanged(group, checkedId));
            optionContainer.addView(radioGroup);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Neither the container nor the map is cleared first, and the current raw value is not
     * checked, so each call adds another group and overwrites map entries that have the same text.
     */
    public void bindOptions( MaintenanceFormField formField ) {
        this.formField = formField;
        if ( formField != null
                && formField.getOptions() != null
                && formField.getOptions().length() > 0 ) {
            try {
                JSONArray options = new JSONArray( formField.getOptions() );
                AppCompatRadioButton rbt;
                JSONObject option;
                radioGroup = new RadioGroup( context );
                int i = options.length() - 1, count = 0;

                for ( ; i >= 0; --i ) {
                    option = options.getJSONObject(i);
                    rbt = new AppCompatRadioButton( context );
                    String optionText = option.getString("text");
                    rbt.setTag( optionText );
                    rbt.setText( optionText );
                    rbt.setTextSize( 12 );
                    rbt.setTextColor( context.getResources().getColor(ColorResources.textBodyGreyV4) );
                    rbt.setPadding( 0, 0, 16, 0 );
                    radioGroup.addView( rbt );
                    // The tag holds the option text, which makes it the map key.
                    buttonsByValue.put( (String) rbt.getTag(), rbt );
                    count += optionText.trim().length();
                }
                if ( count >= 12 ) {
                    radioGroup.setOrientation( RadioGroup.VERTICAL );
                } else {
                    radioGroup.setOrientation(RadioGroup.HORIZONTAL);
                }
                // This listener calls onRadioCheckedFromField, which has the same effect as the
                // one attached in buildOptionsFromJson.
                radioGroup.setOnCheckedChangeListener((group, checkedId) -> onRadioCheckedFromField(group, checkedId) );
                optionContainer.addView( radioGroup );

            } catch ( JSONException e ) {
                e.printStackTrace();
            }
        }
    }

    public void setTitleText(String title) {
        super.setCaption(title);
        titleView.setText(title);
        // Also makes the title visible, which the other fields' setTitleText do not do.
        titleView.setVisibility(View.VISIBLE);
    }

    @Override
    public View getView() {
        return view;
    }
}
