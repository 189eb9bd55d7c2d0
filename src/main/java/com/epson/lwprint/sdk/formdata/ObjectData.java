/*
 * Holds the shared settings and drawing logic for one object laid out on a printed tape, and
 * leaves determineContentSize to subclasses. The constructor reads per-object settings from map l
 * and print parameters from map r, fills in defaults, and converts the configured width and height
 * to device units. Callers set a data provider and then call setPage, which stores the page and
 * recomputes the determined size through the subclass. The string and bitmap getters fetch content
 * for that page and content ID, returning null without a provider. Bounds come from setBounds, and
 * drawContent strokes the configured border edges along them on a Canvas.
 */
package com.epson.lwprint.sdk.formdata;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.epson.lwprint.sdk.LWPrintDataProvider;
import com.epson.lwprint.sdk.LWPrintProductInformation;

import java.util.Map;

public abstract class ObjectData {
	public enum TypeFace { DEFAULT, DEFAULTBOLD, MONOSPACE, SANSSERIF, SERIF }
	public enum FontSize { Large, Medium, Small, Point }
	public enum TextAlignment { Left, Center, Right }
	public enum LineBreakMode { Clip, Stretch, Reduction, Paragraph }
	public enum ImageAlignment { Left, Center, Right }
	public enum BinarizationMode { Threshold, Dither, Halftone }
	public enum BarcodeType { JAN13, JAN8, EAN13, EAN8, NW7, ITF, UPCA, UPCE, CODE39, CODE128 }
	public enum BarcodeWidth { Small, Standard, Large }
	public enum BarcodeRatio { Small, Medium, Large }
	public enum QRCorrectQualityType { Low, Middle, Quality, High }
	public enum QREncodeType { ShiftJIS, Windows1252, UTF8 }
	public enum DataMatrixShape { Square, Rectangle }
	public enum DataMatrixPrefix { None, FNC1, ReaderProgramming, Macro05, Macro06 }
	public enum DrawAreaType { Normal, Expand }
	public static enum ContentType { Base, Frame, String, VerticalString, Image, QRCode, Barcode, DataMatrix }
	public static enum Margins {Standard, Minimum, Large, NumberMM, NumberInch}
	public static enum BorderType { None, Square, Round, LeftRight, TopBottom, Top, Bottom, Left, Right }
	public static enum Content { Rotate0, Rotate90, Rotate180, Rotate270, RotateDegree }
	public static enum LineThickness { Bold, Standard, Thin }
	public static enum LineStyle { Solid, Dotted }
	public static enum FrameSizeMode { MM, Inch, Percent }
	public static enum LayoutDirection { Horizontal, Vertical }

