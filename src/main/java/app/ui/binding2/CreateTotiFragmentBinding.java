/*
 * Binds the views of the fragment_create_toti layout, whose root is a NestedScrollView, into typed
 * public fields. inflate builds the layout, optionally attaches it to a parent, and passes the
 * root to bind. bind looks up each required id in order, stops at the first one that is absent and
 * reports it by name, and otherwise constructs the binding. One field, rootScrollView, is the root
 * itself rather than a looked-up child, so it and getRoot return the same object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class CreateTotiFragmentBinding implements ViewBinding {
  /**
   * Root of the layout, private and reachable only through getRoot; bind supplies it by casting
   * the view it was given.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final FlexboxLayout chipGroupContainer;

  @NonNull
  public final MaterialCardView containerTextInput;

  @NonNull
  public final AppCompatAutoCompleteTextView dropdownAutocomplete;

  @NonNull
  public final TextInputEditText inputAddress;

  @NonNull
  public final AppCompatAutoCompleteTextView inputAutocomplete;

  @NonNull
  public final TextInputLayout inputLayoutCategory;

  @NonNull
  public final TextInputLayout inputLayoutCondition;

  @NonNull
  public final TextInputLayout inputLayoutPic;

  @NonNull
  public final TextInputLayout inputLayoutProblem;

  @NonNull
  public final TextInputEditText inputPic;

  @NonNull
  public final TextInputEditText inputProblem;

  @NonNull
  public final TextInputEditText inputSiteOwner;

  @NonNull
  public final ProgressBar progressCategory;

  @NonNull
  public final ProgressBar progressCondition;

  /**
   * Same object as rootView, obtained in bind by casting the root rather than by an id lookup, and
   * exposed publicly where rootView is private.
   */
  @NonNull
  public final NestedScrollView rootScrollView;

  @NonNull
  public final MaterialCardView showThesaurus;

  @NonNull
  public final AppCompatAutoCompleteTextView spinnerCategory;

  /**
   * Declared as the framework AutoCompleteTextView, unlike spinnerCategory, dropdownAutocomplete
   * and inputAutocomplete, which are AppCompat subclasses; any AutoCompleteTextView under this id
   * satisfies the lookup.
   */
  @NonNull
  public final AutoCompleteTextView spinnerCondition;

  /**
   * Takes twenty arguments, several of which share a type: four TextInputLayouts, four
   * TextInputEditTexts, three AppCompatAutoCompleteTextViews and two ProgressBars. Swapping two
   * arguments of the same type would still compile but wire fields to the wrong views, so the call
   * in bind must keep this order.
   */
  private CreateTotiFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull FlexboxLayout chipGroupContainer,
      @NonNull MaterialCardView containerTextInput,
      @NonNull AppCompatAutoCompleteTextView dropdownAutocomplete,
      @NonNull TextInputEditText inputAddress,
      @NonNull AppCompatAutoCompleteTextView inputAutocomplete,
      @NonNull TextInputLayout inputLayoutCategory,
      @NonNull TextInputLayout inputLayoutCondition, @NonNull TextInputLayout inputLayoutPic,
      @NonNull TextInputLayout inputLayoutProblem, @NonNull TextInputEditText inputPic,
      @NonNull TextInputEditText inputProblem, @NonNull TextInputEditText inputSiteOwner,
      @NonNull ProgressBar progressCategory, @NonNull ProgressBar progressCondition,
      @NonNull NestedScrollView rootScrollView, @NonNull MaterialCardView showThesaurus,
      @NonNull AppCompatAutoCompleteTextView spinnerCategory,
      @NonNull AutoCompleteTextView spinnerCondition) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.chipGroupContainer = chipGroupContainer;
    this.containerTextInput = containerTextInput;
    this.dropdownAutocomplete = dropdownAutocomplete;
    this.inputAddress = inputAddress;
    this.inputAutocomplete = inputAutocomplete;
    this.inputLayoutCategory = inputLayoutCategory;
    this.inputLayoutCondition = inputLayoutCondition;
    this.inputLayoutPic = inputLayoutPic;
    this.inputLayoutProblem = inputLayoutProblem;
    this.inputPic = inputPic;
    this.inputProblem = inputProblem;
    this.inputSiteOwner = inputSiteOwner;
    this.progressCategory = progressCategory;
    this.progressCondition = progressCondition;
    this.rootScrollView = rootScrollView;
    this.showThesaurus = showThesaurus;
    this.spinnerCategory = spinnerCategory;
    this.spinnerCondition = spinnerCondition;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passing false to the inflater and then adding the root by hand keeps layout params derived
   * from parent while the caller decides on attachment; attachToParent true requires a non-null
   * parent.
   */
  @NonNull
  public static CreateTotiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_create_toti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before bind, so a missing child throws after the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * rootView must be a NestedScrollView, because the successful path casts it twice: once for
   * rootScrollView and once for the constructor's root argument.
   */
  @NonNull
  public static CreateTotiFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Example: if input_pic is absent, the ten earlier lookups succeed, id holds ViewIds.input_pic
    // at the break, and the seven later lookups and the rootScrollView cast are all skipped.
    missingId: {
      id = ViewIds.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = ViewIds.chip_group_container;
      FlexboxLayout chipGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupContainer == null) {
        break missingId;
      }

      id = ViewIds.container_text_input;
      MaterialCardView containerTextInput = ViewBindings.findChildViewById(rootView, id);
      if (containerTextInput == null) {
        break missingId;
      }

      id = ViewIds.dropdown_autocomplete;
      AppCompatAutoCompleteTextView dropdownAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (dropdownAutocomplete == null) {
        break missingId;
      }

      id = ViewIds.input_address;
      TextInputEditText inputAddress = ViewBindings.findChildViewById(rootView, id);
      if (inputAddress == null) {
        break missingId;
      }

      id = ViewIds.input_autocomplete;
      AppCompatAutoCompleteTextView inputAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (inputAutocomplete == null) {
        break missingId;
      }

      id = ViewIds.input_layout_category;
      TextInputLayout inputLayoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCategory == null) {
        break missingId;
      }

      id = ViewIds.input_layout_condition;
      TextInputLayout inputLayoutCondition = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCondition == null) {
        break missingId;
      }

      id = ViewIds.input_layout_pic;
      TextInputLayout inputLayoutPic = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPic == null) {
        break missingId;
      }

      id = ViewIds.input_layout_problem;
      TextInputLayout inputLayoutProblem = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutProblem == null) {
        break missingId;
      }

      id = ViewIds.input_pic;
      TextInputEditText inputPic = ViewBindings.findChildViewById(rootView, id);
      if (inputPic == null) {
        break missingId;
      }

      id = ViewIds.input_problem;
      TextInputEditText inputProblem = ViewBindings.findChildViewById(rootView, id);
      if (inputProblem == null) {
        break missingId;
      }

      id = ViewIds.input_site_owner;
      TextInputEditText inputSiteOwner = ViewBindings.findChildViewById(rootView, id);
      if (inputSiteOwner == null) {
        break missingId;
      }

      id = ViewIds.progress_category;
      ProgressBar progressCategory = ViewBindings.findChildViewById(rootView, id);
      if (progressCategory == null) {
        break missingId;
      }

      id = ViewIds.progress_condition;
      ProgressBar progressCondition = ViewBindings.findChildViewById(rootView, id);
      if (progressCondition == null) {
        break missingId;
      }

      // There is no lookup here and id is left unchanged, so this step never takes the break path;
      // if the root is some other type, the cast throws ClassCastException instead. A failure at
      // show_thesaurus still reports show_thesaurus, because id is reassigned before that lookup.
      NestedScrollView rootScrollView = (NestedScrollView) rootView;

      id = ViewIds.show_thesaurus;
      MaterialCardView showThesaurus = ViewBindings.findChildViewById(rootView, id);
      if (showThesaurus == null) {
        break missingId;
      }

      id = ViewIds.spinner_category;
      AppCompatAutoCompleteTextView spinnerCategory = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCategory == null) {
        break missingId;
      }

      id = ViewIds.spinner_condition;
      // A view under this id passes if it is any AutoCompleteTextView, including AppCompat
      // subclasses, because the local uses the wider framework type.
      AutoCompleteTextView spinnerCondition = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCondition == null) {
        break missingId;
      }

      // rootView is cast again here and rootScrollView refers to the same object, so the first and
      // seventeenth arguments are identical.
      return new CreateTotiFragmentBinding((NestedScrollView) rootView, btnSubmit,
          chipGroupContainer, containerTextInput, dropdownAutocomplete, inputAddress,
          inputAutocomplete, inputLayoutCategory, inputLayoutCondition, inputLayoutPic,
          inputLayoutProblem, inputPic, inputProblem, inputSiteOwner, progressCategory,
          progressCondition, rootScrollView, showThesaurus, spinnerCategory, spinnerCondition);
    }
    // Runs only after a break, with id naming the first view that was not found; getResourceName
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
