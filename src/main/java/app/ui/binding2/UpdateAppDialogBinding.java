/*
 * Binds the update app dialog layout, a CoordinatorLayout root holding a card, a positive button,
 * header, message and caption texts, an icon, a what's-new section with an arrow and text, and a
 * reminder row with a checkbox. inflate creates the root without attaching, adds it to the parent
 * when asked, and calls bind. bind resolves fourteen ids in the listed order, alphabetical by id
 * name. It builds the instance only when every view exists and otherwise throws a
 * NullPointerException naming the first one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import id.mit.ineom.m.android.R;

public final class UpdateAppDialogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  /**
   * Found under R.id.action_button_negative; the negative action is this MaterialCardView and a
   * separate negativeButtonText from button_text_negative, while the positive action is an
   * AppCompatButton.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatButton positiveButton;

  @NonNull
  public final TextView negativeButtonText;

  /**
   * Found under checkbox_reminder; reminderContainer is the LinearLayout under container_reminder.
   */
  @NonNull
  public final CheckBox reminderCheckBox;

  /**
   * Typed as plain View, so any widget under circle_indicator satisfies the lookup.
   */
  @NonNull
  public final View circleIndicator;

  @NonNull
  public final LinearLayout reminderContainer;

  /**
   * Found under container_whats_new; whatsNewText and arrowIcon come from text_whats_new and
   * image_arrow.
   */
  @NonNull
  public final LinearLayout whatsNewContainer;

  /**
   * captionText, dialogIcon and messageText come from dialog_caption, dialog_icon and
   * dialog_message.
   */
  @NonNull
  public final TextView captionText;

  @NonNull
  public final ImageView dialogIcon;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView whatsNewText;

  private UpdateAppDialogBinding(@NonNull CoordinatorLayout root,
      @NonNull MaterialCardView card, @NonNull AppCompatButton positiveButton,
      @NonNull TextView negativeButtonText, @NonNull CheckBox reminderCheckBox,
      @NonNull View circleIndicator, @NonNull LinearLayout reminderContainer,
      @NonNull LinearLayout whatsNewContainer, @NonNull TextView captionText,
      @NonNull ImageView dialogIcon, @NonNull TextView messageText,
      @NonNull LinearLayout headerContainer, @NonNull ImageView arrowIcon,
      @NonNull ConstraintLayout mainContainer, @NonNull TextView whatsNewText) {
    this.root = root;
    this.card = card;
    this.positiveButton = positiveButton;
    this.negativeButtonText = negativeButtonText;
    this.reminderCheckBox = reminderCheckBox;
    this.circleIndicator = circleIndicator;
    this.reminderContainer = reminderContainer;
    this.whatsNewContainer = whatsNewContainer;
    this.captionText = captionText;
    this.dialogIcon = dialogIcon;
    this.messageText = messageText;
    this.headerContainer = headerContainer;
    this.arrowIcon = arrowIcon;
    this.mainContainer = mainContainer;
    this.whatsNewText = whatsNewText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same root that bind received, typed as CoordinatorLayout.
    return root;
  }

  @NonNull
  public static UpdateAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This is the only inflate here; with a null parent the root gets no container layout params,
    // and attachToRoot false keeps the returned view the dialog root.
    View root = inflater.inflate(R.layout.dialog_update_app, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateAppDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step sets id first, so a break leaves id naming the first absent view; views after it
    // are not searched.
    missingId: {
      id = R.id.action_button_negative;
      // The view under action_button_negative must be a MaterialCardView, or this assignment
      // throws ClassCastException.
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.action_button_positive;
      AppCompatButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.button_text_negative;
      TextView negativeButtonText = ViewBindings.findChildViewById(rootView, id);
      if (negativeButtonText == null) {
        break missingId;
      }

      id = R.id.checkbox_reminder;
      CheckBox reminderCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (reminderCheckBox == null) {
        break missingId;
      }

      id = R.id.circle_indicator;
      View circleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = R.id.container_reminder;
      LinearLayout reminderContainer = ViewBindings.findChildViewById(rootView, id);
      if (reminderContainer == null) {
        break missingId;
      }

      id = R.id.container_whats_new;
      LinearLayout whatsNewContainer = ViewBindings.findChildViewById(rootView, id);
      if (whatsNewContainer == null) {
        break missingId;
      }

      id = R.id.dialog_caption;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.dialog_icon;
      ImageView dialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogIcon == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.header_container;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.image_arrow;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.main_container;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.text_whats_new;
      TextView whatsNewText = ViewBindings.findChildViewById(rootView, id);
      if (whatsNewText == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root must be a CoordinatorLayout for
      // this cast.
      return new UpdateAppDialogBinding((CoordinatorLayout) rootView, card, positiveButton,
          negativeButtonText, reminderCheckBox, circleIndicator, reminderContainer,
          whatsNewContainer, captionText, dialogIcon, messageText, headerContainer, arrowIcon,
          mainContainer, whatsNewText);
    }
    // For example, if only text_whats_new is missing, thirteen lookups succeed, id ends as
    // R.id.text_whats_new, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
