/*
 * Collects the views of the approval-summary dialog layout into final fields, so callers can reach
 * the selection input, its label, the warning text, the tab strip and the pager without looking
 * them up again. inflate builds the view tree and passes its root to bind. bind looks up each
 * required child by ID and stops at the first one that is absent. If all are found it builds one
 * immutable instance through the private constructor; otherwise it throws. Only the three-argument
 * inflate is offered, so callers always supply a parent and an attach flag.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ApprovalSummaryDialogBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a ConstraintLayout; bind casts the passed root to this
   * type, so a layout whose top element is another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AutoCompleteTextView editTextSelection;

  @NonNull
  public final LinearLayout selectionContainer;

  @NonNull
  public final TextView selectionText;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView warningTextSelection;

  private ApprovalSummaryDialogBinding(@NonNull ConstraintLayout root,
      @NonNull AutoCompleteTextView editTextSelection,
      @NonNull LinearLayout selectionContainer, @NonNull TextView selectionText,
      @NonNull TabLayout tabs, @NonNull ViewPager2 viewPager,
      @NonNull TextView warningTextSelection) {
    this.root = root;
    this.editTextSelection = editTextSelection;
    this.selectionContainer = selectionContainer;
    this.selectionText = selectionText;
    this.tabs = tabs;
    this.viewPager = viewPager;
    this.warningTextSelection = warningTextSelection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ApprovalSummaryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attach as false, so the inflater returns the layout's own root
    // instead of the parent, while a non-null parent still supplies layout params. Attaching is
    // done afterwards by hand, so attachToParent set to true needs a non-null parent for addView.
    View root = inflater.inflate(LayoutIds.dialog_approval_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApprovalSummaryDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return. Because id is
    // assigned before every lookup, it still holds the ID of the view that was not found when
    // control reaches the error path below.
    missingId: {
      id = ViewIds.edit_text_selection;
      AutoCompleteTextView editTextSelection = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (editTextSelection == null) {
        break missingId;
      }

      id = ViewIds.selection_container;
      LinearLayout selectionContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectionContainer == null) {
        break missingId;
      }

      id = ViewIds.selection_text;
      TextView selectionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectionText == null) {
        break missingId;
      }

      id = ViewIds.tabs;
      TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = ViewIds.view_pager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = ViewIds.warning_text_selection;
      TextView warningTextSelection = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (warningTextSelection == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view. The arguments are positional and
      // selectionText and warningTextSelection are both TextView, so swapping them would compile
      // but bind the wrong views.
      return new ApprovalSummaryDialogBinding((ConstraintLayout) rootView, editTextSelection,
          selectionContainer, selectionText, tabs, viewPager, warningTextSelection);
    }
    // Turns the numeric ID into its resource name. If warning_text_selection is absent, the five
    // earlier lookups succeed and the message ends in id/warning_text_selection. Only the first
    // missing view in lookup order is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
