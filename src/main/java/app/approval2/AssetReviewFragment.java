/*
 * Shows one list of review data in a RecyclerView, picking the row adapter from the type code
 * passed to newInstance: work-info entries, ticket photos, assets with validation checkboxes,
 * physical-check summaries, ticket-info cards, or photo sections grouped by key. The hosting
 * context must provide the photo upload directory and three listener interfaces. Row actions such
 * as checking an asset, asking for a route or tapping a photo are passed to it through those
 * interfaces. For the review-form type a map container is shown too, and s3 pulls site locations
 * out of each form's JSON definition and values, uses the first two as route endpoints, and starts
 * a background Directions request whose response feeds two parsing tasks. The nested adapters
 * reach the fragment's private members through the static bridge helpers near the end.
 */
package app.approval2;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import id.mit.ineom.m.android.AssetReviewDetail;
import id.mit.ineom.m.android.ColorResources;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.DrawableResources3;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.db.DynamicProps;
import id.mit.ineom.m.android.db.TicketPhoto;
import id.mit.ineom.m.android.db.WorkInfo;
import id.mit.ineom.m.android.model.ReviewForm;
import id.mit.ineom.m.android.model.assetreview.ChipColor;
import id.mit.ineom.m.android.model.assetreview.FormDefinitions;
import id.mit.ineom.m.android.model.assetreview.SectionTicketPhoto;
import id.mit.ineom.m.android.model.form.CommonField;
import id.mit.ineom.m.android.model.form.ReviewAsset;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.DirectionsParser;
import id.mit.ineom.mobile.android.util.DirectionsParser2;
import id.mit.ineom.mobile.android.util.DynamicPropsForm;
import id.mit.ineom.mobile.android.util.PhotoDownloader;

import app.res.ColorRes;
import app.media.model.MediaExtras;
import app.imageviewer.ImageViewerLauncher;
import app.imageviewer.ViewerOptions;
import app.ui4.VellaRioSummaryAdapter;
import app.ui.binding2.AssetReviewHeaderBinding;
import app.ui.binding2.FormAssetBinding;
import app.ui.binding2.FormFieldTextBinding;
import app.ui.binding2.FormTicketInfoBinding;
import app.ui.binding2.FormWorkInfoBinding;
import app.ui.binding2.FragmentRecycleReviewFormBinding;
import app.ui.binding2.ItemGridPhotoBinding;
import app.ui.binding2.ItemNestedRecyclerBinding;
import app.ui.binding2.LayoutFormTicketPhotoBinding;

import api.json.AppConstants;
import app.callbacks3.ExtendedPageListener;
import app.callbacks3.TicketPhotoUploader;
import decoration.ItemDecorations;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Generic over the element type so one class can hold any Parcelable list. The real element class
 * is set by viewType, so the unchecked casts in onCreateView, markAssetValidated and s3 only hold
 * when the list given to newInstance matches the type code, for example WorkInfo for
 * TYPE_WORK_INFO and ReviewAsset for TYPE_REVIEW_ASSET.
 */
