/*
 * Outer RecyclerView adapter of regions. Each row shows a region name above a horizontal, nested
 * RecyclerView of that region's assets, and a new AssetListAdapter2 backs it on every bind.
 * Clicking an asset copies its model into a Bundle under ASSET_SUMMARY_DETAIL and shows an
 * AssetSummaryDialog through the hosting activity's fragment manager. The context passed to the
 * constructor is therefore cast to AppCompatActivity on each click.
 */
package app.ui4;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bottomsheet.AssetSummaryDialog;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.AssetSummaryDataModel;
import id.mit.ineom.m.android.model.ChildAssetSummaryListDataModel;

import java.util.ArrayList;

public class AssetSummaryAdapter extends RecyclerView.Adapter<AssetSummaryAdapter.RegionViewHolder> {

    private final Context context;
    private final ArrayList<AssetSummaryDataModel> summaries;
    /**
     * Pool handed to every inner list through setRecycledViewPool in onBindViewHolder.
     */
    private RecyclerView.RecycledViewPool sharedViewPool;
    /**
     * Holds only the most recently bound inner adapter; each bind replaces it.
     */
    private AssetListAdapter2 innerAdapter;

    public AssetSummaryAdapter(Context context, ArrayList<AssetSummaryDataModel> summaries){
        this.context = context;
        this.summaries = summaries;
    }

    @Override
    public void onBindViewHolder(RegionViewHolder holder, int position) {
        final AssetSummaryDataModel item = summaries.get(position);
        holder.regionName.setText(item.getRegionalName());
        // A fresh inner adapter is built on every bind, so a recycled row never keeps the previous
        // region's asset list.
        innerAdapter = new AssetListAdapter2(item.getAssetList(), context);
        holder.assetList.setAdapter(innerAdapter);
        holder.assetList.setRecycledViewPool(sharedViewPool);
        innerAdapter.setListener(new AssetListAdapter2.AssetClickListener() {
            @Override
            public void onAssetClick(ChildAssetSummaryListDataModel model) {
                // Copies the clicked model field by field into a new object, and only that copy
                // goes into the dialog's arguments.
                ChildAssetSummaryListDataModel assetSummaryDetail = new ChildAssetSummaryListDataModel(
                            model.getAssetName(),
                            model.getAssetDetail(),
                            model.getAssetTotalCount(),
                            model.getAssetIcon(),
                            model.getAssetCardColor()
                );
                Bundle bundle = new Bundle();
                // putParcelable only accepts Parcelable values, so the model type must implement
                // Parcelable to be stored under this key.
                bundle.putParcelable("ASSET_SUMMARY_DETAIL", assetSummaryDetail);
                AssetSummaryDialog dialog = AssetSummaryDialog.newInstance(bundle);
                dialog.setArguments(bundle);
                // The cast throws ClassCastException if the adapter was built with a Context that
                // is not an AppCompatActivity.
                dialog.show(
                        ((AppCompatActivity) context).getSupportFragmentManager(),
                        "Dialog Asset Summary"
                );
            }
        });
    }

    @Override
    public RegionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_outer_recycler, parent, false);
        return new RegionViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return summaries.size();
    }

    public class RegionViewHolder extends RecyclerView.ViewHolder {
        TextView regionName;
        RecyclerView assetList;
        /**
         * Each holder creates its own horizontal, non-reversed layout manager, because one
         * LayoutManager can be attached to only one RecyclerView.
         */
        LinearLayoutManager layoutManager = new LinearLayoutManager(context,  LinearLayoutManager.HORIZONTAL, false);

        public RegionViewHolder(View view) {
            super(view);
            regionName = view.findViewById(ViewIds.txt_regional_selected);
            assetList = view.findViewById(ViewIds.asset_recyler);
            assetList.setHasFixedSize(true);
            // Nested scrolling is turned off so the inner horizontal list does not pass its
            // scrolls on to an enclosing scrolling parent.
            assetList.setNestedScrollingEnabled(false);
            assetList.setLayoutManager(layoutManager);
            assetList.setItemAnimator(new DefaultItemAnimator());
        }
    }


}
