/*
 * Opens image viewer screens. launch wraps one URI and cache id into a MediaItem and starts
 * Image360Viewer with it, adding warning data from ViewerOptions when given. Builder collects an
 * image list, start position and secure flag. It then either starts MainActivity through an Intent
 * or shows an ImageViewerDialogFragment with the same keys in a Bundle. Both paths log and show
 * nothing when no source was set.
 */
package app.imageviewer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import app.media.model.MediaItem;

import id.mit.enggano.android.player.image_viewer.Image360Viewer;
import id.mit.enggano.android.player.image_viewer.ImageViewerDialogFragment;
import id.mit.enggano.android.player.image_viewer.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class ImageViewerLauncher {

    public static void launch(Context context, Uri item, String cacheId, ViewerOptions viewerOptions) {
        Intent intent = new Intent(context, Image360Viewer.class);

        List<Uri> uris = new ArrayList<>();
        uris.add(item);
        List<String> ids = new ArrayList<>();
        ids.add(cacheId);

        // Only the first result is used. With no result, the activity still starts, just without
        // an image extra.
        List<MediaItem> mediaItems = MediaItem.createWithUris(uris, ids, true);
        if (mediaItems.size() > 0) {
            MediaItem mediaItem = mediaItems.get(0);
            if (viewerOptions != null) {
                // The warning is attached to the item itself; the message goes as a separate
                // extra.
                mediaItem.setExtras(viewerOptions.getWarning());
                intent.putExtra("extra_viewer_warning", viewerOptions.getMessage());
            }
            // The cast needs MediaItem to be Parcelable.
            intent.putExtra("extra_image", (Parcelable) mediaItems.get(0));
        }
        context.startActivity(intent);
    }

    public static class Builder
    {
        /**
         * -1 means no source. setImageList sets 0, and 2 selects uriList in showDialog.
         */
        private int source = -1;
        private Context context;
        private ArrayList<String> imageList;
        private ArrayList<Uri> uriList = new ArrayList<>();
        private int position = 0;
        private boolean showDetails = false;
        private boolean isSecure = false;
        private Boolean initSecure;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setImageList(ArrayList<String> imageList) {
            this.imageList = imageList;
            this.source = 0;
            return this;
        }

        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        /**
         * Needs setImageList first. With duplicate entries the last match wins, and no match keeps
         * the current position.
         */
        public Builder selectPosition(String imageUri) {
            if (imageUri != null && imageList.size() > 0) {
                for (int i = 0; i < imageList.size(); i++) {
                    if (imageUri.equals(imageList.get(i))) {
                        this.position = i;
                    }
                }
            }
            return this;
        }

        public Builder setSecure(boolean isSecure) {
            this.isSecure = isSecure;
            return this;
        }

        public void show() {
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("INITIAL_POSITION", position);
            intent.putExtra("DISPLAY_IMAGE_DETAILS", showDetails);
            intent.putExtra("extra_is_secure", isSecure);
            if (source == 0) {
                intent.putStringArrayListExtra("IMAGE_LIST", imageList);
            }
            // Nothing starts without a source; the error is only logged.
            if (source == -1) {
                Log.e("ImageViewerBuilder", "ImageViewer Builder: Source Not Set");
            } else {
                context.startActivity(intent);
            }
        }

        public ImageViewerDialogFragment showDialog(FragmentManager fm, String tag) {
            Bundle bundle = new Bundle();
            bundle.putInt("INITIAL_POSITION", position);
            bundle.putBoolean("DISPLAY_IMAGE_DETAILS", showDetails);
            bundle.putBoolean("extra_is_secure", isSecure);
            // extra_init_is_secure is left out of the bundle while initSecure is null.
            if (initSecure != null) {
                bundle.putBoolean("extra_init_is_secure", initSecure);
            }
            if (source == 0) {
                bundle.putStringArrayList("IMAGE_LIST", imageList);
            } else if (source == 2) {
                bundle.putStringArrayList("IMAGE_LIST_URI", new ArrayList(uriList));
            }
            // Returns null, showing nothing, when no source was set, so callers must handle a null
            // result.
            if (source == -1) {
                Log.e("ImageViewerBuilder", "ImageViewer Builder: Source Not Set");
                return null;
            } else {
                ImageViewerDialogFragment imageViewerDialogFragment = new ImageViewerDialogFragment();
                imageViewerDialogFragment.setArguments(bundle);
                imageViewerDialogFragment.show(fm, tag);
                return imageViewerDialogFragment;
            }
        }
    }
}
