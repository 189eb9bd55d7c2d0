/*
 * Shows a RecyclerView grid of tiles built from four parallel resource arrays: titles, icons, keys
 * and descriptions. A tile is kept only if the preference flag named by its title is set, or when
 * showAll is true. Binding sets the icon, the title and the key tag. When colors are given, it
 * also tints a circle card and paints a two-stop gradient. In "asset" mode the gradient uses fixed
 * base colors; in any other mode it uses the tile's own color. Colors are indexed by position in
 * the filtered list, not by index in the resource arrays.
 */
package app.ui4;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.res.ColorRes;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.model.AssetManagementList;
import id.mit.ineom.mobile.android.util.UiUtils;

import app.primitives.ListUtils;

import api.json.PrefsHelper;

import vellario.ui.HomeGridHolder;

import java.util.ArrayList;
import java.util.List;

public class AssetGridAdapter extends RecyclerView.Adapter<HomeGridHolder> {

	/**
	 * Filled only by loadItems, which each constructor calls once.
	 */
	private final ArrayList<AssetManagementList> items = new ArrayList();
	private final String[] titles;
	/**
	 * Recycled at the end of loadItems, so it must not be read after construction.
	 */
	private final TypedArray icons;
	private final String[] keys;
	private final String[] descriptions;
	private boolean showAll = false;
	private int layoutRes = LayoutIds.layout_home_grid_modern_item;
	protected Context context;
	/**
	 * Holds color resource ids. Empty means no coloring; once non-empty, it needs an entry for
	 * every shown position.
	 */
	private List<Integer> colors = new ArrayList<>();
	/**
	 * Stays empty unless the color-mode constructor sets it, which sends coloring down the
	 * non-asset branch.
	 */
	private String colorMode = "";

	public AssetGridAdapter(Context context, int titlesId, int iconsId, int keysId, int descriptionsId) {
		this.context = context;
		titles = context.getResources().getStringArray(titlesId);
		icons = context.getResources().obtainTypedArray(iconsId);
		keys = context.getResources().getStringArray(keysId);
		descriptions = context.getResources().getStringArray(descriptionsId);
		loadItems();
	}

	public AssetGridAdapter(Context context, int titlesId, int iconsId, int keysId, int descriptionsId, int[] colors, String colorMode) {
		this.context = context;
		titles = context.getResources().getStringArray(titlesId);
		icons = context.getResources().obtainTypedArray(iconsId);
		keys = context.getResources().getStringArray(keysId);
		descriptions = context.getResources().getStringArray(descriptionsId);
		this.colorMode = colorMode;
		this.colors = ListUtils.asList(colors);
		loadItems();
	}

	AssetGridAdapter(Context context, int titlesId, int iconsId, int keysId, int descriptionsId, boolean showAll, int layoutRes, int[] colors) {
		this.context = context;
		// showAll must be assigned before loadItems runs, because the filter reads it.
		this.showAll = showAll;
		this.layoutRes = layoutRes;
		this.colors = ListUtils.asList(colors);
		titles = context.getResources().getStringArray(titlesId);
		icons = context.getResources().obtainTypedArray(iconsId);
		keys = context.getResources().getStringArray(keysId);
		descriptions = context.getResources().getStringArray(descriptionsId);
		loadItems();
	}


	private void loadItems() {
		// The arrays are parallel, so icons, keys and descriptions need at least titles.length
		// entries.
		for (int i = 0; i < titles.length; i++) {
			if (PrefsHelper.getFlagAsOne(context, titles[i]) || showAll) {
				AssetManagementList item = new AssetManagementList(titles[i], icons.getDrawable(i), keys[i], descriptions[i]);
				items.add(item);
			}
		}
		// Every drawable the kept tiles need has already been taken from the TypedArray here.
		icons.recycle();
		notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(HomeGridHolder holder, int position) {
		final AssetManagementList item = items.get(position);
		holder.iconView.setImageDrawable(item.getIcon());
		holder.textView.setText(item.getTitle());
		// The tile's key is stored as the tag on the container, and on the circle card when there
		// is one.
		holder.containerView.setTag(item.getKey());
		if (holder.circleCard != null) {
			holder.circleCard.setTag(item.getKey());
			// Each entry is resolved through getColor, so it must be a color resource id.
			if (colors.size() > 0 && colors.get(position) != null) {
				holder.circleCard.setCardBackgroundColor(context.getResources().getColor(colors.get(position)));
			}
		}
		if (holder.cardContainer != null && colors.size() > 0 && colors.get(position) != null) {
			int[] bgColors = new int[]{0, 0};
			if (colorMode.equals("asset")) {
				bgColors[0] = context.getResources().getColor(ColorRes.ineom_color_base_bg1);
				bgColors[1] = context.getResources().getColor(ColorRes.ineom_color_base_bg2);
				holder.cardContainer.setBackground(UiUtils.createGradientDrawableWithRadius(bgColors, 0, 60));
			}
			else {
				// Outside asset mode the icon gets a fixed tint, and the gradient runs from a
				// lightened version of the tile color (factor 0.15f) to the tile color itself.
				holder.iconView.setColorFilter(context.getResources().getColor(ColorRes.grey_1000w));
				bgColors[0] = UiUtils.lightenColor(context.getResources().getColor(colors.get(position)), 0.15f);
				bgColors[1] = context.getResources().getColor(colors.get(position));
				holder.cardContainer.setBackground(UiUtils.createGradientDrawable(bgColors, 1));
			}

		}
	}

	@Override
	public HomeGridHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		final View view = LayoutInflater.from(context).inflate(layoutRes, parent, false);
		return (new HomeGridHolder(view));
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions.
		return position;
	}
}
