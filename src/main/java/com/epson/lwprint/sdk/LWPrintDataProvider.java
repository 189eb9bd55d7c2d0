package com.epson.lwprint.sdk;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.InputStream;

/**
 * Interface for the data provider that supplies text substituting values to the print draw class.
 *
 */
public interface LWPrintDataProvider {
        /**
         * Called immediately before the first page starts, allowing the data provider to set up resources during printing.
         */
        public void startOfPrint();

        /**
         * Called immediately after the print operation ends.
         */
        public void endOfPrint();

        /**
         * Called immediately before printing for a page starts.
         */
        public void startPage();

        /**
         * Called immediately after printing for a page ends.
         */
        public void endPage();

        /**
         * Gets the content of a data string.
         *
         * @param identifier	a string used to identify data
         * @param page	the page Id
         * @return a string value that can be used
         */
        public String getStringContentData(String identifier, int page);

        /**
         * Gets the content of the image data.
         *
         * @param identifier	a string used to identify data
         * @param page          the page Id
         * @return a bitmap that can be used
         */
        public Bitmap getBitmapContentData(String identifier, int page);

        /**
         * Gets the number of pages to print.
         *
         * @return	the number of pages
         */
        public int getNumberOfPages();

        /**
         * Returns data of the form document to be used in the print operation for the given page.
         *
         * @param index the page Id
         * @return a stream with the form data used for the print operation
         */
        public InputStream getFormDataForPage(int index) throws IOException;
}
