/*
 * Holds what a photo view needs: a context, a click listener that opens the photo gallery for the
 * current content, and an optional secondary listener. The setters return this so they can be
 * chained.
 */
package id.mit.ineom.android.obj;

import android.content.Context;
import android.view.View;

import id.mit.ineom.mobile.android.util.UpdateDialogs;

public class PhotoPickerData {
    private Context context;
    /**
     * The method reference reads content when the click happens, so a setContent call made after
     * getClickListener still takes effect. content is null until it is set.
     */
    private View.OnClickListener clickListener = this::handleClick;
    private View.OnClickListener secondaryListener;
    private String content;

    public PhotoPickerData(Context context) {
        this.context = context;
    }

    private void handleClick(View v) {
        UpdateDialogs.openPhotoGallery(context, content);
    }

    public Context getContext(){
        return context;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public View.OnClickListener getSecondaryListener() {
        return secondaryListener;
    }

    public PhotoPickerData setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * Stored only and passed back through getSecondaryListener; this class never calls it.
     */
    public PhotoPickerData setSecondaryListener(View.OnClickListener listener) {
        this.secondaryListener = listener;
        return this;
    }
}
