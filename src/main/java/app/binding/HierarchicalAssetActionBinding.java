/*
 * Holds typed references to the views of the hierarchical asset action layout. inflate creates
 * that layout and passes its root to bind. bind resolves each required child by id in a fixed
 * order and builds the binding only after all of them are found; otherwise it throws with the
 * resource name of the first missing id. The fields cover several action rows with their divider
 * views, a mark-asset row with an icon, text and progress bar, and a rejection note card. The
 * class keeps no state beyond these references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cymelio.res.LayoutIds;
import cymelio.res.ViewIds;

/**
 * Offers only the three-argument inflate, so callers always supply the parent and the attach flag.
 */
public final class HierarchicalAssetActionBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Divider fields are typed as plain View, so a lookup for these ids accepts any view class and
   * can fail only by returning null.
   */
  @NonNull
  public final View addDivider;

  @NonNull
  public final RelativeLayout addAssetButton;

  @NonNull
  public final RelativeLayout editButton;

  @NonNull
  public final RelativeLayout markAssetButton;

  @NonNull
  public final RelativeLayout moveButton;

  @NonNull
  public final RelativeLayout printBarcodeButton;

  @NonNull
  public final View editDivider;

  @NonNull
  public final TextView editLocationText;

  @NonNull
  public final ImageView markAssetIcon;

  @NonNull
  public final ProgressBar markAssetProgressBar;

  @NonNull
  public final View markDivider;

  @NonNull
  public final View moveDivider;

  @NonNull
  public final View printDivider;

  @NonNull
  public final RelativeLayout rejectionNote;

  @NonNull
  public final CardView rejectionNoteContainer;

  @NonNull
  public final View rejectionNoteDivider;

  @NonNull
  public final TextView rejectionNoteText;

  @NonNull
  public final TextView markAssetText;

  /**
   * Only bind calls this. Most parameters share the types View or RelativeLayout, so a swapped
   * argument would compile, and the order must match the call in bind exactly.
   */
  private HierarchicalAssetActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View addDivider, @NonNull RelativeLayout addAssetButton,
      @NonNull RelativeLayout editButton, @NonNull RelativeLayout markAssetButton,
      @NonNull RelativeLayout moveButton, @NonNull RelativeLayout printBarcodeButton,
      @NonNull View editDivider, @NonNull TextView editLocationText,
      @NonNull ImageView markAssetIcon, @NonNull ProgressBar markAssetProgressBar,
      @NonNull View markDivider, @NonNull View moveDivider, @NonNull View printDivider,
      @NonNull RelativeLayout rejectionNote, @NonNull CardView rejectionNoteContainer,
      @NonNull View rejectionNoteDivider, @NonNull TextView rejectionNoteText,
      @NonNull TextView markAssetText) {
    this.rootView = rootView;
    this.addDivider = addDivider;
    this.addAssetButton = addAssetButton;
    this.editButton = editButton;
    this.markAssetButton = markAssetButton;
    this.moveButton = moveButton;
    this.printBarcodeButton = printBarcodeButton;
    this.editDivider = editDivider;
    this.editLocationText = editLocationText;
    this.markAssetIcon = markAssetIcon;
    this.markAssetProgressBar = markAssetProgressBar;
    this.markDivider = markDivider;
    this.moveDivider = moveDivider;
    this.printDivider = printDivider;
    this.rejectionNote = rejectionNote;
    this.rejectionNoteContainer = rejectionNoteContainer;
    this.rejectionNoteDivider = rejectionNoteDivider;
    this.rejectionNoteText = rejectionNoteText;
    this.markAssetText = markAssetText;
  }

  /**
   * Returns ConstraintLayout instead of View, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater gets parent only to build layout parameters, and attaching is done by hand. When
   * attachToParent is true, parent must be non-null, and bind runs after the root is already
   * attached.
   */
  @NonNull
  public static HierarchicalAssetActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.cymelio_fragment_hierarchical_asset_action_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. The cast is checked only after every child lookup has
   * succeeded.
   */
  @NonNull
  public static HierarchicalAssetActionBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, skipping the return and landing on the throw
    // below.
    missingId: {
      // The id is stored before each lookup so the error can name it. For example, if add_divider,
      // button_add_asset and button_edit are found but button_mark_asset is not, id holds
      // ViewIds.button_mark_asset at the throw and the later lookups never run.
      id = ViewIds.add_divider;
      // findChildViewById searches below rootView and returns null when no view has the id. For
      // typed locals further down, a view of another class fails with ClassCastException rather
      // than the missing-view message.
      View addDivider = ViewBindings.findChildViewById(rootView, id);
      if (addDivider == null) {
        break missingId;
      }

      id = ViewIds.button_add_asset;
      RelativeLayout addAssetButton = ViewBindings.findChildViewById(rootView, id);
      if (addAssetButton == null) {
        break missingId;
      }

      id = ViewIds.button_edit;
      RelativeLayout editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = ViewIds.button_mark_asset;
      RelativeLayout markAssetButton = ViewBindings.findChildViewById(rootView, id);
      if (markAssetButton == null) {
        break missingId;
      }

      id = ViewIds.button_move;
      RelativeLayout moveButton = ViewBindings.findChildViewById(rootView, id);
      if (moveButton == null) {
        break missingId;
      }

      id = ViewIds.button_print_barcode;
      RelativeLayout printBarcodeButton = ViewBindings.findChildViewById(rootView, id);
      if (printBarcodeButton == null) {
        break missingId;
      }

      id = ViewIds.edit_divider;
      View editDivider = ViewBindings.findChildViewById(rootView, id);
      if (editDivider == null) {
        break missingId;
      }

      id = ViewIds.edit_location_text;
      TextView editLocationText = ViewBindings.findChildViewById(rootView, id);
      if (editLocationText == null) {
        break missingId;
      }

      id = ViewIds.icon_mark_asset;
      ImageView markAssetIcon = ViewBindings.findChildViewById(rootView, id);
      if (markAssetIcon == null) {
        break missingId;
      }

      id = ViewIds.mark_asset_progress_bar;
      ProgressBar markAssetProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (markAssetProgressBar == null) {
        break missingId;
      }

      id = ViewIds.mark_divider;
      View markDivider = ViewBindings.findChildViewById(rootView, id);
      if (markDivider == null) {
        break missingId;
      }

      id = ViewIds.move_divider;
      View moveDivider = ViewBindings.findChildViewById(rootView, id);
      if (moveDivider == null) {
        break missingId;
      }

      id = ViewIds.print_divider;
      View printDivider = ViewBindings.findChildViewById(rootView, id);
      if (printDivider == null) {
        break missingId;
      }

      // The rejection note views, its card and its divider are all required here, so the layout
      // must always contain them for bind to succeed.
      id = ViewIds.rejection_note;
      RelativeLayout rejectionNote = ViewBindings.findChildViewById(rootView, id);
      if (rejectionNote == null) {
        break missingId;
      }

      id = ViewIds.rejection_note_container;
      CardView rejectionNoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (rejectionNoteContainer == null) {
        break missingId;
      }

      id = ViewIds.rejection_note_divider;
      View rejectionNoteDivider = ViewBindings.findChildViewById(rootView, id);
      if (rejectionNoteDivider == null) {
        break missingId;
      }

      id = ViewIds.rejection_note_text;
      TextView rejectionNoteText = ViewBindings.findChildViewById(rootView, id);
      if (rejectionNoteText == null) {
        break missingId;
      }

      id = ViewIds.text_mark_asset;
      TextView markAssetText = ViewBindings.findChildViewById(rootView, id);
      if (markAssetText == null) {
        break missingId;
      }

      // The root cast happens only here, after all children were found. Arguments follow the
      // constructor's parameter order one for one.
      return new HierarchicalAssetActionBinding((ConstraintLayout) rootView, addDivider,
          addAssetButton, editButton, markAssetButton, moveButton, printBarcodeButton, editDivider,
          editLocationText, markAssetIcon, markAssetProgressBar, markDivider, moveDivider,
          printDivider, rejectionNote, rejectionNoteContainer, rejectionNoteDivider,
          rejectionNoteText, markAssetText);
    }
    // Reached only through a break. getResourceName turns the stored int id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding exists, so callers never hold a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
