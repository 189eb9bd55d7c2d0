/*
 * Shows a location text as a read-only-style input with one action button whose icon and click
 * handler depend on whether a value is set and whether the field is read-only. The value is kept
 * in hint and sets the focused flag whenever it is non-null. Clicks are forwarded to the form
 * listener: event 2 asks for a location, event 3 opens a map, and clearing reports the field
 * through onFieldFocused. refreshDisplay runs from createView and again on each later setValue.
 */
package app.form6;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.rengwuxian.materialedittext.MaterialEditText;

import app.input.KeyboardUtil;
import app.resources3.DrawableIds;
import app.resources3.FormBuilder;
import app.resources3.LayoutIds;
import app.resources3.ViewIds;

public class LocationField extends BaseFormField implements OnMapReadyCallback {

    private MaterialEditText editText;
    private ImageView locationButton;
    private TextView labelView;
    private String locationLabel;
    /**
     * Guards refreshDisplay, whose views exist only after createView; values set earlier are shown
     * when the view is inflated.
     */
    private boolean viewCreated = false;
    private boolean locationEnabled = false;
    private int maxLength = 160;

    public LocationField(Context context, String label) {
        super(context);
        locationLabel = label;
    }

    /**
     * Editable: empty value shows a locate button, non-empty a clear button. Read-only: non-empty
     * shows a button that opens the map, empty hides it as INVISIBLE so the row keeps its space.
     */
    private void refreshDisplay() {
        editText.setText(hint);

        if (!isReadOnly()) {
            if (hint == null || hint.isEmpty()) {

                locationButton.setImageResource(DrawableIds.ic_location);
                locationButton.setOnClickListener(locateListener);
            } else {

                locationButton.setImageResource(DrawableIds.met_ic_clear);
                locationButton.setOnClickListener(clearListener);
            }
        } else {

            if (hint != null && !hint.isEmpty()) {
                locationButton.setVisibility(View.VISIBLE);
                locationButton.setImageResource(DrawableIds.ic_location);
                locationButton.setOnClickListener(openMapListener);
            } else {
                locationButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void setValue(String value) {
        this.hint = value;
        // An empty string still counts as focused; only null clears the flag.
        setFocused(value != null);

        if (viewCreated) {

            refreshDisplay();
        }
    }

    public String getLocationLabel() {
        return locationLabel;
    }

    @Override
    public String getValue() {

        return hint;
    }

    @Override
    public View createView(ViewGroup parent) {

        view = inflater.inflate(LayoutIds.field_layout_location, parent, false);
        editText = view.findViewById(ViewIds.text_edit_location);
        locationButton = view.findViewById(ViewIds.location_button);
        labelView = view.findViewById(ViewIds.text_label);
        viewCreated = true;

        labelView.setText(locationLabel);

        refreshDisplay();

        // Lets the row itself take focus, which the click handlers use to pull focus away from
        // other inputs after hiding the keyboard.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);

        return view;
    }

    @Override
    public void setListener(FormBuilder.FormListener listener) {

        this.listener = listener;
    }

    @Override
    public void setExtraData(String data) {

    }

    @Override
    public void onMapReady(GoogleMap event) {

    }

    /**
     * Created with the object but only clickable after createView has assigned view, which the
     * handler uses for the window token and focus.
     */
    private View.OnClickListener locateListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            KeyboardUtil.hideKeyboard(context, view.getWindowToken());
            view.requestFocus();

            if (listener != null) {

                listener.onEvent((byte) 2, LocationField.this);
            }
        }
    };

    private View.OnClickListener openMapListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onEvent((byte) 3, LocationField.this);
            }
        }
    };

    private View.OnClickListener clearListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Clears the value and focus flag and, since the view exists, switches the button back
            // to the locate icon before the listener is told.
            setValue(null);

            KeyboardUtil.hideKeyboard(context, view.getWindowToken());
            view.requestFocus();

            if (listener != null) {
                listener.onFieldFocused(LocationField.this);
            }
        }
    };
}
