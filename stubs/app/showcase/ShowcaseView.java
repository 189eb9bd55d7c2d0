// Stand-in for the intro-tour overlay view of a JitPack-only showcase library (not served by Maven Central; its
// shapes, target and "material_intro_preferences" store are in the tree as view.shape, target.TouchTarget and
// app.intro.IntroPrefs). Written from HomeFragment2's builder calls: dims the window but for a shape around the
// target, shows the info text beside it, and is shown once per usage id.
package app.showcase;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.intro.IntroPrefs;
import target.TouchTarget;
import view.shape.Alignment;
import view.shape.CircleShape;
import view.shape.RadiusMode;
import view.shape.RectShape;
import view.shape.Shape;
import view.shape.ShapeType;

public class ShowcaseView extends FrameLayout {

    /** Told the usage id when the overlay is dismissed. */
    public interface Listener {
        void onUserClicked(String usageId);
    }

    private final Activity activity;
    private final Paint dimPaint = new Paint();
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextView infoView;
    private View target;
    private Shape shape;
    private ShapeType shapeType = ShapeType.CIRCLE;
    private RadiusMode radiusMode = RadiusMode.NORMAL;
    private Alignment alignment = Alignment.CENTER;
    private String usageId;
    private Listener listener;
    private long delayMillis;
    private boolean dotAnimation, fadeAnimation, performClick, dismissOnTouch;
    private float dotScale = 1f;
    private final int padding;

    private ShowcaseView(Activity activity) {
        super(activity);
        this.activity = activity;
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        padding = (int) (10 * getResources().getDisplayMetrics().density);
        dimPaint.setColor(0xB3000000);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        dotPaint.setColor(0x99FFFFFF);
        infoView = new TextView(activity);
        infoView.setTextColor(Color.WHITE);
        infoView.setPadding(padding * 2, padding, padding * 2, padding);
        addView(infoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void attach() {
        if (activity.isFinishing() || target == null) return;
        final int[] loc = new int[2];
        target.getLocationInWindow(loc);
        final Rect rect = new Rect(loc[0], loc[1], loc[0] + target.getWidth(), loc[1] + target.getHeight());
        TouchTarget bounds = new TouchTarget() {
            @Override
            public Point getCenter() {
                return new Point(rect.centerX(), rect.centerY());
            }

            @Override
            public Rect getBounds() {
                return rect;
            }
        };
        shape = shapeType == ShapeType.CIRCLE ? new CircleShape(bounds, radiusMode, alignment, padding)
                : new RectShape(bounds, radiusMode, alignment, padding);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int half = decor.getHeight() / 2;
        LayoutParams lp = (LayoutParams) infoView.getLayoutParams();
        // The text goes below a target in the upper half of the window, above one in the lower half.
        if (rect.centerY() < half) {
            lp.topMargin = shape.getCenter().y + shape.getSize() / 2 + padding;
        } else {
            lp.topMargin = Math.max(0, shape.getCenter().y - shape.getSize() / 2 - padding * 8);
        }
        infoView.setLayoutParams(lp);
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (fadeAnimation) {
            setAlpha(0f);
            animate().alpha(1f).setDuration(400).start();
        }
        if (dotAnimation) {
            ValueAnimator pulse = ValueAnimator.ofFloat(0.6f, 1f);
            pulse.setDuration(800);
            pulse.setRepeatMode(ValueAnimator.REVERSE);
            pulse.setRepeatCount(ValueAnimator.INFINITE);
            pulse.addUpdateListener(a -> {
                dotScale = (float) a.getAnimatedValue();
                invalidate();
            });
            pulse.start();
            setTag(pulse);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (shape == null) return;
        canvas.drawRect(0, 0, getWidth(), getHeight(), dimPaint);
        shape.draw(canvas, clearPaint, padding);
        if (dotAnimation) {
            Point c = shape.getCenter();
            canvas.drawCircle(c.x, c.y, padding * 1.5f * dotScale, dotPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) return true;
        boolean onTarget = shape != null && shape.contains(event.getX(), event.getY());
        if (onTarget && performClick) {
            target.performClick();
        }
        if (onTarget || dismissOnTouch) {
            dismiss();
        }
        return true;
    }

    private void dismiss() {
        if (getTag() instanceof ValueAnimator) ((ValueAnimator) getTag()).cancel();
        new IntroPrefs(activity).setShown(usageId);
        if (listener != null) listener.onUserClicked(usageId);
        if (fadeAnimation) {
            animate().alpha(0f).setDuration(400).withEndAction(this::removeSelf).start();
        } else {
            removeSelf();
        }
    }

    private void removeSelf() {
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
    }

    public static class Builder {
        private final ShowcaseView view;

        public Builder(Activity activity) {
            view = new ShowcaseView(activity);
        }

        public Builder enableDotAnimation(boolean enable) {
            view.dotAnimation = enable;
            return this;
        }

        public Builder setAlignment(Alignment alignment) {
            view.alignment = alignment;
            return this;
        }

        public Builder setRadiusMode(RadiusMode mode) {
            view.radiusMode = mode;
            return this;
        }

        public Builder setDelayMillis(long delayMillis) {
            view.delayMillis = delayMillis;
            return this;
        }

        public Builder enableFadeAnimation(boolean enable) {
            view.fadeAnimation = enable;
            return this;
        }

        public Builder performClick(boolean perform) {
            view.performClick = perform;
            return this;
        }

        public Builder setListener(Listener listener) {
            view.listener = listener;
            return this;
        }

        public Builder setInfoText(CharSequence text) {
            view.infoView.setText(text);
            return this;
        }

        public Builder dismissOnTouch(boolean dismiss) {
            view.dismissOnTouch = dismiss;
            return this;
        }

        public Builder setShape(ShapeType shapeType) {
            view.shapeType = shapeType;
            return this;
        }

        public Builder setTarget(View target) {
            view.target = target;
            return this;
        }

        public Builder setUsageId(String usageId) {
            view.usageId = usageId;
            return this;
        }

        /** Shows the overlay after the delay, unless this usage id was shown before. */
        public ShowcaseView show() {
            if (new IntroPrefs(view.activity).isShown(view.usageId)) return view;
            view.activity.getWindow().getDecorView().postDelayed(view::attach, view.delayMillis);
            return view;
        }
    }
}
