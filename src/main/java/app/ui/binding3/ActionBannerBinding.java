/*
 * Wraps a banner layout that the caller has already inflated. It looks up four required child
 * views by id and keeps typed references to them alongside the root. There is no inflate method,
 * so the caller inflates the layout and passes its root to bind. bind either returns a complete
 * binding or throws, so every public field of a constructed instance is non-null.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.ResourceIds;

public final class ActionBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View hooker;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final TextView textAction;

  @NonNull
  public final TextView textTitle;

  private ActionBannerBinding(@NonNull View rootView, @NonNull View hooker,
      @NonNull ImageView imageClose, @NonNull TextView textAction, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.hooker = hooker;
    this.imageClose = imageClose;
    this.textAction = textAction;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBannerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A null from any lookup breaks out of this labeled block. That skips the return and falls
    // through to the throw, with id still holding the failed lookup. Lookups run in field order,
    // so only the first missing view is reported.
    missingId: {
      id = ResourceIds.hooker;
      View hooker = ViewBindings.findChildViewById(rootView, id);
      if (hooker == null) {
        break missingId;
      }

      id = ResourceIds.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = ResourceIds.text_action;
      TextView textAction = ViewBindings.findChildViewById(rootView, id);
      if (textAction == null) {
        break missingId;
      }

      id = ResourceIds.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ActionBannerBinding(rootView, hooker, imageClose, textAction, textTitle);
    }
    // Reached only through a break. For example, if text_action is absent, id equals
    // ResourceIds.text_action, and that id's resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
