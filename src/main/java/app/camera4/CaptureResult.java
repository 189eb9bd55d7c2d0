package app.camera4;

/**
 * A file read from the camera; data stays null when the read failed.
 */
public class CaptureResult {
    private byte[] data;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
