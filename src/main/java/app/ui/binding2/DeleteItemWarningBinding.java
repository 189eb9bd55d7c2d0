/*
 * Binds the fragment_delete_item_warning_with_note layout to eleven typed public fields plus a
 * LinearLayout root. Both inflate overloads build the tree and hand it to bind, which checks the
 * eleven ids one after another. It constructs the object only when all of them are present;
 * otherwise it throws, naming the first one missing. Every field is final and is set once in the
 * private constructor.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.R;

/**
 * ViewBinding for res/layout/fragment_delete_item_warning_with_note.xml.
 */
public final class DeleteItemWarningBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the incoming view to that type; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout actionButtonContainer;

  @NonNull
  public final CardView actionButtonNegative;

  @NonNull
  public final CardView actionButtonPositive;

  @NonNull
  public final ImageView bgPic;

  @NonNull
  public final TextView buttonTextNegative;

  @NonNull
  public final TextView buttonTextPositive;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final ImageView iconHeader;

  @NonNull
  public final TextView messageText;

  /**
   * If the view with id note_text is not an EditText, the assignment in bind throws
   * ClassCastException instead of producing a binding.
   */
  @NonNull
  public final EditText noteText;

  @NonNull
  public final TextView titleText;

  private DeleteItemWarningBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout actionButtonContainer, @NonNull CardView actionButtonNegative,
      @NonNull CardView actionButtonPositive, @NonNull ImageView bgPic,
      @NonNull TextView buttonTextNegative, @NonNull TextView buttonTextPositive,
      @NonNull LinearLayout headerContainer, @NonNull ImageView iconHeader,
      @NonNull TextView messageText, @NonNull EditText noteText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionButtonContainer = actionButtonContainer;
    this.actionButtonNegative = actionButtonNegative;
    this.actionButtonPositive = actionButtonPositive;
    this.bgPic = bgPic;
    this.buttonTextNegative = buttonTextNegative;
    this.buttonTextPositive = buttonTextPositive;
    this.headerContainer = headerContainer;
    this.iconHeader = iconHeader;
    this.messageText = messageText;
    this.noteText = noteText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteItemWarningBinding bind(@NonNull View view) {
    // Written before each lookup, so when a break leaves the block it holds the id that was not
    // found, and the exception can name it.
    int id;
    missingId: {
      id = R.id.action_button_container;
      // findChildViewById searches the children of view, not view itself, and returns null for an
      // id it cannot find rather than throwing.
      ConstraintLayout actionButtonContainer = ViewBindings.findChildViewById(view, id);
      if (actionButtonContainer == null) {
        break missingId;
      }

      id = R.id.action_button_negative;
      CardView actionButtonNegative = ViewBindings.findChildViewById(view, id);
      if (actionButtonNegative == null) {
        break missingId;
      }

      id = R.id.action_button_positive;
      CardView actionButtonPositive = ViewBindings.findChildViewById(view, id);
      if (actionButtonPositive == null) {
        break missingId;
      }

      id = R.id.bg_pic;
      ImageView bgPic = ViewBindings.findChildViewById(view, id);
      if (bgPic == null) {
        break missingId;
      }

      id = R.id.button_text_negative;
      TextView buttonTextNegative = ViewBindings.findChildViewById(view, id);
      if (buttonTextNegative == null) {
        break missingId;
      }

      id = R.id.button_text_positive;
      TextView buttonTextPositive = ViewBindings.findChildViewById(view, id);
      if (buttonTextPositive == null) {
        break missingId;
      }

      id = R.id.header_container;
      LinearLayout headerContainer = ViewBindings.findChildViewById(view, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.icon_header;
      ImageView iconHeader = ViewBindings.findChildViewById(view, id);
      if (iconHeader == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(view, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.note_text;
      EditText noteText = ViewBindings.findChildViewById(view, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(view, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only if none of the eleven checks broke out. Argument order must match the
      // constructor's parameter order. Neighbouring parameters share types, for example the two
      // CardViews or buttonTextNegative and buttonTextPositive, so a swap would still compile.
      return new DeleteItemWarningBinding((LinearLayout) view, actionButtonContainer,
          actionButtonNegative, actionButtonPositive, bgPic, buttonTextNegative, buttonTextPositive,
          headerContainer, iconHeader, messageText, noteText, titleText);
    }
    // Turns the failed id into its resource name for the message. If the id is unknown to these
    // resources, getResourceName throws Resources.NotFoundException instead.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DeleteItemWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the layout's root element are not applied, and the
    // returned view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteItemWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_delete_item_warning_with_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
