// Stand-in for ProgressWheel of com.app.progresviews (a progress-ring view no registry serves), as the
// Fanelia dashboards call it: the completed share in degrees and the text in its middle, drawn as text.
package com.app.progresviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ProgressWheel extends AppCompatTextView {
    private int percentage;

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPercentage(int degrees) {
        percentage = degrees;
    }

    public void setStepCountText(String text) {
        setText(text);
    }
}
