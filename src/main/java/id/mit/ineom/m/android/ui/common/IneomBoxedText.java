package id.mit.ineom.m.android.ui.common;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A short label (a status, a tag) shown inside a coloured box. */
public class IneomBoxedText extends FrameLayout {
    private final TextView infoText;
    private final GradientDrawable box = new GradientDrawable();

    public IneomBoxedText(Context context) {
        this(context, null);
    }

    public IneomBoxedText(Context context, AttributeSet attrs) {
        super(context, attrs);
        infoText = new TextView(context);
        infoText.setGravity(Gravity.CENTER);
        addView(infoText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        box.setCornerRadius(4 * context.getResources().getDisplayMetrics().density);
        setBackground(box);
    }

    public String getInfoText() {
        return infoText.getText().toString();
    }

    public void setInfoText(String text) {
        infoText.setText(text);
    }

    public void setBoxColor(int color) {
        box.setColor(color);
    }
}
