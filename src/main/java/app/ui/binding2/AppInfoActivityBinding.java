/*
 * Wraps the views of the app info layout so callers reach each child through a typed field instead
 * of repeated id lookups. A binding is built either by inflate, which inflates the layout resource
 * and then hands the root to bind, or by bind directly on a view that already holds that layout.
 * bind resolves all twenty-five children before the private constructor runs, so a finished
 * binding never has a null field, and an absent child stops construction with an exception. The
 * object keeps no state beyond these final view references.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * Every public field is final and set once by the constructor, so the references stay tied to the
 * single view tree that was bound; binding a fresh inflation needs a new instance.
 */
public final class AppInfoActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to CoordinatorLayout
   * so callers get the concrete layout type without casting.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout actionNotification;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialCardView containerHide;

  @NonNull
  public final MaterialCardView containerOpen;

  @NonNull
  public final MaterialCardView containerPinApp;

  @NonNull
  public final ImageView icChevron;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAppDescription;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppUrl;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvHide;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvPinApp;

  @NonNull
  public final TextView tvPlatform;

  @NonNull
  public final TextView tvVendor;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * Private so instances come only from bind, which has already found every argument; the
   * constructor itself checks nothing.
   */
  private AppInfoActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout actionNotification, @NonNull ImageView appIcon,
      @NonNull AppBarLayout appbar, @NonNull MaterialCardView containerHide,
      @NonNull MaterialCardView containerOpen, @NonNull MaterialCardView containerPinApp,
      @NonNull ImageView icChevron, @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull Toolbar toolbar, @NonNull TextView tvAppDescription,
      @NonNull TextView tvAppName, @NonNull TextView tvAppUrl, @NonNull TextView tvAppVersion,
      @NonNull TextView tvHide, @NonNull TextView tvOpen, @NonNull TextView tvPinApp,
      @NonNull TextView tvPlatform, @NonNull TextView tvVendor, @NonNull View view,
      @NonNull View view2) {
    this.rootView = rootView;
    this.actionNotification = actionNotification;
    this.appIcon = appIcon;
    this.appbar = appbar;
    this.containerHide = containerHide;
    this.containerOpen = containerOpen;
    this.containerPinApp = containerPinApp;
    this.icChevron = icChevron;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.toolbar = toolbar;
    this.tvAppDescription = tvAppDescription;
    this.tvAppName = tvAppName;
    this.tvAppUrl = tvAppUrl;
    this.tvAppVersion = tvAppVersion;
    this.tvHide = tvHide;
    this.tvOpen = tvOpen;
    this.tvPinApp = tvPinApp;
    this.tvPlatform = tvPlatform;
    this.tvVendor = tvVendor;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is created detached and gets no layout parameters from
   * a container.
   */
  @NonNull
  public static AppInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, since it is dereferenced to add the
   * view; with a null parent and false, the result matches the one-argument overload.
   */
  @NonNull
  public static AppInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; passing parent still lets it build layout
    // parameters for that container, and attaching is done just below by addView instead.
    View root = inflater.inflate(LayoutIds.activity_app_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if a child is missing the root may already sit inside
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds this layout, not only one created by inflate; the view
   * passed must itself be a CoordinatorLayout or the cast at the end fails with
   * ClassCastException.
   */
  @NonNull
  public static AppInfoActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block lets every failed lookup leave with a single break; id still holds the
    // last value assigned, which is the id that was not found, and the code after the block turns
    // it into an error.
    missingId: {
      id = ViewIds.action_notification;
      // findChildViewById searches the views below rootView, so a view with the same id outside
      // this tree is never picked up, and a lookup that finds nothing returns null.
      ConstraintLayout actionNotification = ViewBindings.findChildViewById(rootView, id);
      if (actionNotification == null) {
        break missingId;
      }

      id = ViewIds.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = ViewIds.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = ViewIds.container_hide;
      MaterialCardView containerHide = ViewBindings.findChildViewById(rootView, id);
      if (containerHide == null) {
        break missingId;
      }

      id = ViewIds.container_open;
      MaterialCardView containerOpen = ViewBindings.findChildViewById(rootView, id);
      if (containerOpen == null) {
        break missingId;
      }

      id = ViewIds.container_pin_app;
      MaterialCardView containerPinApp = ViewBindings.findChildViewById(rootView, id);
      if (containerPinApp == null) {
        break missingId;
      }

      id = ViewIds.ic_chevron;
      ImageView icChevron = ViewBindings.findChildViewById(rootView, id);
      if (icChevron == null) {
        break missingId;
      }

      id = ViewIds.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = ViewIds.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = ViewIds.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = ViewIds.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = ViewIds.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.tv_app_description;
      TextView tvAppDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAppDescription == null) {
        break missingId;
      }

      id = ViewIds.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = ViewIds.tv_app_url;
      TextView tvAppUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvAppUrl == null) {
        break missingId;
      }

      id = ViewIds.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      // Order matters for reporting: if both tv_hide and tv_open are absent, the block is left
      // here at tv_hide and tv_open is never looked up, so the message names tv_hide alone.
      id = ViewIds.tv_hide;
      TextView tvHide = ViewBindings.findChildViewById(rootView, id);
      if (tvHide == null) {
        break missingId;
      }

      id = ViewIds.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = ViewIds.tv_pin_app;
      TextView tvPinApp = ViewBindings.findChildViewById(rootView, id);
      if (tvPinApp == null) {
        break missingId;
      }

      id = ViewIds.tv_platform;
      TextView tvPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatform == null) {
        break missingId;
      }

      id = ViewIds.tv_vendor;
      TextView tvVendor = ViewBindings.findChildViewById(rootView, id);
      if (tvVendor == null) {
        break missingId;
      }

      id = ViewIds.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = ViewIds.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded; the arguments follow the
      // constructor's parameter order, and because many share the type TextView a swapped pair
      // would still compile while binding the wrong view.
      return new AppInfoActivityBinding((CoordinatorLayout) rootView, actionNotification, appIcon,
          appbar, containerHide, containerOpen, containerPinApp, icChevron, textView, textView2,
          textView3, textView4, textView6, textView7, toolbar, tvAppDescription, tvAppName, tvAppUrl,
          tvAppVersion, tvHide, tvOpen, tvPinApp, tvPlatform, tvVendor, view, view2);
    }
    // getResourceName gives the full package-qualified name of the id, so the message names the
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this NullPointerException, so it reaches the caller of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
