/*
 * Adds a callback for a start and end index range change to the refresh callback.
 */
package app.callbacks3;

public interface ExtendedPageListener extends PageRefreshListener{
    void onPageRangeChanged(int startIndex, int endIndex);
}
