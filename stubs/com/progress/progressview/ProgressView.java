// Stand-in for the ProgressView view of com.progress.progressview, a library no registry serves; only what callers use.
package com.progress.progressview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Keeps the progress (a fraction) and how it is drawn; draws nothing. */
public class ProgressView extends View {
    private float progress;
    private int progressColor;
    private int backgroundColor;
    private float progressWidth;
    private float backgroundWidth;
    private long animationDuration;

    public ProgressView(Context context) {
        super(context);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getProgress() { return progress; }
    public void setProgress(float progress) { this.progress = progress; }
    public int getProgressColor() { return progressColor; }
    public void setProgressColor(int progressColor) { this.progressColor = progressColor; }
    public int getBackgroundColor() { return backgroundColor; }
    @Override public void setBackgroundColor(int backgroundColor) { this.backgroundColor = backgroundColor; }
    public float getProgressWidth() { return progressWidth; }
    public void setProgressWidth(float progressWidth) { this.progressWidth = progressWidth; }
    public float getBackgroundWidth() { return backgroundWidth; }
    public void setBackgroundWidth(float backgroundWidth) { this.backgroundWidth = backgroundWidth; }
    public void setAnimationDuration(long animationDuration) { this.animationDuration = animationDuration; }
}
