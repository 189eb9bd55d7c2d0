/*
 * Shows a single row comparing a record value from a PreviewItem snapshot with the item's own
 * value, as two texts or, for the "picture" UI type, as two images loaded from the form pictures
 * directory. setItem stores the item and rebinds everything. getItemCount always reports one row,
 * so the row is inflated and bound even before an item is set; the views then keep their inflated
 * state. Each image side falls back to its no-image layout on its own when its file name is empty
 * or its file is missing.
 */
package app.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.PhysicalConflictResolveItemBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import formdata.PreviewItem;

import id.mit.ineom.mobile.android.util.FileUtils;
import id.mit.ineom.mobile.android.util.StorageDirs;

import java.util.Objects;

import java.io.File;

import vellario.ui.PhysicalPositionBindingHolder;

public class PreviewAdapter extends RecyclerView.Adapter<PhysicalPositionBindingHolder> {
    private final Context context;
    /**
     * Null until setItem is called; onBindViewHolder skips all binding while it is null.
     */
    private PreviewItem item;
    public PreviewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull PhysicalPositionBindingHolder viewHolder, int i) {
        // Only rows inflated with the conflict-resolve binding are filled, which is the only
        // binding onCreateViewHolder creates.
        if (viewHolder.getBinding() instanceof PhysicalConflictResolveItemBinding) {
            PhysicalConflictResolveItemBinding mBinding = (PhysicalConflictResolveItemBinding) viewHolder.getBinding();
            if (item != null) {
                mBinding.textTitle.setText(item.getSnapshot().getTitle());
                // Objects.equals handles a null UI type without throwing and treats it as a text
                // comparison.
                if (Objects.equals(item.getSnapshot().getRecord().getUiType(), "picture")) {
                    mBinding.textValueComparisonLayout.setVisibility(View.GONE);
                    mBinding.imageValueComparisonLayout.setVisibility(View.VISIBLE);
                    // The path is built before the empty check, so an empty value yields just the
                    // directory plus a separator; the isEmpty test below stops that from passing
                    // as an existing file.
                    String myImagePath = StorageDirs.getFormPicturesDir(context) +
                            File.separator +
                            item.getSnapshot().getRecord().getValue();
                    // Both a non-empty name and an existing file are needed, otherwise the
                    // placeholder layout is shown instead of the photo.
                    if (!TextUtils.isEmpty(item.getSnapshot().getRecord().getValue()) && FileUtils.fileExists(myImagePath)) {
                        mBinding.mineNoImageLayout.setVisibility(View.GONE);
                        mBinding.minePhoto.setVisibility(View.VISIBLE);
                        // centerCrop fills the photo view and trims overflow instead of letting
                        // the image box inside it.
                        Glide.with(context)
                                .setDefaultRequestOptions(new RequestOptions().centerCrop())
                                .load(myImagePath)
                                .into(mBinding.minePhoto);

                    } else {
                        mBinding.mineNoImageLayout.setVisibility(View.VISIBLE);
                        mBinding.minePhoto.setVisibility(View.GONE);
                    }

                    // The second image uses the item's own value rather than the snapshot
                    // record's, from the same directory.
                    String theirImagePath = StorageDirs.getFormPicturesDir(context) +
                            File.separator + item.getValue();
                    if (!TextUtils.isEmpty(item.getValue()) && FileUtils.fileExists(theirImagePath)) {
                        mBinding.serverNoImageLayout.setVisibility(View.GONE);
                        mBinding.serverPhoto.setVisibility(View.VISIBLE);
                        Glide.with(context)
                                .setDefaultRequestOptions(new RequestOptions().centerCrop())
                                .load(theirImagePath)
                                .into(mBinding.serverPhoto);
                    } else {
                        mBinding.serverNoImageLayout.setVisibility(View.VISIBLE);
                        mBinding.serverPhoto.setVisibility(View.GONE);
                    }
                } else {
                    // Each branch sets both comparison layouts' visibility, so a rebind after a
                    // switch between picture and text leaves no stale layout showing.
                    mBinding.textValueComparisonLayout.setVisibility(View.VISIBLE);
                    mBinding.imageValueComparisonLayout.setVisibility(View.GONE);
                    mBinding.textMyValue.setText(item.getSnapshot().getRecord().getValue());
                    mBinding.textTheirValue.setText(item.getValue());
                }
            }
        }
    }

    @NonNull
    @Override
    public PhysicalPositionBindingHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new PhysicalPositionBindingHolder(PhysicalConflictResolveItemBinding
                .inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public int getItemCount() {
        // Fixed at one row whatever the item, since the adapter holds a single PreviewItem.
        return 1;
    }

    public void setItem(PreviewItem item) {
        this.item = item;
        // A full data-set change is reported because only the single row can be affected.
        notifyDataSetChanged();
    }
}
