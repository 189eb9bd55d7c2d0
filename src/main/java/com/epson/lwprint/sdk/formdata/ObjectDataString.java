/*
 * Builds a text element from a property map and draws its string onto a Canvas. The constructor
 * resolves font size, italic, bold, alignment, line-break mode and typeface, substituting defaults
 * for missing or unknown values. getTextPaint turns these settings into a Paint sized from the
 * content height. drawContent splits the text at line breaks and hands the lines to a
 * paragraph-wrapping, shrink-to-fit or single-pass routine, and every one of them ends in
 * drawTextLines. getTextBounds and getTextWidth add allowances for slant and bold so that
 * measuring and drawing use the same widths.
 */
package com.epson.lwprint.sdk.formdata;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * テキストオブジェクトのコンポーネント
 */
public class ObjectDataString extends ObjectData {
    /**
     * Picks the drawing routine in drawContent and, for Stretch, also widens the content in
     * determineContentSize; it is set by the constructor and setLineBreakMode.
     */
    protected LineBreakMode mLineBreakMode;
    /**
     * Matches LF, CRLF or CR, with CRLF taken as one break; String.split drops trailing empty
     * pieces, so "a\n" gives one line.
     */
    private static final  String NewLineExpression = "\n|\r\n|\r";
    /**
     * Points per inch, used in getTextPaint to turn a point size into pixels at getResolution().
     */
    private static final int PointPerInch = 72; // for point uses
    /**
     * A negative Paint skew slants glyph tops to the right; its absolute value, 0.25, is also the
     * width allowance per unit of line height when italic is on.
     */
    private static final float ItalicTextSkew = -0.25f; // for italic setting

    private Typeface mTypeface;
    private FontSize mFontSize;
    /**
     * Stays null unless the size mode is Point and a value was supplied; otherwise it is clamped
     * to the range 4 to 100.
     */
    private Float mFontPointValue;
    private boolean mIsItalic;
    private boolean mIsBold;
    private TextAlignment mTextAlignment;

    public ObjectDataString(Map<String, Object> properties, Map<String, Object> defaultProperties) {
        super(properties, defaultProperties);

        // Font size
        mFontSize = Utils.<FontSize>getEnumValue(FontSize.class, (String)properties.get("LWFontSize"));
        // A missing or unrecognised size name falls back to Large.
        if (mFontSize == null)
            mFontSize = FontSize.Large;
        else if (mFontSize == FontSize.Point){
            // Point without a value reverts to Large, so getTextPaint never sees Point with a null
            // value from this constructor.
            if (properties.get("LWFontPointValue") != null) {
                mFontPointValue = (Float)properties.get("LWFontPointValue");
                // Clamps the value, e.g. 2 becomes 4 and 150 becomes 100.
                if (mFontPointValue < 4)
                    mFontPointValue = 4f;
                else if (mFontPointValue > 100)
                    mFontPointValue = 100f;
            }
            else
                mFontSize = FontSize.Large;
        }

        // Italic
        Boolean isItalic = (Boolean)properties.get("LWFontItalic");
        // A missing flag leaves the field at its default of false; the same holds for bold below.
        if (isItalic != null)
            mIsItalic = isItalic.booleanValue();

        // Bold
        Boolean isBold = (Boolean)properties.get("LWFontBold");
        if (isBold != null)
            mIsBold = isBold.booleanValue();

        // Text alignment
        mTextAlignment = Utils.<TextAlignment>getEnumValue(TextAlignment.class, (String)properties.get("LWTextAlignment"));
        if (mTextAlignment == null)
            mTextAlignment = TextAlignment.Left;

        // LineBreakMode
        mLineBreakMode = Utils.<LineBreakMode>getEnumValue(LineBreakMode.class, (String)properties.get("LWLineBreakMode"));
        if (mLineBreakMode == null)
            mLineBreakMode = LineBreakMode.Reduction;
        // Reduction is not combined with a point size, so it is turned into Clip and the text
        // keeps its requested size and is cut at the edges.
        if (mFontSize == FontSize.Point && mLineBreakMode == LineBreakMode.Reduction)
            mLineBreakMode = LineBreakMode.Clip;

        // TypeFace
        TypeFace typeFace = Utils.<TypeFace>getEnumValue(TypeFace.class, (String)properties.get("LWTypeFace"));
        if (typeFace == null)
            typeFace = TypeFace.DEFAULT;
        // Each TypeFace name maps to the matching android.graphics.Typeface constant, and DEFAULT
        // is used when none is given.
        switch (typeFace) {
            case DEFAULT:
                mTypeface = Typeface.DEFAULT;
                break;
            case DEFAULTBOLD:
                mTypeface = Typeface.DEFAULT_BOLD;
                break;
            case MONOSPACE:
                mTypeface = Typeface.MONOSPACE;
                break;
            case SANSSERIF:
                mTypeface = Typeface.SANS_SERIF;
                break;
            case SERIF:
                mTypeface = Typeface.SERIF;
                break;
        }
    }

