/*
 * Shows child asset summaries in a RecyclerView, one card per item, filling name, count, card
 * colour and icon from each model and passing taps on a card to a registered listener. The adapter
 * reads straight from the list handed to its constructor, so later edits to that list show only
 * after the caller notifies the adapter. setListener has to be called before the first tap, since
 * each click handler calls the stored listener directly.
 */
package app.ui4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.model.ChildAssetSummaryListDataModel;

import java.util.ArrayList;

public class AssetListAdapter2 extends RecyclerView.Adapter<AssetListAdapter2.AssetViewHolder> {

    /**
     * Stored as given, not copied; positions from RecyclerView index straight into this shared
     * list.
     */
    ArrayList<ChildAssetSummaryListDataModel> assets;
    Context context;
    private AssetClickListener listener;

    public AssetListAdapter2(ArrayList<ChildAssetSummaryListDataModel> assetArray, Context context){
        this.assets = assetArray;
        this.context =  context;
    }
    @Override
    public AssetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
        // still lets the row get its layout params from it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.item_test_recyler, parent, false);
        return new AssetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AssetViewHolder holder, int position) {
        final ChildAssetSummaryListDataModel item = assets.get(position);
        holder.nameView.setText(item.getAssetName());
        holder.countView.setText(item.getAssetTotalCount());
        // Card colour and icon are resource ids, resolved through the context's resources on every
        // bind.
        holder.cardView.setCardBackgroundColor(context.getResources().getColor(item.getAssetCardColor()));
        holder.iconView.setImageDrawable(context.getResources().getDrawable(item.getAssetIcon()));
        // A new handler is attached on each bind, replacing the one left from the row's previous
        // item, so a recycled card always reports the item it now shows.
        holder.containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAssetClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return assets.size();
    }

    /**
     * Looks up the child views once when the row is created, so binding does not search the row's
     * views again.
     */
    public class AssetViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private TextView countView;
        private CardView cardView;
        private ImageView iconView;
        /**
         * Clicks go to this container, while the colour is set on cardView.
         */
        private CardView containerView;

        public AssetViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(ViewIds.txt_asset_name);
            countView = itemView.findViewById(ViewIds.txt_asset_count);
            cardView =  itemView.findViewById(ViewIds.cardView8);
            iconView =  itemView.findViewById(ViewIds.icon_asset_list);
            containerView = itemView.findViewById(ViewIds.card_container);
        }
    }

    public interface AssetClickListener{
        public void onAssetClick(ChildAssetSummaryListDataModel childAssetModels);
    }

    /**
     * Replaces any earlier listener; cards already bound use the new one too, because handlers
     * read the field at click time.
     */
    public void setListener(AssetClickListener listener){
        this.listener = listener;
    }
}