	public final class Consts {
		public static final String Frames = "LWFrames";
		public static final String ContentID = "LWContentID";
		public static final String ContentType = "LWContentType";
		public static final String ContentRotate = "LWContentRotate";
		public static final String ContentRotateDegreeValue = "LWContentRotateDegreeValue";
		public static final String ContentWidth = "LWContentWidth";
		public static final String ContentHeight = "LWContentHeight";
		public static final String TypeFace = "LWTypeFace";
		public static final String FontSize = "LWFontSize";
		public static final String FontPointValue = "LWFontPointValue";
		public static final String FontBold = "LWFontBold";
		public static final String FontItalic = "LWFontItalic";
		public static final String LineStyle = "LWLineStyle";
		public static final String LineThickness = "LWLineThickness";
		public static final String LineBreakMode = "LWLineBreakMode";
		public static final String ImageAlignment = "LWImageAlignment";
		public static final String TextAlignment = "LWTextAlignment";
		public static final String LayoutDirection = "LWLayoutDirection";
		public static final String Margins = "LWMargins";
		public static final String MarginsValue = "LWMarginsValue";
		public static final String BorderType = "LWBorderType";
		public static final String Font = "LWFont";
		public static final String FrameSizeMode = "LWFrameSizeMode";
		public static final String LengthMM = "LWLengthMM";
		public static final String LengthInch = "LWLengthInch";
		public static final String BinarizationMode = "LWBinarizationMode";
		public static final String BinarizationThreshold = "LWBinarizationThreshold";
		public static final String BarcodeType = "LWBarcodeType";
		public static final String BarcodeWidth = "LWBarcodeWidth";
		public static final String BarcodeRatio = "LWBarcodeRatio";
		public static final String BarcodeShowText = "LWBarcodeShowText";
		public static final String BarcodeCheckDigit = "LWBarcodeCheckDigit";
		public static final String BarcodeStretch = "LWBarcodeStretch";
		public static final String QRCorrectQualityType = "LWQRCorrectQualityType";
		public static final String QRCodeSize = "LWQRCodeSize";
		public static final String QRCodeSizeLarge = "LWQRCodeSizeLarge";
		public static final String QRCodeSizeStandard = "LWQRCodeSizeStandard";
		public static final String QREncodeType = "LWQREncodeType";
		public static final String DataMatrixShape = "LWDataMatrixShape";
		public static final String DataMatrixPrefix = "LWDataMatrixPrefix";
		public static final String TapeLengthAuto = "LWTapeLengthAuto";
		public static final String ObjectParameterResolution = "ObjectParameterResolution";
		public static final String ObjectParameterTapeWidth = "ObjectParameterTapeWidth";
		public static final String ObjectParameterShowFrame = "ObjectParameterShowFrame";
		public static final String ObjectParameterSizeMode = "ObjectParameterSizeMode";
		public static final String ObjectParameterTapeKind = "ObjectParameterTapeKind";
		public static final String ObjectParameterDatacomFlg = "ObjectParameterDatacomFlg";
		public static final String ObjectParameterBaseWidth = "ObjectParameterBaseWidth";
		public static final String ObjectParameterBaseHeight = "ObjectParameterBaseHeight";
		public static final String ObjectParameterMaxX = "ObjectParameterMaxX";
		public static final String ObjectParameterModelNumber = "ObjectParameterModelNumber";
		public static final String ObjectParameterTapeLengthAuto = "ObjectParameterTapeLengthAuto";

		private Consts() {}
	}

	/**
	 * Width and height in device units plus a rotation in degrees; the copy constructor lets the
	 * getters hand out copies, so callers cannot alter the stored sizes.
	 */
	protected class SizeF {
		public float width;
		public float height;
		public int degree;
		public SizeF() {
			width = 0.0f;
			height = 0.0f;
			degree = 0;
		}
		public SizeF(SizeF source) {
			width = source.width;
			height = source.height;
			degree = source.degree;
		}
	}

	private LWPrintDataProvider mDataProvider;
	private FrameSizeMode mFrameSizeMode;
	private Content mContent;
	private String mContentID;
	private int mCurrentPage;
	protected int mTapeWidth;
	protected int mTapeKind;
	private BorderType mBorderType;
	/**
	 * Assigned only by setPage from determineContentSize; it is null until then, so
	 * getDeterminedContentSize throws a NullPointerException if called before any setPage.
	 */
	private SizeF mDeterminedSize;
	/**
	 * Replaced by setBounds with a copy; getBounds and getContentBounds work on copies, so
	 * changing their results leaves it untouched.
	 */
	private RectF mBounds;
	private int mResolution;
	private boolean mShowFrame;
	protected LineThickness mLineThickness;
	private boolean mIsDatacomFlg;
	private float mMaxX;
	private int mModelNumber;
	private LineStyle mLineStyle;
	/**
	 * Set to false by the constructor; getBorderArea reads it to choose the sign of the
	 * Expand-mode border offset.
	 */
	protected boolean isSingleContent;
	protected SizeF mContentSize;
	/**
	 * Expand when the border type is None, Normal otherwise; it decides whether getBorderArea
	 * halves the border width.
	 */
	protected DrawAreaType drawAreaType;

	protected final int getModelNumber() {
		return mModelNumber;
	}

	protected final FrameSizeMode getFrameSizeMode() {
		return mFrameSizeMode;
	}

	protected final int getResolution() {
		return mResolution;
	}

	protected final int getTapeKind() {
		return mTapeKind;
	}

	protected final int getTapeWidth() {
		return mTapeWidth;
	}

	protected final boolean shouldShowFrame() {
		return mShowFrame;
	}

	protected final String getContentID() {
		return mContentID;
	}

	protected final BorderType getBorderType() {
		return mBorderType;
	}

	protected final Content getContentRotate() {
		return mContent;
	}

	protected final LineStyle getLineStyle() {
		return mLineStyle;
	}

