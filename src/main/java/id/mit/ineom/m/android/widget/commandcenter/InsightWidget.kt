/*
 * Home-screen widget provider that builds a fresh RemoteViews for each widget id on every update.
 * Each view gets a list whose rows come from WidgetCommandCenterService. A tap on the filter area
 * opens CommandCenterActivity with the open_filter extra. A click template makes list rows open
 * CommandCenterActivity with whatever fill-in extras each row adds. The finished views are pushed
 * through AppWidgetManager, and nothing is kept between updates.
 */
package id.mit.ineom.m.android.widget.commandcenter

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import id.mit.ineom.m.android.CommandCenterActivity
import id.mit.ineom.m.android.LayoutIds
import id.mit.ineom.m.android.ViewIds

/**
 * Implementation of App Widget functionality.
 */
class InsightWidget : AppWidgetProvider() {

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        // There may be multiple widgets active, so update all of them
        appWidgetIds?.forEach {
            // The context is force-unwrapped here, so a null context throws only when at least one
            // id is present.
            updateWidget(context!!, appWidgetManager, it)
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    companion object {
        private fun updateWidget(
            context: Context,
            appWidgetManager: AppWidgetManager?,
            appWidgetId: Int
        ) {
            val remoteView =
                RemoteViews(context.packageName, LayoutIds.layout_widget_insight_command_center)

            remoteView.setRemoteAdapter(
                ViewIds.listView,
                Intent(
                    context,
                    WidgetCommandCenterService::class.java
                )
            )

            val filterIntent = Intent(context, CommandCenterActivity::class.java).apply {
                putExtra(
                    "open_filter",
                    true
                )
            }

            // Own request code so the template intent below does not replace this one's extras
            val filterPendingIntent =
                PendingIntent.getActivity(context, 1, filterIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            remoteView.setOnClickPendingIntent(ViewIds.filter_container, filterPendingIntent)

            val intent = Intent(context, CommandCenterActivity::class.java)
            // FLAG_MUTABLE lets list rows merge their own fill-in intents into this template; an
            // immutable template would not take them.
            val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)

            remoteView.setPendingIntentTemplate(ViewIds.listView, pendingIntent)

            // A null manager leaves the widget as it was.
            appWidgetManager?.updateAppWidget(appWidgetId, remoteView)
        }
    }

}
