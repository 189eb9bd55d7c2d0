/*
 * Binds a layout rooted in a ConstraintLayout to typed fields. The layout holds both a default
 * background (a LinearLayout) and a custom background image, both a default and a custom splash
 * image, a partner logo, a footer text and a RecyclerView header list. inflate creates the tree
 * and passes the root to bind. bind requires all seven children, throws naming the first missing
 * ID, and otherwise builds the instance. Both the default and the custom variants must exist in
 * the layout for bind to succeed.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.ViewIds;

public final class SplashScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView customBg;

  @NonNull
  public final ImageView customSplashImage;

  @NonNull
  public final LinearLayout defaultBg;

  @NonNull
  public final TextView footerText;

  /**
   * Filled from header_container. If the view under that ID is not a RecyclerView, the assignment
   * in bind throws ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final RecyclerView headerList;

  @NonNull
  public final ImageView splashImage;

  @NonNull
  public final ImageView partnerLogo;

  private SplashScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView customBg,
      @NonNull ImageView customSplashImage, @NonNull LinearLayout defaultBg,
      @NonNull TextView footerText, @NonNull RecyclerView headerList,
      @NonNull ImageView splashImage, @NonNull ImageView partnerLogo) {
    this.rootView = rootView;
    this.customBg = customBg;
    this.customSplashImage = customSplashImage;
    this.defaultBg = defaultBg;
    this.footerText = footerText;
    this.headerList = headerList;
    this.splashImage = splashImage;
    this.partnerLogo = partnerLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means layout_ attributes on the root element are not applied until the caller
    // attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated root, which bind needs.
    View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.activity_splash_screen, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashScreenBinding bind(@NonNull View rootView) {
    // id keeps the ID being looked up so a missing view can be named in the exception.
    int id;
    // The first failed lookup breaks out with id set to that view's ID. If custom_bg and
    // partner_logo are both missing, the message names custom_bg.
    missingId: {
      id = ViewIds.custom_bg;
      ImageView customBg = ViewBindings.findChildViewById(rootView, id);
      if (customBg == null) {
        break missingId;
      }

      id = ViewIds.custom_image_splash_screen;
      ImageView customSplashImage = ViewBindings.findChildViewById(rootView, id);
      if (customSplashImage == null) {
        break missingId;
      }

      id = ViewIds.default_bg;
      LinearLayout defaultBg = ViewBindings.findChildViewById(rootView, id);
      if (defaultBg == null) {
        break missingId;
      }

      id = ViewIds.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ViewIds.header_container;
      RecyclerView headerList = ViewBindings.findChildViewById(rootView, id);
      if (headerList == null) {
        break missingId;
      }

      id = ViewIds.image_splash_screen;
      ImageView splashImage = ViewBindings.findChildViewById(rootView, id);
      if (splashImage == null) {
        break missingId;
      }

      id = ViewIds.partner_logo;
      ImageView partnerLogo = ViewBindings.findChildViewById(rootView, id);
      if (partnerLogo == null) {
        break missingId;
      }

      // All seven children were found. The root must be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new SplashScreenBinding((ConstraintLayout) rootView, customBg, customSplashImage,
          defaultBg, footerText, headerList, splashImage, partnerLogo);
    }
    // Reached only through a break. The message gives the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
