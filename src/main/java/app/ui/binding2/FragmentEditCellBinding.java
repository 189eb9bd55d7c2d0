/*
 * Binds an edit form layout with a ConstraintLayout root. It holds a bottom sheet with title and
 * subtitle, the inputs ciEditText, lacEditText and ratAutocomplete, and for each of the prefixes
 * ci, lac and rat a FrameLayout, an ImageView and a TextView, plus a form RecyclerView and a
 * CardView save button. The inflate overloads inflate the layout and pass its root to bind. bind
 * looks up all nineteen children in a fixed order, casts each, and either builds the binding or
 * throws at the first absent id. Because the constructor is private and called only from bind,
 * every field of an instance is non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * Implements ViewBinding so code holding only the interface can reach the root through getRoot.
 */
public final class FragmentEditCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bottomSheetLayout;

  @NonNull
  public final TextView bottomSheetSubtitle;

  @NonNull
  public final TextView bottomSheetTitle;

  /**
   * Typed as the materialedittext library's MaterialAutoCompleteTextView, so the layout must
   * declare that class or a subclass at ci_edit_text, or bind fails with ClassCastException.
   */
  @NonNull
  public final MaterialAutoCompleteTextView ciEditText;

  @NonNull
  public final ImageView ciImageClearClip;

  @NonNull
  public final TextView ciTextClip;

  @NonNull
  public final FrameLayout clipTextCiContainer;

  @NonNull
  public final FrameLayout clipTextLacContainer;

  @NonNull
  public final FrameLayout clipTextRatContainer;

  /**
   * Declared as plain View, so any widget type at draggable_indicator is accepted with no cast.
   */
  @NonNull
  public final View draggableIndicator;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final RecyclerView formRecycler;

  @NonNull
  public final MaterialAutoCompleteTextView lacEditText;

  @NonNull
  public final ImageView lacImageClearClip;

  @NonNull
  public final TextView lacTextClip;

  /**
   * Bound from rat_autocomplete; unlike the ci and lac inputs, its id and field do not use
   * edit_text.
   */
  @NonNull
  public final MaterialAutoCompleteTextView ratAutocomplete;

  @NonNull
  public final ImageView ratImageClearClip;

  @NonNull
  public final TextView ratTextClip;

  /**
   * Bound as a CardView, so only View and CardView methods are available on it without a further
   * cast.
   */
  @NonNull
  public final CardView saveButton;

  /**
   * Parameters follow the lookup order in bind. Several share a type (five TextViews, three
   * MaterialAutoCompleteTextViews, three ImageViews, three FrameLayouts), so a swapped argument
   * would compile and silently wire the wrong view.
   */
  private FragmentEditCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bottomSheetLayout, @NonNull TextView bottomSheetSubtitle,
      @NonNull TextView bottomSheetTitle,
      @NonNull MaterialAutoCompleteTextView ciEditText, @NonNull ImageView ciImageClearClip,
      @NonNull TextView ciTextClip, @NonNull FrameLayout clipTextCiContainer,
      @NonNull FrameLayout clipTextLacContainer, @NonNull FrameLayout clipTextRatContainer,
      @NonNull View draggableIndicator, @NonNull LinearLayout formContainer,
      @NonNull RecyclerView formRecycler,
      @NonNull MaterialAutoCompleteTextView lacEditText, @NonNull ImageView lacImageClearClip,
      @NonNull TextView lacTextClip,
      @NonNull MaterialAutoCompleteTextView ratAutocomplete,
      @NonNull ImageView ratImageClearClip,
      @NonNull TextView ratTextClip, @NonNull CardView saveButton) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.bottomSheetSubtitle = bottomSheetSubtitle;
    this.bottomSheetTitle = bottomSheetTitle;
    this.ciEditText = ciEditText;
    this.ciImageClearClip = ciImageClearClip;
    this.ciTextClip = ciTextClip;
    this.clipTextCiContainer = clipTextCiContainer;
    this.clipTextLacContainer = clipTextLacContainer;
    this.clipTextRatContainer = clipTextRatContainer;
    this.draggableIndicator = draggableIndicator;
    this.formContainer = formContainer;
    this.formRecycler = formRecycler;
    this.lacEditText = lacEditText;
    this.lacImageClearClip = lacImageClearClip;
    this.lacTextClip = lacTextClip;
    this.ratAutocomplete = ratAutocomplete;
    this.ratImageClearClip = ratImageClearClip;
    this.ratTextClip = ratTextClip;
    this.saveButton = saveButton;
  }

  /**
   * Returns the root already typed as ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only to build layout params; attaching is done below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragment_edit_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches the root's descendants and not
   * the root itself. A found view of the wrong class throws ClassCastException at its cast rather
   * than the missing-view exception.
   */
  @NonNull
  public static FragmentEditCellBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported.
    int id;
    // Breaking out of this labeled block skips the return and falls to the throw with id left at
    // the failed lookup. For example, if only save_button is absent, all eighteen earlier lookups
    // succeed and id is save_button when the throw runs.
    missingId: {
      id = ViewIds.bottom_sheet_layout;
      RelativeLayout bottomSheetLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayout == null) {
        break missingId;
      }

      id = ViewIds.bottom_sheet_subtitle;
      TextView bottomSheetSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSubtitle == null) {
        break missingId;
      }

      id = ViewIds.bottom_sheet_title;
      TextView bottomSheetTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = ViewIds.ci_edit_text;
      MaterialAutoCompleteTextView ciEditText = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (ciEditText == null) {
        break missingId;
      }

      id = ViewIds.ci_image_clear_clip;
      ImageView ciImageClearClip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ciImageClearClip == null) {
        break missingId;
      }

      id = ViewIds.ci_text_clip;
      TextView ciTextClip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ciTextClip == null) {
        break missingId;
      }

      id = ViewIds.clip_text_ci_container;
      FrameLayout clipTextCiContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (clipTextCiContainer == null) {
        break missingId;
      }

      id = ViewIds.clip_text_lac_container;
      FrameLayout clipTextLacContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (clipTextLacContainer == null) {
        break missingId;
      }

      id = ViewIds.clip_text_rat_container;
      FrameLayout clipTextRatContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (clipTextRatContainer == null) {
        break missingId;
      }

      id = ViewIds.draggable_indicator;
      // No cast here, matching the plain View field.
      View draggableIndicator = ViewBindings.findChildViewById(rootView, id);
      if (draggableIndicator == null) {
        break missingId;
      }

      id = ViewIds.form_container;
      LinearLayout formContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = ViewIds.form_recycler;
      RecyclerView formRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (formRecycler == null) {
        break missingId;
      }

      id = ViewIds.lac_edit_text;
      MaterialAutoCompleteTextView lacEditText = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (lacEditText == null) {
        break missingId;
      }

      id = ViewIds.lac_image_clear_clip;
      ImageView lacImageClearClip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lacImageClearClip == null) {
        break missingId;
      }

      id = ViewIds.lac_text_clip;
      TextView lacTextClip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lacTextClip == null) {
        break missingId;
      }

      id = ViewIds.rat_autocomplete;
      MaterialAutoCompleteTextView ratAutocomplete = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (ratAutocomplete == null) {
        break missingId;
      }

      id = ViewIds.rat_image_clear_clip;
      ImageView ratImageClearClip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ratImageClearClip == null) {
        break missingId;
      }

      id = ViewIds.rat_text_clip;
      TextView ratTextClip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ratTextClip == null) {
        break missingId;
      }

      id = ViewIds.save_button;
      CardView saveButton = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the root must be a ConstraintLayout or
      // this cast throws.
      return new FragmentEditCellBinding((ConstraintLayout) rootView, bottomSheetLayout,
          bottomSheetSubtitle, bottomSheetTitle, ciEditText, ciImageClearClip, ciTextClip,
          clipTextCiContainer, clipTextLacContainer, clipTextRatContainer, draggableIndicator,
          formContainer, formRecycler, lacEditText, lacImageClearClip, lacTextClip, ratAutocomplete,
          ratImageClearClip, ratTextClip, saveButton);
    }
    // getResourceName gives the failed id in package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
