/*
 * Binds the scope menu item, which extends the circular menu shape with a left and a right badge,
 * each made of a container, a card and a text. It also binds the shared circle CardView,
 * ConstraintLayout and workscope caption and icon, under a LinearLayout root. Two inflate
 * overloads build the view tree, with the one-argument form using no parent, and both end in bind.
 * bind resolves the eleven children in order and fails on the first missing id. contentLayout is
 * the root itself, not a separate child.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

@SuppressWarnings("all")
public final class DashboardScopeMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The L and R suffixes pair the fields by side. Each side has a container, a card and a text,
   * and each is looked up under its own _l or _r id, so the two badges are bound independently.
   */
  @NonNull
  public final LinearLayout badgeContainerL;

  @NonNull
  public final LinearLayout badgeContainerR;

  @NonNull
  public final CardView badgeContentL;

  @NonNull
  public final CardView badgeContentR;

  @NonNull
  public final TextView badgeTextL;

  @NonNull
  public final TextView badgeTextR;

  @NonNull
  public final CardView circleContainer;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView workscopeCaption;

  @NonNull
  public final ImageView workscopeIcon;

  private DashboardScopeMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout badgeContainerL, @NonNull LinearLayout badgeContainerR,
      @NonNull CardView badgeContentL, @NonNull CardView badgeContentR,
      @NonNull TextView badgeTextL, @NonNull TextView badgeTextR, @NonNull CardView circleContainer,
      @NonNull ConstraintLayout constraintContainer, @NonNull LinearLayout contentLayout,
      @NonNull TextView workscopeCaption, @NonNull ImageView workscopeIcon) {
    this.rootView = rootView;
    this.badgeContainerL = badgeContainerL;
    this.badgeContainerR = badgeContainerR;
    this.badgeContentL = badgeContentL;
    this.badgeContentR = badgeContentR;
    this.badgeTextL = badgeTextL;
    this.badgeTextR = badgeTextR;
    this.circleContainer = circleContainer;
    this.constraintContainer = constraintContainer;
    this.contentLayout = contentLayout;
    this.workscopeCaption = workscopeCaption;
    this.workscopeIcon = workscopeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardScopeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The root therefore gets no layout parameters from a
    // container and stays detached, so the caller must attach it or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardScopeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so the returned view is the new root. When
    // attachToParent is true, the separate addView call does the attaching; this path uses parent
    // and so requires it to be non-null.
    View root = inflater.inflate(LayoutIds.item_dashboard_scope_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardScopeMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Left badge views are looked up before their right counterparts within each kind
      // (containers, cards, then texts). If badge_content_r is missing, the error names it even
      // when later views such as workscope_icon are also absent.
      id = ViewIds.badge_container_l;
      LinearLayout badgeContainerL = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainerL == null) {
        break missingId;
      }

      id = ViewIds.badge_container_r;
      LinearLayout badgeContainerR = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainerR == null) {
        break missingId;
      }

      id = ViewIds.badge_content_l;
      CardView badgeContentL = ViewBindings.findChildViewById(rootView, id);
      if (badgeContentL == null) {
        break missingId;
      }

      id = ViewIds.badge_content_r;
      CardView badgeContentR = ViewBindings.findChildViewById(rootView, id);
      if (badgeContentR == null) {
        break missingId;
      }

      id = ViewIds.badge_text_l;
      TextView badgeTextL = ViewBindings.findChildViewById(rootView, id);
      if (badgeTextL == null) {
        break missingId;
      }

      id = ViewIds.badge_text_r;
      TextView badgeTextR = ViewBindings.findChildViewById(rootView, id);
      if (badgeTextR == null) {
        break missingId;
      }

      id = ViewIds.circle_container;
      CardView circleContainer = ViewBindings.findChildViewById(rootView, id);
      if (circleContainer == null) {
        break missingId;
      }

      id = ViewIds.constraint_container;
      ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      // This view is taken by casting rootView rather than by searching for it. findChildViewById
      // does not match the root's own id, and a non-LinearLayout root throws ClassCastException.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = ViewIds.workscope_caption;
      TextView workscopeCaption = ViewBindings.findChildViewById(rootView, id);
      if (workscopeCaption == null) {
        break missingId;
      }

      id = ViewIds.workscope_icon;
      ImageView workscopeIcon = ViewBindings.findChildViewById(rootView, id);
      if (workscopeIcon == null) {
        break missingId;
      }

      // The same rootView reference fills both the private root field and contentLayout. Argument
      // order must match the constructor exactly, since several parameters share a type and a swap
      // would still compile.
      return new DashboardScopeMenuBinding((LinearLayout) rootView, badgeContainerL, badgeContainerR, badgeContentL, badgeContentR, badgeTextL, badgeTextR, circleContainer, constraintContainer, contentLayout, workscopeCaption, workscopeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name of the id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
