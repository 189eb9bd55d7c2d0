package app.ui4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ColorRes;
import app.screen.MoreMenuDialogFragment;

import id.mit.ineom.android.obj.DebouncedClickListener;
import id.mit.ineom.m.android.EatpActivity;
import id.mit.ineom.m.android.HomeBelrolinActivity;
import id.mit.ineom.discuss.android.nice.MainActivity;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.MarketSurvey;
import id.mit.ineom.m.android.ResourceCenter;
import id.mit.ineom.m.android.SiteSurvey;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.WorkingPermitActivity;
import id.mit.ineom.m.android.model.MenuGrid;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.UiUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import api.json.PrefsHelper;

/**
 * Grid of MenuGrid entries. An enabled module opens its screen or dialog, and a disabled one is
 * greyed out and shows a no-access toast. The dialog cases cast context to AppCompatActivity, so
 * the adapter must be built with such an activity as its context.
 */
public class HomeMenuGridAdapter extends RecyclerView.Adapter<HomeMenuGridAdapter.HomeGridViewHolder> {

    private final ArrayList<MenuGrid> menus;
    private final Context context;

    public HomeMenuGridAdapter(Context context, ArrayList<MenuGrid> menus) {
        this.context = context;
        this.menus = menus;
    }

    public static class HomeGridViewHolder extends RecyclerView.ViewHolder {

        View container;
        ImageView icon;
        TextView title;
        CardView circleContainer;
        CardView cardContainer;

        public HomeGridViewHolder(View view) {
            super(view);
            container = view.findViewById(ViewIds.container_home_item);
            icon = view.findViewById(ViewIds.home_grid_modern_item_icon);
            title = view.findViewById(ViewIds.home_grid_modern_item_text);
            circleContainer = view.findViewById(ViewIds.circle_container);
            cardContainer = view.findViewById(ViewIds.cardview_container);
        }
    }

