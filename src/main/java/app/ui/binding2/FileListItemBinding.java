/*
 * Holds references to the views of one file list row: file and folder icons, a tag chip, a
 * selection background and indicator, a progress bar, and name and caption texts. inflate creates
 * the row from its layout and hands it to bind, and bind can also be used alone on an existing row
 * view. bind fetches fourteen children by id in a fixed order and returns only when all of them
 * exist. Otherwise it throws, naming the first id it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/** Binds the views of the {@code item_file_list} layout. */
public final class FileListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  public final MaterialCardView chipsTag;

  /**
   * Looked up by the ic_chevron id.
   */
  public final ImageView chevron;

  /**
   * A RelativeLayout here, while ChildHomeMenuItemBinding binds a CardView under the same
   * icon_container id, so the type depends on which layout was inflated.
   */
  public final RelativeLayout iconContainer;

  public final ImageView iconFile;

  public final ImageView iconFolder;

  public final View lineDivider;

  /**
   * Unlike contentLayout in ChildHomeMenuItemBinding, this is a child found by the main_content
   * id, not the root, although both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout mainContent;

  public final ProgressBar progressBar;

  public final RelativeLayout relativeLayout;

  public final LinearLayout selectedBackground;

  public final View selectedIndicator;

  public final TextView textTag;

  /**
   * Bound from the tv_caption id; nameText below is bound from tv_name.
   */
  public final TextView captionText;

  public final TextView nameText;

  /**
   * Called only from bind, with all fourteen children non-null.
   */
  private FileListItemBinding(@NonNull ConstraintLayout rootView, MaterialCardView chipsTag,
      ImageView chevron, RelativeLayout iconContainer, ImageView iconFile, ImageView iconFolder,
      View lineDivider, @NonNull ConstraintLayout mainContent, ProgressBar progressBar,
      RelativeLayout relativeLayout, LinearLayout selectedBackground, View selectedIndicator,
      TextView textTag, TextView captionText, TextView nameText) {
    this.rootView = rootView;
    this.chipsTag = chipsTag;
    this.chevron = chevron;
    this.iconContainer = iconContainer;
    this.iconFile = iconFile;
    this.iconFolder = iconFolder;
    this.lineDivider = lineDivider;
    this.mainContent = mainContent;
    this.progressBar = progressBar;
    this.relativeLayout = relativeLayout;
    this.selectedBackground = selectedBackground;
    this.selectedIndicator = selectedIndicator;
    this.textTag = textTag;
    this.captionText = captionText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout parameters come from parent, then attaches only if
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileListItemBinding bind(@NonNull View rootView) {
    // Remembers the id of the current lookup for the error message.
    int id;
    missingId: {
      // Lookups run in this order. When several ids are absent, only the first in the order is
      // reported, for example chips_tag before tv_name.
      id = ViewIds.chips_tag;
      MaterialCardView chipsTag = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (chipsTag == null) {
        break missingId;
      }

      id = ViewIds.ic_chevron;
      ImageView chevron = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = ViewIds.icon_container;
      RelativeLayout iconContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = ViewIds.icon_file;
      ImageView iconFile = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconFile == null) {
        break missingId;
      }

      id = ViewIds.icon_folder;
      ImageView iconFolder = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconFolder == null) {
        break missingId;
      }

      id = ViewIds.line_divider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = ViewIds.main_content;
      ConstraintLayout mainContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      // This layout uses the progress_bar id name, while DashboardFilterTextItemBinding looks up
      // progressBar.
      id = ViewIds.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.relative_layout;
      RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = ViewIds.selected_background;
      LinearLayout selectedBackground = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectedBackground == null) {
        break missingId;
      }

      id = ViewIds.selected_indicator;
      View selectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectedIndicator == null) {
        break missingId;
      }

      id = ViewIds.text_tag;
      TextView textTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTag == null) {
        break missingId;
      }

      id = ViewIds.tv_caption;
      TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new FileListItemBinding((ConstraintLayout) rootView, chipsTag, chevron, iconContainer,
          iconFile, iconFolder, lineDivider, mainContent, progressBar, relativeLayout,
          selectedBackground, selectedIndicator, textTag, captionText, nameText);
    }
    // Turns the failed id into its full resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
