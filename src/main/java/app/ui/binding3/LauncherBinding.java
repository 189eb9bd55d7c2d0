/*
 * Gives typed access to the views of activity_launcher, whose root is a FrameLayout. The two
 * inflate methods inflate the layout and pass the root to bind. bind finds twelve views by id in a
 * fixed order and either returns an instance with every field set or throws, naming the first
 * missing id. The container_error view is passed through RetryErrorBinding.bind. The
 * ConstraintLayout Group and Guideline helpers and the CircularProgressBar are looked up by id the
 * same way as ordinary views.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import app.res2.LayoutIds;
import app.res2.ResourceIds;

/**
 * Kontrak akses view untuk {@code res/layout/activity_launcher.xml}.
 *
 * <p>Field berikut dipetakan ke identitas view:
 * <ul>
 *     <li>{@link #errorView} menunjuk ke <code>@+id/container_error</code> (<code>RetryErrorBinding</code>).</li>
 *     <li>{@link #loadingGroup} menunjuk ke <code>@+id/group_loading</code> (<code>androidx.constraintlayout.widget.Group</code>).</li>
 *     <li>{@link #successGroup} menunjuk ke <code>@+id/group_success</code> (<code>androidx.constraintlayout.widget.Group</code>).</li>
 *     <li>{@link #guideline} menunjuk ke <code>@+id/guideline1</code> (<code>androidx.constraintlayout.widget.Guideline</code>).</li>
 *     <li>{@link #loadingImage} menunjuk ke <code>@+id/image_loading</code> (<code>androidx.appcompat.widget.AppCompatImageView</code>).</li>
 *     <li>{@link #successImage} menunjuk ke <code>@+id/image_success</code> (<code>androidx.appcompat.widget.AppCompatImageView</code>).</li>
 *     <li>{@link #progressBar} menunjuk ke <code>@+id/progressBar</code> (<code>CircularProgressBar</code>).</li>
 *     <li>{@link #loadingMessage} menunjuk ke <code>@+id/text_message_loading</code> (<code>android.widget.TextView</code>).</li>
 *     <li>{@link #successMessage} menunjuk ke <code>@+id/text_message_success</code> (<code>android.widget.TextView</code>).</li>
 *     <li>{@link #slidingText} menunjuk ke <code>@+id/text_sliding</code> (<code>android.widget.TextView</code>).</li>
 *     <li>{@link #loadingTitle} menunjuk ke <code>@+id/text_title_loading</code> (<code>android.widget.TextView</code>).</li>
 *     <li>{@link #successTitle} menunjuk ke <code>@+id/text_title_success</code> (<code>android.widget.TextView</code>).</li>
 * </ul>
 */
public final class LauncherBinding implements ViewBinding {
  /**
   * bind casts its argument to FrameLayout, so a layout with a different root type fails with
   * ClassCastException once all lookups have passed.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds what RetryErrorBinding.bind returns for the container_error view, not the view itself.
   */
  @NonNull
  public final RetryErrorBinding errorView;

  /**
   * Group is a View subclass in ConstraintLayout, which is why findChildViewById can return it
   * like any other child.
   */
  @NonNull
  public final Group loadingGroup;

  @NonNull
  public final Group successGroup;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView loadingImage;

  @NonNull
  public final AppCompatImageView successImage;

  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final TextView loadingMessage;

  @NonNull
  public final TextView successMessage;

  @NonNull
  public final TextView slidingText;

  @NonNull
  public final TextView loadingTitle;

  @NonNull
  public final TextView successTitle;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private LauncherBinding(@NonNull FrameLayout rootView, @NonNull RetryErrorBinding errorView,
      @NonNull Group loadingGroup, @NonNull Group successGroup, @NonNull Guideline guideline,
      @NonNull AppCompatImageView loadingImage, @NonNull AppCompatImageView successImage,
      @NonNull CircularProgressBar progressBar, @NonNull TextView loadingMessage,
      @NonNull TextView successMessage, @NonNull TextView slidingText,
      @NonNull TextView loadingTitle, @NonNull TextView successTitle) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.loadingGroup = loadingGroup;
    this.successGroup = successGroup;
    this.guideline = guideline;
    this.loadingImage = loadingImage;
    this.successImage = successImage;
    this.progressBar = progressBar;
    this.loadingMessage = loadingMessage;
    this.successMessage = successMessage;
    this.slidingText = slidingText;
    this.loadingTitle = loadingTitle;
    this.successTitle = successTitle;
  }

  /**
   * Mengembalikan root layout tempat binding ini menjaga referensi view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout params are not built from any
   * container.
   */
  @NonNull
  public static LauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so this call returns the layout root
    // rather than the parent, and bind receives the right view.
    View root = inflater.inflate(LayoutIds.activity_launcher, parent, false);
    // A true attachToParent needs a non-null parent; the no-argument overload always passes false,
    // so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LauncherBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its id into id, so breaking out leaves the id of the first view
    // that was not found.
    missingId: {
      id = ResourceIds.container_error;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Wrapped only after the null check above, so RetryErrorBinding.bind always gets a real
      // view.
      RetryErrorBinding errorViewBinding = RetryErrorBinding.bind(errorView);

      id = ResourceIds.group_loading;
      Group loadingGroup = ViewBindings.findChildViewById(rootView, id);
      if (loadingGroup == null) {
        break missingId;
      }

      id = ResourceIds.group_success;
      Group successGroup = ViewBindings.findChildViewById(rootView, id);
      if (successGroup == null) {
        break missingId;
      }

      id = ResourceIds.guideline1;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ResourceIds.image_loading;
      AppCompatImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = ResourceIds.image_success;
      AppCompatImageView successImage = ViewBindings.findChildViewById(rootView, id);
      if (successImage == null) {
        break missingId;
      }

      id = ResourceIds.progressBar;
      CircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.text_message_loading;
      TextView loadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (loadingMessage == null) {
        break missingId;
      }

      id = ResourceIds.text_message_success;
      TextView successMessage = ViewBindings.findChildViewById(rootView, id);
      if (successMessage == null) {
        break missingId;
      }

      id = ResourceIds.text_sliding;
      TextView slidingText = ViewBindings.findChildViewById(rootView, id);
      if (slidingText == null) {
        break missingId;
      }

      id = ResourceIds.text_title_loading;
      TextView loadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (loadingTitle == null) {
        break missingId;
      }

      id = ResourceIds.text_title_success;
      TextView successTitle = ViewBindings.findChildViewById(rootView, id);
      if (successTitle == null) {
        break missingId;
      }

      // The FrameLayout cast is the last check, made only after all twelve views were found.
      return new LauncherBinding((FrameLayout) rootView, errorViewBinding, loadingGroup,
          successGroup, guideline, loadingImage, successImage, progressBar, loadingMessage,
          successMessage, slidingText, loadingTitle, successTitle);
    }
    // For example, if group_loading is missing, id holds ResourceIds.group_loading when the break
    // happens. By then, errorView has already been found and wrapped, and nothing later is
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
