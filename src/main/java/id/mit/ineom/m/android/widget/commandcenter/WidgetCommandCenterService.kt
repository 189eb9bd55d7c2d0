/*
 * Backs the insight widget's list: each adapter request gets a new WidgetCommandCenterFactory, and
 * the incoming intent is ignored.
 */
package id.mit.ineom.m.android.widget.commandcenter

import android.content.Intent
import android.widget.RemoteViewsService
import widgetfactory.WidgetCommandCenterFactory

class WidgetCommandCenterService : RemoteViewsService() {

    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        return WidgetCommandCenterFactory(this)
    }

}
