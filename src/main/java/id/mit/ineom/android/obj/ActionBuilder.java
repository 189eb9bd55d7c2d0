package id.mit.ineom.android.obj;

import android.content.Context;
import android.view.View;

import id.mit.ineom.mobile.android.util.UpdateDialogs;

/**
 * Options of the photo action dialog: the photo shown (content), a preview action and a
 * secondary action (take the photo again).
 */
public class ActionBuilder {
    private final Context context;
    private String content;
    private View.OnClickListener secondaryListener;

    public ActionBuilder(Context context) {
        this.context = context;
    }

    public ActionBuilder setContent(String content) {
        this.content = content;
        return this;
    }

    public ActionBuilder setSecondaryListener(View.OnClickListener listener) {
        this.secondaryListener = listener;
        return this;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Preview opens the photo in the gallery, as the photo adapters' preview does.
     */
    public View.OnClickListener getClickListener() {
        return content == null ? null : view -> UpdateDialogs.openPhotoGallery(context, content);
    }

    public View.OnClickListener getSecondaryListener() {
        return secondaryListener;
    }
}
