/*
 * Binds one expandable home-menu card: a MaterialCardView root with a group header wrapped in
 * ChildHomeMenuItemBinding, an ExpandableLayout and a nested RecyclerView. inflate builds the card
 * from LayoutIds.item_expandable_home_menu and passes it to bind. bind resolves the children,
 * wraps the group_item view in its own binding, and either returns a holder or throws with the
 * name of the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import net.cachapa.expandablelayout.ExpandableLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemExpandableHomeMenuBinding implements ViewBinding {
  /**
   * Same object as container, since bind passes the root view for both.
   */
  @NonNull
  private final MaterialCardView rootCard;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ExpandableLayout expandableDetail;

  /**
   * A nested binding built from the group_item view; the view itself is not kept as a field.
   */
  @NonNull
  public final ChildHomeMenuItemBinding groupItem;

  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final RecyclerView nestedListRecycler;

  @NonNull
  public final TextView subMenuLabel;

  /**
   * Private and unchecked; bind calls it only when every lookup has succeeded.
   */
  private ItemExpandableHomeMenuBinding(@NonNull MaterialCardView rootCard,
      @NonNull LinearLayout content, @NonNull ExpandableLayout expandableDetail,
      @NonNull ChildHomeMenuItemBinding groupItem, @NonNull MaterialCardView container,
      @NonNull RecyclerView nestedListRecycler, @NonNull TextView subMenuLabel) {
    this.rootCard = rootCard;
    this.content = content;
    this.expandableDetail = expandableDetail;
    this.groupItem = groupItem;
    this.container = container;
    this.nestedListRecycler = nestedListRecycler;
    this.subMenuLabel = subMenuLabel;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootCard;
  }

  /**
   * A true attachToParent with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ItemExpandableHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_expandable_home_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpandableHomeMenuBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ViewIds.expandable_detail;
      ExpandableLayout expandableDetail = ViewBindings.findChildViewById(rootView, id);
      if (expandableDetail == null) {
        break missingId;
      }

      // Fetched as a plain View, because it goes straight to ChildHomeMenuItemBinding.bind and is
      // not stored.
      id = ViewIds.group_item;
      View groupItem = ViewBindings.findChildViewById(rootView, id);
      if (groupItem == null) {
        break missingId;
      }
      // Runs before the last two lookups, so anything it raises surfaces before a missing
      // nested_list_detail_recycler or sub_menu_label could be reported.
      ChildHomeMenuItemBinding binding_groupItem = ChildHomeMenuItemBinding.bind(groupItem);

      // The root is cast rather than looked up; a root that is not a MaterialCardView throws
      // ClassCastException here, after three lookups.
      MaterialCardView container = (MaterialCardView) rootView;

      id = ViewIds.nested_list_detail_recycler;
      RecyclerView nestedListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (nestedListRecycler == null) {
        break missingId;
      }

      id = ViewIds.sub_menu_label;
      TextView subMenuLabel = ViewBindings.findChildViewById(rootView, id);
      if (subMenuLabel == null) {
        break missingId;
      }

      return new ItemExpandableHomeMenuBinding((MaterialCardView) rootView, content,
          expandableDetail, binding_groupItem, container, nestedListRecycler, subMenuLabel);
    }
    // id still holds the lookup that came back null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
