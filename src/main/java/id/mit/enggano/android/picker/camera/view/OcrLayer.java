package id.mit.enggano.android.picker.camera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * OCR overlay of the camera screen: dims the preview outside a centred scan frame and reports the
 * frame's bounds, so the camera can focus on the text inside it.
 */
public class OcrLayer extends View {

	public interface BoundsListener {
		void onBoundsChanged(Rect rect);
	}

	private final Paint overlayPaint = new Paint();
	private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Rect bounds = new Rect();
	private BoundsListener listener;

	public OcrLayer(Context context, AttributeSet attrs) {
		super(context, attrs);
		overlayPaint.setColor(0x99000000);
		overlayPaint.setStyle(Paint.Style.FILL);
		framePaint.setColor(Color.WHITE);
		framePaint.setStyle(Paint.Style.STROKE);
		framePaint.setStrokeWidth(4f);
	}

	/**
	 * The listener gets the current bounds at once when the view has been laid out, and again on
	 * every size change.
	 */
	public void setOcrLayerCallback(BoundsListener listener) {
		this.listener = listener;
		if (listener != null && !bounds.isEmpty())
			listener.onBoundsChanged(new Rect(bounds));
	}

	/**
	 * The frame is 80% of the width and a fifth as high as it is wide, centred.
	 */
	@Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		int frameW = w * 8 / 10;
		int frameH = frameW / 5;
		int left = (w - frameW) / 2;
		int top = (h - frameH) / 2;
		bounds.set(left, top, left + frameW, top + frameH);
		if (listener != null)
			listener.onBoundsChanged(new Rect(bounds));
	}

	@Override protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawRect(0, 0, getWidth(), bounds.top, overlayPaint);
		canvas.drawRect(0, bounds.bottom, getWidth(), getHeight(), overlayPaint);
		canvas.drawRect(0, bounds.top, bounds.left, bounds.bottom, overlayPaint);
		canvas.drawRect(bounds.right, bounds.top, getWidth(), bounds.bottom, overlayPaint);
		canvas.drawRect(bounds, framePaint);
	}
}
