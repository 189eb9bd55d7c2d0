/*
 * RecyclerView adapter for a list of items, where each row shows the site code and name, the user
 * name, an optional type code, an optional submit time and a photo area. The photo area has three
 * states. When the path is the literal "downloading", a shimmer loading placeholder is shown. When
 * there is any other non-empty path, Glide loads it as a centre-cropped image. With no path,
 * nothing is shown. The adapter holds the caller's list by reference, and setItems swaps it
 * without any change notification, so the RecyclerView redraws only when the caller notifies it.
 */
package app.ui4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.shimmer.ShimmerFrameLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.CreatableListItem;

import java.util.ArrayList;
import java.util.List;

public class CreatableListAdapter extends RecyclerView.Adapter<CreatableListAdapter.CreatableViewHolder> {
    private final Context context;
    /**
     * Starts as an empty list, so getItemCount returns 0 before setItems is called; getItems
     * returns this same list object, so edits made through it change what later binds show.
     */
    private List<CreatableListItem> items = new ArrayList<>();

    public CreatableListAdapter(Context context) {
        this.context = context;
    }

    public List<CreatableListItem> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(@NonNull CreatableViewHolder holder, int position) {
        // position comes from the RecyclerView and must lie within items, which holds as long as
        // the list is not changed without a matching notification.
        CreatableListItem item = items.get(position);

        // Joins the two values with one space, e.g. code "A1" and name "North" give "A1 North"; a
        // null value is printed as "null" by String.format.
        holder.getSiteOperatorText().setText(String.format("%s %s", item.getSiteCode(), item.getSiteName()));
        holder.getUserNameText().setText(item.getUserName());
        // Each branch sets visibility explicitly because holders are recycled: without the GONE
        // branch a reused row would keep the previous item's type code.
        if (item.getTypeCode() != null && !item.getTypeCode().isEmpty()) {
            holder.getTypeCodeText().setVisibility(View.VISIBLE);
            holder.getTypeCodeText().setText(item.getTypeCode());
        } else {
            holder.getTypeCodeText().setVisibility(View.GONE);
        }

        // The whole date container is hidden, not just the text, so a row with no submit time
        // leaves no empty date block.
        if (item.getSubmitTime() != null && !item.getSubmitTime().isEmpty()) {
            holder.getDateContainer().setVisibility(View.VISIBLE);
            holder.getSubmitTimeText().setText(item.getSubmitTime());
        } else {
            holder.getDateContainer().setVisibility(View.GONE);
        }

        if (item.getPhotoPath() != null && !item.getPhotoPath().isEmpty()) {
            // The literal "downloading" is a marker, not a file path: only the shimmer container
            // is shown and animated, and the image card and multi-photo icon are hidden.
            if (item.getPhotoPath().equals("downloading")) {
                holder.getPhotoPlaceholderContainer().setVisibility(View.GONE);
                holder.getMultiplePhotoIcon().setVisibility(View.GONE);
                holder.getPhotoContainer().setVisibility(View.VISIBLE);
                holder.getPhotoContainer().startShimmer();
            } else {
                holder.getPhotoPlaceholderContainer().setVisibility(View.VISIBLE);
                holder.getPhotoContainer().setVisibility(View.GONE);
                // Stopping the shimmer here matters for recycled holders that last showed a
                // "downloading" row, whose animation would otherwise keep running while hidden.
                holder.getPhotoContainer().stopShimmer();
                // The path is passed to Glide as a string, and centreCrop is set as the default
                // request option on the request manager for this context.
                Glide.with(context).setDefaultRequestOptions(new RequestOptions().centerCrop()).load(item.getPhotoPath()).into(holder.getPhotoPlaceholder());
                // Any count above zero shows the multi-photo icon, e.g. count 3 shows it and count
                // 0 hides it.
                if (item.getPhotoCount() > 0) {
                    holder.getMultiplePhotoIcon().setVisibility(View.VISIBLE);
                } else {
                    holder.getMultiplePhotoIcon().setVisibility(View.GONE);
                }
            }
        } else {
            // With no photo path all three photo views are hidden and the shimmer is stopped, so
            // the row collapses to text only.
            holder.getPhotoPlaceholderContainer().setVisibility(View.GONE);
            holder.getMultiplePhotoIcon().setVisibility(View.GONE);
            holder.getPhotoContainer().setVisibility(View.GONE);
            holder.getPhotoContainer().stopShimmer();
        }

    }

    @NonNull
    @Override
    public CreatableViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to itself; the parent is
        // passed only so the layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.activity_creatable_list_item, parent, false);
        return new CreatableViewHolder(view);
    }

    public void setItems(List<CreatableListItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up each child view once when the holder is created, so binding only goes through the
     * getters and never calls findViewById.
     */
    public class CreatableViewHolder extends RecyclerView.ViewHolder {
        private final TextView siteOperatorText;
        private final TextView userNameText;
        private final TextView submitTimeText;
        private final TextView typeCodeText;
        private final CardView photoPlaceholderContainer;
        private final ImageView photoPlaceholder;
        private final ShimmerFrameLayout photoContainer;
        private final ImageView multiplePhotoIcon;
        private final LinearLayout dateContainer;

        public CreatableViewHolder(@NonNull View itemView) {
            super(itemView);
            siteOperatorText = itemView.findViewById(ViewIds.text_site_operator);
            userNameText = itemView.findViewById(ViewIds.text_user_name);
            dateContainer = itemView.findViewById(ViewIds.date_container);
            submitTimeText = itemView.findViewById(ViewIds.text_submit_time);
            typeCodeText = itemView.findViewById(ViewIds.text_type_code);
            photoContainer = itemView.findViewById(ViewIds.photo_container);
            photoPlaceholderContainer = itemView.findViewById(ViewIds.photo_placeholder_container);
            photoPlaceholder = itemView.findViewById(ViewIds.photo_placeholder);
            multiplePhotoIcon = itemView.findViewById(ViewIds.multiple_photo_icon);
        }

        TextView getUserNameText() {
            return userNameText;
        }

        TextView getSubmitTimeText() {
            return submitTimeText;
        }

        TextView getSiteOperatorText() {
            return siteOperatorText;
        }

        TextView getTypeCodeText() {
            return typeCodeText;
        }

        ShimmerFrameLayout getPhotoContainer() {
            return photoContainer;
        }

        CardView getPhotoPlaceholderContainer() {
            return photoPlaceholderContainer;
        }

        ImageView getPhotoPlaceholder() {
            return photoPlaceholder;
        }

        ImageView getMultiplePhotoIcon() {
            return multiplePhotoIcon;
        }

        LinearLayout getDateContainer() {
            return dateContainer;
        }
    }
}
