/*
 * Holds the nine child views of the item_port_group layout, whose root is a LinearLayout, among
 * them a RecyclerView and an ExpandableLayout from the expandablelayout library. inflate inflates
 * the layout and hands the root to bind, which can also be called on an existing tree. bind looks
 * up every child by id in a fixed order and builds the binding only if none is missing; the first
 * missing one stops it with a NullPointerException that names that id.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cachapa.expandablelayout.ExpandableLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class ItemPortGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both this and mainContainer are CardViews; the lookups are typed that way, so another class
   * under either id makes bind throw ClassCastException.
   */
  @NonNull
  public final CardView additionalInfoContainer;

  @NonNull
  public final TextView additionalInfoText;

  @NonNull
  public final RecyclerView cellListRecycler;

  /**
   * Typed as the library's ExpandableLayout; nothing in this class expands or collapses it.
   */
  @NonNull
  public final ExpandableLayout containerExpandable;

  @NonNull
  public final LinearLayout deleteState;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CardView mainContainer;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Private; bind invokes it once all nine lookups are non-null.
   */
  private ItemPortGroupBinding(@NonNull LinearLayout rootView,
      @NonNull CardView additionalInfoContainer, @NonNull TextView additionalInfoText,
      @NonNull RecyclerView cellListRecycler, @NonNull ExpandableLayout containerExpandable,
      @NonNull LinearLayout deleteState, @NonNull ImageView icon,
      @NonNull CardView mainContainer, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.additionalInfoContainer = additionalInfoContainer;
    this.additionalInfoText = additionalInfoText;
    this.cellListRecycler = cellListRecycler;
    this.containerExpandable = containerExpandable;
    this.deleteState = deleteState;
    this.icon = icon;
    this.mainContainer = mainContainer;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPortGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's LinearLayout root rather than the
    // parent, and that root is what bind casts; parent still shapes the layout params. addView
    // below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_port_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPortGroupBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Example: if cell_list_recycler is missing, the two additional_info lookups succeed, the
    // third breaks, and the error path reads id as cell_list_recycler.
    missingId: {
      id = ViewIds.additional_info_container;
      CardView additionalInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoContainer == null) {
        break missingId;
      }

      id = ViewIds.additional_info_text;
      TextView additionalInfoText = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoText == null) {
        break missingId;
      }

      id = ViewIds.cell_list_recycler;
      RecyclerView cellListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cellListRecycler == null) {
        break missingId;
      }

      id = ViewIds.container_expandable;
      ExpandableLayout containerExpandable = ViewBindings.findChildViewById(rootView, id);
      if (containerExpandable == null) {
        break missingId;
      }

      id = ViewIds.delete_state;
      LinearLayout deleteState = ViewBindings.findChildViewById(rootView, id);
      if (deleteState == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.main_container;
      CardView mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = ViewIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other class throws ClassCastException here, after the
      // children were already found.
      return new ItemPortGroupBinding((LinearLayout) rootView, additionalInfoContainer,
          additionalInfoText, cellListRecycler, containerExpandable, deleteState, icon, mainContainer,
          subtitle, title);
    }
    // getResourceName maps the id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
