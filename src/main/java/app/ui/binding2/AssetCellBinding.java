/*
 * Holds direct references to the views of one asset cell layout, so callers reach them without
 * repeated lookups. A caller either calls inflate, which builds the layout and passes its root to
 * bind, or calls bind on a root it already has. bind resolves every required child by id in a
 * fixed order and then creates the holder through the private constructor. Every public field is
 * final and non-null once construction succeeds, and getRoot returns the same root object that
 * bind received.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cachapa.expandablelayout.ExpandableLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * Implementing ViewBinding lets generic code get the root view through getRoot without knowing the
 * concrete layout type.
 */
public final class AssetCellBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, whose return type narrows the
   * interface's View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView additionalInfoContainer;

  @NonNull
  public final TextView additionalInfoText;

  @NonNull
  public final RecyclerView cellListRecycler;

  /**
   * The type is ExpandableLayout from the net.cachapa library, so the view at container_expandable
   * must be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ExpandableLayout containerExpandable;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CardView mainContainer;

  @NonNull
  public final LinearLayout saveState;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found; the constructor only stores them.
   */
  private AssetCellBinding(@NonNull LinearLayout rootView,
      @NonNull CardView additionalInfoContainer, @NonNull TextView additionalInfoText,
      @NonNull RecyclerView cellListRecycler, @NonNull ExpandableLayout containerExpandable,
      @NonNull ImageView icon, @NonNull CardView mainContainer, @NonNull LinearLayout saveState,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.additionalInfoContainer = additionalInfoContainer;
    this.additionalInfoText = additionalInfoText;
    this.cellListRecycler = cellListRecycler;
    this.containerExpandable = containerExpandable;
    this.icon = icon;
    this.mainContainer = mainContainer;
    this.saveState = saveState;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater so that the returned view is the layout's own root; with
    // true it would return the parent instead. A non-null parent still supplies layout parameters
    // for the new root.
    View root = inflater.inflate(LayoutIds.item_asset_cell, parent, false);
    // Attaching by hand keeps that root as the return value. parent must be non-null whenever
    // attachToParent is true, since addView is called on it directly and a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the fresh hierarchy at once, so a layout missing any required id fails here
    // rather than on first use of a field.
    return bind(root);
  }

  /**
   * Each child is found with ViewBindings.findChildViewById, which searches below the root and
   * never matches the root itself. The id variable is overwritten before every lookup, so after a
   * null result it still holds the id that was looked for.
   */
  @NonNull
  public static AssetCellBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block acts as a jump target: the success path returns from inside it, so
    // reaching the code after it means a break happened. Example: if only icon is absent, the
    // first four lookups succeed, id holds ViewIds.icon, and the exception names that entry.
    missingId: {
      id = ViewIds.additional_info_container;
      CardView additionalInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoContainer == null) {
        break missingId;
      }

      id = ViewIds.additional_info_text;
      TextView additionalInfoText = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoText == null) {
        break missingId;
      }

      id = ViewIds.cell_list_recycler;
      RecyclerView cellListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cellListRecycler == null) {
        break missingId;
      }

      id = ViewIds.container_expandable;
      ExpandableLayout containerExpandable = ViewBindings.findChildViewById(rootView, id);
      if (containerExpandable == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.main_container;
      CardView mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = ViewIds.save_state;
      LinearLayout saveState = ViewBindings.findChildViewById(rootView, id);
      if (saveState == null) {
        break missingId;
      }

      id = ViewIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top element has
      // another type. The arguments follow the constructor's parameter order exactly.
      return new AssetCellBinding((LinearLayout) rootView, additionalInfoContainer,
          additionalInfoText, cellListRecycler, containerExpandable, icon, mainContainer,
          saveState, subtitle, title);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never yields a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
