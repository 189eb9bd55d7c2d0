/*
 * Wraps a view tree inflated from LayoutIds.layout_sla_timeline_checkpoint_item, rooted at a
 * ConstraintLayout. It exposes nine required descendants: two containers, two ImageViews, three
 * TextViews and two nested DividerBinding instances for line_bottom and line_top. inflate creates
 * the tree and hands it to bind. bind looks up every id in a fixed sequence and either builds the
 * instance or throws a NullPointerException naming the first missing id. The class holds only
 * these references and sets no content, visibility or listeners on them.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res2.LayoutIds;
import app.res2.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SlaCheckpointItemBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, which narrows the return type to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final LinearLayout containerContent;

  public final FrameLayout containerIcon;

  /**
   * Both status images are required and bound together; this class touches neither one's
   * visibility, so any choice between them is made by callers.
   */
  public final ImageView imageIconStatusActive;

  public final ImageView imageIconStatusNotActive;

  /**
   * lineBottom and lineTop share the DividerBinding type but come from distinct ids, so each holds
   * its own nested binding.
   */
  public final DividerBinding lineBottom;

  public final DividerBinding lineTop;

  public final TextView textDate;

  public final TextView textName;

  public final TextView textTime;

  /**
   * Called only from bind once every lookup has returned non-null, so each field is set exactly
   * once, to a found view or nested binding.
   */
  private SlaCheckpointItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerContent, @NonNull FrameLayout containerIcon,
      @NonNull ImageView imageIconStatusActive, @NonNull ImageView imageIconStatusNotActive,
      @NonNull DividerBinding lineBottom, @NonNull DividerBinding lineTop,
      @NonNull TextView textDate, @NonNull TextView textName, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.containerContent = containerContent;
    this.containerIcon = containerIcon;
    this.imageIconStatusActive = imageIconStatusActive;
    this.imageIconStatusNotActive = imageIconStatusNotActive;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.textDate = textDate;
    this.textName = textName;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlaCheckpointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root rather than the parent, so bind receives
    // the item layout itself; attaching, when asked for, happens afterwards.
    View root = inflater.inflate(LayoutIds.layout_sla_timeline_checkpoint_item, parent, false);
    // A null parent together with attachToParent true throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("deprecation")
  public static SlaCheckpointItemBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name
    int id;
    // The first null lookup breaks out and skips all later ones; order is alphabetical by field
    // name. If image_iconStatusNotActive and text_date are both absent, the message names
    // image_iconStatusNotActive, the fourth of nine lookups.
    missingId: {
      id = ResourceIds.container_content;
      LinearLayout containerContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerContent == null) {
        break missingId;
      }

      id = ResourceIds.container_icon;
      FrameLayout containerIcon = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerIcon == null) {
        break missingId;
      }

      id = ResourceIds.image_iconStatusActive;
      // findChildViewById searches only below rootView; if an id occurs in several child subtrees,
      // the match under the earliest child is returned. A match of the wrong class throws
      // ClassCastException here.
      ImageView imageIconStatusActive = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageIconStatusActive == null) {
        break missingId;
      }

      id = ResourceIds.image_iconStatusNotActive;
      ImageView imageIconStatusNotActive = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageIconStatusNotActive == null) {
        break missingId;
      }

      id = ResourceIds.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }
      // DividerBinding.bind runs only after the null check; line_top repeats the same steps into a
      // second, independent binding.
      DividerBinding binding_lineBottom = DividerBinding.bind(lineBottom);

      id = ResourceIds.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }
      DividerBinding binding_lineTop = DividerBinding.bind(lineTop);

      id = ResourceIds.text_date;
      TextView textDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = ResourceIds.text_name;
      TextView textName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = ResourceIds.text_time;
      TextView textTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root fails here after all
      // nine lookups succeeded.
      return new SlaCheckpointItemBinding((ConstraintLayout) rootView, containerContent,
          containerIcon, imageIconStatusActive, imageIconStatusNotActive,
          binding_lineBottom, binding_lineTop, textDate, textName, textTime);
    }
    // Reached only through a break; getResourceName gives the full name of the last id tried,
    // which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
