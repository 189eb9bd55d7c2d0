/*
 * Builds a typed holder for the layout LayoutIds.activity_about_nice. inflate loads that layout
 * and passes its root to bind. bind looks up twenty-five child views by id and hands them to the
 * private constructor. Callers either call inflate or call bind on a tree they inflated
 * themselves; both paths end in bind, so the same lookup rules apply. Once built, the holder keeps
 * the root and every child as final references and does no further lookups. If any child is
 * absent, bind throws instead of returning a partly filled holder.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class AboutNiceBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast to CoordinatorLayout in bind. It is private and is reached
   * only through getRoot, the ViewBinding entry point.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView actionBarTitle;

  @NonNull
  public final TextView appCompany;

  @NonNull
  public final CardView appInfo;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final LinearLayout appVersionInfo;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout backIconContainer;

  @NonNull
  public final AppCompatButton checkUpdateBtn;

  @NonNull
  public final CardView containerIcon;

  @NonNull
  public final LinearLayout devVersionInfo;

  @NonNull
  public final TextView developerCaption;

  @NonNull
  public final TextView developerCaption3;

  @NonNull
  public final CardView developerInfo;

  @NonNull
  public final TextView developerInfoCaption;

  @NonNull
  public final TextView developerTitleCaption;

  /**
   * A plain FrameLayout found under the id ViewIds.fragment. The holder only references it and
   * puts nothing into it.
   */
  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final MaterialButton showChangeLogBtn;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Typed as plain View because the lookup for ViewIds.view asks for no narrower class; the same
   * holds for view2.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final TextView whatnewTxt;

  /**
   * Private, so instances come only from bind, which guarantees that every argument was found. The
   * constructor stores references and checks nothing itself.
   */
  private AboutNiceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView actionBarTitle, @NonNull TextView appCompany, @NonNull CardView appInfo,
      @NonNull TextView appName, @NonNull TextView appVersion,
      @NonNull LinearLayout appVersionInfo, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout backIconContainer, @NonNull AppCompatButton checkUpdateBtn,
      @NonNull CardView containerIcon, @NonNull LinearLayout devVersionInfo,
      @NonNull TextView developerCaption, @NonNull TextView developerCaption3,
      @NonNull CardView developerInfo, @NonNull TextView developerInfoCaption,
      @NonNull TextView developerTitleCaption, @NonNull FrameLayout fragment,
      @NonNull ImageView imageIcon, @NonNull ImageView imageView8,
      @NonNull MaterialButton showChangeLogBtn, @NonNull TextView textView8,
      @NonNull ConstraintLayout toolbar, @NonNull View view, @NonNull View view2,
      @NonNull TextView whatnewTxt) {
    this.rootView = rootView;
    this.actionBarTitle = actionBarTitle;
    this.appCompany = appCompany;
    this.appInfo = appInfo;
    this.appName = appName;
    this.appVersion = appVersion;
    this.appVersionInfo = appVersionInfo;
    this.appbar = appbar;
    this.backIconContainer = backIconContainer;
    this.checkUpdateBtn = checkUpdateBtn;
    this.containerIcon = containerIcon;
    this.devVersionInfo = devVersionInfo;
    this.developerCaption = developerCaption;
    this.developerCaption3 = developerCaption3;
    this.developerInfo = developerInfo;
    this.developerInfoCaption = developerInfoCaption;
    this.developerTitleCaption = developerTitleCaption;
    this.fragment = fragment;
    this.imageIcon = imageIcon;
    this.imageView8 = imageView8;
    this.showChangeLogBtn = showChangeLogBtn;
    this.textView8 = textView8;
    this.toolbar = toolbar;
    this.view = view;
    this.view2 = view2;
    this.whatnewTxt = whatnewTxt;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout so callers need no cast, and returns
   * the same instance on every call.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the layout is inflated without parent layout params and is left
   * unattached, so the caller must place the root.
   */
  @NonNull
  public static AboutNiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutNiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, and a given parent only supplies layout params. Attaching is done by hand next,
    // so passing true with a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(LayoutIds.activity_about_nice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so when attachToParent is true the returned holder refers to
    // views already inside the parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a CoordinatorLayout containing all twenty-five ids. Children
   * are searched with ViewBindings.findChildViewById, which looks among the descendants of
   * rootView, not at rootView itself.
   */
  @NonNull
  public static AboutNiceBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it below.
    int id;
    // The labelled block gives every failed lookup one shared error path: a break skips the
    // constructor call and falls through to the name lookup below, while full success returns from
    // inside the block. The label and the later String variable can both be called missingId
    // because Java keeps labels and variables apart.
    missingId: {
      // id is overwritten before each lookup, so at any break it holds exactly the id that failed.
      // Checks run in this fixed order and stop at the first miss; for example, if app_company is
      // absent, the error names app_company even when later views are also absent.
      id = ViewIds.action_bar_title;
      TextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
        break missingId;
      }

      id = ViewIds.app_company;
      TextView appCompany = ViewBindings.findChildViewById(rootView, id);
      if (appCompany == null) {
        break missingId;
      }

      id = ViewIds.app_info;
      CardView appInfo = ViewBindings.findChildViewById(rootView, id);
      if (appInfo == null) {
        break missingId;
      }

      id = ViewIds.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = ViewIds.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = ViewIds.app_version_info;
      LinearLayout appVersionInfo = ViewBindings.findChildViewById(rootView, id);
      if (appVersionInfo == null) {
        break missingId;
      }

      id = ViewIds.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = ViewIds.back_icon_container;
      LinearLayout backIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (backIconContainer == null) {
        break missingId;
      }

      id = ViewIds.check_update_btn;
      AppCompatButton checkUpdateBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdateBtn == null) {
        break missingId;
      }

      id = ViewIds.container_icon;
      CardView containerIcon = ViewBindings.findChildViewById(rootView, id);
      if (containerIcon == null) {
        break missingId;
      }

      id = ViewIds.dev_version_info;
      LinearLayout devVersionInfo = ViewBindings.findChildViewById(rootView, id);
      if (devVersionInfo == null) {
        break missingId;
      }

      id = ViewIds.developer_caption;
      TextView developerCaption = ViewBindings.findChildViewById(rootView, id);
      if (developerCaption == null) {
        break missingId;
      }

      id = ViewIds.developer_caption3;
      TextView developerCaption3 = ViewBindings.findChildViewById(rootView, id);
      if (developerCaption3 == null) {
        break missingId;
      }

      id = ViewIds.developer_info;
      CardView developerInfo = ViewBindings.findChildViewById(rootView, id);
      if (developerInfo == null) {
        break missingId;
      }

      id = ViewIds.developer_info_caption;
      TextView developerInfoCaption = ViewBindings.findChildViewById(rootView, id);
      if (developerInfoCaption == null) {
        break missingId;
      }

      id = ViewIds.developer_title_caption;
      TextView developerTitleCaption = ViewBindings.findChildViewById(rootView, id);
      if (developerTitleCaption == null) {
        break missingId;
      }

      id = ViewIds.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = ViewIds.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = ViewIds.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = ViewIds.show_change_log_btn;
      MaterialButton showChangeLogBtn = ViewBindings.findChildViewById(rootView, id);
      if (showChangeLogBtn == null) {
        break missingId;
      }

      id = ViewIds.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The lookup asks only for a View, so any widget class with this id satisfies it; view2
      // below works the same way.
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

      id = ViewIds.whatnew_txt;
      TextView whatnewTxt = ViewBindings.findChildViewById(rootView, id);
      if (whatnewTxt == null) {
        break missingId;
      }

      // The root cast is checked only at runtime. A root that is not a CoordinatorLayout throws
      // ClassCastException here, after all twenty-five lookups have succeeded, not the
      // missing-view error.
      return new AboutNiceBinding((CoordinatorLayout) rootView, actionBarTitle, appCompany, appInfo,
          appName, appVersion, appVersionInfo, appbar, backIconContainer, checkUpdateBtn, containerIcon,
          devVersionInfo, developerCaption, developerCaption3, developerInfo, developerInfoCaption,
          developerTitleCaption, fragment, imageIcon, imageView8, showChangeLogBtn, textView8, toolbar,
          view, view2, whatnewTxt);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No holder is created on this path, so callers never receive a binding with a missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