	protected final LineThickness getLineThickness() {
		return mLineThickness;
	}

	protected final int getPage() {
		return mCurrentPage;
	}

	protected final SizeF getDeterminedContentSize() {
		return new SizeF(mDeterminedSize);
	}

	protected final SizeF getContentSize() {
		return new SizeF(mContentSize);
	}

	protected final boolean getDatacomFlg () {
		return mIsDatacomFlg;
	}

	protected final RectF getBounds() {
		return new RectF(mBounds);
	}

	protected void setBounds(RectF bounds) {
		mBounds = new RectF(bounds);
	}

	/**
	 * Changes the mode only while it is not Normal and differs from type, so an object with a
	 * border stays Normal, while a borderless Expand object takes a parent's Normal.
	 */
	protected void setParentDrawAreaType(DrawAreaType type) {
		if (type != drawAreaType &&
			drawAreaType != DrawAreaType.Normal) {
			drawAreaType = type;
		}
	}

	/**
	 * Shrinks a copy of the bounds on every side by the border area, capped at the bounds' width
	 * and height. When the border area is negative (Expand with single content), the minimum keeps
	 * it and the inset enlarges the rectangle instead.
	 */
	protected RectF getContentBounds() {
		RectF r = getBounds();
		float border = getBorderArea(getTapeWidth());
		float x = Math.min(border, r.width());
		float y = Math.min(border, r.height());
		r.inset(x, y);

		return r;
	}

	/**
	 * Always starts from the Bold width, whatever thickness is configured. For example, a Bold
	 * width of 10 gives 10 in Normal mode, 5 in Expand mode, and -5 in Expand mode with
	 * isSingleContent.
	 */
	protected float getBorderArea(int tapeWidth) {
		float border = getBorderWidth(LineThickness.Bold, tapeWidth);

		if (drawAreaType == DrawAreaType.Expand) {
			if (isSingleContent == true) {
				border = -(border / 2);
			} else {
				border = border / 2;
			}
		}

		return border;
	}

	// 1 cm expressed in device units
	protected final float getMinTapeLength() { return getResolution() * 0.39370078f; }
	// 100 cm expressed in device units
	protected final float getMaxTapeLength() { return getResolution() * 39.37008f; }
	protected float getMaxX() {
		return mMaxX;
	}

	/**
	 * The base width is the printable size divided by 27, but never below 2. Bold multiplies it by
	 * the square root of two and Thin divides by it, each rounded to a whole number.
	 */
	protected final float getBorderWidth(LineThickness thickness, int tapeWidth){
		float width = 0;
		int tapeKind = getTapeKind();
		// tape kinds 210 to 213 get no border
		if (tapeKind >= 210 && tapeKind <= 213) {
			width = 0;
		} else {
			// For example, a printable size of 270 gives a base of 10, so Bold becomes 14,
			// Standard 10 and Thin 7.
			width = Math.max(LWPrintProductInformation.getPrintableSize(tapeWidth, getResolution(), mModelNumber) / 27.0f, 2.0f);
			switch (thickness) {
			case Bold:
				width = Math.round(width * 1.4142135f);
				break;
			case Standard:
				width = Math.round(width);
				break;
			case Thin:
				width = Math.round(width / 1.4142135f);
				break;
			default:
				break;
			}
		}

		return width;
	}

	/**
	 * Content is keyed by this object's content ID and the page last passed to setPage.
	 */
	protected final String getStringContent() {
		String data = null;
		if (mDataProvider != null) {
			data = mDataProvider.getStringContentData(getContentID(), getPage());
		}
		return data;
	}

	/**
	 * Like getStringContent, returns null when no data provider has been set.
	 */
	protected final Bitmap getBitmapContent() {
		Bitmap data = null;
		if (mDataProvider != null) {
			data = mDataProvider.getBitmapContentData(getContentID(), getPage());
		}
		return data;
	}

	/**
	 * setPage calls this on every page change and stores the result as the determined size.
	 */
	protected abstract SizeF determineContentSize();

