package app.camera4;

/**
 * Progress of a file read from the camera: the total size once known, then each count read.
 */
public interface ProgressListener {
    void onCurrentCount(int currentCount);

    void onTotalCount(long totalCount);
}
