/*
 * Binds a data list screen: a RecyclerView, a sort info row with icon and label, a subtitle, an
 * empty-result message block with illustration and text, and an included shimmer placeholder.
 * inflate builds the tree from fragment_lolita_data_list and passes it to bind. bind checks nine
 * children in order and wraps the shimmer view in a ShimmerLayoutBinding. It builds the object
 * only when every lookup succeeds and throws with the first missing resource name otherwise.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class FragmentLolitaDataListBinding implements ViewBinding {
  /**
   * Private root, typed ConstraintLayout to match the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerMessage;

  @NonNull
  public final ImageView emptyResultIllustration;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding, not a view, built from the view found under shimmer_general_list.
   */
  @NonNull
  public final ShimmerLayoutBinding shimmerGeneralList;

  @NonNull
  public final ImageView sortIcon;

  @NonNull
  public final LinearLayout sortInfoContainer;

  @NonNull
  public final TextView sortLabel;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView tvNoData;

  private FragmentLolitaDataListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerMessage, @NonNull ImageView emptyResultIllustration,
      @NonNull RecyclerView recyclerView, @NonNull ShimmerLayoutBinding shimmerGeneralList,
      @NonNull ImageView sortIcon, @NonNull LinearLayout sortInfoContainer,
      @NonNull TextView sortLabel, @NonNull TextView subtitle, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.containerMessage = containerMessage;
    this.emptyResultIllustration = emptyResultIllustration;
    this.recyclerView = recyclerView;
    this.shimmerGeneralList = shimmerGeneralList;
    this.sortIcon = sortIcon;
    this.sortInfoContainer = sortInfoContainer;
    this.sortLabel = sortLabel;
    this.subtitle = subtitle;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLolitaDataListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root keeps the layout params from its own layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLolitaDataListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; attaching, if requested, is done on the next lines and needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_lolita_data_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLolitaDataListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    // Order matters only for reporting. For example, if container_message is present but
    // recycler_view and sort_icon are both absent, recycler_view is reported because it comes
    // first.
    missingId: {
      id = ViewIds.container_message;
      LinearLayout containerMessage = ViewBindings.findChildViewById(rootView, id);
      if (containerMessage == null) {
        break missingId;
      }

      id = ViewIds.empty_result_illustration;
      ImageView emptyResultIllustration = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultIllustration == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.shimmer_general_list;
      // Kept as View because only its id is checked here; its typed children are reached through
      // the binding made just after.
      View shimmerGeneralList = ViewBindings.findChildViewById(rootView, id);
      if (shimmerGeneralList == null) {
        break missingId;
      }
      // The nested binding is built right after the null check, and later lookups continue under
      // the outer root.
      ShimmerLayoutBinding bindershimmerGeneralList = ShimmerLayoutBinding.bind(shimmerGeneralList);

      id = ViewIds.sort_icon;
      ImageView sortIcon = ViewBindings.findChildViewById(rootView, id);
      if (sortIcon == null) {
        break missingId;
      }

      id = ViewIds.sort_info_container;
      LinearLayout sortInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (sortInfoContainer == null) {
        break missingId;
      }

      id = ViewIds.sort_label;
      TextView sortLabel = ViewBindings.findChildViewById(rootView, id);
      if (sortLabel == null) {
        break missingId;
      }

      id = ViewIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The shimmer argument is the nested binding from above. The root must be a ConstraintLayout
      // or the cast throws.
      return new FragmentLolitaDataListBinding((ConstraintLayout) rootView, containerMessage,
          emptyResultIllustration, recyclerView, bindershimmerGeneralList, sortIcon,
          sortInfoContainer, sortLabel, subtitle, tvNoData);
    }
    // Reached only through a break. id then names the child that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
