package app.render;

import app.pipeline.CameraController;
import app.pipeline.RenderStage;

public abstract class RenderGate extends RenderStage {

  @Override
  protected final void process(CameraController camera) {
    super.process(camera);

    boolean cached = isCached(camera);
    // super.process always runs first. A page that cannot render or is already cached gets its
    // limit set to Integer.MAX_VALUE and is not rendered.
    if (!canRender(camera) || cached) {
      setLimit(Integer.MAX_VALUE);
    } else {
      renderPage(camera);
    }
  }

  protected abstract boolean canRender(CameraController camera);

  protected abstract boolean isCached(CameraController camera);

  protected abstract void renderPage(CameraController camera);
}
