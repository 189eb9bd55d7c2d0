/*
 * Binds a registration landing screen inside a ScrollView. It covers an illustration, description
 * and titles, a card showing a code, cards for an expiry date and a user list with a count, and
 * share, view and status-change buttons. Only the three-argument inflate exists; it builds the
 * tree from fragment_registration_landing_scan and hands the root to bind. bind resolves thirteen
 * children in a fixed order, builds the binding only when all are found, and otherwise throws
 * naming the first missing resource.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class FragmentRegistrationLandingScanBinding implements ViewBinding {
  /**
   * A ScrollView root. bind's cast rejects any other root class.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The three CardView fields are containers. The values shown inside them live in separate
   * TextViews, such as qrCode, regCodeExpireDate and userCount.
   */
  @NonNull
  public final CardView codeRegistrationExpiredDateContainer;

  @NonNull
  public final CardView codeRegistrationUserListContainer;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView illustrationImage;

  @NonNull
  public final TextView qrCode;

  @NonNull
  public final CardView qrContainer;

  @NonNull
  public final TextView regCodeExpireDate;

  /**
   * shareButton, statusChangeButton and viewButton are MaterialButtons. The layout must use that
   * class or a subclass for these ids, or the generic lookup's implicit cast fails.
   */
  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final MaterialButton statusChangeButton;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView userCount;

  @NonNull
  public final MaterialButton viewButton;

  /**
   * Private, so the only way in is bind. Thirteen children plus the root are fixed here.
   */
  private FragmentRegistrationLandingScanBinding(@NonNull ScrollView rootView,
      @NonNull CardView codeRegistrationExpiredDateContainer,
      @NonNull CardView codeRegistrationUserListContainer, @NonNull TextView descriptionText,
      @NonNull ImageView illustrationImage, @NonNull TextView qrCode,
      @NonNull CardView qrContainer, @NonNull TextView regCodeExpireDate,
      @NonNull MaterialButton shareButton, @NonNull MaterialButton statusChangeButton,
      @NonNull TextView title2, @NonNull TextView title3, @NonNull TextView userCount,
      @NonNull MaterialButton viewButton) {
    this.rootView = rootView;
    this.codeRegistrationExpiredDateContainer = codeRegistrationExpiredDateContainer;
    this.codeRegistrationUserListContainer = codeRegistrationUserListContainer;
    this.descriptionText = descriptionText;
    this.illustrationImage = illustrationImage;
    this.qrCode = qrCode;
    this.qrContainer = qrContainer;
    this.regCodeExpireDate = regCodeExpireDate;
    this.shareButton = shareButton;
    this.statusChangeButton = statusChangeButton;
    this.title2 = title2;
    this.title3 = title3;
    this.userCount = userCount;
    this.viewButton = viewButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationLandingScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here. When attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(LayoutIds.fragment_registration_landing_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationLandingScanBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    // Lookups follow the field order. If qr_container and share_button were both absent,
    // qr_container would be reported, as it is checked first and the block is left immediately.
    missingId: {
      id = ViewIds.code_registration_expired_date_container;
      CardView codeRegistrationExpiredDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (codeRegistrationExpiredDateContainer == null) {
        break missingId;
      }

      id = ViewIds.code_registration_user_list_container;
      CardView codeRegistrationUserListContainer = ViewBindings.findChildViewById(rootView, id);
      if (codeRegistrationUserListContainer == null) {
        break missingId;
      }

      id = ViewIds.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ViewIds.illustration_image;
      ImageView illustrationImage = ViewBindings.findChildViewById(rootView, id);
      if (illustrationImage == null) {
        break missingId;
      }

      id = ViewIds.qr_code;
      TextView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = ViewIds.qr_container;
      CardView qrContainer = ViewBindings.findChildViewById(rootView, id);
      if (qrContainer == null) {
        break missingId;
      }

      id = ViewIds.reg_code_expire_date;
      TextView regCodeExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (regCodeExpireDate == null) {
        break missingId;
      }

      id = ViewIds.share_button;
      MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = ViewIds.status_change_button;
      MaterialButton statusChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (statusChangeButton == null) {
        break missingId;
      }

      // The ids title_2 and title_3 map to the fields title2 and title3; the underscore is dropped
      // in the Java name.
      id = ViewIds.title_2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = ViewIds.title_3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = ViewIds.user_count;
      TextView userCount = ViewBindings.findChildViewById(rootView, id);
      if (userCount == null) {
        break missingId;
      }

      id = ViewIds.view_button;
      MaterialButton viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      // Reached only once all thirteen lookups returned non-null. Argument order must follow the
      // constructor. Several arguments share a type, so a swap would still compile.
      return new FragmentRegistrationLandingScanBinding((ScrollView) rootView,
          codeRegistrationExpiredDateContainer, codeRegistrationUserListContainer, descriptionText,
          illustrationImage, qrCode, qrContainer, regCodeExpireDate, shareButton, statusChangeButton,
          title2, title3, userCount, viewButton);
    }
    // id holds the value from the failing step, so the message names the exact child the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
