/*
 * Holds typed references to the views of the component_text_v2 layout so callers reach them
 * without their own lookups. Both inflate methods build the view tree from that layout and pass
 * its root to bind. bind finds each of the nineteen required children, throws a
 * NullPointerException naming the first one absent, and only then calls the private constructor.
 * Every public field is therefore non-null once a binding exists, and getRoot returns the
 * FrameLayout at the top.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * Instances come only from bind, because the constructor is private; inflate just adds the
 * inflation step in front of it.
 */
public final class ComponentTextV2Binding implements ViewBinding {
  /**
   * The layout's top view, filled by the FrameLayout cast in bind and exposed only through
   * getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final LinearLayout changePart;

  @NonNull
  public final LinearLayout companyListButton;

  @NonNull
  public final LinearLayout editTextContainer;

  @NonNull
  public final LinearLayout generateSnButton;

  @NonNull
  public final ImageView generateSnIcon;

  @NonNull
  public final ProgressBar generateSnProgress;

  @NonNull
  public final LinearLayout ocrScan;

  @NonNull
  public final LinearLayout printBarcodeButton;

  @NonNull
  public final LinearLayout scanBarcodeButton;

  @NonNull
  public final TextView staticValueText;

  @NonNull
  public final TextView textAdditionalDescription;

  @NonNull
  public final TextView textDescription;

  /**
   * Both MaterialEditText views, this one and textEditTextLong, must exist in the layout for bind
   * to succeed.
   */
  @NonNull
  public final MaterialEditText textEditText;

  @NonNull
  public final MaterialEditText textEditTextLong;

  @NonNull
  public final TextView textGuideText;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textUnit;

  @NonNull
  public final LinearLayout unitLayout;

