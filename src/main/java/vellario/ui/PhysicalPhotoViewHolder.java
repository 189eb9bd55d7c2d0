/*
 * Supplies two RecyclerView view holders for photo items that share one base class.
 * PhotoSlotViewHolder is built through create, which sizes it from the parent's measured width.
 * Its bind method resets the recycled views, labels the slot by position and, when the file path
 * is non-empty, loads the file through Glide into a custom target that swaps the placeholder for
 * the loaded bitmap. VellaRioPhotoHolder looks its views up by id in the inflated row and sends
 * every row click to one listener.
 */
package vellario.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.DimensionUtils;
import app.ui.binding2.SquarePhotoItemBinding2;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.request.target.CustomViewTarget;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.mobile.android.util.DeviceUtils;

import java.io.File;

/**
 * Common base type so an adapter can treat both subclasses alike; it adds nothing to
 * RecyclerView.ViewHolder.
 */
public class PhysicalPhotoViewHolder extends RecyclerView.ViewHolder {
    public PhysicalPhotoViewHolder(View itemView) {
        super(itemView);
    }

    public static class PhotoSlotViewHolder extends PhysicalPhotoViewHolder {
        private final SquarePhotoItemBinding2 binding;

        private final PhotoSlotViewHolder.OnPhotoClickListener listener;

        /**
         * itemView is the parent that create passes in and is used only for sizing; the holder's
         * own view is the binding root. Row height is half the parent's measured width: a parent
         * measured at 1080 px gives 540 px rows, and a parent not yet measured gives 0. Margins
         * are 4 dp left and right and 2 dp top and bottom.
         */
        PhotoSlotViewHolder(View itemView, SquarePhotoItemBinding2 binding, PhotoSlotViewHolder.OnPhotoClickListener listener) {
            super(binding.getRoot());

            this.binding = binding;
            this.listener = listener;
            int width = itemView.getMeasuredWidth() / 2;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, width);
            layoutParams.setMargins(DimensionUtils.dpToPx(4, itemView.getContext()), DimensionUtils.dpToPx(2, itemView.getContext()), DimensionUtils.dpToPx(4, itemView.getContext()), DimensionUtils.dpToPx(2, itemView.getContext()));
            binding.getRoot().setLayoutParams(layoutParams);
        }

