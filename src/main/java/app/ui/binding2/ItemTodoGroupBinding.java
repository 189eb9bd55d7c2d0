/*
 * Holds the nine required child views of the item_todo_group layout under a LinearLayout root,
 * among them an ExpandableLayout and a nested RecyclerView. inflate builds the layout and hands it
 * to bind. bind resolves each view by id in declaration order and constructs the holder only when
 * none is absent, so code using it can read the public fields without null checks. An absent view
 * ends bind with a NullPointerException that names its resource id.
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

public final class ItemTodoGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView collapseIndicator;

  @NonNull
  public final CardView container;

  @NonNull
  public final CardView containerIcon;

  @NonNull
  public final ExpandableLayout expandableDetail;

  /**
   * groupMargin is held as a plain View, so only generic View members such as visibility and
   * layout params are reachable through it.
   */
  @NonNull
  public final View groupMargin;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final RecyclerView nestedListDetailRecycler;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, which supplies all nine views
   * already checked for null.
   */
  private ItemTodoGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView collapseIndicator, @NonNull CardView container,
      @NonNull CardView containerIcon, @NonNull ExpandableLayout expandableDetail,
      @NonNull View groupMargin, @NonNull ImageView imageIcon,
      @NonNull RecyclerView nestedListDetailRecycler, @NonNull TextView tvCaption,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.collapseIndicator = collapseIndicator;
    this.container = container;
    this.containerIcon = containerIcon;
    this.expandableDetail = expandableDetail;
    this.groupMargin = groupMargin;
    this.imageIcon = imageIcon;
    this.nestedListDetailRecycler = nestedListDetailRecycler;
    this.tvCaption = tvCaption;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodoGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view while still using parent for layout
    // params. The addView below does the attaching and requires a non-null parent.
    View root = inflater.inflate(LayoutIds.item_todo_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodoGroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // The label lets any failed lookup jump past the constructor call. Because id is reassigned
    // just before each lookup, the error names the first absent view in this order; for example,
    // tv_caption is named only if every view before it was found.
    missingId: {
      id = ViewIds.collapse_indicator;
      ImageView collapseIndicator = ViewBindings.findChildViewById(rootView, id);
      if (collapseIndicator == null) {
        break missingId;
      }

      // The lookup result is assigned as CardView, so a view of another type with id container
      // throws ClassCastException rather than the missing-view error.
      id = ViewIds.container;
      CardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.container_icon;
      CardView containerIcon = ViewBindings.findChildViewById(rootView, id);
      if (containerIcon == null) {
        break missingId;
      }

      id = ViewIds.expandable_detail;
      ExpandableLayout expandableDetail = ViewBindings.findChildViewById(rootView, id);
      if (expandableDetail == null) {
        break missingId;
      }

      id = ViewIds.group_margin;
      View groupMargin = ViewBindings.findChildViewById(rootView, id);
      if (groupMargin == null) {
        break missingId;
      }

      id = ViewIds.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = ViewIds.nested_list_detail_recycler;
      RecyclerView nestedListDetailRecycler = ViewBindings.findChildViewById(rootView, id);
      if (nestedListDetailRecycler == null) {
        break missingId;
      }

      id = ViewIds.tv_caption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemTodoGroupBinding((LinearLayout) rootView, collapseIndicator, container,
          containerIcon, expandableDetail, groupMargin, imageIcon, nestedListDetailRecycler,
          tvCaption, tvTitle);
    }
    // getResourceName converts the failing int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
