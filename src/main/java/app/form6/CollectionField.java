/*
 * Shows a titled, item-count text box with a button that hands control to the form listener. The
 * count is the field's value: setValue parses an integer string, getValue returns it as text, and
 * the text box shows it once createView has run. Clicking the button hides the keyboard and sends
 * an event with this field to the listener. getKey exposes the key given at construction.
 */
package app.form6;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rengwuxian.materialedittext.MaterialEditText;

import app.input.KeyboardUtil;
import app.resources3.FormBuilder;
import app.resources3.LayoutIds;
import app.resources3.ViewIds;

public class CollectionField extends BaseFormField {

    private TextView titleView;
    private MaterialEditText editText;

    private String title;
    private String key;
    /**
     * Starts at 0, so getValue returns "0" until a number is set.
     */
    private int count = 0;


    public CollectionField(Context context, String title, String key) {
        super(context);
        this.title = title;
        this.key = key;
    }

    @Override
    public void setValue(String value) {
        // null leaves count unchanged; text such as "abc" prints the parse error and also leaves
        // it unchanged.
        if (value == null) return;
        try {
            count = Integer.parseInt(value);
            // Before createView the text box does not exist; createView writes the stored count
            // later.
            if (editText != null) {
                editText.setText(count + " Item");
            }
        } catch (NumberFormatException exception) {
            exception.printStackTrace();
        }
    }

    public String getKey() {
        return key;
    }

    @Override
    public String getValue() {
        return String.valueOf(count);
    }

    @Override
    public View createView(ViewGroup parent) {
        view = LayoutInflater.from(context).inflate(LayoutIds.field_layout_collection, parent, false);
        LinearLayout btnView = view.findViewById(ViewIds.collection_view_btn);
        editText = view.findViewById(ViewIds.collection_edit_text);
        titleView = view.findViewById(ViewIds.collection_title);

        if (title != null) {
            titleView.setText(title);
        }

        // For a count of 3 this shows "3 Item"; the suffix does not change with the number.
        editText.setText(count + " Item");

        if (isReadOnly()) {
            editText.setHelperText("Tekan tombol mata sebelah kanan untuk melihat item.");
        }

        btnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click parameter shadows view, so the field's own view is named explicitly to
                // get the window token.
                KeyboardUtil.hideKeyboard(context, CollectionField.this.view.getWindowToken());
                if (listener != null) {
                    // Event code 15 plus this field tell the listener the source; nothing is sent
                    // without a listener.
                    listener.onEvent((byte) 15, CollectionField.this);
                }
            }
        });

        return view;
    }

    @Override
    public void setListener(FormBuilder.FormListener listener) {
        this.listener = listener;
    }

    @Override
    public void setExtraData(String extraData) {

    }
}
