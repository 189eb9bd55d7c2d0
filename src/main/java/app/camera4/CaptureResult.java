package app.camera4;

/**
 * A file read from the camera; data stays null when the read failed.
 */
public class CaptureResult {
    private byte[] data;
    private String info;
    private String details;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setDetails(String details) {
        this.details = details;
    }
}