  /**
   * Only stores references and checks nothing, which is why bind verifies every view before
   * calling it.
   */
  private ComponentTextV2Binding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull LinearLayout changePart,
      @NonNull LinearLayout companyListButton, @NonNull LinearLayout editTextContainer,
      @NonNull LinearLayout generateSnButton, @NonNull ImageView generateSnIcon,
      @NonNull ProgressBar generateSnProgress, @NonNull LinearLayout ocrScan,
      @NonNull LinearLayout printBarcodeButton, @NonNull LinearLayout scanBarcodeButton,
      @NonNull TextView staticValueText, @NonNull TextView textAdditionalDescription,
      @NonNull TextView textDescription, @NonNull MaterialEditText textEditText,
      @NonNull MaterialEditText textEditTextLong, @NonNull TextView textGuideText,
      @NonNull TextView textLabel, @NonNull TextView textUnit, @NonNull LinearLayout unitLayout) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.changePart = changePart;
    this.companyListButton = companyListButton;
    this.editTextContainer = editTextContainer;
    this.generateSnButton = generateSnButton;
    this.generateSnIcon = generateSnIcon;
    this.generateSnProgress = generateSnProgress;
    this.ocrScan = ocrScan;
    this.printBarcodeButton = printBarcodeButton;
    this.scanBarcodeButton = scanBarcodeButton;
    this.staticValueText = staticValueText;
    this.textAdditionalDescription = textAdditionalDescription;
    this.textDescription = textDescription;
    this.textEditText = textEditText;
    this.textEditTextLong = textEditTextLong;
    this.textGuideText = textGuideText;
    this.textLabel = textLabel;
    this.textUnit = textUnit;
    this.unitLayout = unitLayout;
  }

  /**
   * Returns the concrete FrameLayout type, so callers need no cast to use the root as a container.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere; the caller must add it.
   */
  @NonNull
  public static ComponentTextV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ComponentTextV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root; with true the inflater would
    // return the parent, and bind would then search and cast the wrong view. The parent still lets
    // the root's layout attributes be resolved.
    View root = inflater.inflate(LayoutIds.component_text_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing child throws even though the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ComponentTextV2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup leaves this labelled block early with id still holding the ID not found; the
    // only normal exit is the return at the end.
    missingId: {
      id = ViewIds.button_container;
      // The result goes into a typed local, so a view with this ID but of another class fails with
      // ClassCastException instead of the missing-view error.
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = ViewIds.change_part;
      LinearLayout changePart = ViewBindings.findChildViewById(rootView, id);
      if (changePart == null) {
        break missingId;
      }

      id = ViewIds.company_list_button;
      LinearLayout companyListButton = ViewBindings.findChildViewById(rootView, id);
      if (companyListButton == null) {
        break missingId;
      }

      id = ViewIds.edit_text_container;
      LinearLayout editTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (editTextContainer == null) {
        break missingId;
      }

      id = ViewIds.generate_sn_button;
      LinearLayout generateSnButton = ViewBindings.findChildViewById(rootView, id);
      if (generateSnButton == null) {
        break missingId;
      }

      id = ViewIds.generate_sn_icon;
      ImageView generateSnIcon = ViewBindings.findChildViewById(rootView, id);
      if (generateSnIcon == null) {
        break missingId;
      }

      id = ViewIds.generate_sn_progress;
      ProgressBar generateSnProgress = ViewBindings.findChildViewById(rootView, id);
      if (generateSnProgress == null) {
        break missingId;
      }

      id = ViewIds.ocr_scan;
      LinearLayout ocrScan = ViewBindings.findChildViewById(rootView, id);
      if (ocrScan == null) {
        break missingId;
      }

      id = ViewIds.print_barcode_button;
      LinearLayout printBarcodeButton = ViewBindings.findChildViewById(rootView, id);
      if (printBarcodeButton == null) {
        break missingId;
      }

      id = ViewIds.scan_barcode_button;
      LinearLayout scanBarcodeButton = ViewBindings.findChildViewById(rootView, id);
      if (scanBarcodeButton == null) {
        break missingId;
      }

      id = ViewIds.static_value_text;
      TextView staticValueText = ViewBindings.findChildViewById(rootView, id);
      if (staticValueText == null) {
        break missingId;
      }

      id = ViewIds.text_additional_description;
      TextView textAdditionalDescription = ViewBindings.findChildViewById(rootView, id);
      if (textAdditionalDescription == null) {
        break missingId;
      }

      id = ViewIds.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = ViewIds.text_edit_text;
      MaterialEditText textEditText = ViewBindings.findChildViewById(rootView, id);
      if (textEditText == null) {
        break missingId;
      }

      id = ViewIds.text_edit_text_long;
      MaterialEditText textEditTextLong = ViewBindings.findChildViewById(rootView, id);
      if (textEditTextLong == null) {
        break missingId;
      }

      id = ViewIds.text_guide_text;
      TextView textGuideText = ViewBindings.findChildViewById(rootView, id);
      if (textGuideText == null) {
        break missingId;
      }

      id = ViewIds.text_label;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = ViewIds.text_unit;
      TextView textUnit = ViewBindings.findChildViewById(rootView, id);
      if (textUnit == null) {
        break missingId;
      }

      id = ViewIds.unit_layout;
      LinearLayout unitLayout = ViewBindings.findChildViewById(rootView, id);
      if (unitLayout == null) {
        break missingId;
      }

      // The FrameLayout cast comes last, so a root of another type is only caught after all
      // nineteen children were found.
      return new ComponentTextV2Binding((FrameLayout) rootView, buttonContainer, changePart,
          companyListButton, editTextContainer, generateSnButton, generateSnIcon, generateSnProgress,
          ocrScan, printBarcodeButton, scanBarcodeButton, staticValueText, textAdditionalDescription,
          textDescription, textEditText, textEditTextLong, textGuideText, textLabel, textUnit,
          unitLayout);
    }
    // Turns the numeric ID into its resource name, of the form package:id/entry, for a readable
    // message; the local may share the label's name since Java keeps labels in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
