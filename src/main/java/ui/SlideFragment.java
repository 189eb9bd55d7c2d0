/*
 * Renders one helper slide: a background colour chosen from stored preferences, an image taken
 * from either a Base64 string or a numbered file, and an optional title and description.
 * newInstance stores the show-info flag in the arguments bundle, and onCreate reads it back. The
 * title, description, image data and image index are set through setters before the view is
 * created. onCreateView inflates the slide layout, applies the colour, loads the image with Glide,
 * and fills and reveals the text.
 */
package ui;

import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.codesgood.views.JustifiedTextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import id.mit.ineom.m.android.ColorResources;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.mobile.android.util.StorageDirs;
import api.json.PrefsHelper;
import res.ColorRes;

import java.io.File;

public class SlideFragment extends Fragment {
    private String title;
    private String description;
    private String imageBase64;
    private boolean showInfo;
    private int imageIndex;

    /**
     * show_info travels in the arguments bundle so that onCreate can read it back; the other
     * values are held only in fields.
     */
    public static SlideFragment newInstance(boolean showInfo) {
        Bundle b = new Bundle();
        b.putBoolean("show_info", showInfo);

        SlideFragment f = new SlideFragment();
        f.setArguments(b);

        return f;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImageIndex(int imageIndex) {
        this.imageIndex = imageIndex;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, showInfo keeps its default of false.
        if (getArguments() != null)
            showInfo = getArguments().getBoolean("show_info", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup layout = (ViewGroup) inflater.inflate(LayoutIds.activity_site_maintenance_ticket_slide_helper_item,
                container, false);

        FrameLayout slideContainer = layout.findViewById(ViewIds.fanelia_slide_container);
        ImageView imageView = layout.findViewById(ViewIds.imageview_slider);
        TextView tvTitle = layout.findViewById(ViewIds.textview_title_slider);
        JustifiedTextView tvDescription = layout.findViewById(ViewIds.textview_desc_slider);

        String isDeveloper = PrefsHelper.getString(getActivity(),
                "basic.saved.developer.options",
                "Production");

        String fragmentType = PrefsHelper.getString(getActivity(),
                "menu.viewtype",
                "HOMELIST");

        // The Development setting takes precedence over the menu type. Only when the setting is
        // not Development does the menu view type choose the colour: two specific types get the
        // legacy primary colour, and everything else, including the HOMELIST default, gets the app
        // primary colour.
        if (isDeveloper.equalsIgnoreCase("Development")) {
            slideContainer.setBackgroundColor(getResources().getColor(ColorRes.developerColorPrimary));
        } else {
            switch(fragmentType) {
                case "INEOM_MAINTENANCE":
                case "TSEL_FANELIA":
                    slideContainer.setBackgroundColor(getResources().getColor(ColorRes.legacyColorPrimary));
                    break;
                default:
                    slideContainer.setBackgroundColor(getResources().getColor(ColorResources.colorPrimary));
                    break;
            }
        }

        // A Base64 image takes priority over the file on disk. The decoded bytes are handed to
        // Glide as a bitmap source.
        if (imageBase64 != null) {
            byte[] decodedString = Base64.decode(imageBase64, Base64.DEFAULT);
            com.bumptech.glide.Glide.with(getActivity())
                    .asBitmap()
                    .load(decodedString)
                    .into(imageView);
        } else {
            // The file name is built from imageIndex, so index 3 gives imageDir + "/FL_FLP_3.jpg".
            // If that file does not exist, the image view is left unchanged.
            File image = new File(StorageDirs.imageDir + "/FL_FLP_" + imageIndex + ".jpg");
            RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);

            if (image.exists()) {
                com.bumptech.glide.Glide.with(getActivity())
                        .applyDefaultRequestOptions(requestOptions)
                        .load(Uri.fromFile(image))
                        .into(imageView);
            }
        }

        // Text is filled only when a title was set. The description is parsed as HTML and shown in
        // italics.
        if (getTitle() != null) {
            tvTitle.setText(getTitle());
            tvDescription.setText(Html.fromHtml(getDescription()));
            tvDescription.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
        }

        // Visibility is only ever raised to VISIBLE here. When showInfo is false, the views keep
        // whatever visibility the layout gives them.
        if (showInfo) {
            tvTitle.setVisibility(View.VISIBLE);
            tvDescription.setVisibility(View.VISIBLE);
        }

        return layout;
    }
}