	/**
	 * l carries this object's settings and r the shared print parameters. Resolution, tape width,
	 * tape kind, model number and datacom flag are unboxed straight from r, so each must be
	 * present or a NullPointerException follows. Entries read from l are optional and fall back to
	 * defaults.
	 */
	public ObjectData(Map<String, Object> l, Map<String, Object> r) {
		mShowFrame = true;

		mResolution = (Integer) r.get(Consts.ObjectParameterResolution);
		mTapeWidth = (Integer) r.get(Consts.ObjectParameterTapeWidth);
		mTapeKind = (Integer) r.get(Consts.ObjectParameterTapeKind);
		mModelNumber = (Integer) r.get(Consts.ObjectParameterModelNumber);
		mIsDatacomFlg = (Boolean)r.get(Consts.ObjectParameterDatacomFlg);

		Boolean showFrame = (Boolean)l.get(Consts.ObjectParameterShowFrame);
		if ( showFrame != null) mShowFrame = showFrame;

		mContentID = (String)l.get(Consts.ContentID);

		// A size mode in r takes precedence over a name in l, and with neither, millimetres are
		// used. The mode must be settled here, before the width and height below, because
		// calcDeviceUnit converts by it.
		FrameSizeMode modeTemp = (FrameSizeMode)r.get(Consts.ObjectParameterSizeMode);
		if (modeTemp != null) {
			mFrameSizeMode = modeTemp;
		} else {
			modeTemp = Utils.getEnumValue(FrameSizeMode.class, (String)l.get(Consts.FrameSizeMode));
			if (modeTemp != null) {
				mFrameSizeMode = modeTemp;
			} else {
				mFrameSizeMode = FrameSizeMode.MM;
			}
		}

		mBorderType = Utils.getEnumValue(BorderType.class, (String)l.get(Consts.BorderType));
		if (mBorderType == null) {
			mBorderType = BorderType.None;
		}

		// A borderless object draws into the expanded area; every other border type keeps Normal.
		if (mBorderType == BorderType.None) {
			drawAreaType = DrawAreaType.Expand;
		} else {
			drawAreaType = DrawAreaType.Normal;
		}
		isSingleContent = false;

		mLineStyle = Utils.getEnumValue(LineStyle.class, (String)l.get(Consts.LineStyle));
		if (mLineStyle == null) {
			mLineStyle = LineStyle.Solid;
		}

		mLineThickness = Utils.getEnumValue(LineThickness.class, (String)l.get(Consts.LineThickness));
		if (mLineThickness == null) {
			mLineThickness = LineThickness.Standard;
		}
		mContentSize = new SizeF();

		// Without an explicit width, the base width from r is used unchanged; otherwise the value
		// is converted by calcDeviceUnit against that base, and a missing base counts as 0.
		Float sizeTemp = (Float)l.get(Consts.ContentWidth);
		Float baseTemp = (Float)r.get(Consts.ObjectParameterBaseWidth);
		if (baseTemp == null) baseTemp = 0.0f;
		if (sizeTemp == null) {
			mContentSize.width = baseTemp;
		} else {
			mContentSize.width = calcDeviceUnit(sizeTemp, baseTemp);
		}

		sizeTemp = (Float)l.get(Consts.ContentHeight);
		baseTemp = (Float)r.get(Consts.ObjectParameterBaseHeight);
		if (baseTemp == null) baseTemp = 0.0f;
		if (sizeTemp == null) {
			mContentSize.height = baseTemp;
		} else {
			mContentSize.height = calcDeviceUnit(sizeTemp, baseTemp);
		}

		String rotateTemp = (String)l.get(Consts.ContentRotate);
		Float degreeTemp = (Float)l.get(Consts.ContentRotateDegreeValue);
		// The free angle is truncated to an int; it is used only for RotateDegree, where only 0 to
		// 359 is kept, so 45.7 gives 45 while 360 or -10 fall back to 0.
		int degree;
		if (degreeTemp != null) {
			degree = degreeTemp.intValue();
		} else {
			degree = 0;
		}
		mContent = Utils.getEnumValue(Content.class, rotateTemp);
		if (mContent == null) {
			mContent = Content.Rotate0;
		}

		switch (mContent) {
		case Rotate0:
			mContentSize.degree = 0;
			break;
		case Rotate90:
			mContentSize.degree = 90;
			break;
		case Rotate180:
			mContentSize.degree = 180;
			break;
		case Rotate270:
			mContentSize.degree = 270;
			break;
		case RotateDegree:
			if (degree >= 0 && degree < 360) mContentSize.degree = degree;
			else mContentSize.degree = 0;
			break;
		default:
			mContentSize.degree = 0;
			break;
		}
	}