public class AssetReviewFragment<T extends Parcelable> extends Fragment
        implements ExtendedPageListener, oa.f_2 {
    /**
     * Bundle keys that newInstance writes and W4 reads back; renaming one side alone loses the
     * value.
     */
    private static final String EXTRA_TYPE = "extra_type";
    private static final String EXTRA_DATA = "extra_data";
    private static final String EXTRA_PAGE_TITLE = "extra_page_title";

    /**
     * Type codes choose the adapter in onCreateView. TYPE_REVIEW_FORM also shows the map
     * container, and it is the only code for which s3 parses and requests a route. A code outside
     * 1 to 6 leaves adapter null.
     */
    public static final int TYPE_WORK_INFO = 1;
    public static final int TYPE_TICKET_PHOTO = 2;
    public static final int TYPE_REVIEW_ASSET = 3;
    public static final int TYPE_PHYSICAL_CHECK = 4;
    public static final int TYPE_REVIEW_FORM = 5;
    public static final int TYPE_SECTION_PHOTO = 6;

    /**
     * Read in W4; both onCreateView and s3 branch on it.
     */
    private int viewType;
    private String pageTitle;
    /**
     * Holds the ArrayList passed to newInstance. The adapters get this same reference through a
     * cast, not a copy, so setValidated calls made in markAssetValidated are seen by
     * ReviewAssetAdapter on its next bind.
     */
    private List<T> assetList;
    private FragmentRecycleReviewFormBinding binding;
    /**
     * When true, ReviewAssetAdapter hides each row's checkbox. It is read at bind time, so a
     * change made after rows are bound only shows after onRefresh or a rebind.
     */
    private boolean readOnly;
    private ApprovalListener approvalListener;
    /**
     * Created in onCreateView from viewType and left null for an unknown code; onRefresh checks
     * for null before notifying.
     */
    private RecyclerView.Adapter<?> adapter;
    private PhotoListener photoListener;
    private RouteListener routeListener;
    /**
     * Supplies the upload directory that every relative photo path is resolved against, and
     * performs photo uploads; assigned in onAttach.
     */
    private TicketPhotoUploader host;
    /**
     * Stored by s3; showRouteOnMap adds nothing while it is null.
     */
    private oa.c_2 map;
    private String tabName;

    /**
     * Puts the type, title and list into a Bundle under the EXTRA_ keys and hands it to i6; W4
     * later reads them back by the same keys.
     */
    public static <T extends Parcelable> AssetReviewFragment<T> newInstance(int type, String pageTitle, ArrayList<T> data) {
        AssetReviewFragment<T> fragment = new AssetReviewFragment<>();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_TYPE, type);
        bundle.putString(EXTRA_PAGE_TITLE, pageTitle);
        bundle.putParcelableArrayList(EXTRA_DATA, data);
        fragment.i6(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The context must implement TicketPhotoUploader, PhotoListener, ApprovalListener and
        // RouteListener. PhotoListener is cast inside the TicketPhotoUploader branch without its
        // own instanceof check, so a context that lacks only PhotoListener ends in a
        // ClassCastException instead of the IllegalStateException used for the other three.
        if (context instanceof TicketPhotoUploader) {
            host = (TicketPhotoUploader) context;
            photoListener = (PhotoListener) context;
        } else {
            throw new IllegalStateException("Fragment must implement " + TicketPhotoUploader.class.getSimpleName());
        }
        if (context instanceof ApprovalListener) {
            this.approvalListener = (ApprovalListener) context;
        } else {
            throw new IllegalStateException("Fragment must implement " + ApprovalListener.class.getSimpleName());
        }
        if (context instanceof RouteListener) {
            this.routeListener = (RouteListener) context;
        } else {
            throw new IllegalStateException("Fragment must implement " + RouteListener.class.getSimpleName());
        }
    }

    @Override
    public void W4(@Nullable Bundle savedInstanceState) {
        super.W4(savedInstanceState);
        // Restores type, title and list from the keys newInstance wrote; the list's element class
        // is not checked here.
        viewType = A3().getInt(EXTRA_TYPE);
        pageTitle = A3().getString(EXTRA_PAGE_TITLE);
        assetList = A3().getParcelableArrayList(EXTRA_DATA);
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setTabName(String tabName){
        this.tabName = tabName;
    }

    @Override
    public void onPageRangeChanged(int position, int positionOffset) {
        // The cast holds because onCreateView always installs a LinearLayoutManager. Since binding
        // is dereferenced, this may only run after onCreateView.
        LinearLayoutManager manager = (LinearLayoutManager) binding.recycler.getLayoutManager();
        if (manager != null) {
            manager.Q2(position, positionOffset);
        }
    }

    /**
     * Marks as validated every represent-object asset whose NE id equals the given one, ignoring
     * case, then notifies a single row: the index of the last match, or 0 when none matched. The
     * list is cast to ReviewAsset, so this only applies to TYPE_REVIEW_ASSET.
     */
    public void markAssetValidated(ReviewAsset reviewAsset) {
        int position = 0;
        int i = 0;
        for (ReviewAsset asset : (List<ReviewAsset>) assetList) {
            if (asset.isRepresentObject() && asset.getNeId().equalsIgnoreCase(reviewAsset.getNeId())) {
                ((ReviewAsset) assetList.get(i)).setValidated(true);
                position = i;
            }
            i++;
        }
        adapter.notifyItemChanged(position);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRecycleReviewFormBinding.inflate(P3(), container, false);
        binding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Checked before the switch, because TYPE_PHYSICAL_CHECK attaches a decoration of its own
        // below; only the decoration at index 0 is handled.
        if (binding.recycler.getItemDecorationCount() > 0) {
            binding.recycler.n1(0);
        }
        // Every optional header view starts hidden. The review-form case turns the label and map
        // container back on, while urlLabel and urlTextView stay hidden for every type in this
        // method.
        binding.label.setVisibility(View.GONE);
        binding.mapContainer.setVisibility(View.GONE);
        binding.urlLabel.setVisibility(View.GONE);
        binding.urlTextView.setVisibility(View.GONE);
        setMapVisible(false);
        switch (viewType) {
            case TYPE_WORK_INFO:
                adapter = new WorkInfoAdapter((List<WorkInfo>) assetList);
                break;
            case TYPE_TICKET_PHOTO:
                adapter = new TicketPhotoAdapter(((List<TicketPhoto>) assetList), this);
                break;
            case TYPE_REVIEW_ASSET:
                adapter = new ReviewAssetAdapter((List<ReviewAsset>) assetList, this);
                break;
            // The route itself is not drawn here; s3 parses the forms and starts the request once
            // it runs.
            case TYPE_REVIEW_FORM:
                adapter = new ReviewFormAdapter((List<ReviewForm>) assetList, this);
                binding.label.setVisibility(View.VISIBLE);
                binding.label.setText("Asset Installation Route");
                binding.mapContainer.setVisibility(View.VISIBLE);
                //Show map
                setMapVisible(true);
                break;
            case TYPE_SECTION_PHOTO:
                adapter = new SectionAdapter((List<SectionTicketPhoto>) assetList, this);
                break;
            case TYPE_PHYSICAL_CHECK:
                // The physical-check summary gets a sticky header: a separately inflated
                // AssetReviewHeaderBinding is wrapped, together with the adapter, in a
                // StickyHeaderDecoration that is passed to the recycler's j.
                adapter = new VellaRioSummaryAdapter((List) assetList);
                AssetReviewHeaderBinding headerBinding = AssetReviewHeaderBinding.inflate(P3());
                VellaRioSummaryAdapter.StickyHeaderDecoration decoration = new VellaRioSummaryAdapter.StickyHeaderDecoration(
                        (VellaRioSummaryAdapter) adapter, headerBinding);
                binding.recycler.j(decoration);
                break;
        }
        // Runs even when adapter is null for an unknown code, which leaves the list empty.
        binding.recycler.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onRefresh() {
        // Rebinds every row from the shared list, which picks up readOnly changes and edits made
        // to the list items elsewhere.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void callPhotoListener(TicketPhoto photo) {
        photoListener.onPhotoSelected(photo);
    }

    /**
     * Collects the remark name, each remark prop as a label and value pair, and the description
     * into MediaExtras. It then opens the full-size file if it exists under the upload path, or
     * else the thumbnail together with the 360 photo warning text. Example: with upload path /u,
     * path a.jpg and thumbnail t.jpg, a missing /u/a.jpg makes the viewer open /u/t.jpg with the
     * warning.
     */
    private void showPhotoDetail(TicketPhoto ticketPhoto) {
        MediaExtras mediaExtras = new MediaExtras();
        mediaExtras.addPair(i40.a_2.a(getActivity().getString(StringResourceIds.text_remark)), ticketPhoto.getRemark().getName());
        for (DynamicProps props : ticketPhoto.getRemark().getProps()) {
            mediaExtras.addPair(i40.a_2.a(props.getLabel()), props.getValue());
        }
        String fullPath = host.getUploadPath();
        mediaExtras.addPair(i40.a_2.a(getActivity().getString(StringResourceIds.text_description)), ticketPhoto.getDescription());
        String warning = null;
        if (new File(fullPath + "/" + ticketPhoto.getPath()).exists()) {
            fullPath = fullPath + "/" + ticketPhoto.getPath();
        } else {
            fullPath = fullPath + "/" + ticketPhoto.getThumbnailPath();
            warning = getActivity().getString(StringResourceIds.asset_review_360_photo_warning);
        }

        // warning stays null when the full-size file was found, so no message is passed in that
        // case.
        ViewerOptions viewerOptions = new ViewerOptions()
                .setWarning(mediaExtras)
                .setMessage(warning);

        // DeviceUtils.getFileUri turns the chosen file into a Uri, and the launcher gets both that
        // Uri and the raw path.
        Uri uri = DeviceUtils.getFileUri(getActivity(), new File(fullPath));
        ImageViewerLauncher.launch(getActivity(), uri, fullPath, viewerOptions);
    }

    /**
     * Opens the builder-based viewer with a one-item list made from the storage root and the
     * relative path, so root /u and path n.jpg give /u/n.jpg.
     */
    private void openImageViewer(String path) {
        ArrayList<String> pictureUrls = new ArrayList<>();
        pictureUrls.add(getStoragePath() + "/" + path);

        ImageViewerLauncher.Builder builder = new ImageViewerLauncher.Builder(getActivity());
        builder.setImageList(pictureUrls);
        builder.show();
    }

    /**
     * Implemented by the hosting context, as checked in onAttach. ReviewAssetAdapter calls it when
     * a reviewer checks or unchecks an asset, and passes the page title as tabName.
     */
    public interface ApprovalListener {
        void onApprovalChanged(ReviewAsset asset, String tabName, boolean checked);
    }

    /**
     * Receives the photo tapped in a section grid cell of PhotoChipAdapter.
     */
    public interface PhotoListener {
        void onPhotoSelected(TicketPhoto photo);
    }

    /**
     * Receives the asset's NE id and the page title when a represent-object asset's view button is
     * tapped.
     */
    public interface RouteListener{
        void onRouteRequested(String neGroup, String tabGroup);
    }

    /**
     * Read-only rows of work entries: each shows status name, formatted date, user name, active
     * role and note, with no click handling.
     */
    private static class WorkInfoAdapter extends RecyclerView.Adapter<WorkInfoAdapter.WorkInfoViewHolder> {
        private final List<WorkInfo> workInfos;

        public WorkInfoAdapter(List<WorkInfo> workInfos) {
            this.workInfos = workInfos;
        }

        @NonNull
        @Override
        public WorkInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The inflater comes from the parent's context because this static adapter holds no
            // fragment reference.
            FormWorkInfoBinding binding = FormWorkInfoBinding
                    .inflate((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), parent, false);
            return new WorkInfoViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull WorkInfoViewHolder holder, int position) {
            WorkInfo workInfo = workInfos.get(position);
            holder.binding.textTitle.setText(workInfo.getStatus().getName());
            // Dates use the shared AppConstants.dateTimeFormat. getStatus(), getUser() and the
            // user's active role must be non-null, or binding throws NullPointerException.
            holder.binding.textDate.setText(AppConstants.dateTimeFormat.format(workInfo.getDate()));
            holder.binding.textUsername.setText(workInfo.getUser().getUserName());
            holder.binding.textRole.setText(workInfo.getUser().getActiveRole().getName());
            holder.binding.textNote.setText(workInfo.getNote());

        }

        @Override
        public int getItemCount() {
            return workInfos.size();
        }

        static class WorkInfoViewHolder extends RecyclerView.ViewHolder {
            FormWorkInfoBinding binding;

            public WorkInfoViewHolder(@NonNull FormWorkInfoBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    /**
     * Lists ticket photos with a thumbnail, a running number and the remark text, and flags rows
     * whose full-size file is not yet under the storage path. Tapping the image opens the detail
     * viewer. Tapping the download container asks the host to upload the photo and reopens the
     * detail once that completes.
     */
    private static class TicketPhotoAdapter extends RecyclerView.Adapter<TicketPhotoAdapter.TicketPhotoViewHolder> {
        private List<TicketPhoto> photos;
        private AssetReviewFragment<?> fragment;

        public TicketPhotoAdapter(List<TicketPhoto> photos, AssetReviewFragment<?> fragment) {
            this.photos = photos;
            this.fragment = fragment;
        }

        @NonNull
        @Override
        public TicketPhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutFormTicketPhotoBinding binding = LayoutFormTicketPhotoBinding.inflate(fragment.P3(), parent, false);
            return new TicketPhotoViewHolder(binding);
        }

        /**
         * Resolves a relative path against the host's upload directory; the result decides whether
         * the download indicator shows.
         */
        private boolean photoExists(String path) {
            return new File(fragment.getStoragePath() + "/" + path).exists();
        }

        @Override
        public void onBindViewHolder(@NonNull TicketPhotoViewHolder holder, int position) {
            Context c = holder.binding.getRoot().getContext();
            TicketPhoto photo = photos.get(position);
            // Thumbnails, not full images, are loaded here. In the overrides below a failed load
            // reveals the placeholder container, and a delivered bitmap is set on the image and
            // hides it.
            a6.i_2 options = new a6.i_2()
                    .x0(true)
                    .j(l5.j_2.b);
            Glide.u(c)
                    .a(options)
                    .j()
                    .Y0(fragment.getStoragePath() + "/" + photo.getThumbnailPath())
                    .N0(new b6.d_2<ImageView, Bitmap>(holder.binding.imagePhoto) {
                        @Override
                        public void k(@Nullable Drawable errorDrawable) {
                            holder.binding.containerImagePlaceholder.setVisibility(View.VISIBLE);
                        }

                        @Override
                        protected void l(Drawable placeholder) {

                        }

                        @Override
                        public void n(@NonNull Bitmap resource, c6.d_2<? super Bitmap> transition) {
                            holder.binding.imagePhoto.setImageBitmap(resource);
                            holder.binding.containerImagePlaceholder.setVisibility(View.GONE);
                        }
                    });
            // Rows are numbered from 1, so position 0 shows "1".
            holder.binding.textTitle.setText(String.valueOf(position + 1));
            // The remark's string form goes on the first line and its props, as rendered by
            // DynamicPropsForm, on the next; getRemark() must be non-null.
            String subtitle = photo.getRemark() + "\n" + DynamicPropsForm.toPropsString(photo.getRemark().getProps());
            holder.binding.textSubtitle.setText(subtitle);
            // The indicator shows while the full-size file is missing. The notifyItemChanged call
            // after an upload re-runs this check.
            holder.binding.containerDownloadIndicator.setVisibility(photoExists(photo.getPath()) ? View.GONE : View.VISIBLE);
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            if (photos == null) {
                return 0;
            } else {
                return photos.size();
            }
        }

        private class TicketPhotoViewHolder extends RecyclerView.ViewHolder {
            LayoutFormTicketPhotoBinding binding;

            public TicketPhotoViewHolder(@NonNull LayoutFormTicketPhotoBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                // Listeners are set once per holder and read the adapter position at click time,
                // so a recycled holder acts on its current row without new listeners.
                binding.imagePhoto.setOnClickListener(this::onOpenClicked);
                binding.containerDownload.setOnClickListener(this::onDeleteClicked);
            }

            private void onOpenClicked(View v) {
                // Opens the detail viewer for this row's photo, which falls back to the thumbnail
                // when the full file is absent.
                openPhotoReport(fragment, photos.get(getAbsoluteAdapterPosition()));
            }

            private void onDeleteClicked(View v) {
                // Hands the current position and photo to updatePhoto through onPhotoItemClicked;
                // the position is later used to refresh just this row.
                onPhotoItemClicked(fragment, getAbsoluteAdapterPosition(), photos.get(getAbsoluteAdapterPosition()));
            }
        }
    }

    /**
     * Asks the host to upload the photo with a PhotoDownloader.DownloadListener. Only onComplete
     * acts: it opens the detail viewer for the photo and refreshes the row at the position
     * captured when the tap happened. On error nothing is shown and the row is not refreshed.
     */
    private void updatePhoto(int position, TicketPhoto photo) {
        host.uploadPhoto(photo, new PhotoDownloader.DownloadListener() {
            @Override
            public void onStart(int totalCount) {

            }

            @Override
            public void onItemSaved(int totalCount, PhotoDownloader.DownloadItem downloadItem) {

            }

            @Override
            public void onComplete() {
                showPhotoDetail(photo);
                adapter.notifyItemChanged(position);
            }

            @Override
            public void onError(String msg) {

            }
        });

    }

    /**
     * Maps the four upper-case group names to singular labels, so "LEFT PHOTOS" becomes "Left
     * Photo". Matching is exact and case-sensitive, so "Left Photos" falls through to "Photo". A
     * null input throws NullPointerException in the switch.
     */
    private String toPhotoLabel(String input) {
        switch (input) {
            case "LEFT PHOTOS":
                return "Left Photo";
            case "RIGHT PHOTOS":
                return "Right Photo";
            case "FRONT PHOTOS":
                return "Front Photo";
            case "BACK PHOTOS":
                return "Back Photo";
        }
        return "Photo";
    }

    /**
     * Grid cell adapter for one photo section. Each cell loads the full-size image, is labelled
     * with toPhotoLabel of the remark name, and shows each remark prop as a coloured Chip. Tapping
     * the image passes the photo to the host's PhotoListener.
     */
    private static class PhotoChipAdapter extends RecyclerView.Adapter<PhotoChipAdapter.PhotoChipViewHolder> {
        List<TicketPhoto> photos;
        Context context;
        AssetReviewFragment<?> fragment;

        public PhotoChipAdapter(List<TicketPhoto> photos, Context context, AssetReviewFragment<?> fragment) {
            this.photos = photos;
            this.context = context;
            this.fragment = fragment;
        }

        @NonNull
        @Override
        public PhotoChipViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemGridPhotoBinding binding = ItemGridPhotoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new PhotoChipViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull PhotoChipViewHolder holder, int position) {
            TicketPhoto photo = photos.get(position);
            Log.d("Anomali", "onBindViewHolder: " + photo);
            // Visibility and colours are set again on every bind so a recycled cell does not keep
            // the state of an earlier photo.
            holder.binding.noImageContainer.setVisibility(View.GONE);
            holder.binding.imagePhoto.setVisibility(View.VISIBLE);
            holder.binding.editState.setVisibility(View.GONE);

            holder.binding.captionContainer.setVisibility(photo.getRemark().getProps() == null ? View.GONE : View.VISIBLE);
            holder.binding.captionContainer.setCardBackgroundColor(context.getResources().getColor(ColorRes.ineom_color_base_cobalt4));
            holder.binding.photoGroup.setTextColor(context.getResources().getColor(ColorRes.white));
            holder.binding.photoGroup.setText(getPhotoLabelFor(fragment, photo.getRemark().getName()));

            holder.binding.deleteState.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(ColorResources.colorPrimary)));
            holder.binding.icon.setImageDrawable(context.getResources().getDrawable(DrawableResources.ic_ineom_glyph_warning));
            holder.binding.icon.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(ColorRes.white)));
            holder.binding.remark.setVisibility(View.GONE);

            //chip
            addChips(photo.getRemark().getProps(), holder.binding.chipGroup);
            holder.binding.mainInfo.setText(getPhotoLabelFor(fragment, photo.getRemark().getName()));

            holder.binding.captionContainer.setVisibility(View.GONE);

            // The lambda captures this bind's photo, so it is replaced on every rebind.
            holder.binding.imagePhoto.setOnClickListener(v->onPhotoClicked(photo, v));

            Log.d("LOAD_PICTURE", "full path ticket photo: " + fragment.getStoragePath() + "/" + photo.getPath());

            // deleteState and poweredBySection appear only when the remark carries at least one
            // prop, and an empty list hides both; getProps() must be non-null here.
            if (photo.getRemark().getProps().size() < 1) {
                holder.binding.deleteState.setVisibility(View.GONE);
                holder.binding.poweredBySection.setVisibility(View.GONE);
            } else {
                holder.binding.deleteState.setVisibility(View.VISIBLE);
                holder.binding.poweredBySection.setVisibility(View.VISIBLE);
            }

            // Unlike TicketPhotoAdapter this loads photo.getPath(), the full-size file. The
            // failure override is empty, so after an error the image view keeps whatever it showed
            // before.
            a6.i_2 options = new a6.i_2()
                    .x0(true)
                    .j(l5.j_2.b);
            Glide.u(context)
                    .a(options)
                    .j()
                    .Y0(fragment.getStoragePath() + "/" + photo.getPath())
                    .N0(new b6.d_2<ImageView, Bitmap>(holder.binding.imagePhoto) {
                        @Override
                        public void k(@Nullable Drawable errorDrawable) {
                        }

                        @Override
                        protected void l(Drawable placeholder) {

                        }

                        @Override
                        public void n(@NonNull Bitmap resource, c6.d_2<? super Bitmap> transition) {
                            holder.binding.imagePhoto.setImageBitmap(resource);
                        }
                    });
        }

        /**
         * Clears the group first so chips from an earlier bind do not pile up, then adds one chip
         * per prop in list order.
         */
        private void addChips(List<DynamicProps> props, ChipGroup chipGroup) {
            chipGroup.removeAllViews();
            for (DynamicProps prop : props) {
                Chip chip = buildChip(prop);
                chipGroup.addView(chip);
            }
        }

        /**
         * Chip text is the label, a space, then value and unit joined with no space, with a null
         * value or unit treated as empty. Label "Score", value "80" and unit "%" give "Score 80%";
         * with value and unit both null the text is "Score ". Colours come from buildChipColor and
         * sizes are converted from dp with DeviceUtils.dpToPx.
         */
        private Chip buildChip(DynamicProps prop) {
            String unit = prop.getUnit() == null ? "" : prop.getUnit();
            String value = prop.getValue() == null ? "" : prop.getValue();

            Chip chip = new Chip(context);
            ChipColor chipColor = buildChipColor(prop.getType());

            String label = prop.getLabel() + " " + value + unit;
            chip.setText(label);
            chip.setTextSize(13f);
            chip.setTextColor(Color.parseColor(chipColor.getTextColor()));
            chip.setChipBackgroundColor(ColorStateList.valueOf(Color.parseColor(chipColor.getBackgroundColor())));
            chip.setChipMinHeight(DeviceUtils.dpToPx(context, 24));
            chip.setChipStartPadding(DeviceUtils.dpToPx(context, 8));
            chip.setChipEndPadding(DeviceUtils.dpToPx(context, 8));
            chip.setCloseIconVisible(false);
            chip.setCheckedIconVisible(false);

            return chip;
        }

        /**
         * Three known prop types get fixed text and background colours, where each background
         * string has one more leading hex pair than its text colour. Any other type returns a
         * ChipColor with nothing set, and buildChip parses whatever its getters then return. A
         * null type throws NullPointerException in the switch.
         */
        private ChipColor buildChipColor(String type) {
            ChipColor color = new ChipColor();
            switch (type) {
                case "ticket_anomalyphotos_blur":
                    color.setBackgroundColor("#334580E6");
                    color.setTextColor("#2965CC");
                    break;
                case "ticket_anomalyphotos_dark":
                    color.setBackgroundColor("#33394B59");
                    color.setTextColor("#394B59");
                    break;
                case "ticket_anomalyphotos_recaptured":
                    color.setBackgroundColor("#33F55656");
                    color.setTextColor("#DB3737");
                    break;
            }
            return color;
        }

        @Override
        public int getItemCount() {
            return photos.size();
        }

        private static class PhotoChipViewHolder extends RecyclerView.ViewHolder {

            ItemGridPhotoBinding binding;

            public PhotoChipViewHolder(ItemGridPhotoBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        /**
         * Logs the resolved full path and passes the photo to the host's PhotoListener through
         * notifyPhotoSelected.
         */
        private void onPhotoClicked(TicketPhoto ticketPhoto, View v) {
            Log.d("LOAD_PICTURE", "full path ticket photo: " + fragment.getStoragePath() + "/" + ticketPhoto.getPath());
            notifyPhotoSelected(fragment, ticketPhoto);
        }
    }

    /**
     * Inner, non-static adapter for asset review rows. It reads readOnly and pageTitle from the
     * enclosing fragment, and keeps an explicit fragment reference for inflation, storage paths
     * and listeners. Each row shows the asset name, an NE badge and a route button for
     * represent-object assets, near and far photos, text fields, and a validation checkbox.
     */
    private class ReviewAssetAdapter extends RecyclerView.Adapter<AssetReviewFragment<T>.ReviewAssetAdapter.ReviewAssetViewHolder> {
        private final List<ReviewAsset> assets;
        private final AssetReviewFragment<?> fragment;

        public ReviewAssetAdapter(List<ReviewAsset> assets, AssetReviewFragment<?> fragment) {
            this.assets = assets;
            this.fragment = fragment;
        }

        @NonNull
        @Override
        public ReviewAssetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FormAssetBinding binding = FormAssetBinding.inflate(fragment.P3(), parent, false);
            return new ReviewAssetViewHolder(binding);
        }

        /**
         * Sends the asset's NE id as the NE group and the page title as the tab group to the
         * RouteListener.
         */
        private void onRouteClicked(ReviewAsset reviewAsset, View v){
            Log.d("APPROVAL_PC_TTC", "NE group: " + reviewAsset.getNeId());
            Log.d("APPROVAL_PC_TTC", "Tab group: " + getPageTitle(AssetReviewFragment.this));
            getRouteListener(AssetReviewFragment.this).onRouteRequested(reviewAsset.getNeId(), getPageTitle(AssetReviewFragment.this));
        }

        /**
         * The listener is told first and the asset's flag is set afterwards, so during
         * onApprovalChanged the asset still reports its previous validated state. The page title
         * is what arrives as tabName.
         */
        private void onValidatedChanged(@NonNull ReviewAsset reviewAsset, CompoundButton buttonView, boolean isChecked) {

            getApprovalListener(fragment).onApprovalChanged(reviewAsset, getPageTitle(fragment), isChecked);
            reviewAsset.setValidated(isChecked);
        }

        /**
         * Loads a photo relative to the storage root into imageView. A failure hides the image and
         * shows the no-photo container, and a loaded bitmap does the reverse.
         */
        private void loadAssetPhoto(String path, ImageView imageView, View container) {
            Log.d("LOAD_PICTURE", "full path asset photo: " + fragment.getStoragePath() + "/" + path);
            a6.i_2 options = new a6.i_2()
                    .x0(true)
                    .j(l5.j_2.b);
            Glide.x(fragment.getActivity())
                    .a(options)
                    .j()
                    .Y0(fragment.getStoragePath() + "/" + path)
                    .N0(new b6.d_2<ImageView, Bitmap>(imageView) {
                        @Override
                        public void k(@Nullable Drawable errorDrawable) {
                            imageView.setVisibility(View.GONE);
                            container.setVisibility(View.VISIBLE);
                        }

                        @Override
                        protected void l(Drawable placeholder) {

                        }

                        @Override
                        public void n(@NonNull Bitmap resource, c6.d_2<? super Bitmap> transition) {
                            imageView.setVisibility(View.VISIBLE);
                            container.setVisibility(View.GONE);
                            imageView.setImageBitmap(resource);
                        }
                    });
        }

        @Override
        public void onBindViewHolder(@NonNull ReviewAssetViewHolder holder, int position) {
            ReviewAsset asset = assets.get(position);
            // Text rows are added below, so the container is emptied first to stop a recycled
            // holder from stacking rows left over from its previous asset.
            holder.binding.containerAsset.removeAllViews();
            holder.binding.header.label.setText(asset.getName());
            holder.binding.checkbox.setVisibility(isReadOnly(AssetReviewFragment.this) ? View.GONE : View.VISIBLE);
            holder.binding.neIndicator.setText("NE");
            holder.binding.neIndicator.setVisibility(asset.isRepresentObject() ? View.VISIBLE : View.GONE);
            holder.binding.viewButton.setVisibility(asset.isRepresentObject() ? View.VISIBLE : View.GONE);
            // The old listener is detached before setChecked, so restoring this asset's state does
            // not fire the previous asset's callback and report an approval change nobody made.
            holder.binding.checkbox.setOnCheckedChangeListener(null);
            holder.binding.checkbox.setChecked(asset.isValidated());

            holder.binding.viewButton.setOnClickListener(v -> onRouteClicked(asset, v));

            // Types and field names are compared ignoring case. A photo field other than
            // picture_near or picture_far is ignored, a type other than photo or text adds
            // nothing, and text rows appear in list order.
            for (CommonField field : asset.getAssetFieldList()) {
                if (field.getType().equalsIgnoreCase("photo")) {
                    if (field.getField().equalsIgnoreCase("picture_near")) {
                        loadAssetPhoto(field.getValue(), holder.binding.imageNear, holder.binding.containerNoNear);
                    } else if (field.getField().equalsIgnoreCase("picture_far")) {
                        loadAssetPhoto(field.getValue(), holder.binding.imageFar, holder.binding.containerNoFar);
                    }
                } else if (field.getType().equalsIgnoreCase("text")) {
                    FormFieldTextBinding textBinding = FormFieldTextBinding.inflateDefault(fragment.P3());
                    textBinding.textTitle.setText(g40.e_2.b(field.getLabel()));
                    textBinding.formField.value.setText(g40.e_2.b(field.getValue()));
                    holder.binding.containerAsset.addView(textBinding.getRoot());
                }
            }

            // remove previous listener
            holder.binding.checkbox.setOnCheckedChangeListener(null);
            holder.binding.checkbox.setChecked(asset.isValidated());
            // Attached only after the checked state is set, so setting the state during bind does
            // not trigger onValidatedChanged.
            holder.binding.checkbox.setOnCheckedChangeListener((v, c) -> onValidatedChanged(asset, v, c));
        }

        @Override
        public int getItemCount() {
            return assets.size();
        }

        private class ReviewAssetViewHolder extends RecyclerView.ViewHolder {
            FormAssetBinding binding;
            public ReviewAssetViewHolder(@NonNull FormAssetBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                binding.containerNearPhoto.setOnClickListener(this::onNearPhotoClick);
                binding.containerFarPhoto.setOnClickListener(this::onFarPhotoClick);
            }

            /**
             * Looks up the near-image field of the asset at the holder's current position, and the
             * far handler below does the same for the far image; without such a field the tap does
             * nothing.
             */
            private void onNearPhotoClick(View vew) {
                CommonField field = assets.get(getAbsoluteAdapterPosition()).getNearImageField();
                if (field != null) {
                    AssetReviewFragment.openImageViewer(fragment, field.getValue());
                }
            }

            private void onFarPhotoClick(View vew) {
                CommonField field = assets.get(getAbsoluteAdapterPosition()).getFarImageField();
                if (field != null) {
                    AssetReviewFragment.openImageViewer(fragment, field.getValue());
                }
            }
        }
    }

    /**
     * Shows one ticket-info card per ReviewForm. Each bind parses the form's JSON definition,
     * reads ticket number, site operator code and ticket subtype from the form values, and makes
     * the card open AssetReviewDetail with the form when tapped.
     */
    private static class ReviewFormAdapter extends RecyclerView.Adapter<ReviewFormAdapter.ReviewFormViewHolder> {

        private List<ReviewForm> forms;
        private AssetReviewFragment<?> fragment;

        public ReviewFormAdapter(List<ReviewForm> forms, AssetReviewFragment<?> fragment) {
            this.forms = forms;
            this.fragment = fragment;
        }

        @NonNull
        @Override
        public ReviewFormViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FormTicketInfoBinding binding = FormTicketInfoBinding.inflate(fragment.P3(),
                    parent, false);
            return new ReviewFormViewHolder(binding);
        }

        /**
         * Sends the whole ReviewForm under extra_detail_data, with extra_detail_type set to
         * general_info.
         */
        private void onDetailClicked(ReviewForm reviewForm, View view) {
            Intent intent = new Intent(fragment.getActivity(), AssetReviewDetail.class);
            intent.putExtra("extra_detail_type", "general_info");
            intent.putExtra("extra_detail_data", reviewForm);
            fragment.getActivity().startActivity(intent);
        }

        /**
         * Finds the first top-level definition named general_information, ignoring case, and reads
         * three of its children's values from hashMapValue. Without such a definition item is a
         * new FormDefinitions; if it has no children the three strings stay empty. idx only
         * chooses the look: the card at idx 0 is styled as already approved and every later card
         * as in review.
         */
        private void bindFormCard(int idx, ArrayList<FormDefinitions> data,
                                  HashMap<String, String> hashMapValue,
                                  ReviewForm reviewForm,
                                  FormTicketInfoBinding binding) {

            FormDefinitions item = new FormDefinitions();

            String ticketNumber = "";
            String siteOperatorCode = "";
            String ticketSubtype = "";


            for (FormDefinitions definition : data) {
                if (definition.getFieldName() != null &&
                        definition.getFieldName().equalsIgnoreCase("general_information")) {
                    item = definition;
                    break;
                }
            }

            if(item.getChild() != null) {

                for(FormDefinitions definition :  item.getChild()){
                    if(definition.getFieldName() != null){
                        if(definition.getFieldName().equalsIgnoreCase("ticket_number")){
                            // lookup uses the field name exactly as the definition spells it, and
                            // HashMap.get is case-sensitive. So although the name matched here
                            // ignoring case, the value key must match that spelling exactly, and a
                            // missing key yields null.
                            ticketNumber = lookup(definition.getFieldName(), hashMapValue);
                        }

                        if(definition.getFieldName().equalsIgnoreCase("siteoperator_code")){
                            siteOperatorCode = lookup(definition.getFieldName(), hashMapValue);
                        }

                        if(definition.getFieldName().equalsIgnoreCase("ticket_ticketsubtype_name")){
                            ticketSubtype = lookup(definition.getFieldName(), hashMapValue);
                        }
                    }
                }

            }

            Drawable icon = idx == 0 ? fragment.getActivity().getDrawable(DrawableResources.ic_ineom_glyph_f_check)
                    : fragment.getActivity().getDrawable(DrawableResources.ic_ineom_glyph_notes);
            // Each background string is the tint colour with an extra leading hex pair, which
            // Color.parseColor reads as alpha, so the circle behind the icon is a translucent
            // shade of the same colour.
            int bgColor = Color.parseColor(idx == 0 ? "#3300B3A4" : "#33F77A00");
            int tintColor = Color.parseColor(idx == 0 ? "#00B3A4" : "#F77A00");
            binding.circleContainer.setCardBackgroundColor(bgColor);
            binding.label.setText(idx == 0 ? "Already Approved" : "Review Process");
            binding.icon.setImageDrawable(icon);
            binding.icon.setImageTintList(ColorStateList.valueOf(tintColor));
            binding.title.setText(ticketNumber);
            // Code S01 and subtype Install give "S01 Install".
            binding.mainContent.setText(siteOperatorCode + " " + ticketSubtype);
            binding.subInfoLabel.setText("Ticket info details");
            binding.mainContainer.setOnClickListener(v->onDetailClicked(reviewForm, v));
        }

        @Override
        public void onBindViewHolder(@NonNull ReviewFormViewHolder holder, int position) {

            ReviewForm reviewForm = (ReviewForm) forms.get(position);
            try {
                // The definition text is first parsed as a JSONArray, so malformed text throws
                // JSONException here. The array's text then goes to Gson with a TypeToken that
                // keeps the ArrayList<FormDefinitions> element type. On JSONException nothing is
                // bound and the card keeps its previous content.
                JSONArray jArray = new JSONArray(reviewForm.getFormDefinition());
                Type listType = new TypeToken<ArrayList<FormDefinitions>>() {
                }.getType();

                ArrayList<FormDefinitions> data = new Gson().j(jArray.toString(), listType);
                bindFormCard(position, data, reviewForm.getFormValue(), reviewForm, holder.binding);
                if(data != null) {
                    Log.d("APPROVAL_NON_PC", "Form definition not null");
                    Log.d("APPROVAL_NON_PC", "Size: " + data.size());
                    Log.d("APPROVAL_NON_PC", "Data: " + data);
                    Log.d("APPROVAL_NON_PC", "Form Value: " );
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return forms.size();
        }

        private class ReviewFormViewHolder extends RecyclerView.ViewHolder {

            FormTicketInfoBinding binding;

            public ReviewFormViewHolder(FormTicketInfoBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    /**
     * Looks up a SupportMapFragment under ViewIds.map_fragment and returns when there is none.
     * Otherwise the result of A4() is made VISIBLE only when visible is true and GONE otherwise,
     * and in both cases this fragment is passed to y6.
     */
    private void setMapVisible(Boolean visible) {
        SupportMapFragment mapFragment = (SupportMapFragment) C3().l0(ViewIds.map_fragment);
        if (mapFragment == null) {
            return;
        }

        if (visible && mapFragment != null) {
            mapFragment.A4().setVisibility(View.VISIBLE);
        } else {
            mapFragment.A4().setVisibility(View.GONE);
        }

        mapFragment.y6(this);
    }

    /**
     * Outer list of photo sections. Each row shows the section key as a label above a nested
     * two-column grid, and that grid's PhotoChipAdapter is rebuilt from the section's photos on
     * every bind.
     */
    private static class SectionAdapter extends RecyclerView.Adapter<SectionAdapter.SectionHolder> {

        private List<SectionTicketPhoto> sections;
        private AssetReviewFragment<?> fragment;

        public SectionAdapter(List<SectionTicketPhoto> sections, AssetReviewFragment<?> fragment) {
            this.sections = sections;
            this.fragment = fragment;
        }

        @NonNull
        @Override
        public SectionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemNestedRecyclerBinding binding = ItemNestedRecyclerBinding.inflate(fragment.P3(), parent, false);
            return new SectionHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull SectionHolder holder, int position) {
            Context c = holder.binding.getRoot().getContext();
            SectionTicketPhoto tPhoto = sections.get(position);

            PhotoChipAdapter adapter = new PhotoChipAdapter(tPhoto.getPhotos(), fragment.getActivity(), fragment);
            // Only the first section's label gets new LinearLayout params with 16dp start and top
            // margins.
            if (position == 0) {

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(DeviceUtils.dpToPx(c, 16),
                        DeviceUtils.dpToPx(c, 16), 0, 0);
                holder.binding.label.setLayoutParams(params);
            }

            holder.binding.recycler.setAdapter(adapter);
            holder.binding.label.setText(tPhoto.getKey());
            ItemDecorations.GridSpacingDecoration decoration = new ItemDecorations.GridSpacingDecoration(2, DeviceUtils.dpToPx(fragment.getActivity(), 16), true);
            // a recycled holder already carries the spacing from its earlier bind
            if (holder.binding.recycler.getItemDecorationCount() > 0) {
                holder.binding.recycler.n1(0);
            }
            holder.binding.recycler.j(decoration);
            // The span count of 2 must match the 2 given to GridSpacingDecoration above, or the
            // spacing is worked out for the wrong number of columns.
            holder.binding.recycler.setLayoutManager(new GridLayoutManager(fragment.getActivity(), 2));

        }

        @Override
        public int getItemCount() {
            return sections.size();
        }

        private static class SectionHolder extends RecyclerView.ViewHolder {

            ItemNestedRecyclerBinding binding;

            public SectionHolder(ItemNestedRecyclerBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    /**
     * Root directory for every relative photo path in this file. It comes from host, which is set
     * in onAttach, so a call before attach throws NullPointerException.
     */
    protected String getStoragePath() {
        return host.getUploadPath();
    }

    //Android Map Fragment
    @Override
    public void s3(@NonNull oa.c_2 googleMap) {
        // Stores the argument in map before any route is requested, since showRouteOnMap adds
        // nothing while map is null.
        map = googleMap;
        map.i().b(true);
        map.i().d(true);
        map.z(false);

        // A Resources.NotFoundException from loading DrawableResources3.mapstyle is swallowed, so
        // the rest of the setup and the route still run without that style.
        try {
            googleMap.m(
                    qa.k_2.f(getActivity(), DrawableResources3.mapstyle)
            );
        } catch (Resources.NotFoundException e) {
        }

        // Only the review-form type requests a route. parseRoutes runs twice here, once for the
        // log line and once for drawing, and each run re-parses every form.
        if (viewType == TYPE_REVIEW_FORM) {
            Log.d("ROUTES", "Route data: " + parseRoutes(((List<ReviewForm>) assetList)));
            showRouteOnMap(parseRoutes(((List<ReviewForm>) assetList)));
        }


    }

    /**
     * Returns the form value stored under the first top-level definition named site_location,
     * matched ignoring case, or "{}" when no definition has that name. A key missing from
     * formValue gives null instead.
     */
    private String getSiteLocationJson(ArrayList<FormDefinitions> formDefinitions, HashMap<String, String> formValue ){
        Log.d("ROUTES", "Get form definition" + formDefinitions);
        Log.d("ROUTES", "Get form values" + formValue);
        String siteLocationAsJsonString = "{}";
        for (FormDefinitions definition : formDefinitions){

            if(definition.getFieldName() != null && definition.getFieldName().equalsIgnoreCase("site_location") ){
                Log.d("ROUTES", "Form values to get json location" + formValue);
                siteLocationAsJsonString = lookup(definition.getFieldName(), formValue);
                Log.d("ROUTES", "Get value from key " + siteLocationAsJsonString);
                break;
            }
        }
        return siteLocationAsJsonString;
    }

    /**
     * Works in three passes. It parses each form's definition JSON and keeps it with the form's
     * values, takes the site_location JSON of each, then reads every markers entry as a latitude,
     * longitude list keyed by a running index. A form or location that fails to parse does not use
     * up an index. Example: forms A, B and C, where B's location has no markers array, give key 0
     * for A and key 1 for C.
     */
    private HashMap<Integer, ArrayList<Double>> parseRoutes(List<ReviewForm> list) {
        HashMap<Integer, ArrayList<Double>> outputRoutes = new HashMap<>();

        Integer idx = 0;
        HashMap<Integer, ArrayList<FormDefinitions>> allFormDefinitions = new HashMap<>();
        HashMap<Integer, HashMap<String, String>> allFormValues = new HashMap<>();
        ArrayList<String> allSiteLocationJson = new ArrayList<>();

        for (ReviewForm reviewForm : list) {
            try {
                JSONArray jArray = new JSONArray(reviewForm.getFormDefinition());
                Type listType = new TypeToken<ArrayList<FormDefinitions>>() {
                }.getType();

                ArrayList<FormDefinitions> formDefinitions = new Gson().j(jArray.toString(), listType);
                allFormDefinitions.put(idx, formDefinitions);
                allFormValues.put(idx, reviewForm.getFormValue());
                idx++;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        Log.d("ROUTES", "Form definition: " + allFormDefinitions);
        Log.d("ROUTES", "Form values: " + allFormValues);

        for (Map.Entry<Integer, ArrayList<FormDefinitions>> i : allFormDefinitions.entrySet()) {
            idx = i.getKey();
            allSiteLocationJson.add(getSiteLocationJson(i.getValue(), allFormValues.get(idx)));
        }

        idx = 0;
        for (String json : allSiteLocationJson) {
            try {
                JSONObject jsonObject = new JSONObject(json);

                JSONArray jsonArray = jsonObject.getJSONArray("markers");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject objIn = jsonArray.getJSONObject(i);

                    // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList
                    // to match the map's value type.
                    List<Double> markerData = Arrays.asList(
                            objIn.getDouble("latitude"),
                            objIn.getDouble("longitude")
                    );

                    outputRoutes.put(idx, new ArrayList<>(markerData));
                }

                // Reached only when the whole markers array was read. An exception skips it, so
                // the next location takes this same index.
                idx++;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return outputRoutes;
    }


    /**
     * Uses the location at index 0 as the start and the one at index 1 as the end, and returns
     * without drawing if either is missing. Each list is read as latitude, then longitude, and
     * locations after index 1 are not used. Both endpoints use the ic_my_location drawable.
     */
    private void showRouteOnMap(HashMap<Integer, ArrayList<Double>> markers) {
        ArrayList<Double> source = markers.get(0);
        ArrayList<Double> destination = markers.get(1);
        if (source == null || destination == null) {
            return;
        }

        if (map != null) {
            map.b(new qa.m_2().y2(new LatLng(source.get(0), source.get(1))).n1(
                    qa.c_2.b(DrawableResources.ic_my_location)).f(0.5f, 0.5f));
            map.b(new qa.m_2().y2(new LatLng(destination.get(0), destination.get(1))).n1(
                    qa.c_2.b(DrawableResources.ic_my_location)).f(0.5f, 0.5f));

            drawRoute(
                    source,
                    destination,
                    map);

        }
    }

    /**
     * Always asks for driving mode. The network call and the parsing run in GetDirectionsTask, off
     * the calling thread.
     */
    private void drawRoute(ArrayList<Double> source, ArrayList<Double> destination, oa.c_2 googleMap) {

        String url = buildDirectionsUrl(
                new LatLng(source.get(0), source.get(1)),
                new LatLng(destination.get(0), destination.get(1)),
                "driving");

        new GetDirectionsTask(source, destination,
                googleMap).execute(url);
    }

    /**
     * Fetches the Directions response text in the background. Back on the main thread it passes
     * the same text to two more tasks: ParsePointsTask for distance and duration, and
     * RouteDrawTask for the path. source and destination are passed on so the last task can use
     * both endpoints.
     */
    private static class GetDirectionsTask extends AsyncTask<String, Void, String> {

        private oa.c_2 googleMap;
        private ArrayList<Double> source = new ArrayList<>();
        private ArrayList<Double> destination = new ArrayList<>();

        public GetDirectionsTask(ArrayList<Double> source,
                                 ArrayList<Double> destination,
                                 @NonNull oa.c_2 googleMap) {
            this.source = source;
            this.destination = destination;
            this.googleMap = googleMap;
        }

        @Override
        protected String doInBackground(String... urls) {
            // On a fetch exception the empty string is returned, and both follow-up tasks then
            // fail to parse it as JSON.
            String str = "";
            try {
                str = fetchText(urls[0]);
            } catch (Exception e) {
                Log.d("Background Task", e.toString());
            }
            return str;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // The two tasks do not depend on each other, and each parses the full response by
            // itself.
            ParsePointsTask pointsTask = new ParsePointsTask();
            RouteDrawTask drawTask = new RouteDrawTask(source, destination, googleMap);

            pointsTask.execute(result);
            drawTask.execute(result);
        }
    }

    /**
     * Parses distance and duration entries with DirectionsParser and prints each key with its
     * value. A null or empty result logs "No Points found" and stops.
     */
    private static class ParsePointsTask extends AsyncTask<String, Integer, List<HashMap<String, String>>> {

        @Override
        protected List<HashMap<String, String>> doInBackground(String... strings) {
            JSONObject jObject;
            List<HashMap<String, String>> routes = null;

            try {
                jObject = new JSONObject(strings[0]);
                DirectionsParser parser = new DirectionsParser();

                routes = parser.parseDistanceAndDuration(jObject);

            } catch (Exception e) {
                e.printStackTrace();
            }

            return routes;
        }

        @Override
        protected void onPostExecute(List<HashMap<String, String>> result) {
            String[] data = new String[2];
            String key = "";
            String value = "";

            if (result == null || result.size() < 1) {
                Log.e("Error : ", "No Points found");
                return;
            }

            for (int i = 0; i < result.size(); i++) {

                HashMap<String, String> point = result.get(i);

                Iterator<String> itr = point.keySet().iterator();
                while (itr.hasNext()) {
                    key = (String) itr.next();
                    value = point.get(key);

                    System.out.println("Key: " + key + " & Data: " + value);
                    itr.remove();
                }
                data[i] = value;
            }
        }
    }

    /**
     * Parses the response into paths of lat and lng string maps with DirectionsParser2. On the
     * main thread it turns the path points into LatLng values and hands the resulting options to
     * the map, together with a value built from the bounds of the two endpoints.
     */
    private static class RouteDrawTask extends AsyncTask<String, Integer, List<List<HashMap<String, String>>>> {

        private ArrayList<Double> source = new ArrayList<>();
        private ArrayList<Double> destination = new ArrayList<>();
        private oa.c_2 googleMap;

        public RouteDrawTask(ArrayList<Double> source,
                             ArrayList<Double> destination,
                             oa.c_2 googleMap) {
            this.source = source;
            this.destination = destination;
            this.googleMap = googleMap;
        }

        @Override
        protected List<List<HashMap<String, String>>> doInBackground(String... jsonData) {

            List<List<HashMap<String, String>>> routes = null;
            JSONObject jObject;

            try {
                jObject = new JSONObject(jsonData[0]);
                DirectionsParser2 parser = new DirectionsParser2();

                routes = parser.parseDirections(jObject);

            } catch (Exception e) {
                e.printStackTrace();
            }

            return routes;
        }

        @Override
        protected void onPostExecute(List<List<HashMap<String, String>>> result) {
            // A parse failure yields null, and nothing further happens here.
            if (result == null) {
                return;
            }
            ArrayList<LatLng> points;
            qa.r_2 lineOptions = new qa.r_2();
            lineOptions.s3(2.0F);
            lineOptions.q(Color.RED);
            qa.m_2 markerOption = new qa.m_2();

            for (int i = 0; i < result.size(); i++) {
                points = new ArrayList<>();
                lineOptions = new qa.r_2();

                List<HashMap<String, String>> path = result.get(i);

                for (int j = 0; j < path.size(); j++) {

                    HashMap<String, String> point = path.get(j);

                    // Each point map must hold lat and lng as decimal strings. A missing key makes
                    // parseDouble throw NullPointerException and a malformed value throws
                    // NumberFormatException.
                    double lat = Double.parseDouble(point.get("lat"));
                    double lng = Double.parseDouble(point.get("lng"));
                    LatLng position = new LatLng(lat, lng);
                    points.add(position);
                }

                lineOptions.l(points);
                lineOptions.s3(15);
                lineOptions.t3(1);
                lineOptions.q(Color.parseColor("#3B78E7"));
                lineOptions.B(true);
            }

            //make points to LatLng
            LatLng latLngSource = new LatLng(source.get(0), source.get(1));
            LatLng latLngDestination = new LatLng(destination.get(0), destination.get(1));

            // The bounds are built from the source and destination only, not from the decoded path
            // points.
            LatLngBounds.Builder build = new LatLngBounds.Builder();
            build.b(latLngSource);
            build.b(latLngDestination);

            oa.a_2 cameraUpdate = oa.b_2.b(build.a(), 20);

            googleMap.d(lineOptions);
            googleMap.u(() -> googleMap.f(cameraUpdate));
        }
    }

    /**
     * Static bridges that the nested adapters call with a fragment reference to reach its private
     * methods and fields; each one only forwards to the member it names.
     */
    static void openPhotoReport(AssetReviewFragment ar, TicketPhoto photo){
        ar.showPhotoDetail(photo);
    }

    static void onPhotoItemClicked(AssetReviewFragment ar, int absoluteAdapterPosition, TicketPhoto photo){
        ar.updatePhoto(absoluteAdapterPosition, photo);
    }

    static ApprovalListener getApprovalListener(AssetReviewFragment ar){
        return ar.approvalListener;
    }

    static void notifyPhotoSelected(AssetReviewFragment ar, TicketPhoto photo){
        ar.callPhotoListener(photo);
    }

    static RouteListener getRouteListener(AssetReviewFragment ar){
        return ar.routeListener;
    }

    static void openImageViewer(AssetReviewFragment ar, String path){
        ar.openImageViewer(path);
    }

    static boolean isReadOnly(AssetReviewFragment ar){
        return ar.readOnly;
    }

    static String getPageTitle(AssetReviewFragment ar){
        return ar.pageTitle;
    }

    static String getPhotoLabelFor(AssetReviewFragment ar, String s){
        return ar.toPhotoLabel(s);
    }

    /**
     * Opens the URL, reads the body line by line, and joins the lines with no separators.
     * Exceptions while connecting or reading are logged and give the empty string, so only closing
     * the stream can still throw IOException out of this method. The stream is closed and the
     * connection dropped in finally, even after a failure.
     */
    private static String fetchText(String mURL) throws IOException {
        URL url;
        HttpURLConnection urlConnection = null;
        String responseString = "";
        InputStream in = null;

        try {
            url = new URL(mURL);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.connect();
            in = urlConnection.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));

            StringBuffer sb = new StringBuffer();

            String line = "";
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }

            responseString = sb.toString();

            reader.close();
        } catch (Exception e) {
            Log.d("Exception", e.toString());
        } finally {
            if (in != null) {
                in.close();
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        return responseString;
    }

    /**
     * Plain HashMap.get: case-sensitive, null for a missing key, and NullPointerException if the
     * map itself is null.
     */
    private static String lookup(String key, HashMap<String, String> bundle) {
        return bundle.get(key);
    }

    /**
     * Builds a Directions web service JSON request from two points, a travel mode and a key.
     * "motorcycle" becomes driving with highways avoided, and any other type is used as the mode
     * as given. For driving the query reads
     * origin=…&destination=…&sensor=false&mode=driving&key=…, where the sensor string carries its
     * own trailing ampersand so mode is appended without one.
     */
    private String buildDirectionsUrl(@NonNull LatLng source,
                                      @NonNull LatLng dest, String type) {

        String googleMapKey = "YOUR_GOOGLE_MAPS_API_KEY";

        String str_origin = "origin=" + source.b + "," + source.c;
        String str_dest = "destination=" + dest.b + "," + dest.c;
        String sensor = "sensor=false&";

        String modeParamQueryValue = "driving";
        if (type.equals("motorcycle")) {
            modeParamQueryValue = "driving&avoid=highways";
        } else {
            modeParamQueryValue = type;
        }
        String mode = "mode=" + modeParamQueryValue;
        String parameters = str_origin + "&" + str_dest + "&" + sensor + mode;

        String output = "json";
        return "https://maps.googleapis.com/maps/api/directions/"
                + output + "?" + parameters + "&key=" + googleMapKey;
    }


}
