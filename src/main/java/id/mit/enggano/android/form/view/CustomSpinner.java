/*
 * Spinner that records whether its dropdown is open and reports open and close events to an
 * optional listener. A click marks it open unless the listener consumes it. The window regaining
 * focus while marked open is taken as the dropdown closing.
 */
package id.mit.enggano.android.form.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatSpinner;

public class CustomSpinner extends AppCompatSpinner
{
    private boolean opened = false;

    private SpinnerEventsListener listener;

    public CustomSpinner(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public boolean isOpened()
    {
        return opened;
    }

    /**
     * Only clears the flag and notifies the listener; it dismisses no popup itself.
     */
    public void closeDropdown()
    {
        opened = false;
        if (listener != null)
        {
            listener.onSpinnerClosed(this);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        if (isOpened() && hasFocus)
        {
            closeDropdown();
        }
    }

    @Override
    public boolean performClick()
    {
        if (this.listener != null)
        {
            final boolean consumed = listener.consumeOpenClick();
            if (consumed)
            {
                // A consumed click skips opening entirely: the flag stays as it was and no
                // dropdown is shown.
                return true;
            }
        }
        opened = true;
        if (this.listener != null)
        {
            listener.onSpinnerOpened(this);
        }
        return super.performClick();
    }

    public void setSpinnerEventsListener(SpinnerEventsListener listener)
    {
        this.listener = listener;
    }

    public abstract static class SpinnerEventsListener
    {
        public boolean consumeOpenClick()
        {
            return false;
        }

        public abstract void onSpinnerOpened(Spinner s);

        public abstract void onSpinnerClosed(Spinner s);
    }
}