    //------------------------------------------------------------------------------
    // override 処理
    //------------------------------------------------------------------------------
    /**
     * 内容物のサイズを決定する
     *
     * @return 内容物のサイズ
     */
    @Override
    protected SizeF determineContentSize(){
        // Starts from the base content size, and only Stretch mode changes it, by widening it.
        SizeF contentSize = getContentSize();

        switch(mLineBreakMode){
            case Stretch:{
                String text = getStringContent();
                if(text != null){
                    // サイズ計算用paint
                    Paint paint = getTextPaint();
                    String[] lines = text.split(NewLineExpression);
                    // Shares the font height among the lines with a floor of 1 px, e.g. a 40 px
                    // paint and two lines give 20 px.
                    paint.setTextSize(Math.max(paint.getTextSize() / lines.length, getMinTextSize()));

                    // テープに合わせたborderのサイズを取得
                    float border = getBorderArea(getTapeWidth());

                    // 一行の高さを算出（Skewと太字のサイズを含める）
                    float textHeight = paint.descent() - paint.ascent();
                    // Italic adds 0.25 of the line height, and bold adds 0.04 on each side, hence
                    // the factor of 2; a 20 px line with both adds 5 + 1.6 px.
                    float skewedWidth = textHeight * getSkewOffsetRate();
                    float boldenWidth = textHeight * getBoldOffsetRate() * 2;

                    // 一行ごとのWidthを取得
                    for(String line : lines){
                        // The widest line plus the border on both sides sets the width, which
                        // never drops below the base width it started from.
                        float textWidth = paint.measureText(line) + border * 2 + skewedWidth + boldenWidth ;
                        contentSize.width = Math.max(contentSize.width, textWidth);
                    }
                }
                break;
            }
            default:
                break;
        }
        return contentSize;
    }

    /**
     * 内容物を描画する
     *
     * @param canvas 描画対象のキャンバス
     */
    @Override
    public void drawContent(Canvas canvas){
        // The base drawing runs first, so the text is painted over it.
        super.drawContent(canvas);

        // Contentsが小さい場合は、描画しない
        RectF bounds = getContentBounds();
        float minSize = getMinTextSize();
        // Nothing is drawn when the content area is under the 1 px minimum text size in either
        // direction.
        if (bounds.width() < minSize || bounds.height() < minSize)
            return;

        String text = getStringContent();
        if(text == null){
            return;
        }
        String[] substrings = text.split(NewLineExpression);
        // A fixed-size list view of the split result, which each drawing routine only reads.
        List<String> lines = Arrays.asList(substrings);

        // Clip and Stretch share one routine; Stretch differs only through the wider content size
        // that determineContentSize reports.
        switch (mLineBreakMode) {
            case Paragraph:
                drawParagraphText(canvas, lines);
                break;
            case Clip:
                drawSimpleText(canvas, lines);
                break;
            case Reduction:
                drawReductionText(canvas, lines);
                break;
            case Stretch:
                drawSimpleText(canvas, lines);
                break;
            default:
                break;
        }
    }

