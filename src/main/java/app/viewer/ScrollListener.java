/*
 * Receives the page, a direction flag (1 or 0) and the scroll distance from PdfViewerFragment.
 */
package app.viewer;

public interface ScrollListener {
    void onScroll(int page, int direction, float offset);
}
