package app.ui5

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model4.DataSourceInsight
import com.bumptech.glide.Glide
import id.mit.ineom.mobile.android.util.DeviceUtils

/**
 * The pages of AppWidgetSheet's pager: one preview per widget (data source) the app offers, with
 * the widget's icon (the app's when it has none), its title and main information, and its size in
 * cells. Declared nowhere in the tree; written from its caller.
 */
class AppWidgetAdapter(
    private val context: Context,
    private val widgets: List<DataSourceInsight>,
    private val appIcon: String
) : RecyclerView.Adapter<AppWidgetAdapter.WidgetHolder>() {

    class WidgetHolder(
        root: LinearLayout,
        val icon: ImageView,
        val title: TextView,
        val info: TextView,
        val size: TextView
    ) : RecyclerView.ViewHolder(root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WidgetHolder {
        val iconSize = DeviceUtils.dpToPx(context, 48)
        val icon = ImageView(context).apply { layoutParams = LinearLayout.LayoutParams(iconSize, iconSize) }
        val title = TextView(context).apply { gravity = Gravity.CENTER }
        val info = TextView(context).apply { gravity = Gravity.CENTER }
        val size = TextView(context).apply { gravity = Gravity.CENTER }
        val root = LinearLayout(context).apply {
            // ViewPager2 pages must fill the pager.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(icon)
            addView(title)
            addView(info)
            addView(size)
        }
        return WidgetHolder(root, icon, title, info, size)
    }

    override fun onBindViewHolder(holder: WidgetHolder, position: Int) {
        val widget = widgets[position]
        Glide.with(context).load(if (widget.iconUrl.isNullOrBlank()) appIcon else widget.iconUrl).into(holder.icon)
        holder.title.text = widget.title ?: widget.name
        holder.info.text = widget.mainInformation ?: ""
        holder.size.text = "${widget.width ?: 1} × ${widget.height ?: 1}"
    }

    override fun getItemCount(): Int = widgets.size
}
