/*
 * A form field for a collection of rows, with a title, a text box showing the stored value, and
 * either a vertical container or a single row with add and view buttons. The add button sends
 * event 2 and the view button sends event 5 to the listener; requestEdit sends event 4.
 * setRawValue writes the value into the text box as text, and getRawValue returns the base value.
 */
package app.form2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rengwuxian.materialedittext.MaterialEditText;

import app.form.FormComponent;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

import app.callbacks3.OnDataChangeListener;

public class CollectionFormField extends FormComponent {
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Used in both click handlers and requestEdit without a null check, so it must not be null.
     */
    private final OnDataChangeListener listener;

    private final View rootView;
    private final TextView titleView;
    private final MaterialEditText editText;
    private final LinearLayout addButton;
    private final RelativeLayout viewButton;
    private final LinearLayout verticalContainer;
    private final FrameLayout collectionContainer;
    private String formOrder;

    public CollectionFormField(Context context, final OnDataChangeListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;

        // Inflated without a parent; the caller attaches it through getView.
        rootView = this.inflater.inflate(LayoutIds.component_collection, null);
        titleView = rootView.findViewById(ViewIds.collection_title);
        editText = rootView.findViewById(ViewIds.collection_edit_text);
        addButton = rootView.findViewById(ViewIds.collection_btn);
        viewButton = rootView.findViewById(ViewIds.collection_view_btn);
        verticalContainer = rootView.findViewById(ViewIds.vertical_container);
        collectionContainer = rootView.findViewById(ViewIds.collection_container);

        // getUnit() is read once in the constructor. The click listeners are set in every mode,
        // so the add and view buttons raise events once initHorizontal shows them.
        if ("vertical".equals(getUnit())) {
            // Only the exact string "vertical" selects the vertical container; any other unit,
            // including null, shows the collection row.
            verticalContainer.setVisibility(View.VISIBLE);
            collectionContainer.setVisibility(View.GONE);
        } else {
            verticalContainer.setVisibility(View.GONE);
            collectionContainer.setVisibility(View.VISIBLE);
        }

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CollectionFormField.this.listener.onDataEvent((byte) 2, CollectionFormField.this);
            }
        });
        viewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CollectionFormField.this.listener.onDataEvent((byte) 5, CollectionFormField.this);
            }
        });
    }

    @Override
    public void setRawValue(Object value) {
        super.setRawValue(value);
        // A null value is shown as empty text.
        editText.setText(value == null ? "" : String.valueOf(value));
    }

    public String getTitle3() {
        return titleView.getText().toString();
    }

    /**
     * The collection's formOrder, which its rows' records name as their fieldParent in "v2" forms.
     */
    public void setFormOrder(String formOrder) {
        this.formOrder = formOrder;
    }

    /**
     * Shows the collection as one row with its add and view buttons instead of the vertical list.
     */
    public void initHorizontal() {
        // Can be called after construction to override a "vertical" unit chosen in the
        // constructor.
        verticalContainer.setVisibility(View.GONE);
        collectionContainer.setVisibility(View.VISIBLE);
    }

    public void requestEdit() {
        // Raises event 4 for this field on request; no view in this class sends it.
        listener.onDataEvent((byte) 4, this);
    }

    public void setTitle5(String title) {
        titleView.setText(title);
    }

    @Override
    public Object getRawValue() {
        // Returns the base value, not any text edited in the box.
        return super.getRawValue();
    }

    @Override
    public View getView() {
        return rootView;
    }
}