	/**
	 * Millimetres are divided by 25.4 and multiplied by the resolution, inches are multiplied by
	 * it, and percent is taken of base. For example, 10 mm at resolution 360 gives about 141.7,
	 * and 50 percent of a base of 200 gives 100. In percent mode a zero base yields 0, and a zero
	 * size yields the whole base.
	 */
	private final float calcDeviceUnit(float size, float base) {
		float deviceSize = size;

		if (mFrameSizeMode == FrameSizeMode.MM) {
			deviceSize = deviceSize / 25.4f * mResolution;
		} else if (mFrameSizeMode == FrameSizeMode.Inch) {
			deviceSize *= mResolution;
		} else if (mFrameSizeMode == FrameSizeMode.Percent) {
			if (base == 0) {
				deviceSize = 0.0f;
			} else if (size == 0) {
				deviceSize = base;
			} else {
				deviceSize *= base / 100.0f;
			}
		}
		return deviceSize;
	}

	/**
	 * Nothing is drawn when the frame is hidden, the border is None or Round, or the bounds have
	 * zero width or height. Lines run along the bound edges with their stroke centred on them, so
	 * half the stroke lies outside the bounds.
	 */
	public void drawContent(Canvas c) {
		if (shouldShowFrame() == true
				&& mBorderType != BorderType.None
				&& mBorderType != BorderType.Round&& getBounds().width() != 0
				&& getBounds().height() != 0) {

			float strokeWidth = getBorderWidth(mLineThickness, mTapeWidth);

			Paint colorPaint = new Paint();
			colorPaint.setStrokeWidth(strokeWidth);
			colorPaint.setStyle(Paint.Style.STROKE);
			// Square caps extend each line by half the stroke at both ends, so the four lines of a
			// Square border meet with filled corners.
			colorPaint.setStrokeCap(Paint.Cap.SQUARE);

			Paint whitePaint = new Paint();
			whitePaint.setStrokeWidth(strokeWidth);
			whitePaint.setColor(Color.WHITE);
			whitePaint.setStyle(Paint.Style.FILL);
			whitePaint.setStrokeCap(Paint.Cap.SQUARE);

			switch (mBorderType) {
			case Top:
				c.drawLine(getBounds().left, getBounds().top, getBounds().right,
						getBounds().top, colorPaint);
				break;

			case Bottom:
				c.drawLine(getBounds().left, getBounds().bottom,
						getBounds().right, getBounds().bottom, colorPaint);
				break;

			case Left:
				c.drawLine(getBounds().left, getBounds().top, getBounds().left,
						getBounds().bottom, colorPaint);
				break;

			case Right:
				c.drawLine(getBounds().right, getBounds().top, getBounds().right,
						getBounds().bottom, colorPaint);
				break;

			case TopBottom:
				c.drawLine(getBounds().left, getBounds().top, getBounds().right,
						getBounds().top, colorPaint);
				c.drawLine(getBounds().left, getBounds().bottom,
						getBounds().right, getBounds().bottom, colorPaint);
				break;

			case LeftRight:
				c.drawLine(getBounds().left, getBounds().top, getBounds().left,
						getBounds().bottom, colorPaint);
				c.drawLine(getBounds().right, getBounds().top, getBounds().right,
					getBounds().bottom, colorPaint);
				break;

			case Square:
				c.drawLine(getBounds().left, getBounds().top, getBounds().left,
						getBounds().bottom, colorPaint);
				c.drawLine(getBounds().right, getBounds().top, getBounds().right,
						getBounds().bottom, colorPaint);
				c.drawLine(getBounds().left, getBounds().top, getBounds().right,
						getBounds().top, colorPaint);
				c.drawLine(getBounds().left, getBounds().bottom, getBounds().right,
						getBounds().bottom, colorPaint);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Recomputes the determined size on each call, so content that depends on the page is measured
	 * again; the data provider should be set first or the content getters return null.
	 */
	public void setPage(int page) {
		mCurrentPage = page;
		mDeterminedSize = determineContentSize();
	}

	public final void setDataProvider(LWPrintDataProvider dataProvider) {
		mDataProvider = dataProvider;
	}
}
