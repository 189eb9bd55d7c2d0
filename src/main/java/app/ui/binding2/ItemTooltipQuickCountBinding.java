/*
 * Binds a quick count tooltip item rooted at a ConstraintLayout. The item holds a title, a
 * subtitle, an icon in a card, a values RecyclerView and two other named children. inflate builds
 * the tree from LayoutIds.item_tooltip_quick_count and passes it to bind. Unlike the other fields,
 * container is not looked up: bind stores the root itself there, so container and getRoot return
 * the same object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTooltipQuickCountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CardView iconContainer;

  /**
   * Changing this view's padding, background or visibility affects the whole item, since it is the
   * root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView quickCountValueRecycler;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Plain View type; bind only checks that it exists.
   */
  @NonNull
  public final View view12;

  private ItemTooltipQuickCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout5, @NonNull ImageView icon,
      @NonNull CardView iconContainer, @NonNull ConstraintLayout container,
      @NonNull RecyclerView quickCountValueRecycler, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull View view12) {
    this.rootView = rootView;
    this.constraintLayout5 = constraintLayout5;
    this.icon = icon;
    this.iconContainer = iconContainer;
    this.container = container;
    this.quickCountValueRecycler = quickCountValueRecycler;
    this.subtitle = subtitle;
    this.title = title;
    this.view12 = view12;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTooltipQuickCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_tooltip_quick_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Seven IDs are looked up in order; container is filled between the icon card and the recycler
   * without a lookup.
   */
  @NonNull
  public static ItemTooltipQuickCountBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // findChildViewById searches only under the root, so a view that is the root itself could not
    // be found that way; container is therefore taken from rootView directly, with no null check.
    missingId: {
      id = ViewIds.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.icon_container;
      CardView iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      // The root layout doubles as the container view.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // rootView has already been cast for container at this point. A root of another class throws
      // ClassCastException before this lookup rather than at the constructor call.
      id = ViewIds.quick_count_value_recycler;
      RecyclerView quickCountValueRecycler = ViewBindings.findChildViewById(rootView, id);
      if (quickCountValueRecycler == null) {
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

      id = ViewIds.view12;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as container.
      return new ItemTooltipQuickCountBinding((ConstraintLayout) rootView, constraintLayout5, icon,
          iconContainer, container, quickCountValueRecycler, subtitle, title, view12);
    }
    // A layout missing only title, for example, leaves id at ViewIds.title, because subtitle was
    // checked just before it and succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
