/*
 * Binds the dialog_share_document layout, rooted at a CoordinatorLayout, to typed references for
 * fifteen child views. These include an app bar with a ConstraintLayout toolbar and title, two
 * autocomplete inputs, a flexbox chip container, a send button, a progress bar, file name text,
 * dividers and several containers. inflate creates the tree and passes it to bind. bind checks the
 * children one at a time in a fixed order and constructs the binding only once every one has been
 * found, so no public field is ever null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class DialogShareDocumentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout backIconContainer;

  @NonNull
  public final FlexboxLayout chipGroupContainer;

  @NonNull
  public final RelativeLayout containerInput;

  /**
   * divider1 and divider2 are typed as plain View, so only generic View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * dropdownAutocomplete and inputAutocomplete share the same type and come from the ids
   * dropdown_autocomplete and input_autocomplete. Swapping them in the constructor call would
   * still compile, so keep the argument order matched to the parameters.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView dropdownAutocomplete;

  @NonNull
  public final ImageView iconAdd;

  @NonNull
  public final AppCompatAutoCompleteTextView inputAutocomplete;

  @NonNull
  public final LinearLayout moreOptionContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatButton sendButton;

  @NonNull
  public final TextView textFileName;

  /**
   * This toolbar is a ConstraintLayout rather than a Toolbar widget, so Toolbar-specific methods
   * cannot be called on it.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private so that instances come only from bind, after every view has passed its null check.
   */
  private DialogShareDocumentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout backIconContainer,
      @NonNull FlexboxLayout chipGroupContainer, @NonNull RelativeLayout containerInput,
      @NonNull View divider1, @NonNull View divider2,
      @NonNull AppCompatAutoCompleteTextView dropdownAutocomplete, @NonNull ImageView iconAdd,
      @NonNull AppCompatAutoCompleteTextView inputAutocomplete,
      @NonNull LinearLayout moreOptionContainer, @NonNull ProgressBar progressBar,
      @NonNull AppCompatButton sendButton, @NonNull TextView textFileName,
      @NonNull ConstraintLayout toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backIconContainer = backIconContainer;
    this.chipGroupContainer = chipGroupContainer;
    this.containerInput = containerInput;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.dropdownAutocomplete = dropdownAutocomplete;
    this.iconAdd = iconAdd;
    this.inputAutocomplete = inputAutocomplete;
    this.moreOptionContainer = moreOptionContainer;
    this.progressBar = progressBar;
    this.sendButton = sendButton;
    this.textFileName = textFileName;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done below, and attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(LayoutIds.dialog_share_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareDocumentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters. The first null breaks out of
      // the block, so views after it are never searched.
      id = ViewIds.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.back_icon_container;
      LinearLayout backIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (backIconContainer == null) {
        break missingId;
      }

      id = ViewIds.chip_group_container;
      FlexboxLayout chipGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupContainer == null) {
        break missingId;
      }

      id = ViewIds.container_input;
      RelativeLayout containerInput = ViewBindings.findChildViewById(rootView, id);
      if (containerInput == null) {
        break missingId;
      }

      id = ViewIds.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = ViewIds.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = ViewIds.dropdown_autocomplete;
      AppCompatAutoCompleteTextView dropdownAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (dropdownAutocomplete == null) {
        break missingId;
      }

      id = ViewIds.icon_add;
      ImageView iconAdd = ViewBindings.findChildViewById(rootView, id);
      if (iconAdd == null) {
        break missingId;
      }

      id = ViewIds.input_autocomplete;
      AppCompatAutoCompleteTextView inputAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (inputAutocomplete == null) {
        break missingId;
      }

      id = ViewIds.more_option_container;
      LinearLayout moreOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionContainer == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The field is named sendButton, but the layout id it is read from is send_btn.
      id = ViewIds.send_btn;
      AppCompatButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = ViewIds.text_file_name;
      TextView textFileName = ViewBindings.findChildViewById(rootView, id);
      if (textFileName == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout throws ClassCastException if bind was handed a view with a
      // different root type.
      return new DialogShareDocumentBinding((CoordinatorLayout) rootView, appBar, backIconContainer,
          chipGroupContainer, containerInput, divider1, divider2, dropdownAutocomplete, iconAdd,
          inputAutocomplete, moreOptionContainer, progressBar, sendButton, textFileName, toolbar,
          toolbarTitle);
    }
    // Example: if every view up to icon_add is found but input_autocomplete is missing, id still
    // equals ViewIds.input_autocomplete and its full resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, not as a resource or state exception,
    // so callers must catch that type to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