    @Override
    public HomeGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.layout_home_grid_modern_item_colored, parent, false);

        HomeGridViewHolder viewHolder = new HomeGridViewHolder(view);

        return viewHolder;
    }

    /**
     * A module counts as enabled when its stored group set has more than one entry, or exactly one
     * entry and the module flag is true. For example, groups {"A"} with the flag false is
     * disabled, and an empty set is always disabled whatever the flag says.
     */
    private boolean isModuleEnabled(String module) {
        boolean moduleEnabled = PrefsHelper.getBoolean(context, "m.module." + module, false);
        Set<String> groups = PrefsHelper.getStringSet(context, "m.group." + module, new HashSet<>());

        // BELROLIN is always enabled when the menu view type is INEOM_MAINTENANCE, whatever its
        // groups are.
        if (module.equals("BELROLIN") && PrefsHelper.getString(context, "menu.viewtype", "HOMELIST").equals("INEOM_MAINTENANCE")) {
            return true;
        }

        return groups.size() > 1 || (groups.size() == 1 && moduleEnabled);
    }

    private void applyGrayscale(ImageView imageView) {

        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 drops all colour and keeps brightness, so the icon turns grey.
        matrix.setSaturation(0);

        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        imageView.setColorFilter(filter);
    }

    /**
     * Holders are recycled, so a view greyed for one item must be cleared before it shows an
     * enabled one.
     */
    private void removeGrayscale(ImageView imageView) {
        imageView.clearColorFilter();
    }

    @Override
    public void onBindViewHolder(HomeGridViewHolder holder, int position) {
        MenuGrid menuGrid = menus.get(position);
        String moduleName = menuGrid.getMenuName();

        holder.title.setText(moduleName);
        holder.title.setTextColor(ContextCompat.getColor(context, ColorRes.grey_600));
        holder.icon.setImageDrawable(context.getResources().getDrawable(menuGrid.getMenuIcon()));
        // The click handler reads the position back from this tag to find the menu.
        holder.container.setTag(position);

        int[] gradientColors = new int[]{0, 0};
        gradientColors[0] = context.getResources().getColor(ColorRes.ineom_color_base_bg1);
        gradientColors[1] = context.getResources().getColor(ColorRes.ineom_color_base_bg2);
        // The 16dp radius is converted to pixels for the current screen density.
        holder.cardContainer.setBackground(UiUtils.createGradientDrawableWithRadius(gradientColors, 0, DeviceUtils.dpToPx(16f, context)));

        // Both branches set the filter, both alphas and the listener, so nothing carries over from
        // a recycled holder.
        if (isModuleEnabled(menuGrid.getMenuId())) {
            removeGrayscale(holder.icon);
            holder.title.setAlpha(1);
            holder.cardContainer.setAlpha(1);
            holder.container.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // The position comes from the tag set at bind time, not from the bind
                    // parameter.
                    int position = (int) v.getTag();
                    MoreMenuDialogFragment dialog = MoreMenuDialogFragment.newInstance(menus.get(position).getMenuId());
                    String menuId = menus.get(position).getMenuId();
                    // Only MONALISA, ETSA and CYMELIO show the dialog. Any id not listed does
                    // nothing on click.
                    switch (menuId) {
                        case "MONALISA":
                            dialog.show(((AppCompatActivity) context).getSupportFragmentManager(), dialog.getTagName());
                            break;
                        case "ETSA":
                            dialog.show(((AppCompatActivity) context).getSupportFragmentManager(), dialog.getTagName());
                            break;
                        case "SEVILLA":
                            if (context instanceof Activity) {
                                UiUtils.startActivityIfNotNull((Activity) context, new Intent(context, SiteSurvey.class));
                            }
                            break;
                        case "BELROLIN":
                            if (context instanceof Activity) {
                                // This is the same view-type check as isModuleEnabled. Under
                                // maintenance, BELROLIN opens HomeBelrolinActivity, and otherwise it
                                // opens ResourceCenter.
                                if (PrefsHelper.getString(context,"menu.viewtype", "HOMELIST").equals("INEOM_MAINTENANCE")) {
                                    Intent intent = new Intent(context, HomeBelrolinActivity.class);
                                    if (context instanceof MainActivity) {
                                        MainActivity activity = (MainActivity) context;
                                        WindowInsets rootInsets = activity.getSavedInsets();
                                        // The status bar height extra is added only when the host
                                        // is MainActivity and its insets are available, so the
                                        // receiver must handle it being absent.
                                        if (rootInsets != null) {
                                            int statusBarHeight = rootInsets.getSystemWindowInsetTop();
                                            // On API 28 and up, when a display cutout exists, its
                                            // safe top inset replaces the system window top inset.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && rootInsets.getDisplayCutout() != null) {
                                                statusBarHeight = rootInsets.getDisplayCutout().getSafeInsetTop();
                                            }
                                            intent.putExtra("status_bar_height", statusBarHeight);
                                        }
                                    }
                                    UiUtils.startActivityIfNotNull((Activity) context, intent);
                                } else {
                                    UiUtils.startActivityIfNotNull((Activity) context, new Intent(context, ResourceCenter.class));
                                }
                            }
                            break;
                        case "CYMELIO":
                            dialog.show(((AppCompatActivity) context).getSupportFragmentManager(), dialog.getTagName());
                            break;
                        case "EATP":
                            if (context instanceof Activity) {
                                UiUtils.startActivityIfNotNull((Activity) context, new Intent(context, EatpActivity.class));
                            }
                            break;
                        case "GISSELE":
                            if (context instanceof Activity) {
                                UiUtils.startActivityIfNotNull((Activity) context, new Intent(context, MarketSurvey.class));
                            }
                            break;
                        case "PERMIT":
                            if (context instanceof Activity) {
                                UiUtils.startActivityIfNotNull((Activity) context, new Intent(context, WorkingPermitActivity.class));
                            }
                            break;
                    }
                }
            });
        } else {
            applyGrayscale(holder.icon);
            // Disabled items are dimmed: the title to 60% opacity and the card to 50%.
            holder.title.setAlpha((float) 0.6);
            holder.cardContainer.setAlpha((float) 0.5);
            holder.container.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    Toast.makeText(context, StringResourceIds.text_have_no_access_to_module, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }
}