    //------------------------------------------------------------------------------
    // protected メソッド
    //------------------------------------------------------------------------------
    /**
     * 行を描画する
     *
     * @param canvas 描画対象の Canvas
     * @param lines 描画する行
     * @param paint 描画の為に使用する Paint
     */
    protected void drawTextLines(Canvas canvas, List<String> lines, Paint paint){
        // 描画領域
        RectF bounds = getTextBounds(paint);

        // The save here is matched by the restore at the end, which also undoes the rotation;
        // clipping to the content bounds is what cuts off overflowing text.
        canvas.save();
        canvas.clipRect(getContentBounds());

        // 1行の高さ
        float lineHeight = Math.max(bounds.height() / lines.size(), paint.getTextSize());
        // y座標を補正
        float heightDrawAdjust = (paint.ascent() + paint.descent()) / 2f;
        // The baseline is the middle of the first line slot minus half of (ascent + descent),
        // which is negative; for example, top 0, slot 30, ascent -16 and descent 4 give 15 + 6 =
        // 21.
        float heightDrawBound = bounds.top + lineHeight / 2f;
        float height = heightDrawBound - heightDrawAdjust;
        // 描画可能領域を取得
        float drawableWidth = getMaxTapeLength();

        // Rotation
        float angle = determineContentSize().degree;
        // Rotates around the centre of the text bounds by the degree reported by
        // determineContentSize, which is recomputed on each call.
        if(angle != 0.0f){
            float x = (bounds.right + bounds.left) / 2f;
            float y = (bounds.top + bounds.bottom) / 2f;
            canvas.rotate((float)angle, x, y);
        }

        for (String line : lines) {
            float offsetX = 0.0f;

            // Center and Right offsets use getTextWidth, so the slant and bold allowances count
            // toward the width; Left keeps an offset of 0.
            if (mTextAlignment == TextAlignment.Center) {
                float textWidth = getTextWidth(line, paint);
                offsetX = (bounds.width() - textWidth) / 2;
            } else if (mTextAlignment == TextAlignment.Right) {
                float textWidth = getTextWidth(line, paint);
                offsetX = bounds.width() - textWidth;
            }

            // 描画可能文字列の長さを算出
            int withinPreformStart = 0;
            // breakText counts the characters that fit in the maximum tape length, one more is
            // added, and the total is capped at the line length; drawing always starts at index 0,
            // so 7 fitting characters out of 10 draw 8.
            int length = paint.breakText(line, true, drawableWidth, null);
            withinPreformStart = length + 1;
            // length超過が発生するので、補正
            if(withinPreformStart > line.length()) { withinPreformStart = line.length(); }
            // 切り取り描画
            canvas.drawText(line, withinPreformStart - withinPreformStart, withinPreformStart, bounds.left + offsetX, height, paint);

            // Each following baseline is one slot lower, where a slot is the bounds height shared
            // among the lines but never less than the text size.
            height += lineHeight;
        }
        canvas.restore();
    }

    /**
     * 太字時のオフセット率
     * ※実機のレンダリングイメージとの差を埋めるための補正値
     * @return 太字時のオフセット率
     */
    protected float getBoldOffsetRate(){
        // Bold widens each side by 4% of the line height, and otherwise adds nothing.
        float boldOffsetRate = mIsBold ? 0.04f : 0;
        return boldOffsetRate;
    }

