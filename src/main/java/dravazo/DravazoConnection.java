/*
 * Binds to HromatkaService and keeps the binder it returns. bind stores the listener and starts
 * binding with auto-create. onServiceConnected casts the binder to core.DravazoBinder, stores it,
 * then notifies the listener. bind must come first, because that callback uses the listener
 * without a check.
 */
package dravazo;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import id.mit.android.sensorlibrary.dravazo.service.HromatkaService;

public class DravazoConnection {

  private static final String tag = HromatkaService.class.getSimpleName();
  private ServiceBoundListener listener = null;
  private core.DravazoBinder service = null;
  private ServiceConnection connection = new ServiceConnection() {

    public void onServiceConnected(ComponentName className, IBinder rawBinder) {
      // Cast this binder to DravazoBinder type
      service = (core.DravazoBinder) rawBinder;
      // notify listener that connection is established
      listener.onServiceBound();
    }

    public void onServiceDisconnected(ComponentName className) {
      service = null;
    }

  };

  public void bind(Context context, ServiceBoundListener listener) {
    this.listener = listener;
    // Binding to the service
    context.bindService(new Intent(context, HromatkaService.class), connection, Context.BIND_AUTO_CREATE);
  }

  /**
   * Null before the connection callback arrives and after a disconnect clears it.
   */
  public core.DravazoBinder getService() {
    return service;
  }

  public void unbind(Context context) {
    // Unbind service
    try {
      // An IllegalArgumentException, such as unbinding when not bound, is logged rather than
      // thrown; the stored binder is not cleared here.
      context.unbindService(connection);
    } catch (IllegalArgumentException e) {
      core.Logger.getInstance().error(tag, "Failed to unbind from service: " + e.getLocalizedMessage());
    }
  }
}
