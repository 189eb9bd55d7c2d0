/*
 * Rectangle shape covering the target's bounds grown by padding on each side; the rectangle is
 * rebuilt only in the constructor and refresh.
 */
package view.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;

import target.TouchTarget;

public class RectShape extends Shape {

    RectF rect;

    public RectShape(TouchTarget bounds, RadiusMode mode, Alignment alignment, int padding) {
        super(bounds, mode, alignment, padding);
        updateRect();
    }
    
    private void updateRect() {
        RectF r = new RectF();
        r.set(bounds.getBounds());
        r.left -= padding;
        r.top -= padding;
        r.right += padding;
        r.bottom += padding;
        this.rect = r;
    }

    @Override
    public void draw(Canvas canvas, Paint paint, int padding) {
        // The padding argument sets only the corner radius; the rectangle itself is not rebuilt
        // here.
        canvas.drawRoundRect(rect, padding, padding, paint);
    }

    @Override
    public int getSize() {
        // Size is the padded height: bounds 60 high with padding 10 give 80.
        return (int) rect.height();
    }

    @Override
    public Point getCenter() {
        return bounds.getCenter();
    }

    @Override
    public boolean contains(double x, double y) {
        return rect.contains((float) x, (float) y);
    }

    @Override
    public void refresh() {
        updateRect();
    }
}
