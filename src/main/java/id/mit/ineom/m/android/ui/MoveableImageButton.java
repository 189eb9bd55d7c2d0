/*
 * Makes an image view draggable inside its parent and clickable by a short tap. On press it stores
 * the raw touch point and the gap from the view's position to that point. On each move it places
 * the view at the finger plus that gap, clamped to the parent's size minus the view's margins. On
 * release a small movement becomes a click. The background drawable switches to pressed on down
 * and back to idle on up or cancel. Move and up depend on the fields set by the latest down event.
 */
package id.mit.ineom.m.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import app.camera.CameraDrawableIds;

public class MoveableImageButton extends AppCompatImageView implements View.OnTouchListener {

    /**
     * Raw screen position of the last press, compared on release to tell a tap from a drag.
     */
    private float downX;
    private float downY;

    /**
     * View position minus touch point, so the spot that was grabbed stays under the finger: view x
     * 100 and touch 150 give -50, and a move to 200 puts the view at 150.
     */
    private float offsetX;
    private float offsetY;

    public MoveableImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        // The layout params must be MarginLayoutParams, or this cast throws.
        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                this.downX = event.getRawX();
                this.downY = event.getRawY();
                this.offsetX = view.getX() - this.downX;
                this.offsetY = view.getY() - this.downY;

                setBackgroundResource(CameraDrawableIds.button_capture_state_pressed);

                return true;
            }
            case MotionEvent.ACTION_MOVE: {

                final int w = view.getWidth();
                final int h = view.getHeight();

                View parent = (View) view.getParent();
                final int pw = parent.getWidth();
                final int ph = parent.getHeight();

                // Keeps the button inside the parent, respecting its margins.
                float x = event.getRawX() + this.offsetX;
                // Allowed range is leftMargin to pw - w - rightMargin, for example 1080 - 200 - 16
                // = 864; the upper limit is applied last, so it wins when the parent is too
                // narrow.
                x = Math.max(params.leftMargin, x);
                x = Math.min(pw - w - params.rightMargin, x);
                float y = event.getRawY() + this.offsetY;
                y = Math.max(params.topMargin, y);
                y = Math.min(ph - h - params.bottomMargin, y);

                // A zero-duration animation moves the view at once.
                view.animate()
                        .x(x)
                        .y(y)
                        .setDuration(0)
                        .start();

                return true;
            }
            case MotionEvent.ACTION_UP: {

                final float upRawX = event.getRawX();
                final float upRawY = event.getRawY();
                final float upDX = upRawX - this.downX;
                final float upDY = upRawY - this.downY;

                setBackgroundResource(CameraDrawableIds.button_capture_state_idle);

                // A release close to the press position counts as a click.
                if (Math.abs(upDX) < 10 && Math.abs(upDY) < 10) {
                    return this.performClick();
                }

                // A drag is consumed without a click.
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                setBackgroundResource(CameraDrawableIds.button_capture_state_idle);
                // Falls through to the default handling.
            default:
                return super.onTouchEvent(event);
        }
    }
}
