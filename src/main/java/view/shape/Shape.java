/*
 * Base for target shapes: holds the target, radius mode, alignment and padding for subclasses and
 * computes the aligned center they draw around.
 */
package view.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import target.TouchTarget;

public abstract class Shape {

    protected TouchTarget bounds;
    protected RadiusMode mode;
    protected Alignment alignment;
    protected int padding;

    public Shape(TouchTarget bounds, RadiusMode mode, Alignment alignment, int padding) {
        this.bounds = bounds;
        this.mode = mode;
        this.alignment = alignment;
        this.padding = padding;
    }

    /**
     * LEFT takes the midpoint between the left edge and the target center, RIGHT the midpoint
     * between the center and the right edge: with left 0, center 100 and right 200 these give 50
     * and 150, while y stays the target's center.
     */
    protected Point computeCenter() {
        if(alignment == Alignment.LEFT) {
            int cx = (bounds.getCenter().x - bounds.getBounds().left) / 2 + bounds.getBounds().left;
            return new Point(cx, bounds.getCenter().y);
        } else if(alignment == Alignment.RIGHT) {
            int cx = (bounds.getBounds().right - bounds.getCenter().x) / 2 + bounds.getCenter().x;
            return new Point(cx, bounds.getCenter().y);
        } else {
            return bounds.getCenter();
        }
    }

    public abstract void draw(Canvas canvas, Paint paint, int padding);
    public abstract int getSize();
    public abstract Point getCenter();
    public abstract boolean contains(double x, double y);
    public abstract void refresh();

}
