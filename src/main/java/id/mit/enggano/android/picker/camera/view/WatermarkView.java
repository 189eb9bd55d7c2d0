package id.mit.enggano.android.picker.camera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Shows the watermark texts (a title over one or more content lines) at the bottom left of the
 * camera preview, sized to the preview like the other overlay views.
 */
public class WatermarkView extends View {

	private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint contentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private String title, content;

	public WatermarkView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		titlePaint.setColor(Color.WHITE);
		titlePaint.setFakeBoldText(true);
		titlePaint.setTextSize(16 * density);
		titlePaint.setShadowLayer(2 * density, 0, 0, Color.BLACK);
		contentPaint.setColor(Color.WHITE);
		contentPaint.setTextSize(12 * density);
		contentPaint.setShadowLayer(2 * density, 0, 0, Color.BLACK);
	}

	public void setSize(int width, int height) {
		this.setLayoutParams(new FrameLayout.LayoutParams(width, height));
	}

	public void setTexts(String title, String content) {
		this.title = title;
		this.content = content;
		invalidate();
	}

	/**
	 * Lines are drawn upwards from the bottom edge, so the last content line sits lowest.
	 */
	@Override protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float margin = 8 * getResources().getDisplayMetrics().density;
		float y = getHeight() - margin;
		String[] lines = content != null ? content.split("\n") : new String[0];
		for (int i = lines.length - 1; i >= 0; i--) {
			canvas.drawText(lines[i], margin, y, contentPaint);
			y -= contentPaint.getFontSpacing();
		}
		if (title != null)
			canvas.drawText(title, margin, y, titlePaint);
	}
}
