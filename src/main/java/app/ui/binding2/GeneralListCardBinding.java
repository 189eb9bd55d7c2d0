/*
 * Maps one inflated tree, from the layout LayoutIds.item_general_list_card, onto six typed child
 * fields under a LinearLayout root. inflate creates the tree, attaches it to a parent on request
 * and calls bind. bind finds each child by id and creates the instance only when all are present;
 * otherwise it throws a NullPointerException naming the first id it failed to find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class GeneralListCardBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView caption;

  public final ImageView collapseIndicator;

  public final CardView containerIcon;

  public final ImageView imageIcon;

  /**
   * A CardView found by id below the root, so it is distinct from the LinearLayout returned by
   * getRoot.
   */
  public final CardView mainContainer;

  public final TextView title;

  private GeneralListCardBinding(LinearLayout rootView,
      TextView caption, ImageView collapseIndicator,
      CardView containerIcon, ImageView imageIcon,
      CardView mainContainer, TextView title) {
    this.rootView = rootView;
    this.caption = caption;
    this.collapseIndicator = collapseIndicator;
    this.containerIcon = containerIcon;
    this.imageIcon = imageIcon;
    this.mainContainer = mainContainer;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflation never attaches by itself; attachToParent true adds the root to parent before bind,
   * and throws at addView if parent is null.
   */
  public static GeneralListCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_general_list_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout; the cast is made only at the return, so a missing child is
   * reported first, as NullPointerException, and a wrong root type only after all six lookups
   * pass.
   */
  public static GeneralListCardBinding bind(View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = ViewIds.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = ViewIds.collapse_indicator;
      ImageView collapseIndicator = ViewBindings.findChildViewById(rootView, id);
      if (collapseIndicator == null) {
        break missingId;
      }

      id = ViewIds.container_icon;
      CardView containerIcon = ViewBindings.findChildViewById(rootView, id);
      if (containerIcon == null) {
        break missingId;
      }

      id = ViewIds.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = ViewIds.main_container;
      CardView mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups were non-null; the arguments follow the constructor
      // order, and the two TextViews or the two CardViews could be swapped without a compile
      // error.
      return new GeneralListCardBinding((LinearLayout) rootView, caption, collapseIndicator,
          containerIcon, imageIcon, mainContainer, title);
    }
    // id still names the lookup that failed, for example ViewIds.image_icon if only that view is
    // absent, and is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
