/*
 * Binds a CoordinatorLayout-rooted bottom-sheet layout to ten typed child views, among them a
 * CardView, a RecyclerView, title and subtitle texts, and a link row. The methods form a chain.
 * The one-argument inflate supplies a null parent, and the three-argument form inflates the layout
 * and may attach it. bind then checks each ID in a fixed order before the private constructor
 * stores the results.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogMoreBottomsheetBinding implements ViewBinding {
  /**
   * Held as CoordinatorLayout because bind casts the passed root to that type, so getRoot returns
   * it already typed and a root of another class fails inside bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView cardView14;

  @NonNull
  public final RecyclerView detailRecycler;

  @NonNull
  public final TextView dialogSubtitle;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Typed as plain View, like lineDivider, so any view class under this ID satisfies bind; for
   * these two only presence is checked.
   */
  @NonNull
  public final View draggableIndicator;

  @NonNull
  public final RelativeLayout draggableIndicatorContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View lineDivider;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final RelativeLayout moreItemLinkContainer;

  private DialogMoreBottomsheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView cardView14, @NonNull RecyclerView detailRecycler,
      @NonNull TextView dialogSubtitle, @NonNull TextView dialogTitle,
      @NonNull View draggableIndicator, @NonNull RelativeLayout draggableIndicatorContainer,
      @NonNull ImageView icon, @NonNull View lineDivider, @NonNull TextView linkText,
      @NonNull RelativeLayout moreItemLinkContainer) {
    this.rootView = rootView;
    this.cardView14 = cardView14;
    this.detailRecycler = detailRecycler;
    this.dialogSubtitle = dialogSubtitle;
    this.dialogTitle = dialogTitle;
    this.draggableIndicator = draggableIndicator;
    this.draggableIndicatorContainer = draggableIndicatorContainer;
    this.icon = icon;
    this.lineDivider = lineDivider;
    this.linkText = linkText;
    this.moreItemLinkContainer = moreItemLinkContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoreBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the three-argument form never reaches the addView branch
    // and the caller positions the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the CoordinatorLayout itself, not the parent;
    // bind's cast of rootView to CoordinatorLayout depends on that.
    View root = inflater.inflate(LayoutIds.dialog_more_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreBottomsheetBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, naming the missing ID.
    int id;
    missingId: {
      // The constant cardView14 is camelCase, unlike the snake_case IDs after it. It is looked up
      // first, so a missing card is reported before any other absent view.
      id = ViewIds.cardView14;
      CardView cardView14 = ViewBindings.findChildViewById(rootView, id);
      if (cardView14 == null) {
        break missingId;
      }

      id = ViewIds.detail_recycler;
      RecyclerView detailRecycler = ViewBindings.findChildViewById(rootView, id);
      if (detailRecycler == null) {
        break missingId;
      }

      id = ViewIds.dialog_subtitle;
      TextView dialogSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubtitle == null) {
        break missingId;
      }

      id = ViewIds.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = ViewIds.draggable_indicator;
      // Because the local is a plain View, the generic result needs no narrower cast, and the only
      // way this lookup fails is absence.
      View draggableIndicator = ViewBindings.findChildViewById(rootView, id);
      if (draggableIndicator == null) {
        break missingId;
      }

      id = ViewIds.draggable_indicator_container;
      RelativeLayout draggableIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (draggableIndicatorContainer == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.line_divider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = ViewIds.link_text;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = ViewIds.more_item_link_container;
      RelativeLayout moreItemLinkContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreItemLinkContainer == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null, so every field of the new instance is
      // set.
      return new DialogMoreBottomsheetBinding((CoordinatorLayout) rootView, cardView14,
          detailRecycler, dialogSubtitle, dialogTitle, draggableIndicator,
          draggableIndicatorContainer, icon, lineDivider, linkText, moreItemLinkContainer);
    }
    // For example, if cardView14, detail_recycler and dialog_subtitle are present but dialog_title
    // is absent, the walk stops at the fourth lookup and the message names dialog_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
