/*
 * Gives typed access to the views of the bottom_sheet_ne_data_list_dialog layout. inflate builds
 * the view tree and passes its root to bind. bind looks up a description TextView, a LinearLayout
 * and a RecyclerView by id and wraps them, with the root, in one object whose fields are final.
 * Both entry points end in the same checks, so an instance exists only when all three views were
 * found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class BottomSheetNeDataListBinding implements ViewBinding {
  /**
   * Private, and returned only through getRoot, which the ViewBinding interface requires; the type
   * is the concrete ConstraintLayout the root is cast to in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView messageSearchItemDesc;

  @NonNull
  public final LinearLayout messageSearchItemLayout;

  @NonNull
  public final RecyclerView rvList;

  private BottomSheetNeDataListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView messageSearchItemDesc, @NonNull LinearLayout messageSearchItemLayout,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.messageSearchItemDesc = messageSearchItemDesc;
    this.messageSearchItemLayout = messageSearchItemLayout;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetNeDataListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to that parent
    // without attaching the view. Attaching is done separately below, so bind always receives the
    // inflated root itself rather than the parent.
    View root = inflater.inflate(LayoutIds.bottom_sheet_ne_data_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetNeDataListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the absent view. For
    // example, if the desc text and layout exist but rv_list does not, the message names the
    // rv_list resource.
    missingId: {
      id = ViewIds.message_search_item_desc;
      TextView messageSearchItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (messageSearchItemDesc == null) {
        break missingId;
      }

      id = ViewIds.message_search_item_layout;
      LinearLayout messageSearchItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageSearchItemLayout == null) {
        break missingId;
      }

      id = ViewIds.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all three lookups have passed.
      return new BottomSheetNeDataListBinding((ConstraintLayout) rootView, messageSearchItemDesc,
          messageSearchItemLayout, rvList);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
