/*
 * Declares getter and setter pairs for a target-view string and a first-open boolean flag.
 */
package io.realm;

public interface ViewTargetHistoryAccessor {

    void setTargetView(String targetView);
    String getTargetView();
    void setFirstOpen(boolean isFirstOpen);
    boolean isFirstOpen();
}
