/*
 * Holds optional warning data and a message for ImageViewerLauncher.launch, with setters that
 * return this so calls can be chained.
 */
package app.imageviewer;

import app.media.model.MediaExtras;

public class ViewerOptions {

    private MediaExtras warning;

    public MediaExtras getWarning() {
        return warning;
    }

    private String message;

    public String getMessage() {
        return message;
    }

    public ViewerOptions setWarning(MediaExtras warning) {
        this.warning = warning;
        return this;
    }

    public ViewerOptions setMessage(String message) {
        this.message = message;
        return this;
    }

}
