/*
 * Builds the outer frame of a label: it computes its length, printable height and side margins
 * from properties, then creates an inner ObjectDataSecondFrame sized to the space left inside
 * them. determineContentSize takes its width either from the inner frame's content or from the
 * fixed length, capped at the maximum tape length. setBounds places the inner frame past the left
 * margin, and drawContent draws the inner frame and then covers both margins with white strips.
 * setPage switches the inner frame first, then recomputes this frame's size and bounds.
 */
package com.epson.lwprint.sdk.formdata;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.epson.lwprint.sdk.LWPrintDataProvider;
import com.epson.lwprint.sdk.LWPrintProductInformation;

import java.util.HashMap;
import java.util.Map;

/**
 * フレームコンポーネントの上部枠
 */
public class ObjectDataTopFrame extends ObjectData {
    /**
     * Length in pixels; a value in millimetres overrides one in inches, e.g. 100 mm at 360 dpi is
     * about 1417 px.
     */
    private float mLength;

    private float mMarginsValue;
    private ObjectDataSecondFrame mSecondFrame;
    private Margins mMargins;

    private float mPrintableArea;//実際に印刷をする範囲
    /**
     * When true, determineContentSize derives the width from the inner frame's content instead of
     * mLength.
     */
    private boolean mTapeLengthAuto = false; // テープ長を内容に合わせて決定するか、指定の長さで固定にするか

    public ObjectDataTopFrame(Map<String, Object> properties, Map<String, Object> defaultProperties, LWPrintDataProvider provider) {
        super(properties, defaultProperties);
        float defaultValue = 0;
        int resolution = getResolution();
        mLength = 0;

        // Length
        Boolean tapeLengthAuto = (Boolean) properties.get("LWTapeLengthAuto");
        if (tapeLengthAuto != null) {
            mTapeLengthAuto = tapeLengthAuto.booleanValue();
        }

        Float lengthInch = (Float) properties.get("LWLengthInch");
        Float lengthMM = (Float) properties.get("LWLengthMM");

        if (lengthInch != null) {
            mLength = lengthInch * resolution;
        }
        if (lengthMM != null) {
            mLength = lengthMM / 25.4f * resolution;
        }

        // 印刷領域
        mPrintableArea = LWPrintProductInformation.getPrintableSize(getTapeWidth(), resolution, getModelNumber());
        // ストライプテープの場合のprintableAreaを再計算
        int tapeKind = getTapeKind();
        // For tape kinds 210 through 213, the printable height is fixed at 592 and the margins are
        // later set to 0.
        if(tapeKind >= 210 && tapeKind <= 213){
            mPrintableArea = 592f;
        }

        // Margin
        mMargins = Utils.<Margins>getEnumValue(Margins.class, (String) properties.get("LWMargins"));
        if (mMargins == null) mMargins = Margins.Standard;

        Float marginsValue = (Float) properties.get("LWMarginsValue");
        if (marginsValue == null) marginsValue = defaultValue;
        // At 360 dpi the limits come to about 14.2 px and 297.6 px, and Standard, 10 mm, gives
        // about 141.7 px.
        float minMarginsValue = 0.03937008f * resolution;   // 1 / 25.4;
        float maxMarginsValue = 0.8267717f * resolution;    // 21 / 25.4;
        switch (mMargins) {
            case Standard:
            default:
                mMarginsValue = 0.39370078f * resolution;
                break;
            case NumberInch:
                mMarginsValue = marginsValue * resolution;
                break;
            case NumberMM:
                mMarginsValue = marginsValue / 25.4f * resolution;
                break;
            case Minimum:
                mMarginsValue = minMarginsValue;
                break;
            case Large:
                mMarginsValue = maxMarginsValue;
                break;
        }
        // A value outside the limits reverts to the 10 mm standard, e.g. NumberMM 30 exceeds 21 mm
        // and is reset.
        if (mMarginsValue < minMarginsValue || maxMarginsValue < mMarginsValue) mMarginsValue = 0.39370078f * resolution;

        // ストライプテープの場合はマージンを0にする
        if(tapeKind >= 210 && tapeKind <= 213) {
            mMarginsValue = 0;
        }

        // 長さがマージンより小さい場合は、マージンに合わせる
        if (mLength < mMarginsValue) mLength = mMarginsValue;

        // Second Frame
        Map<String, Object> parameters = new HashMap<String, Object>();
        // Defaults are copied first so that the frame-specific parameters put after them take
        // precedence.
        if (defaultProperties != null) parameters.putAll(defaultProperties);
        float border = getBorderArea(getTapeWidth());
        // The inner width is the length minus both margins and one border, e.g. 1417 − 2 × 141.7 −
        // 10 ≈ 1123.6.
        float secondFrameWidth  = mLength - mMarginsValue * 2 - border;
        float secondFrameHeight = mPrintableArea - border;
        parameters.put("ObjectParameterBaseWidth", secondFrameWidth < 0 ? 0 : secondFrameWidth);
        parameters.put("ObjectParameterBaseHeight", secondFrameHeight < 0 ? 0 : secondFrameHeight);
        parameters.put("ObjectParameterSizeMode", getFrameSizeMode());
        parameters.put("ObjectParameterShowFrame", Boolean.TRUE);

        ObjectDataFactory factory = new ObjectDataFactory(provider);
        mSecondFrame = new ObjectDataSecondFrame(properties, parameters, factory);
        // Passes this object's drawAreaType on to the inner frame.
        mSecondFrame.setParentDrawAreaType(drawAreaType);
    }