        /**
         * Inflates without attaching to parent, because RecyclerView attaches the view itself. It
         * passes parent on so the constructor can size the row.
         */
        public static PhotoSlotViewHolder create(ViewGroup parent, PhotoSlotViewHolder.OnPhotoClickListener listener) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            SquarePhotoItemBinding2 binding = SquarePhotoItemBinding2.inflate(inflater, parent, false);
            return new PhotoSlotViewHolder(parent, binding, listener);
        }

        /**
         * Forwards the position captured at the last bind, not a freshly queried adapter position.
         */
        private void handleClick(int position, View view) {
            listener.onClick(view, position);
        }

        /**
         * Call this on every bind, since it clears what a recycled holder showed before. A null or
         * empty filePath leaves only the placeholder and the labels.
         */
        public void bind(String filePath, int position) {
            Context context = binding.getRoot().getContext();
            // Disk and memory caching are both off, so a file rewritten at the same path is
            // decoded again on every bind.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true);
            // Cancels any request still running for the previous item and drops its bitmap, so an
            // old photo cannot appear in this row.
            Glide.with(context).clear(binding.physicalPhotoFull);
            binding.physicalPhotoFull.setImageBitmap(null);
            binding.physicalPhoto.setVisibility(View.VISIBLE);
            binding.physicalPositionExist.setVisibility(View.GONE);
            // The lambda captures position, so clicks report the value from this bind.
            binding.getRoot().setOnClickListener((view) -> this.handleClick(position, view));
            // Positions 0 to 3 map to the front, back, left and right labels. Any other position
            // keeps the labels from the previous binding, because there is no default case.
            switch (position) {
                case 0:
                    binding.textLabelName.setText(StringResourceIds.text_front_photo);
                    binding.textLabel.setText(StringResourceIds.text_front);
                    break;
                case 1:
                    binding.textLabelName.setText(StringResourceIds.text_back_photo);
                    binding.textLabel.setText(StringResourceIds.text_back);
                    break;
                case 2:
                    binding.textLabelName.setText(StringResourceIds.text_left_photo);
                    binding.textLabel.setText(StringResourceIds.text_left);
                    break;
                case 3:
                    binding.textLabelName.setText(StringResourceIds.text_right_photo);
                    binding.textLabel.setText(StringResourceIds.text_right);
            }

            // TextUtils.isEmpty treats null and an empty string alike, so both skip loading.
            // Otherwise the file is converted to a Uri with DeviceUtils.getUriForFile before Glide
            // loads it.
            if (!TextUtils.isEmpty(filePath)) {
                Glide.with(context)
                        .setDefaultRequestOptions(options)
                        .asBitmap()
                        .load(DeviceUtils.getUriForFile(context, new File(filePath)))
                        .into(new CustomViewTarget<ImageView, Bitmap>(binding.physicalPhotoFull) {
                            @Override
                            protected void onResourceCleared(Drawable placeholder) {
                                // Shows whatever placeholder Glide passes when this target's
                                // request is cleared.
                                getView().setImageDrawable(placeholder);
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                // On failure the placeholder comes back and both the full image
                                // and the exist marker are hidden.
                                getBinding(PhysicalPhotoViewHolder.PhotoSlotViewHolder.this).physicalPhoto.setVisibility(View.VISIBLE);
                                getBinding(PhysicalPhotoViewHolder.PhotoSlotViewHolder.this).physicalPhotoFull.setVisibility(View.GONE);
                                getBinding(PhysicalPhotoViewHolder.PhotoSlotViewHolder.this).physicalPositionExist.setVisibility(View.GONE);
                            }

                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // On success the placeholder is hidden, the full image and exist
                                // marker are shown, and then the bitmap is set.
                                getBinding(PhysicalPhotoViewHolder.PhotoSlotViewHolder.this).physicalPhoto.setVisibility(View.GONE);
                                getBinding(PhysicalPhotoViewHolder.PhotoSlotViewHolder.this).physicalPhotoFull.setVisibility(View.VISIBLE);
                                getBinding(PhysicalPhotoViewHolder.PhotoSlotViewHolder.this).physicalPositionExist.setVisibility(View.VISIBLE);
                                getBinding(PhysicalPhotoViewHolder.PhotoSlotViewHolder.this).physicalPhotoFull.setImageBitmap(resource);
                            }
                        });
            }

        }

        /**
         * Static accessor the anonymous Glide target uses to reach the enclosing holder's binding.
         */
        static SquarePhotoItemBinding2 getBinding(PhotoSlotViewHolder holder) {
            return holder.binding;
        }

        /**
         * Receives the clicked view and the position that bind captured.
         */
        public interface OnPhotoClickListener {
            void onClick(View view, int position);
        }
    }

    /**
     * Holder that finds its views by id instead of using a binding; clicks are wired once, in
     * create.
     */
    public static class VellaRioPhotoHolder extends PhysicalPhotoViewHolder {
        public TextView positionText;
        public ImageView photoImage;
        public ImageView fullPhotoImage;
        public LinearLayout positionExistLayout;
        /**
         * Hides RecyclerView.ViewHolder.itemView. The constructor sets it to the same view passed
         * to super, so both fields agree.
         */
        public View itemView;
        /**
         * Starts false for each new holder.
         */
        public boolean checked = false;

        public VellaRioPhotoHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // findViewById returns null for an id the layout lacks, so these fields can be null if
            // another layout is inflated.
            this.positionText = itemView.findViewById(ViewIds.physical_position);
            this.photoImage = itemView.findViewById(ViewIds.physical_photo);
            this.fullPhotoImage = itemView.findViewById(ViewIds.physical_photo_full);
            this.positionExistLayout = itemView.findViewById(ViewIds.physical_position_exist);
        }

        /**
         * The one listener is set on the row root before wrapping, so it receives the clicked view
         * but no position; callers work out the position themselves.
         */
        public static VellaRioPhotoHolder create(ViewGroup parent, View.OnClickListener listener) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(LayoutIds.activity_physical_check_photo_item, parent, false);
            view.setOnClickListener(listener);
            return new VellaRioPhotoHolder(view);
        }

        public TextView getPositionText() {
            return this.positionText;
        }
    }
}