    /**
     * 描画領域を取得する
     *
     * @return 描画領域
     */
    @Override
    protected RectF getContentBounds(){
        // Starts from the element bounds and insets them by half the border on each side, for a
        // full border in total.
        RectF area = getBounds();

        // テープに合わせたborderのサイズを取得
        float border = getBorderArea(getTapeWidth());
        // borderよりサイズ小さい場合、一律borderに合わせる
        float borderWidth = Math.min(border, area.width());
        // Capping the border at the box size makes a box smaller than the border collapse to zero
        // instead of inverting, e.g. border 10 on width 6 insets 3 each side.
        float borderHeight = Math.min(border, area.height());
        area.inset(borderWidth / 2, borderHeight / 2);

        return area;
    }

    //------------------------------------------------------------------------------
    // getter setter
    //------------------------------------------------------------------------------
    protected final LineBreakMode getLineBreakMode(){
        return  mLineBreakMode;
    }

    protected final TextAlignment getTextAlignment(){
        return mTextAlignment;
    }

    /**
     * With a null paint the plain content bounds are returned; otherwise the left edge moves in by
     * descent × slant for the lower half of glyphs, which leans left, the right edge moves in by
     * ascent × slant for the upper half, and bold then insets both sides.
     */
    protected RectF getTextBounds(Paint paint){
        RectF bounds = getContentBounds();

        if(paint != null){
            // 左の位置を補正
            float skewOffsetRate = getSkewOffsetRate();
            float left = paint.descent() * skewOffsetRate;
            bounds.left += left;
            // 右の位置を補正
            float right = (-paint.ascent()) * skewOffsetRate;
            bounds.right -= right;
            // 太字の場合は、文字が切られるので領域のwidthを調整
            float boldRate = getBoldOffsetRate();
            // 文字の太さを考慮
            float lineHeight = paint.descent() - paint.ascent();
            float boldenWidth = lineHeight * boldRate;
            bounds.inset(boldenWidth,0);
        }
        return bounds;
    }


    /**
     * Large uses the whole content height minus the border on both sides, Medium divides by √2 and
     * Small by 2; Point converts points to pixels, e.g. 12 pt at 360 dpi gives 12 × 4/3 × 360 / 72
     * = 80.
     */
    protected Paint getTextPaint(){
        // テープに合わせたborderのサイズを取得
        float border = getBorderArea(getTapeWidth());
        float maxTextSize = getContentSize().height - border * 2;

        switch(mFontSize) {
            case Large:
                // do nothing
                break;
            case Medium:
                maxTextSize /= 1.4142135f;
                break;
            case Small:
                maxTextSize /= 2;
                break;
            case Point:
                if (mFontPointValue != null)
                       maxTextSize = mFontPointValue  * (4.0f / 3.0f) * getResolution() / PointPerInch;
                break;
        }
        // フォントサイズ決定
        float fontSize = maxTextSize > 0 ? getTextSize(maxTextSize, mIsBold, mTypeface) : getMinTextSize();
        // getTextSize has already shrunk the size so that ascent-to-descent fits the target, and a
        // non-positive target falls back to the 1 px minimum.
        Paint paint = new Paint();
        paint.setTextSize(fontSize);
        // Skewedの場合は、設定する
        paint.setTextSkewX(mIsItalic ? ItalicTextSkew : 0.0f);
        // Boldの場合は、太字の設定をする
        paint.setFakeBoldText(mIsBold);
        // TypeFaceの設定
        paint.setTypeface(mTypeface);

        return paint;
    }

    /**
     * The line width is the measured width plus the slant allowance and a single bold allowance,
     * unlike the two-sided bold allowance in determineContentSize.
     */
    protected float getTextWidth(String text, Paint paint){
        float textHeight = paint.descent() - paint.ascent();

        // Skewと太字のSizeを含めた一行の文字の長さを返す
        float skewedWidth = textHeight * getSkewOffsetRate();
        float boldRate = getBoldOffsetRate();
        float boldWidth = textHeight * boldRate ;

        return paint.measureText(text) + skewedWidth + boldWidth;
    }

