/*
 * Binds the port-configuration layout, rooted at a CoordinatorLayout, to twenty-three public
 * references. inflate builds the tree, and bind resolves each id in a fixed order before calling
 * the private constructor. Several fields are named differently from the ids they are found under:
 * constraintLayout comes from activity_physical_check_header_layout and siteFlagsRecycler from
 * recyclerview_site_flags. The layout must therefore contain the id, not the field name. The view
 * under shimmer_general_list is wrapped in a nested ShimmerLayoutBinding instead of being stored
 * directly. A missing id stops binding at once with an exception naming that id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class FragmentPortConfigBasicBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; typed to match the CoordinatorLayout cast in bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found under activity_physical_check_header_layout, not under an id named constraintLayout.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Found under activity_physical_check_ticket_number.
   */
  @NonNull
  public final TextView ticketNumber;

  /**
   * Found under activity_physical_check_title.
   */
  @NonNull
  public final TextView vellaRioTitle;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView assetBlockTitle;

  @NonNull
  public final LinearLayout backState;

  @NonNull
  public final RelativeLayout bandInfoContainer;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ConstraintLayout emptyMessageContainer;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final ImageView imageView30;

  @NonNull
  public final LinearLayout linearLayout27;

  @NonNull
  public final TextView linkAddPorts;

  @NonNull
  public final RecyclerView portsListRecycler;

  /**
   * Found under recyclerview_site_flags.
   */
  @NonNull
  public final RecyclerView siteFlagsRecycler;

  @NonNull
  public final LinearLayout saveState;

  @NonNull
  public final NestedScrollView scrollContainer;

  /**
   * A nested binding built from the view under shimmer_general_list; its inner views are reached
   * through it.
   */
  @NonNull
  public final ShimmerLayoutBinding shimmerGeneralList;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbarSearchMode;

  @NonNull
  public final View view13;

  /**
   * Takes twenty-four arguments, root first, in the same order bind passes them. Swapping two of
   * the same type, such as the TextViews, would compile and assign the wrong view to a field.
   */
  private FragmentPortConfigBasicBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView ticketNumber,
      @NonNull TextView vellaRioTitle, @NonNull AppBarLayout appBar,
      @NonNull TextView assetBlockTitle, @NonNull LinearLayout backState,
      @NonNull RelativeLayout bandInfoContainer, @NonNull LinearLayout contentContainer,
      @NonNull ConstraintLayout emptyMessageContainer, @NonNull FloatingActionButton fabAdd,
      @NonNull ImageView imageView30, @NonNull LinearLayout linearLayout27,
      @NonNull TextView linkAddPorts, @NonNull RecyclerView portsListRecycler,
      @NonNull RecyclerView siteFlagsRecycler, @NonNull LinearLayout saveState,
      @NonNull NestedScrollView scrollContainer,
      @NonNull ShimmerLayoutBinding shimmerGeneralList, @NonNull TextView textView18,
      @NonNull TextView textView19, @NonNull TextView title,
      @NonNull ConstraintLayout toolbarSearchMode, @NonNull View view13) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.ticketNumber = ticketNumber;
    this.vellaRioTitle = vellaRioTitle;
    this.appBar = appBar;
    this.assetBlockTitle = assetBlockTitle;
    this.backState = backState;
    this.bandInfoContainer = bandInfoContainer;
    this.contentContainer = contentContainer;
    this.emptyMessageContainer = emptyMessageContainer;
    this.fabAdd = fabAdd;
    this.imageView30 = imageView30;
    this.linearLayout27 = linearLayout27;
    this.linkAddPorts = linkAddPorts;
    this.portsListRecycler = portsListRecycler;
    this.siteFlagsRecycler = siteFlagsRecycler;
    this.saveState = saveState;
    this.scrollContainer = scrollContainer;
    this.shimmerGeneralList = shimmerGeneralList;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.title = title;
    this.toolbarSearchMode = toolbarSearchMode;
    this.view13 = view13;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPortConfigBasicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPortConfigBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false gives the root the parent's layout
    // params but returns the root itself, which bind needs.
    View root = inflater.inflate(LayoutIds.fragment_port_config_basic, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be given a tree inflated elsewhere; each of the twenty-three ids must exist under it, and
   * none is optional.
   */
  @NonNull
  public static FragmentPortConfigBasicBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      // The lookups follow the field order, so the first absent id in that order is the one
      // reported. If both appbar and title were absent, appbar would be named.
      id = ViewIds.activity_physical_check_header_layout;
      // findChildViewById checks only the root's descendants. If the root is not a ViewGroup,
      // every lookup returns null and this first id is reported.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = ViewIds.activity_physical_check_ticket_number;
      TextView ticketNumber = ViewBindings.findChildViewById(rootView, id);
      if (ticketNumber == null) {
        break missingId;
      }

      id = ViewIds.activity_physical_check_title;
      TextView vellaRioTitle = ViewBindings.findChildViewById(rootView, id);
      if (vellaRioTitle == null) {
        break missingId;
      }

      id = ViewIds.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.asset_block_title;
      TextView assetBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (assetBlockTitle == null) {
        break missingId;
      }

      id = ViewIds.back_state;
      LinearLayout backState = ViewBindings.findChildViewById(rootView, id);
      if (backState == null) {
        break missingId;
      }

      id = ViewIds.band_info_container;
      RelativeLayout bandInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (bandInfoContainer == null) {
        break missingId;
      }

      id = ViewIds.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ViewIds.empty_message_container;
      ConstraintLayout emptyMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessageContainer == null) {
        break missingId;
      }

      id = ViewIds.fab_add;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = ViewIds.imageView30;
      ImageView imageView30 = ViewBindings.findChildViewById(rootView, id);
      if (imageView30 == null) {
        break missingId;
      }

      id = ViewIds.linearLayout27;
      LinearLayout linearLayout27 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout27 == null) {
        break missingId;
      }

      id = ViewIds.link_add_ports;
      TextView linkAddPorts = ViewBindings.findChildViewById(rootView, id);
      if (linkAddPorts == null) {
        break missingId;
      }

      id = ViewIds.ports_list_recycler;
      RecyclerView portsListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (portsListRecycler == null) {
        break missingId;
      }

      id = ViewIds.recyclerview_site_flags;
      RecyclerView siteFlagsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (siteFlagsRecycler == null) {
        break missingId;
      }

      id = ViewIds.save_state;
      LinearLayout saveState = ViewBindings.findChildViewById(rootView, id);
      if (saveState == null) {
        break missingId;
      }

      // The help-desk binding also uses scroll_container. The lookup only searches beneath this
      // root, so the match stays within this tree.
      id = ViewIds.scroll_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = ViewIds.shimmer_general_list;
      // Only checked for presence as a View; the typed wrapper is made right after.
      View shimmerGeneralList = ViewBindings.findChildViewById(rootView, id);
      if (shimmerGeneralList == null) {
        break missingId;
      }
      // Wrapped before the five remaining lookups, so this bind call runs even if a later required
      // view turns out to be missing.
      ShimmerLayoutBinding binding_shimmerGeneralList = ShimmerLayoutBinding.bind(shimmerGeneralList);

      id = ViewIds.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = ViewIds.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.toolbar_search_mode;
      ConstraintLayout toolbarSearchMode = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearchMode == null) {
        break missingId;
      }

      id = ViewIds.view13;
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      // Cast to CoordinatorLayout; a layout rooted in any other type throws ClassCastException
      // here, after all lookups have succeeded.
      return new FragmentPortConfigBasicBinding((CoordinatorLayout) rootView, constraintLayout,
          ticketNumber, vellaRioTitle, appBar, assetBlockTitle, backState, bandInfoContainer,
          contentContainer, emptyMessageContainer, fabAdd, imageView30, linearLayout27, linkAddPorts,
          portsListRecycler, siteFlagsRecycler, saveState, scrollContainer, binding_shimmerGeneralList,
          textView18, textView19, title, toolbarSearchMode, view13);
    }
    // id is the last assigned lookup, so a missing view13 gives a message ending in
    // package:id/view13.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the id's resource name, so a layout that drops a view fails when bound
    // rather than when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
