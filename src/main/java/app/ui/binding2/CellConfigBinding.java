/*
 * Gives typed access to the views of the fragment_cell_config layout, whose root must be a
 * CoordinatorLayout. inflate builds the view tree and hands its root to bind, and bind can also be
 * called on a tree inflated elsewhere. bind looks up each required child by ID in a fixed order.
 * It stops at the first one it cannot find and throws a NullPointerException naming that ID, and
 * it builds the binding only when every lookup succeeds.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class CellConfigBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as CoordinatorLayout instead
   * of the plain View the interface declares.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView ticketNumber;

  @NonNull
  public final TextView checkTitle;

  @NonNull
  public final RecyclerView antennaListRecycler;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView assetBlockTitle;

  @NonNull
  public final LinearLayout backState;

  @NonNull
  public final TextView cellBlockTitle;

  @NonNull
  public final RecyclerView cellListRecycler;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView siteFlagsRecycler;

  @NonNull
  public final LinearLayout saveState;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbarSearchMode;

  @NonNull
  public final View separator;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private CellConfigBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull TextView ticketNumber,
      @NonNull TextView checkTitle, @NonNull RecyclerView antennaListRecycler,
      @NonNull AppBarLayout appBar, @NonNull TextView assetBlockTitle,
      @NonNull LinearLayout backState, @NonNull TextView cellBlockTitle,
      @NonNull RecyclerView cellListRecycler, @NonNull LinearLayout contentLayout,
      @NonNull RecyclerView siteFlagsRecycler, @NonNull LinearLayout saveState,
      @NonNull TextView title, @NonNull ConstraintLayout toolbarSearchMode, @NonNull View separator) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.ticketNumber = ticketNumber;
    this.checkTitle = checkTitle;
    this.antennaListRecycler = antennaListRecycler;
    this.appBar = appBar;
    this.assetBlockTitle = assetBlockTitle;
    this.backState = backState;
    this.cellBlockTitle = cellBlockTitle;
    this.cellListRecycler = cellListRecycler;
    this.contentLayout = contentLayout;
    this.siteFlagsRecycler = siteFlagsRecycler;
    this.saveState = saveState;
    this.title = title;
    this.toolbarSearchMode = toolbarSearchMode;
    this.separator = separator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater is always called with attach false, so it returns the layout's own root and not
   * parent, which is what bind needs. parent is still passed so the root gets layout params suited
   * to it. When attachToParent is true the root is added by hand, so parent must then be non-null.
   */
  @NonNull
  public static CellConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_cell_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellConfigBinding bind(@NonNull View rootView) {
    // Set to each ID just before its lookup, so when a lookup fails and the block is left, id
    // still holds the ID that was not found.
    int id;
    // Leaving this labeled block skips the return and falls through to the error, and because the
    // checks run in order only the first missing view is reported. For example, if appbar is
    // absent, the four lookups before it succeed, id is left as ViewIds.appbar, and later IDs such
    // as asset_block_title are never searched.
    missingId: {
      id = ViewIds.activity_physical_check_header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIds.activity_physical_check_ticket_number;
      TextView ticketNumber = ViewBindings.findChildViewById(rootView, id);
      if (ticketNumber == null) {
        break missingId;
      }

      id = ViewIds.activity_physical_check_title;
      TextView checkTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkTitle == null) {
        break missingId;
      }

      id = ViewIds.antenna_list_recycler;
      RecyclerView antennaListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (antennaListRecycler == null) {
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

      id = ViewIds.cell_block_title;
      TextView cellBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (cellBlockTitle == null) {
        break missingId;
      }

      id = ViewIds.cell_list_recycler;
      RecyclerView cellListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cellListRecycler == null) {
        break missingId;
      }

      // Field and ID names differ here and below: contentLayout is read from linearLayout27 and
      // separator from view13.
      id = ViewIds.linearLayout27;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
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
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null. The cast throws a
      // ClassCastException if the layout's root is not a CoordinatorLayout.
      return new CellConfigBinding((CoordinatorLayout) rootView, headerLayout, ticketNumber,
          checkTitle, antennaListRecycler, appBar, assetBlockTitle, backState, cellBlockTitle,
          cellListRecycler, contentLayout, siteFlagsRecycler, saveState, title, toolbarSearchMode,
          separator);
    }
    // getResourceName turns the numeric ID into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
