/*
 * Recycler adapter that shows each related ticket as a banner card. The ticket number is the
 * title, the status is the caption and a fixed review label sits on the button. Tapping the button
 * passes the ticket to the listener. All styling is applied in createItemViewHolder: a
 * left-to-right two-colour gradient background with rounded corners, the button in the first
 * colour and the icon backdrop tinted with the second. This styling runs once per holder, while
 * bindItem only sets text and the click handler.
 */
package app.ui4;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.ImageViewCompat;

import app.ui.binding2.LayoutAssetRelatedActivityInfoBinding;
import app.widget.BaseRecyclerAdapter;

import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.model.RelatedTicket;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.UiUtils;

import java.util.List;

import vellario.ui.PhysicalPositionBindingHolder;

public class RelatedTicketAdapter extends BaseRecyclerAdapter<RelatedTicket, PhysicalPositionBindingHolder> {

    private final Context context;
    private final OnTicketClickListener listener;

    public RelatedTicketAdapter(Context context, List<RelatedTicket> items, OnTicketClickListener listener) {
        super(items);
        this.context = context;
        this.listener = listener;
    }

    /**
     * A null listener makes button taps do nothing.
     */
    private void onTicketClicked(RelatedTicket item, View view) {
        if (listener != null) {
            listener.onTicketClick(item);
        }
    }

    @Override
    public void bindItem(RelatedTicket item, PhysicalPositionBindingHolder holder, int itemType, int itemHeight) {
        // Holders whose binding is not this layout type are left untouched by bindItem.
        if (holder.getBinding() instanceof LayoutAssetRelatedActivityInfoBinding) {
            LayoutAssetRelatedActivityInfoBinding binding = (LayoutAssetRelatedActivityInfoBinding) holder.getBinding();
            binding.bannerTitle.setText(item.getTicketNumber());
            binding.bannerCaption.setText(item.getTicketStatus());
            binding.bannerButtonLabel.setText(StringResourceIds.text_review);
            // A new lambda is set on every bind and captures the current item, so a recycled
            // holder reports the ticket it now shows, not an earlier one.
            binding.mainButton.setOnClickListener(view -> onTicketClicked(item, view));
        }
    }

    @NonNull
    @Override
    public PhysicalPositionBindingHolder createItemViewHolder(@NonNull ViewGroup parent, int itemType) {
        LayoutAssetRelatedActivityInfoBinding binding = LayoutAssetRelatedActivityInfoBinding.inflate(LayoutInflater.from(context), parent, false);
        int[] iconColors = new int[]{Color.parseColor("#FC7452"), Color.parseColor("#B51C13")};
        // The two colours form a left-to-right gradient; the 8 dp corner radius is converted to
        // pixels for the current screen density.
        GradientDrawable drawable = UiUtils.createGradientDrawableWithOrientation(iconColors, 0, 0.0F, GradientDrawable.Orientation.LEFT_RIGHT);
        drawable.setCornerRadius(DeviceUtils.dpToPx(context, 8));
        binding.bannerMainContainer.setBackground(drawable);
        binding.mainButton.setCardBackgroundColor(iconColors[0]);
        ImageViewCompat.setImageTintList(binding.bannerIconBg, ColorStateList.valueOf(iconColors[1]));
        return new PhysicalPositionBindingHolder(binding);
    }

    /**
     * Callback that receives the tapped ticket; the adapter passes it the bound item, not a
     * position.
     */
    public interface OnTicketClickListener {
        void onTicketClick(RelatedTicket item);
    }
}
