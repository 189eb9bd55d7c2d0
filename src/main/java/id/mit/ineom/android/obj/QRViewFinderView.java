/*
 * Barcode viewfinder that, after the library's normal drawing, paints L-shaped guide marks at the
 * four corners of the scan frame, in a color set through setGuideColor.
 */
package id.mit.ineom.android.obj;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.journeyapps.barcodescanner.ViewfinderView;

public class QRViewFinderView extends ViewfinderView {

    private int guideColor = Color.WHITE;
    /**
     * Arm length and bar thickness, in pixels rather than dp.
     */
    private final int cornerLength = 120;
    private final int cornerThickness = 10;

    public QRViewFinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both rectangles come from the parent view and may be null before it has computed them;
        // nothing extra is drawn until both exist.
        final Rect frame = framingRect;
        final Rect previewFrame = previewFramingRect;
        if (frame == null || previewFrame == null) {
            return;
        }
        // Each corner gets two bars that meet at the corner point. With frame.left 100 and
        // frame.top 200, the top-left horizontal bar spans x 100 to 220 and y 200 to 210, and the
        // vertical bar spans x 100 to 110 and y 200 to 320.
        paint.setColor(guideColor);
        canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + cornerThickness, paint);

        canvas.drawRect(frame.left, frame.top, frame.left + cornerThickness, frame.top + cornerLength, paint);

        canvas.drawRect(frame.left, frame.bottom - cornerThickness, frame.left + cornerLength, frame.bottom, paint);

        canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + cornerThickness, frame.bottom, paint);

        // Right-side bars pass frame.right first, so each reaches inward from the right edge by
        // the arm length or thickness.
        canvas.drawRect(frame.right, frame.bottom - cornerThickness, frame.right - cornerLength, frame.bottom, paint);

        canvas.drawRect(frame.right, frame.bottom - cornerLength, frame.right - cornerThickness, frame.bottom, paint);

        canvas.drawRect(frame.right, frame.top, frame.right - cornerLength, frame.top + cornerThickness, paint);

        canvas.drawRect(frame.right, frame.top, frame.right - cornerThickness, frame.top + cornerLength, paint);

    }

    /**
     * Only stores the color, which takes effect the next time the view draws.
     */
    public void setGuideColor(int guideColor) {
        this.guideColor = guideColor;
    }

}
