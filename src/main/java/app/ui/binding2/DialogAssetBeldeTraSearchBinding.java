/*
 * Holds a search dialog's root ConstraintLayout and fifteen child references: input and clear
 * controls, a nested note binding, a toggle group with three toggle buttons, progress and action
 * texts. inflate creates the view tree and hands its root to bind. bind resolves every child in
 * one fixed sequence, and each lookup runs only after the previous one succeeded. The first absent
 * child stops the sequence and is named in a NullPointerException, so a binding is either complete
 * or never created.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.rengwuxian.materialedittext.MaterialEditText;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.ui.TextViewPlus;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogAssetBeldeTraSearchBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView clearInputButton;

  /**
   * A nested binding built from the note container view, so the note's own children are reached
   * through it rather than through this class.
   */
  public final TextNoteBinding noteContainer;

  public final MaterialButtonToggleGroup searchMediaToggleGroup;

  public final MaterialEditText barcodeEditText;

  public final ImageView barcodeImage;

  public final TextView localSearchText;

  public final ProgressBar progressBar;

  public final ImageView selectImage;

  public final TextView cancelText;

  public final TextView searchText;

  public final TextView searchAssetByText;

  public final TextViewPlus titleText;

  public final MaterialButton autoToggleButton;

  public final MaterialButton barcodeToggleButton;

  public final MaterialButton serialNumberToggleButton;

  private DialogAssetBeldeTraSearchBinding(ConstraintLayout rootView,
      ImageView clearInputButton, TextNoteBinding noteContainer,
      MaterialButtonToggleGroup searchMediaToggleGroup,
      MaterialEditText barcodeEditText, ImageView barcodeImage,
      TextView localSearchText, ProgressBar progressBar,
      ImageView selectImage, TextView cancelText, TextView searchText,
      TextView searchAssetByText, TextViewPlus titleText,
      MaterialButton autoToggleButton, MaterialButton barcodeToggleButton,
      MaterialButton serialNumberToggleButton) {
    this.rootView = rootView;
    this.clearInputButton = clearInputButton;
    this.noteContainer = noteContainer;
    this.searchMediaToggleGroup = searchMediaToggleGroup;
    this.barcodeEditText = barcodeEditText;
    this.barcodeImage = barcodeImage;
    this.localSearchText = localSearchText;
    this.progressBar = progressBar;
    this.selectImage = selectImage;
    this.cancelText = cancelText;
    this.searchText = searchText;
    this.searchAssetByText = searchAssetByText;
    this.titleText = titleText;
    this.autoToggleButton = autoToggleButton;
    this.barcodeToggleButton = barcodeToggleButton;
    this.serialNumberToggleButton = serialNumberToggleButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogAssetBeldeTraSearchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // bind expects this layout's IDs; the root is created detached so that parent only contributes
    // layout parameters, and attaching is a separate optional step.
    View root = inflater.inflate(LayoutIds.dialog_asset_force_movement_search, parent, false);
    // With attachToParent true, parent must be non-null or addView throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogAssetBeldeTraSearchBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below; only a full run
    // reaches the return inside it, so the code after the block runs on failure alone.
    missingId: {
      id = ViewIds.btn_clear_input;
      ImageView clearInputButton = ViewBindings.findChildViewById(rootView, id);
      if (clearInputButton == null) {
        break missingId;
      }

      id = ViewIds.container_note;
      View containerNote = ViewBindings.findChildViewById(rootView, id);
      if (containerNote == null) {
        break missingId;
      }
      // The note container must be found before its nested binding is built; if that nested bind
      // finds a child missing, the exception comes from there, not from the message below.
      TextNoteBinding noteContainer = TextNoteBinding.bind(containerNote);

      id = ViewIds.container_toggle_search_media;
      MaterialButtonToggleGroup searchMediaToggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchMediaToggleGroup == null) {
        break missingId;
      }

      id = ViewIds.edittext_barcode;
      MaterialEditText barcodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (barcodeEditText == null) {
        break missingId;
      }

      id = ViewIds.image_barcode;
      ImageView barcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImage == null) {
        break missingId;
      }

      id = ViewIds.local_search;
      TextView localSearchText = ViewBindings.findChildViewById(rootView, id);
      if (localSearchText == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.select_image;
      ImageView selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      id = ViewIds.text_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = ViewIds.text_search;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = ViewIds.text_search_asset_by;
      TextView searchAssetByText = ViewBindings.findChildViewById(rootView, id);
      if (searchAssetByText == null) {
        break missingId;
      }

      id = ViewIds.text_title;
      // The generic lookup casts to the declared type, so a view of another class under this ID
      // throws ClassCastException instead of being reported as missing.
      TextViewPlus titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.toggle_auto;
      MaterialButton autoToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (autoToggleButton == null) {
        break missingId;
      }

      id = ViewIds.toggle_barcode;
      MaterialButton barcodeToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (barcodeToggleButton == null) {
        break missingId;
      }

      id = ViewIds.toggle_serial_number;
      MaterialButton serialNumberToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberToggleButton == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the root cast requires a
      // ConstraintLayout root.
      return new DialogAssetBeldeTraSearchBinding((ConstraintLayout) rootView, clearInputButton,
          noteContainer, searchMediaToggleGroup, barcodeEditText, barcodeImage, localSearchText,
          progressBar, selectImage, cancelText, searchText, searchAssetByText, titleText,
          autoToggleButton, barcodeToggleButton, serialNumberToggleButton);
    }
    // Example: if btn_clear_input and container_note are found but container_toggle_search_media
    // is not, id still holds ViewIds.container_toggle_search_media at the break, so the message
    // names that entry and no later view is looked up. getResourceName returns a
    // package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
