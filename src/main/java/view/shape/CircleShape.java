/*
 * Circle shape whose radius comes from the target's size by RadiusMode plus padding and whose
 * center follows the alignment; draw and refresh recompute both from the current bounds.
 */
package view.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import target.TouchTarget;

public class CircleShape extends Shape {

    private int radius;
    private Point center;

    public CircleShape(TouchTarget bounds, RadiusMode mode, Alignment alignment, int padding) {
        super(bounds, mode, alignment, padding);
        center = computeCenter();
        updateRadius(padding);
    }

    /**
     * Half-sides use integer division. For bounds 100 by 60, MINIMUM gives 30, ALL gives 50 and
     * NORMAL their average 40; padding is then added.
     */
    private void updateRadius(int padding) {
        int radius = mode == RadiusMode.MINIMUM ? Math.min(bounds.getBounds().width() / 2, bounds.getBounds().height() / 2) :
                mode == RadiusMode.ALL ? Math.max(bounds.getBounds().width() / 2, bounds.getBounds().height() / 2)
                        : (Math.min(bounds.getBounds().width() / 2, bounds.getBounds().height() / 2) + Math.max(bounds.getBounds().width() / 2, bounds.getBounds().height() / 2)) / 2;
        this.radius = radius + padding;
    }

    private int getRadius() {
        return radius;
    }

    @Override
    public void draw(Canvas canvas, Paint paint, int padding) {
        // draw uses its padding argument for the radius, while refresh uses the padding given at
        // construction.
        updateRadius(padding);
        center = computeCenter();
        canvas.drawCircle(center.x, center.y, radius, paint);
    }

    @Override
    public int getSize() {
        return getRadius() * 2;
    }

    @Override
    public Point getCenter() {
        return center;
    }

    @Override
    public boolean contains(double x, double y) {
        int centerX = getCenter().x,centerY = getCenter().y;
        double dx = Math.pow(x - centerX, 2);
        double dy = Math.pow(y - centerY, 2);
        // Compares squared distances, so no square root is needed; points on the edge count as
        // inside.
        return (dx + dy) <= Math.pow(radius, 2);
    }

    @Override
    public void refresh() {
        updateRadius(padding);
        center = computeCenter();
    }
}
