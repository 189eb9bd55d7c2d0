/*
 * Binds the views of one home menu item, rooted in a RelativeLayout, to typed final fields. bind,
 * the only factory method in the class, takes an already inflated root and looks up nine required
 * child views by id in a fixed order. It calls the private constructor only when all nine are
 * found. Otherwise it stops at the first missing id and throws a NullPointerException naming it.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.ResourceIds;

import com.wang.avi.AVLoadingIndicatorView;

public final class HomeMenuItemBinding implements ViewBinding {
  @NonNull
  public final CardView iconCard;

  @NonNull
  public final AppCompatImageView chevronIcon;

  @NonNull
  public final AppCompatImageView menuIcon;

  @NonNull
  public final LinearLayout leftBlock;

  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  @NonNull
  public final AppCompatImageView signatureMenuIcon;

  @NonNull
  public final TextView homeMenuItemText;

  @NonNull
  public final TextView ticketCountText;

  @NonNull
  public final TextView titleText;

  /**
   * Returned by getRoot as a RelativeLayout. bind casts the given root to that type, so a root of
   * another class fails with ClassCastException after all lookups succeed.
   */
  private final RelativeLayout rootView;

  /**
   * Three AppCompatImageView icons and three TextViews sit side by side here, so a swapped
   * argument in bind would still compile. bind must pass its arguments in exactly this order.
   */
  private HomeMenuItemBinding(@NonNull RelativeLayout rootView, @NonNull CardView iconCard,
      @NonNull AppCompatImageView chevronIcon, @NonNull AppCompatImageView menuIcon,
      @NonNull LinearLayout leftBlock, @NonNull AVLoadingIndicatorView loadingIndicator,
      @NonNull AppCompatImageView signatureMenuIcon, @NonNull TextView homeMenuItemText,
      @NonNull TextView ticketCountText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.iconCard = iconCard;
    this.chevronIcon = chevronIcon;
    this.menuIcon = menuIcon;
    this.leftBlock = leftBlock;
    this.loadingIndicator = loadingIndicator;
    this.signatureMenuIcon = signatureMenuIcon;
    this.homeMenuItemText = homeMenuItemText;
    this.ticketCountText = ticketCountText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMenuItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Each break jumps past the return to the error path below, with id still holding the absent
    // view's id. Later lookups are skipped, so only the first missing view in this order is
    // reported. For example, if ic_chevron and text_title are both absent, only ic_chevron is
    // named.
    missingId: {
      id = ResourceIds.card_homeMenuItemIcon;
      CardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = ResourceIds.ic_chevron;
      AppCompatImageView chevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (chevronIcon == null) {
        break missingId;
      }

      id = ResourceIds.icon;
      AppCompatImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = ResourceIds.linearlayout_leftBlock;
      LinearLayout leftBlock = ViewBindings.findChildViewById(rootView, id);
      if (leftBlock == null) {
        break missingId;
      }

      id = ResourceIds.loading_indicator;
      AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = ResourceIds.signature_menu_icon;
      AppCompatImageView signatureMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (signatureMenuIcon == null) {
        break missingId;
      }

      id = ResourceIds.text_homeMenuItem;
      TextView homeMenuItemText = ViewBindings.findChildViewById(rootView, id);
      if (homeMenuItemText == null) {
        break missingId;
      }

      id = ResourceIds.text_ticketCount;
      TextView ticketCountText = ViewBindings.findChildViewById(rootView, id);
      if (ticketCountText == null) {
        break missingId;
      }

      id = ResourceIds.text_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new HomeMenuItemBinding((RelativeLayout) rootView, iconCard, chevronIcon, menuIcon,
          leftBlock, loadingIndicator, signatureMenuIcon, homeMenuItemText, ticketCountText,
          titleText);
    }
    // getResourceName turns the integer id back into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
