package com.epson.lwprint.sdk;

import android.graphics.Canvas;

import java.io.IOException;

/**
 * A class that can draw Android style content using Canvas objects. Override the *ForPage methods in this class and inject the corresponding value for the requested page.
 *
 */
public class LWPrintDraw {

    /**
     * Prepares for the print job.
     */
    public void beginJob() {
        // The default hooks do nothing; subclasses override only the ones they need.
        ;
    }

    /**
     * Prepares for drawing a page.
     */
    public void beginPage(int page) throws IOException {
        // Subclasses may throw IOException while preparing a page, for example when reading form
        // data.
        ;
    }

    /**
     * Draws the content of a page.
     */
    public void drawContent(Canvas canvas, int page) {
        ;
    }

    /**
     * Draws the content of a page for the preview.
     */
    public void drawContentForPreview(Canvas canvas, int page) {
        // The default preview draws nothing, so a subclass that overrides only drawContent shows a
        // blank preview.
        ;
    }

    /**
     * Finishes the print job.
     */
    public void endJob() {
        ;
    }

    /**
     * Finishes drawing a page.
     */
    public void endPage() {
        ;
    }

    /**
     * Gets the content height of the specified page.
     */
    public int getContentHeightForPage(int page) {
        // The zero defaults describe an empty page for any subclass that does not override them.
        return 0;
    }

    /**
     * Gets the margin of the specified page.
     */
    public int getContentMarginForPage(int page) {
        return 0;
    }

    /**
     * Gets the content width of the specified page.
     */
    public int getContentWidthForPage(int page) {
        return 0;
    }

    /**
     * Gets the number of pages to print.
     */
    public int getNumberOfPages() {
        // A result of 0 means there are no pages to print.
        return 0;
    }

    /**
     * Gets the preview height of the specified page.
     */
    public int getPreviewHeightForPage(int page) {
        return 0;
    }
}
