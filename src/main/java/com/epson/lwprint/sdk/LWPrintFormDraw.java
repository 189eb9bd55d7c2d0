/*
 * Renders form-based print data for each page by parsing the form description the data provider
 * returns and drawing it through an ObjectDataTopFrame. A job runs beginJob, then, for each page,
 * beginPage, the size and drawing calls, and endPage, and finally endJob. Each of these also
 * forwards the matching start or end notice to the provider. beginPage builds the frame from the
 * parsed root map plus the tape width, tape kind, resolution, model number and Datacom flag held
 * here, so those setters must run before a page begins to affect it. The frame exists only from
 * beginPage to endPage; outside that window the size queries return 0 and drawing does nothing.
 */
package com.epson.lwprint.sdk;

import android.graphics.Canvas;
import android.graphics.Color;

import com.epson.lwprint.sdk.formdata.ObjectDataTopFrame;
import com.epson.lwprint.sdk.formdata.PlistParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * A class to print print forms.
 * 
 *
 */
public class LWPrintFormDraw extends LWPrintDraw {
	/**
	 * Supplies the form data, the page count and the start and end notices. When null, no provider
	 * call is made, beginPage builds no frame and the page count is 0.
	 */
	private LWPrintDataProvider mDataProvider;
	/**
	 * Frame for the page being printed. It is null before the first beginPage, after endPage, and
	 * when the form data fails to parse.
	 */
	private ObjectDataTopFrame mTopFrame;
	/**
	 * Page last selected on the frame, reset to -1 at each job start. drawContent compares against
	 * it so that setPage runs only when the page changes.
	 */
	private int mCurrentPage = -1;

	/**
	 * This value and the four below are copied into the options of each new frame in beginPage, so
	 * a change takes effect from the next page.
	 */
	private int mTapeWidth;
	private int mTapeKind;
	private int mResolution;
	private int mModelNumber;
	private boolean mIsDatacomFlg;

	/**
	 * The constructor.
	 * 
	 * @param _dataProvider
	 *            It interact with the print form to print and it is necessary to make your own implementation based on the LWPrintDataProvider class.
	 */
	public LWPrintFormDraw(LWPrintDataProvider _dataProvider) {
		mDataProvider = _dataProvider;
		mTopFrame = null;
	}

	@Override
	public void beginJob() {
		if (null != mDataProvider) {
			mDataProvider.startOfPrint();
		}
		// Resetting to -1 keeps a page number from an earlier job from matching the first
		// drawContent of this one.
		mCurrentPage = -1;
	}

	@Override
	public void beginPage(int pageNum) throws IOException {
		if (null == mDataProvider) {
			return;
		}

		// startPage is sent before the data is fetched, so the provider is notified even when
		// parsing fails and no frame is built.
		mDataProvider.startPage();

		InputStream dataStream = mDataProvider.getFormDataForPage(pageNum);
		Object rootObj = PlistParser.parse(dataStream, false);
		// A null result or a non-map root only logs, and d is disabled by default. mTopFrame is
		// left unchanged, which is null after a normal endPage.
		if (null == rootObj) {
			LWPrintLogger.d("Print SDK error!", "InputStream of the form data is incorrect.");
			return;
		}
		if (!(rootObj instanceof Map<?, ?>)) {
			LWPrintLogger.d("Print SDK error!", "the root object of the form data is not \"Map\".");
			return;
		}
		Map<String, Object> rootDict = (Map<String, Object>) rootObj;

		// The settings are boxed into the map, the four ints as Integer and the flag as Boolean.
		Map<String, Object> globalOptions = new HashMap<String, Object>();
		globalOptions.put("ObjectParameterResolution", mResolution);
		globalOptions.put("ObjectParameterTapeWidth", mTapeWidth);
		globalOptions.put("ObjectParameterTapeKind", mTapeKind);
		globalOptions.put("ObjectParameterModelNumber", mModelNumber);
		globalOptions.put("ObjectParameterDatacomFlg", mIsDatacomFlg);
		mTopFrame = new ObjectDataTopFrame(rootDict, globalOptions, mDataProvider);
		// mCurrentPage is set together with setPage, so a following drawContent for the same page
		// skips a second setPage.
		mCurrentPage = pageNum;
		mTopFrame.setPage(pageNum);
	}

