package app.form6;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;

import app.resources3.LayoutIds;

/**
 * A button in the form. A tap sends event 10 with this field to the listener, which tells the
 * buttons apart by their subtitle (the field name).
 */
public class ButtonField extends BaseFormField {
    private final String title;
    private AppCompatButton button;

    public ButtonField(Context context, String title) {
        super(context);
        this.title = title;
    }

    public View getButtonContainer() {
        return button;
    }

    @Override
    public String getValue() {
        return null;
    }

    @Override
    public void setValue(String value) {
    }

    @Override
    public View createView(ViewGroup parent) {
        view = inflater.inflate(LayoutIds.field_layout_button, parent, false);
        button = new AppCompatButton(context);
        button.setText(title);
        button.setEnabled(!isReadOnly());
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEvent((byte) 10, ButtonField.this);
                }
            }
        });
        ((FrameLayout) view).addView(button);
        setVisible(isVisible());
        return view;
    }
}