    /**
     * Sets the mode directly, without the Point-to-Clip adjustment that the constructor applies.
     */
    protected void setLineBreakMode(LineBreakMode lineBreakMode){
        this.mLineBreakMode = lineBreakMode;
    }

    //------------------------------------------------------------------------------
    // private メソッド
    //------------------------------------------------------------------------------
    /**
     * 段落設定のテキストを描画する
     *
     * @param canvas 描画対象のcanvas
     * @param lines 描画する行
     */
    private void drawParagraphText(Canvas canvas, List<String> lines){
        // テキストの描き方の設定を取得する
        Paint paint = getTextPaint();

        // 最初は1行あたりのfontの高さになるように設定する
        int lineCount = lines.size();
        // Starts from the text size shared among the source lines; the wrapped height is then
        // measured against bounds taken once at this starting size.
        float fontSize = paint.getTextSize() / lineCount;
        paint.setTextSize(fontSize);
        float currentTextHeight = getParagraphTextHeight(lines, paint);
        RectF bounds = getTextBounds(paint);
        float minSize = getMinTextSize();
        // Each pass shrinks the size by 2.5% until the wrapped text fits the height or the size
        // falls below 1 px, and the size finally applied is at least 1 px.
        while (currentTextHeight > bounds.height() && fontSize >= minSize) {
            fontSize *= 0.975f;
            paint.setTextSize(fontSize);
            currentTextHeight = getParagraphTextHeight(lines, paint);
        }
        paint.setTextSize(Math.max(fontSize, minSize));

        // 一行ずつ長さがbox サイズを超えない場合は、描画して終了
        List<String> contentLines = splitParagraphText(lines, paint);
        // The lines are wrapped again at the final size, and drawTextLines then shares the height
        // among the wrapped rows.
        drawTextLines(canvas, contentLines, paint);
    }

    /**
     * 縮小設定のテキストを描画する
     *
     * @param canvas 描画対象の Canvas
     * @param lines 描画する行
     */
    private void drawReductionText(Canvas canvas, List<String> lines){
        // テキストの描き方の設定を取得する
        Paint paint = getTextPaint();

        // 最初は1行あたりのfontの高さになるように設定する
        int lineCount = lines.size();
        float fontSize = paint.getTextSize() / lineCount;
        paint.setTextSize(fontSize);

        // No wrapping happens here; the size shrinks by 2.5% steps until both the stacked height
        // and the widest line fit the text bounds or the 1 px floor is reached.
        SizeF currentContentSize = getReductionTextSize(lines, paint);
        float minSize = getMinTextSize();
        RectF box = getTextBounds(paint);
        while((currentContentSize.height > box.height() || currentContentSize.width > box.width())
                && fontSize >= minSize){
            fontSize *= 0.975f;
            paint.setTextSize(fontSize);
            currentContentSize = getReductionTextSize(lines, paint);
        }
        paint.setTextSize(Math.max(fontSize, minSize));
        drawTextLines(canvas, lines, paint);
    }

    /**
     * 縮小設定以外のテキストを描画する
     *
     * @param canvas 描画対象の Canvas
     * @param lines 描画する行
     */
    private void drawSimpleText(Canvas canvas, List<String> lines){
        // テキストの描き方の設定を取得する
        Paint paint = getTextPaint();
        // Only shares the size among the lines, without fitting to the box; whatever overflows is
        // clipped in drawTextLines.
        paint.setTextSize(Math.max(paint.getTextSize() / lines.size(), getMinTextSize()));

        // 描画
        drawTextLines(canvas, lines, paint);
    }

