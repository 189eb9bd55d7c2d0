/*
 * Dims everything outside a centred rectangular hole by painting four black rectangles around it
 * and leaving the hole undrawn, so whatever lies beneath shows through. The hole size comes from
 * setHoleSize, and its offset is recomputed whenever the hole size or the view size changes.
 */
package id.mit.enggano.android.picker.camera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

public class CustomPreview extends View {

	private Paint overlayPaint;
	private int holeWidth, holeHeight, layerX, layerY;


	public CustomPreview(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initPaint();
	}

	/**
	 * Runs from the constructor before layout, while getWidth and getHeight are still 0, so the
	 * hole starts at 0x0 and the whole view is covered until setHoleSize is called.
	 */
	private void initPaint() {
		overlayPaint = new Paint(0);
		overlayPaint.setColor(Color.BLACK);
		overlayPaint.setStyle(Paint.Style.FILL);

		holeWidth = this.getWidth();
		holeHeight = this.getHeight();
		Log.d("ENGGANO_CAMERA", "initView: holeW="+holeWidth+" holeH="+holeHeight);
	}

	/**
	 * A 1080x1920 view with a 1080x810 hole gives layerX 0 and layerY 555, so only the top and
	 * bottom bands have any area.
	 */
	private void updateLayerOffset() {
		layerX = (this.getWidth() - holeWidth) / 2;
		layerY = (this.getHeight() - holeHeight) / 2;
		this.invalidate();
	}

	public void setHoleSize(int w, int h) {
		holeWidth = w;
		holeHeight= h;
		updateLayerOffset();
		Log.d("ENGGANO_CAMERA", "setHoleSize: w="+w+" h"+h);
	}

	public void resizeLayout(int width, int height) {
		//Resize layout
		this.setLayoutParams(new FrameLayout.LayoutParams(width, height));
		Log.d("ENGGANO_CAMERA", "updateLayoutParams to w="+width+" h="+height);
	}

	@Override protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		canvas.drawRect(0, 0, this.getWidth(), layerY, overlayPaint);        // top
		canvas.drawRect(0, layerY + holeHeight, this.getWidth(), this.getHeight(), overlayPaint);    // bottom
		canvas.drawRect(0, layerY, layerX, layerY + holeHeight, overlayPaint);           // left
		canvas.drawRect(layerX + holeWidth, layerY, this.getWidth(), layerY + holeHeight, overlayPaint); //right

		Log.d("ENGGANO_CAMERA", "onDraw: layerW=" + layerX + " layerH=" + layerY + " holeW=" + holeWidth + " holeH=" + holeHeight+"w = "+this.getWidth()+" h + "+this.getHeight());
	}

	/**
	 * Recomputes the hole offsets for the new view size, keeping the hole centred.
	 */
	@Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		layerX = (this.getWidth() - holeWidth)/2;
		layerY = (this.getHeight() - holeHeight)/2;
		Log.d("ENGGANO_CAMERA", "onSizeChanged: layerW=" + layerX + " layeH=" + layerY+" width = "+w+" height = "+h);
	}


}
