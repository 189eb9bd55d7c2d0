/*
 * Receives page-change and load-error callbacks forwarded by PdfViewerFragment.
 */
package app.viewer;

public interface PageListener {
    void onPageChanged(int page);
    void onError(Throwable error);
}
