/*
 * Binds the views of item_general_nested_list_parent to typed fields. Its root is a LinearLayout
 * and its children include a MaterialCardView, an ExpandableLayout and a RecyclerView. inflate
 * builds the layout and hands its root to bind. bind searches for eight child ids in a fixed
 * order, throws a NullPointerException naming the first missing one, and otherwise builds the
 * binding. No field here aliases the root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import net.cachapa.expandablelayout.ExpandableLayout;

import id.mit.ineom.m.android.R;

public final class NestedListParentBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ImageView collapseIndicator;

  @NonNull
  public final CardView containerIcon;

  /**
   * ExpandableLayout comes from the imported expandablelayout package. The view under
   * expandable_detail must be of that class for the assignment in bind to succeed.
   */
  @NonNull
  public final ExpandableLayout expandableDetail;

  @NonNull
  public final ImageView imageIcon;

  /**
   * Found by id below the root, so this card is a child, not the root; the root here is the
   * LinearLayout returned by getRoot.
   */
  @NonNull
  public final MaterialCardView mainContainer;

  @NonNull
  public final RecyclerView nestedListDetailRecycler;

  @NonNull
  public final TextView title;

  /**
   * Private; bind calls it only after every one of the eight lookups has returned a non-null view.
   */
  private NestedListParentBinding2(@NonNull LinearLayout rootView, @NonNull TextView caption,
      @NonNull ImageView collapseIndicator, @NonNull CardView containerIcon,
      @NonNull ExpandableLayout expandableDetail, @NonNull ImageView imageIcon,
      @NonNull MaterialCardView mainContainer, @NonNull RecyclerView nestedListDetailRecycler,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.caption = caption;
    this.collapseIndicator = collapseIndicator;
    this.containerIcon = containerIcon;
    this.expandableDetail = expandableDetail;
    this.imageIcon = imageIcon;
    this.mainContainer = mainContainer;
    this.nestedListDetailRecycler = nestedListDetailRecycler;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NestedListParentBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. addView attaches the root only when attachToParent is set, and
    // the binding is built either way.
    View root = inflater.inflate(R.layout.item_general_nested_list_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NestedListParentBinding2 bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this block with id still holding the failing id, which the code
    // after the block turns into the error message.
    missingId: {
      id = R.id.caption;
      // findChildViewById searches below the root and gives null when no view carries the id.
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.collapse_indicator;
      ImageView collapseIndicator = ViewBindings.findChildViewById(rootView, id);
      if (collapseIndicator == null) {
        break missingId;
      }

      id = R.id.container_icon;
      CardView containerIcon = ViewBindings.findChildViewById(rootView, id);
      if (containerIcon == null) {
        break missingId;
      }

      id = R.id.expandable_detail;
      // The lookup result is assigned to an ExpandableLayout. A view of another class under this
      // id throws ClassCastException here rather than reaching the null check.
      ExpandableLayout expandableDetail = ViewBindings.findChildViewById(rootView, id);
      if (expandableDetail == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.main_container;
      MaterialCardView mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.nested_list_detail_recycler;
      RecyclerView nestedListDetailRecycler = ViewBindings.findChildViewById(rootView, id);
      if (nestedListDetailRecycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only at construction. A root that is not a LinearLayout fails with
      // ClassCastException after all eight lookups succeed.
      return new NestedListParentBinding2((LinearLayout) rootView, caption, collapseIndicator,
          containerIcon, expandableDetail, imageIcon, mainContainer, nestedListDetailRecycler,
          title);
    }
    // For example, if caption through expandable_detail are found but image_icon is not, id holds
    // image_icon's id and the message names it; main_container and the later ids are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
