package widgetfactory

import android.app.Application
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import api.json.ServiceLocator
import app.repository2.CommandCenterRepository
import id.mit.ineom.m.android.LayoutIds
import id.mit.ineom.m.android.ViewIds
import id.mit.ineom.m.android.model.commandcenter.InsightStatusCommandCenterModel
import kotlinx.coroutines.runBlocking

/**
 * Rows of the command center widget: one per insight status the server lists. A tap fills the
 * widget's template intent, which opens the command center.
 */
class WidgetCommandCenterFactory(private val context: Context) : RemoteViewsService.RemoteViewsFactory {

    private val application = context.applicationContext as Application

    private val repository by lazy {
        CommandCenterRepository(
            ServiceLocator.provideHttpRequester(),
            application,
            ServiceLocator.createDataSource(application),
            ServiceLocator.createAppDataSource(application)
        )
    }

    private var statuses: List<InsightStatusCommandCenterModel> = emptyList()

    override fun onCreate() {
    }

    // Runs on the widget's binder thread, so the request may block here; a failed request keeps
    // the rows shown before.
    override fun onDataSetChanged() {
        statuses = try {
            runBlocking { repository.getInsightStatusList() }.filter { it.isDisplayed }
        } catch (e: Exception) {
            statuses
        }
    }

    override fun onDestroy() {
        statuses = emptyList()
    }

    override fun getCount(): Int = statuses.size

    override fun getViewAt(position: Int): RemoteViews {
        val status = statuses[position]
        val row = RemoteViews(context.packageName, LayoutIds.widget_item_insight_command_center)
        row.setTextViewText(ViewIds.title, status.statusName)
        row.setOnClickFillInIntent(ViewIds.title, Intent())
        return row
    }

    override fun getLoadingView(): RemoteViews? = null

    override fun getViewTypeCount(): Int = 1

    override fun getItemId(position: Int): Long = statuses[position].statusId.toLong()

    override fun hasStableIds(): Boolean = true
}
