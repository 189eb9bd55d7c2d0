// Stand-in for the vendor image viewer's gallery dialog (id.mit.enggano.android.player.image_viewer,
// served by no registry): shows the "IMAGE_LIST" (or "IMAGE_LIST_URI") entry at "INITIAL_POSITION".
package id.mit.enggano.android.player.image_viewer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ImageViewerDialogFragment extends DialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(inflater.getContext());
        Bundle args = requireArguments();
        ArrayList<String> images = args.getStringArrayList(args.containsKey("IMAGE_LIST") ? "IMAGE_LIST" : "IMAGE_LIST_URI");
        int position = args.getInt("INITIAL_POSITION", 0);
        if (images != null && position < images.size()) Glide.with(this).load(images.get(position)).into(imageView);
        return imageView;
    }
}