    /**
     * 本コンポーネントのサイズを取得する
     *
     * @return 本コンポーネントのサイズ
     */
    @Override
    protected SizeF determineContentSize() {
        // サイズ決定のため、先にinnerComponentのサイズを取得
        SizeF contentSize = mSecondFrame.getDeterminedContentSize();
        // The height is always the printable height; only the width depends on the auto-length
        // flag.
        SizeF currentSize = new SizeF();
        // 幅：横幅の決定した方のサイズ
        // 高さ：印刷領域サイズ
        currentSize.height = mPrintableArea;
        // Auto length adds the border and both margins to the inner content width, while a fixed
        // length uses mLength as it stands.
        if(mTapeLengthAuto == true){
            // marginとboderが幅を占有するので、加算してサイズを決定
            currentSize.width = getBorderArea(getTapeWidth()) + mMarginsValue * 2 + contentSize.width;
        } else {
            currentSize.width = mLength;
        }
        // 現在のテープ長よりも大きい場合は、テープ長に合わせる。
        currentSize.width = Math.min(currentSize.width, getMaxTapeLength());
        return currentSize;
    }

    @Override
    public void drawContent(Canvas canvas) {
        // The inner frame is drawn first so that the white strips cover anything it paints into
        // the margins.
        if (mSecondFrame != null) {
            // 内部frameを描画
            mSecondFrame.drawContent(canvas);
        }

        // ストライプのテープ(210〜213)で、marginsValueを0にする場合は、カーテンが描画されないようにする
        int tapeKind = getTapeKind();
        // Tape kinds 210 to 213 have zero margins, so the strips are skipped for them.
        if(tapeKind < 210 || tapeKind > 213) {
            // 左のカーテンを白色で描画
            Paint paint = new Paint();
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.FILL);
            RectF bounds = getBounds();
            // The left strip spans from x = 0 to the margin, and the right strip from width −
            // margin to width, both at full height.
            RectF left = new RectF(0, 0, mMarginsValue, bounds.height());
            canvas.drawRect(left, paint);

            // 右のカーテンを白色で描画
            RectF right = new RectF(bounds.width() - mMarginsValue, 0, bounds.width(), bounds.height());
            canvas.drawRect(right, paint);
        }
    }

    /**
     * Public access to the bounds held by the base class.
     */
    public RectF getCurrentBounds() {
        return getBounds();
    }

    public float getMarginsValue() {
        return mMarginsValue;
    }

    @Override
    protected void setBounds(RectF rectF) {
        // The inner frame sits half a border in from the top and half a border past the left
        // margin, and is one pixel shorter than its determined height.
        super.setBounds(rectF);
        // 左の位置を補正
        float offset = getBorderArea(getTapeWidth()) / 2;
        float top = offset, left = mMarginsValue + offset;
        SizeF secondFrameSize = mSecondFrame.getDeterminedContentSize();
        // secondframeの位置を補正
        RectF secondFrameBounds = new RectF(
                left,
                top,
                left + secondFrameSize.width,
                top + secondFrameSize.height - 1);
        mSecondFrame.setBounds(secondFrameBounds);
    }

    /**
     * targetPageに対応した枠を作成する
     *
     * @param targetPage 対応ページ
     */
    @Override
    public void setPage(int targetPage) {
        // データの張替え
        mSecondFrame.setPage(targetPage);
        // ページ変更
        super.setPage(targetPage);
        // サイズの張替え
        SizeF newFrameSize = getDeterminedContentSize();
        // Runs after the inner frame has switched pages, so the size read here reflects the new
        // page's content.
        setBounds(new RectF(0, 0, newFrameSize.width, newFrameSize.height));
    }
}