	@Override
	public void drawContent(Canvas canvas, int pageNum) {
		if (null == mTopFrame) {
			return;
		}

		// For example, after beginPage(2), drawContent(canvas, 2) draws at once, while
		// drawContent(canvas, 3) first selects page 3.
		if (pageNum != mCurrentPage) {
			mTopFrame.setPage(pageNum);
			mCurrentPage = pageNum;
		}
		mTopFrame.drawContent(canvas);
	}

	@Override
	public void drawContentForPreview(Canvas canvas, int pageNum) {
		// The canvas is filled with white first, so the form draws over an opaque background
		// rather than over earlier canvas content.
		canvas.drawColor(Color.WHITE);
		drawContent(canvas, pageNum);
	}

	@Override
	public void endJob() {
		if (null != mDataProvider) {
			mDataProvider.endOfPrint();
		}
	}

	@Override
	public void endPage() {
		if (null != mDataProvider) {
			mDataProvider.endPage();
		}
		// After the frame is dropped, size queries return 0 and drawContent returns at once until
		// the next beginPage.
		mTopFrame = null;
	}

	@Override
	public int getContentHeightForPage(int pageNum) {
		int height = 0;
		if (null != mTopFrame) {
			// The requested page is selected before its bounds are read. The float height is
			// truncated to int, so 71.9 becomes 71.
			mTopFrame.setPage(pageNum);
			height = (int) mTopFrame.getCurrentBounds().height();
		}
		return height;
	}

	@Override
	public int getContentMarginForPage(int pageNum) {
		int y1 = 0;
		if (null != mTopFrame) {
			mTopFrame.setPage(pageNum);
			// The margin is a float truncated the same way.
			y1 = (int) mTopFrame.getMarginsValue();
		}
		return y1;
	}

	@Override
	public int getContentWidthForPage(int pageNum) {
		int width = 0;
		if (null != mTopFrame) {
			mTopFrame.setPage(pageNum);
			width = (int) mTopFrame.getCurrentBounds().width();
		}
		return width;
	}

	public boolean getDatacomFlg() {
		return mIsDatacomFlg;
	}

	public int getModelNumber() {
		return mModelNumber;
	}

	@Override
	public int getNumberOfPages() {
		int numOfPages = 0;
		if (null != mDataProvider) {
			numOfPages = mDataProvider.getNumberOfPages();
		}
		return numOfPages;
	}

	@Override
	public int getPreviewHeightForPage(int pageNum) {
		// The preview height is exactly the content height of the same page.
		return getContentHeightForPage(pageNum);
	}

	public int getResolution() {
		return mResolution;
	}

	public int getTapeKind() {
		return mTapeKind;
	}

	public int getTapeWidth() {
		return mTapeWidth;
	}
	
	/**
	 * Set the Datacom flag.
	 * 
	 * @param isDatacomFlg
	 *            The Datacom flag
	 */
	public void setDatacomFlg(boolean isDatacomFlg) {
		mIsDatacomFlg = isDatacomFlg;
	}
	
	/**
	 * Set the model number.
	 * 
	 * @param modelNumber
	 *            The model number
	 */
	public void setModelNumber(int modelNumber) {
		mModelNumber = modelNumber;
	}	
	
	/**
	 * Set the resolution.
	 * 
	 * @param resolution
	 *            The resolution
	 */	
	public void setResolution(int resolution) {
		mResolution = resolution;
	}	
	
	/**
	 * Set the tape kind.
	 * 
	 * @param tapeKind
	 *            The tape kind
	 */	
	public void setTapeKind(int tapeKind) {
		mTapeKind = tapeKind;
	}
	
	/**
	 * Set the tape width.
	 * 
	 * @param tapeWidth
	 *            The tape width
	 */		
	public void setTapeWidth(int tapeWidth) {
		mTapeWidth = tapeWidth;
	}
}
