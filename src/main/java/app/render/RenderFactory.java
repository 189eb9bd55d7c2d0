package app.render;

import app.pipeline.RenderHost;
import app.pipeline.RenderStage;
import app.pipeline.StageFactory;

public class RenderFactory extends RenderHost {

  private final RenderStage pipeline;

  public RenderFactory() {
    // Built once per factory, with the stages given in order: cache, tile, then scale. getStage
    // always returns this same instance.
    pipeline = StageFactory.create(
      new CacheStage(),
      new TileStage(),
      new ScaleStage()
    );
  }

  @Override
  public RenderStage getStage() {
    return pipeline;
  }
}
