/*
 * Lays out and draws a one-dimensional barcode object on top of ObjectData's settings, bounds and
 * border drawing. The constructor reads the barcode type, bar width, ratio and the text,
 * check-digit and stretch flags from the object map. determineContentSize measures a generated
 * barcode when stretching, and drawContent generates the barcode for the current page's text and
 * centres it in the bounds. Both paths build the bitmap with LWPrintBarcode.makeCode, mapping
 * these enums to the library's enums by constant name.
 */
package com.epson.lwprint.sdk.formdata;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.epson.lwprint.sdk.LWPrintBarcode;

import java.util.Map;

public class ObjectDataBarcode extends ObjectData {
	private BarcodeType mBarcodeType;
	private BarcodeWidth mBarcodeWidth;
	private BarcodeRatio mBarcodeRatio;
	private boolean mShowText;
	private boolean mCheckDigit;
	private boolean mStretch;

	public ObjectDataBarcode(Map<String, Object> l, Map<String, Object> r) {
		super(l, r);

		mBarcodeType = BarcodeType.JAN13;
		mBarcodeWidth = BarcodeWidth.Standard;
		mBarcodeRatio = BarcodeRatio.Medium;
		mShowText = false;
		mCheckDigit = false;
		mStretch = false;

		// EAN13 and EAN8 are folded into JAN13 and JAN8, so only the JAN names reach the library;
		// a missing or unknown name gives JAN13.
		BarcodeType typeTemp = Utils.getEnumValue(BarcodeType.class, (String)l.get(Consts.BarcodeType));
		mBarcodeType = typeTemp;
		if (mBarcodeType == null) {
			mBarcodeType = BarcodeType.JAN13;
		} else if(mBarcodeType == BarcodeType.EAN13) {
			mBarcodeType = BarcodeType.JAN13;
		} else if(mBarcodeType == BarcodeType.EAN8) {
			mBarcodeType = BarcodeType.JAN8;
		}

		mBarcodeWidth = Utils.getEnumValue(BarcodeWidth.class, (String)l.get(Consts.BarcodeWidth));
		if ( mBarcodeWidth == null) {
			mBarcodeWidth = BarcodeWidth.Standard;
		}

		mBarcodeRatio = Utils.getEnumValue(BarcodeRatio.class, (String)l.get(Consts.BarcodeRatio));
		if ( mBarcodeRatio == null) {
			mBarcodeRatio = BarcodeRatio.Medium;
		}

		Boolean boolTemp = (Boolean)l.get(Consts.BarcodeShowText);
		if ( boolTemp != null) mShowText = boolTemp;
		boolTemp = (Boolean)l.get(Consts.BarcodeCheckDigit);
		if ( boolTemp != null) mCheckDigit = boolTemp;
		boolTemp = (Boolean)l.get(Consts.BarcodeStretch);
		if ( boolTemp != null) mStretch = boolTemp;
	}

	/**
	 * Without stretching, or with no text, the configured content size is returned unchanged. When
	 * stretching, the width becomes the generated bitmap's width plus 10 percent, so a 200-pixel
	 * barcode gives 220, and a failed generation gives 0. The bar height passed is the content
	 * height rounded to the nearest pixel.
	 */
	@Override
	protected SizeF determineContentSize() {
		SizeF size = getContentSize();
		if (mStretch) {
			String data = getStringContent();
			if (data != null) {
				// The library enums are looked up by constant name, so each value used here must
				// exist there under the same name, or valueOf throws.
				Bitmap bmp = LWPrintBarcode.makeCode(data.getBytes(), LWPrintBarcode.Type.valueOf(mBarcodeType.name()),
						LWPrintBarcode.Width.valueOf(mBarcodeWidth.name()), LWPrintBarcode.Ratio.valueOf(mBarcodeRatio.name()),
		                mShowText, mCheckDigit, (int) (size.height + 0.5f), getResolution());
				if (bmp != null) {
					size.width = (float)bmp.getWidth() * 1.1f;
				} else {
					size.width = 0;
				}
			}
		}

		return size;
	}

	@Override
	public void drawContent(Canvas c) {
		super.drawContent(c);
		// The save and restore pair limits the clip to this object's drawing.
		c.save();
		RectF bounds = getBounds();
		RectF contentBounds = getContentBounds();
		c.clipRect(contentBounds);
		// Insets by 5 percent of the bounds height on the left and right and 10 percent at the top
		// and bottom; with bounds and content bounds both 100 high, the bars are generated 80
		// high.
		contentBounds.inset(bounds.height() * 0.05f, bounds.height() * 0.1f);
		String data = getStringContent();
		if (data != null) {
			Bitmap bmp = LWPrintBarcode.makeCode(data.getBytes(), LWPrintBarcode.Type.valueOf(mBarcodeType.name()),
					LWPrintBarcode.Width.valueOf(mBarcodeWidth.name()), LWPrintBarcode.Ratio.valueOf(mBarcodeRatio.name()),
	                mShowText, mCheckDigit, (int) (contentBounds.height() + 0.5f), getResolution());
			if (bmp != null) {
				int srcWidth = bmp.getWidth();
				int srcHeight = bmp.getHeight();
				Rect src = new Rect(0, 0, srcWidth, srcHeight);
				// The bitmap is centred on the full bounds, not the inset area, and drawn at its
				// own pixel size; anything beyond the content bounds is clipped.
				float dLeft = bounds.left + (bounds.width() - srcWidth) / 2.0f;
				float dTop = bounds.top + (bounds.height() - srcHeight) / 2.0f;
				RectF dst = new RectF(dLeft, dTop, dLeft + srcWidth, dTop + srcHeight);
				c.drawBitmap(bmp, src, dst, new Paint());
			}
		}
		c.restore();
	}
}
