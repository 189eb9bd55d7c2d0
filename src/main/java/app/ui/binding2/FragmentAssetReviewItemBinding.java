/*
 * Wraps one inflated asset-review item layout and exposes its named child views as typed final
 * fields, so callers reach them without repeated lookups. Callers either inflate the layout
 * through one of the two inflate overloads or hand an existing view to bind; both paths end in
 * bind, which resolves each child once and passes them all to the private constructor. The
 * instance holds only these references and no other state, and creation fails at once if any
 * required child is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * Instances come into being only through bind, so once construction succeeds every field below
 * refers to a view that was actually found under the root.
 */
public final class FragmentAssetReviewItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final LinearLayout firstState;

  @NonNull
  public final ImageView lastIcon;

  @NonNull
  public final LinearLayout lastState;

  @NonNull
  public final FrameLayout mainFragment;

  @NonNull
  public final ImageView nextIcon;

  @NonNull
  public final LinearLayout nextState;

  @NonNull
  public final CardView pageInfoContainer;

  /**
   * Nothing in this class sets an adapter or layout manager on this list; the caller must attach
   * both before it can show rows.
   */
  @NonNull
  public final RecyclerView pageInfoRecycler;

  @NonNull
  public final CardView paginationContainer;

  @NonNull
  public final TextView paginationLabel;

  @NonNull
  public final CardView paginationLabelContainer;

  @NonNull
  public final ImageView prevIcon;

  @NonNull
  public final LinearLayout prevState;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView testText;

  @NonNull
  public final TextView title;

  /**
   * Stores the references exactly as given and does no lookup or null check of its own, relying on
   * bind to have found each view first.
   */
  private FragmentAssetReviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout4, @NonNull ImageView firstIcon,
      @NonNull LinearLayout firstState, @NonNull ImageView lastIcon,
      @NonNull LinearLayout lastState, @NonNull FrameLayout mainFragment,
      @NonNull ImageView nextIcon, @NonNull LinearLayout nextState,
      @NonNull CardView pageInfoContainer, @NonNull RecyclerView pageInfoRecycler,
      @NonNull CardView paginationContainer, @NonNull TextView paginationLabel,
      @NonNull CardView paginationLabelContainer, @NonNull ImageView prevIcon,
      @NonNull LinearLayout prevState, @NonNull RelativeLayout relativeLayout3,
      @NonNull TextView subtitle, @NonNull TextView testText, @NonNull TextView title) {
    this.rootView = rootView;
    this.constraintLayout4 = constraintLayout4;
    this.firstIcon = firstIcon;
    this.firstState = firstState;
    this.lastIcon = lastIcon;
    this.lastState = lastState;
    this.mainFragment = mainFragment;
    this.nextIcon = nextIcon;
    this.nextState = nextState;
    this.pageInfoContainer = pageInfoContainer;
    this.pageInfoRecycler = pageInfoRecycler;
    this.paginationContainer = paginationContainer;
    this.paginationLabel = paginationLabel;
    this.paginationLabelContainer = paginationLabelContainer;
    this.prevIcon = prevIcon;
    this.prevState = prevState;
    this.relativeLayout3 = relativeLayout3;
    this.subtitle = subtitle;
    this.testText = testText;
    this.title = title;
  }

  /**
   * Returns the same view that was passed to bind, so adding it to or removing it from a hierarchy
   * moves the whole bound tree with it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params declared on the root in the layout are not applied
   * and the view is left unattached; the caller must place it in a container itself.
   */
  @NonNull
  public static FragmentAssetReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssetReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attach to false lets the inflater build layout params
    // suited to the parent's type without adding the view yet; the add, when requested, happens
    // just below and before binding.
    View root = inflater.inflate(LayoutIds.fragment_asset_review_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since it is used here without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the children in a fixed order and builds the binding; a layout lacking any one of
   * them fails here, before the object exists, rather than later when the field would be used.
   */
  @NonNull
  public static FragmentAssetReviewItemBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // id is overwritten before each lookup, so at any break it still holds the ID that failed, and
    // the labelled block makes every break skip the return and fall through to the throw. Example:
    // if constraintLayout4 is found but first_icon is not, id equals ViewIds.first_icon at the
    // break and the message ends with that resource's full name, of the form
    // package:id/first_icon.
    missingId: {
      id = ViewIds.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = ViewIds.first_icon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = ViewIds.first_state;
      LinearLayout firstState = ViewBindings.findChildViewById(rootView, id);
      if (firstState == null) {
        break missingId;
      }

      id = ViewIds.last_icon;
      ImageView lastIcon = ViewBindings.findChildViewById(rootView, id);
      if (lastIcon == null) {
        break missingId;
      }

      id = ViewIds.last_state;
      LinearLayout lastState = ViewBindings.findChildViewById(rootView, id);
      if (lastState == null) {
        break missingId;
      }

      id = ViewIds.main_fragment;
      FrameLayout mainFragment = ViewBindings.findChildViewById(rootView, id);
      if (mainFragment == null) {
        break missingId;
      }

      id = ViewIds.next_icon;
      ImageView nextIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextIcon == null) {
        break missingId;
      }

      id = ViewIds.next_state;
      LinearLayout nextState = ViewBindings.findChildViewById(rootView, id);
      if (nextState == null) {
        break missingId;
      }

      id = ViewIds.page_info_container;
      CardView pageInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageInfoContainer == null) {
        break missingId;
      }

      id = ViewIds.page_info_recycler;
      RecyclerView pageInfoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pageInfoRecycler == null) {
        break missingId;
      }

      id = ViewIds.pagination_container;
      CardView paginationContainer = ViewBindings.findChildViewById(rootView, id);
      if (paginationContainer == null) {
        break missingId;
      }

      id = ViewIds.pagination_label;
      TextView paginationLabel = ViewBindings.findChildViewById(rootView, id);
      if (paginationLabel == null) {
        break missingId;
      }

      id = ViewIds.pagination_label_container;
      CardView paginationLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (paginationLabelContainer == null) {
        break missingId;
      }

      id = ViewIds.prev_icon;
      ImageView prevIcon = ViewBindings.findChildViewById(rootView, id);
      if (prevIcon == null) {
        break missingId;
      }

      id = ViewIds.prev_state;
      LinearLayout prevState = ViewBindings.findChildViewById(rootView, id);
      if (prevState == null) {
        break missingId;
      }

      id = ViewIds.relativeLayout3;
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = ViewIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.test_text;
      TextView testText = ViewBindings.findChildViewById(rootView, id);
      if (testText == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; the lookups above never check its type, so a
      // root of another class fails here with ClassCastException even when every child is present.
      return new FragmentAssetReviewItemBinding((ConstraintLayout) rootView, constraintLayout4,
          firstIcon, firstState, lastIcon, lastState, mainFragment, nextIcon, nextState,
          pageInfoContainer, pageInfoRecycler, paginationContainer, paginationLabel,
          paginationLabelContainer, prevIcon, prevState, relativeLayout3, subtitle, testText,
          title);
    }
    // getResourceName yields the package-qualified name, so the message identifies the layout
    // entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
