/*
 * Supplies one camera action that runs exposure, focus and white-balance locks one after another.
 * The constructor builds the sequence once, and getAction returns that same instance on every
 * call.
 */
package app.render;

import com.otaliastudios.cameraview.engine.action.ActionWrapper;
import com.otaliastudios.cameraview.engine.action.Actions;
import com.otaliastudios.cameraview.engine.action.BaseAction;
import com.otaliastudios.cameraview.engine.lock.ExposureLock;
import com.otaliastudios.cameraview.engine.lock.FocusLock;
import com.otaliastudios.cameraview.engine.lock.WhiteBalanceLock;

public class RenderFactory extends ActionWrapper {

  private final BaseAction pipeline;

  public RenderFactory() {
    pipeline = Actions.sequence(
      new ExposureLock(),
      new FocusLock(),
      new WhiteBalanceLock()
    );
  }

  @Override
  public BaseAction getAction() {
    return pipeline;
  }
}
