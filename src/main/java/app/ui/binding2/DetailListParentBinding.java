/*
 * Gives typed access to the views of the detail list parent item layout, whose root is a
 * LinearLayout. inflate builds the layout from LayoutIds.item_detail_list_parent and hands the
 * root to bind. bind checks twelve child IDs in a fixed order and passes the found views to the
 * private constructor. No adapter, listener or expanded state is set here; the binding only stores
 * references, so configuring the nested list and the expandable section is left to the caller.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import net.cachapa.expandablelayout.ExpandableLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailListParentBinding implements ViewBinding {
  /**
   * The root, reached through getRoot. It is cast to LinearLayout only after all twelve lookups
   * succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final CardView containerTotalInfo;

  /**
   * An ExpandableLayout from the net.cachapa library. bind only stores the reference and does not
   * change its expanded state.
   */
  @NonNull
  public final ExpandableLayout expandableDetail;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final CardView mainContainer;

  @NonNull
  public final ImageView moreOption;

  @NonNull
  public final RelativeLayout moreOptionContainer;

  /**
   * A RecyclerView inside the item. The binding stores the reference only, so it has no adapter or
   * layout manager set by this class.
   */
  @NonNull
  public final RecyclerView nestedListDetailRecycler;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalData;

  /**
   * Private so that every instance comes from bind, with all twelve views already checked to be
   * non-null.
   */
  private DetailListParentBinding(@NonNull LinearLayout rootView, @NonNull TextView caption,
      @NonNull CardView containerTotalInfo, @NonNull ExpandableLayout expandableDetail,
      @NonNull FrameLayout frameLayout, @NonNull CardView mainContainer,
      @NonNull ImageView moreOption, @NonNull RelativeLayout moreOptionContainer,
      @NonNull RecyclerView nestedListDetailRecycler, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView title, @NonNull TextView totalData) {
    this.rootView = rootView;
    this.caption = caption;
    this.containerTotalInfo = containerTotalInfo;
    this.expandableDetail = expandableDetail;
    this.frameLayout = frameLayout;
    this.mainContainer = mainContainer;
    this.moreOption = moreOption;
    this.moreOptionContainer = moreOptionContainer;
    this.nestedListDetailRecycler = nestedListDetailRecycler;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.title = title;
    this.totalData = totalData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailListParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the item root itself. Attaching it separately keeps that true
    // when the caller asks for attachment.
    View root = inflater.inflate(LayoutIds.item_detail_list_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go in field order. The first one that returns null breaks out of the labelled block
   * with id set to its ID. Later lookups are skipped, so one bind call reports at most one missing
   * view.
   */
  @NonNull
  public static DetailListParentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.caption;
      TextView caption = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = ViewIds.container_total_info;
      CardView containerTotalInfo = ViewBindings.<CardView>findChildViewById(rootView, id);
      if (containerTotalInfo == null) {
        break missingId;
      }

      id = ViewIds.expandable_detail;
      ExpandableLayout expandableDetail = ViewBindings.<ExpandableLayout>findChildViewById(rootView, id);
      if (expandableDetail == null) {
        break missingId;
      }

      id = ViewIds.frame_layout;
      FrameLayout frameLayout = ViewBindings.<FrameLayout>findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ViewIds.main_container;
      CardView mainContainer = ViewBindings.<CardView>findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = ViewIds.more_option;
      ImageView moreOption = ViewBindings.<ImageView>findChildViewById(rootView, id);
      if (moreOption == null) {
        break missingId;
      }

      id = ViewIds.more_option_container;
      RelativeLayout moreOptionContainer = ViewBindings.<RelativeLayout>findChildViewById(rootView, id);
      if (moreOptionContainer == null) {
        break missingId;
      }

      id = ViewIds.nested_list_detail_recycler;
      RecyclerView nestedListDetailRecycler = ViewBindings.<RecyclerView>findChildViewById(rootView, id);
      if (nestedListDetailRecycler == null) {
        break missingId;
      }

      id = ViewIds.textView1;
      TextView textView1 = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = ViewIds.textView2;
      TextView textView2 = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // ViewIds.title is also used by DashboardGroupGridBinding. The search is limited to this
      // rootView's subtree, so only a view inside this item can match.
      id = ViewIds.title;
      TextView title = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.total_data;
      TextView totalData = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (totalData == null) {
        break missingId;
      }

      // Reached only after all twelve lookups have returned views.
      return new DetailListParentBinding((LinearLayout) rootView, caption, containerTotalInfo,
          expandableDetail, frameLayout, mainContainer, moreOption, moreOptionContainer,
          nestedListDetailRecycler, textView1, textView2, title, totalData);
    }
    // getResourceName turns id into the "package:type/entry" form. For example, a missing
    // total_data view yields a message ending in its own resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
