package id.mit.ineom.m.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

/**
 * A status toggle of the status sheet (TicketStatusSheet): checking one unchecks its pair in the
 * sheet's listeners.
 */
public class ManualToggleButton extends ToggleButton {
    public ManualToggleButton(Context context) {
        super(context);
    }

    public ManualToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
