/*
 * Feeds a list of DataSourceInsight items to a RecyclerView by handing every per-item step to a
 * DelegateManager that holds a fixed set of dashboard cell delegates. The view type of a position
 * is whatever the manager's findDelegateIndex returns for that item, and the same value comes back
 * to onCreateViewHolder to build the holder. Binding also goes through the manager, with the item
 * list and position. Delegate clicks are forwarded to the optional clickAction, and onFilter is
 * passed unchanged to the delegates that take one.
 */
package app.dashboard.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dashboard3.CellTypeB
import app.dashboard3.CellTypeC
import app.dashboard3.CellTypeD
import app.dashboard3.CellTypeF
import app.dashboard3.CellTypeH
import app.dashboard3.CellTypeJ
import app.dashboard3.CellTypeK
import app.dashboard3.CellTypeLast
import app.dashboard3.CellTypeO
import app.dashboard3.SliderLiveCountCell
import app.dashboard3.Table2Cell
import app.dashboard3.Alert2Cell
import app.dashboard3.TextReportCell
import app.dashboard3.LineChartCellType
import app.model4.AppsAction
import app.model4.DataSourceInsight
import app.ticket.DelegateManager

class WidgetGroupAdapter(
    private val appId:Int?,
    private var groupType: String,
    private var recyclerType: String,
    private val items: List<DataSourceInsight>,
    private val clickAction: ((position: Int, widgetType:Int?, action: AppsAction) -> Unit)?,
    private val onFilter: (position: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val delegateManager = DelegateManager<DataSourceInsight>()
    /**
     * Every delegate is registered once per adapter with the same groupType. Because clickAction
     * is nullable, the wrappers use a safe call, so a click does nothing when no callback was
     * supplied.
     */
    init {
        delegateManager.addDelegate(SliderLiveCountCell(appId,groupType,{ position, action ->
            clickAction?.invoke(position, null, action)
        }))
        delegateManager.addDelegate(CellTypeF(groupType))
        delegateManager.addDelegate(CellTypeK(groupType,{ position, action ->
            clickAction?.invoke(position, null, action)
        }, onFilter))
        delegateManager.addDelegate(Alert2Cell(groupType))
        delegateManager.addDelegate(CellTypeC(groupType))
        delegateManager.addDelegate(Table2Cell(groupType, onFilter))
        delegateManager.addDelegate(LineChartCellType(groupType, onFilter))
        delegateManager.addDelegate(CellTypeD(groupType,{ position, action ->
            clickAction?.invoke(position, null, action)
        }))
        delegateManager.addDelegate(CellTypeB(groupType,{ position, action ->
            clickAction?.invoke(position, null, action)
        }))
        delegateManager.addDelegate(CellTypeJ(groupType))
        delegateManager.addDelegate(TextReportCell(groupType))
        // Only this delegate reports a widget type; the other click wrappers above pass null in
        // its place.
        delegateManager.addDelegate(CellTypeH(groupType,{ position,widgetType, action ->
            clickAction?.invoke(position, widgetType, action)
        }))
        delegateManager.addDelegate(CellTypeLast(groupType,onFilter))
        delegateManager.addDelegate(CellTypeO(groupType))
    }

    enum class WidgetType {

        SLIDER_LIVE_COUNT,
        GRID_SUMMARY_1,
        LINE_CHART_GROUP,
        ALERT_2,

        GRID_SUMMARY_2,
        GRID_SUMMARY_3,
        HORIZONTAL_BAR_CHART_2,
        TABLE_2,
        LINE_CHART_5,
        WIDGET_BAR,
        BUTTON,
        ICON_TITLE,
        WIDGET_INFO,
        TEXT_REPORT,
        COMBINED_CHART
    }

    private var context: Context? = null

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return delegateManager.findDelegateIndex(items,position)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Marked non-recyclable so RecyclerView will not reuse this holder for another position,
        // and new holders are created instead.
        holder.setIsRecyclable(false)
        delegateManager.onBindViewHolder(items,position,holder)
        return
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        return delegateManager.onCreateViewHolder(parent, viewType)
    }
}