    /**
     * 段落設定でテキストを、指定されたサイズ内に収めた場合のサイズを取得する。
     *
     * @param lines 描画する行
     * @param paint 描画のために使用する Paint
     * @return 段落設定でテキストを、指定されたサイズ内に収めた場合のサイズ
     */
    private float getParagraphTextHeight(List<String> lines, Paint paint){
        RectF bounds = getTextBounds(paint);

        float height = 0;
        for (String line: lines){
            // Every source line, even an empty one, counts as one row, and each further wrapped
            // row adds one text size; e.g. 25 characters with 10 fitting per row gives 3 rows.
            int withinPreformStart = paint.breakText(line, true, bounds.width(), null);
            height += paint.getTextSize(); // 1行目
            // Advancing by at least one character ensures progress even when a single glyph is
            // wider than the bounds.
            while (withinPreformStart < line.length()){
                //　2行目以降の高さ
                withinPreformStart += Math.max(1, paint.breakText(line.substring(withinPreformStart), true,
                        bounds.width(), null));
                height += paint.getTextSize();
            }
        }

        return height;
    }
    /**
     * 縮小設定でテキストを、指定されたサイズ内に収めた場合のサイズ
     *
     * @param lines 描画する行
     * @param paint 描画のために使用する Paint
     * @return 縮小設定でテキストを、指定されたサイズ内に収めた場合のサイズ
     */
    private SizeF getReductionTextSize(List<String> lines, Paint paint){
        SizeF result = new SizeF();

        float textHeight = paint.getTextSize();
        // The height is the text size times the line count, and the width is that of the widest
        // line as measured by getTextWidth.
        result.height = textHeight * lines.size();

        for (String line : lines){
            float width = getTextWidth(line, paint);
            result.width = Math.max(result.width, width);
        }

        return result;
    }

    /**
     * Skewを考慮した変位率を取得
     * @return Skewによる変位率
     */
    private float getSkewOffsetRate(){
        // Slant allowance rate: 0.25 when italic, otherwise 0.
        return  mIsItalic ? Math.abs(ItalicTextSkew) : 0f;
    }

    /**
     * テキストを描画する際の最低フォントサイズ取得
     * @return 最低フォントサイズ
     */
    private float getMinTextSize(){
        // Floor for every computed text size, and also the smallest content area that gets drawn.
        return 1f;
    }

    /**
     * テキストサイズを取得する。フォントの高さが指定サイズを超える場合はfontSizeが変更される。
     * @param fontSize 描画するフォントサイズ
     * @param isBold 太字の場合はtrue
     * @param typeface 描画する時のフォントタイプ
     * @return フォントサイズ
     */
    private float getTextSize(float fontSize, boolean isBold, Typeface typeface){
        // Bold設定とFont設定を考慮したPaintを生成
        Paint paint = new Paint();
        paint.setFakeBoldText(isBold);
        paint.setTypeface(typeface);
        paint.setTextSize(fontSize);

        // textSizeを変更しないとdescentとascenttが得られないので
        // 高さが元のfontSizeを超える場合はtextSizeを縮小している
        float textHeight = paint.descent() - paint.ascent();
        float textSize = fontSize;
        // Paint only reports ascent and descent for its current size, so the size shrinks by 2.5%
        // steps until the ascent-to-descent height fits the requested value.
        while(textHeight > fontSize){
            textSize *= 0.975f;
            paint.setTextSize(textSize);
            textHeight = paint.descent() - paint.ascent();
        }

        return textSize;
    }

    /**
     * テキストを描画領域の幅ごとに分割する
     *
     * @param lines 分割するテキストの行
     * @return 分割された文字列のリスト
     */
    private List<String> splitParagraphText(List<String> lines, Paint paint){
        List<String> result = new ArrayList<>();
        RectF bounds = getTextBounds(paint);
        for (String line : lines){
            // Cuts each line into pieces that fit the bounds width, at least one character each;
            // an empty source line adds nothing to the result.
            while(line.length() > 0){
                int index = Math.max(1, paint.breakText(line, true, bounds.width(), null));
                String substring = line.substring(0, index);
                result.add(substring);
                line = line.substring(index);
            }
        }
        return result;
    }
}
