/*
 * Base for camera actions that either do their work or finish at once.
 */
package app.render;

import com.otaliastudios.cameraview.engine.action.ActionHolder;
import com.otaliastudios.cameraview.engine.action.BaseAction;

public abstract class RenderGate extends BaseAction {

  @Override
  protected final void onStart(ActionHolder camera) {
    super.onStart(camera);

    // isCached is always called, even when canRender then returns false; Integer.MAX_VALUE is the
    // library's completed state, so a skipped action finishes immediately.
    boolean cached = isCached(camera);
    if (!canRender(camera) || cached) {
      setState(Integer.MAX_VALUE);
    } else {
      renderPage(camera);
    }
  }

  protected abstract boolean canRender(ActionHolder camera);

  protected abstract boolean isCached(ActionHolder camera);

  protected abstract void renderPage(ActionHolder camera);
}
