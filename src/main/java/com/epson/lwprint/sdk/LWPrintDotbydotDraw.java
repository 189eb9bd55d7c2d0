package com.epson.lwprint.sdk;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;

/**
 * Dot-by-dot-mode LWPrintDraw.
 *
 */
public class LWPrintDotbydotDraw extends LWPrintDraw {

    /**
     * Page frame in dots: image width plus both margins, by the printable height of the tape.
     */
    private RectF _topFrameRect;
    private RectF _imageRect;
    private float _marginValue;
    private LWPrintDataProvider mDataProvider;
    private int mTapeWidth;
    private int mResolution;
    private ArrayList<Bitmap> mBitmapArray;
    private int mModelNumber;
    private int _margin;

    public LWPrintDotbydotDraw(LWPrintDataProvider connector,
                               ArrayList<Bitmap> bitmapArray, int margin) {
        this.mDataProvider = connector;
        this.mBitmapArray = bitmapArray;
        this._margin = margin;
    }

    /**
     * Prepares for the print job.
     */
    @Override
    public void beginJob() {
        if (mDataProvider != null) {
            mDataProvider.startOfPrint();
        }
    }

    /**
     * Prepares for printing on the specified page.
     */
    @Override
    public void beginPage(int page) {
        if (mDataProvider != null) {
            mDataProvider.startPage();
        }

        if (null != mBitmapArray) {
            // Pages are numbered from 1, so page 1 is element 0.
            Bitmap bitmap = mBitmapArray.get(page-1);

            _imageRect = new RectF(0, 0, bitmap.getWidth(),
                    bitmap.getHeight());
        }

        // _imageRect comes from the current page's bitmap and is only set when mBitmapArray is
        // present.
        float width = _imageRect.width();
        /* The label print length should not exceed 1000 mm. */
        if (width > mResolution * 39.37008F) {
            width = mResolution * 39.37008F;
        }

        float height = LWPrintProductInformation.getPrintableSize(mTapeWidth, mResolution, mModelNumber);

        /* Margin in millimeters: 1 to 21, otherwise 10 */
        _marginValue = 10.0F;
        if ((_margin >= 1) && (_margin <= 21)) {
            _marginValue = (float)_margin;
        }

         /* Convert millimeters to dots */
        _marginValue = _marginValue / 25.4F * mResolution;

        // The margin is added at both ends of the label length.
        width += _marginValue * 2;

        _topFrameRect = new RectF(0, 0, width, height);
    }

    /**
     * Draws the page's bitmap after the left margin, centered vertically.
     */
    @Override
    public void drawContent(Canvas canvas, int page) {
        // save and restore keep the caller's canvas state unchanged after drawing.
        canvas.save();

        if (null != mBitmapArray) {
            Bitmap bitmap = mBitmapArray.get(page-1);
            if (null != bitmap) {
                Paint paint = new Paint();
                paint.setAntiAlias(false);
                Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

                RectF dst = new RectF();
                dst.left = (float) _marginValue;
                // Centers the image across the tape height; an image taller than the frame gets a
                // negative top and overflows both edges.
                dst.top = (_topFrameRect.height() - _imageRect.height())
                        / 2;
                dst.right = dst.left + _imageRect.width();
                dst.bottom = dst.top + _imageRect.height();
                canvas.drawBitmap(bitmap, src, dst, paint);
            }
        }

        canvas.restore();
    }

    /**
     * Finishes the print job.
     */
    @Override
    public void endJob() {
        if (mDataProvider != null) {
            mDataProvider.endOfPrint();
        }
    }

    /**
     * Finishes printing on the specified page.
     */
    @Override
    public void endPage() {
        if (mDataProvider != null) {
            mDataProvider.endPage();
        }
    }

    /**
     * Gets the content height of the specified page.
     */
    @Override
    public int getContentHeightForPage(int page) {
        // Valid only after beginPage has built _topFrameRect; the float size is truncated to int.
        return (int) (_topFrameRect.height());
    }

    /**
     * Gets the margin of the specified page.
     */
    @Override
    public int getContentMarginForPage(int page) {
        // Truncates the margin in dots, for example 70.9 becomes 70.
        return (int) _marginValue;
    }

    /**
     * Gets the content width of the specified page.
     */
    @Override
    public int getContentWidthForPage(int page) {
        return (int) (_topFrameRect.width());
    }

    /**
     * Gets the model number.
     */
    public int getModelNumber() {
        return mModelNumber;
    }

    /**
     * Gets the number of pages to print.
     */
    @Override
    public int getNumberOfPages() {
        if (mBitmapArray == null) {
            return 0;
        }

        return mBitmapArray.size();
    }

    public ArrayList<Bitmap> getPrintDataArray() {
        return mBitmapArray;
    }

    /**
     * Gets the resolution.
     */
    public int getResolution() {
        return mResolution;
    }

    public int getTapeWidth() {
        return mTapeWidth;
    }

    public void setModelNumber(int value) {
        mModelNumber = value;
    }

    public void setResolution(int value) {
        mResolution = value;
    }

    public void setTapeWidth(int value) {
        mTapeWidth = value;
    }
}
