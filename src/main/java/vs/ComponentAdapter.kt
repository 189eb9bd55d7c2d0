/*
 * Shows a list of FormField2 entries in a RecyclerView. Each row is wrapped in a LoadingController
 * that starts in loading state and switches to the field's view once bound. The list changes only
 * through submitComponents, which rebinds every row.
 */
package vs

import android.view.ViewGroup
import app.events.FormField2
import app.loading.LoadingController
import androidx.recyclerview.widget.RecyclerView

class ComponentAdapter : RecyclerView.Adapter<ComponentAdapter.ComponentViewHolder>() {

    private var components: List<FormField2> ? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ComponentViewHolder {
        val placeholder = LoadingController(parent.context)
        placeholder.getRootView().layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        placeholder.setLoading(true)

        return ComponentViewHolder(placeholder)
    }

    override fun onBindViewHolder(holder: ComponentViewHolder, position: Int) {
        // This assumes submitComponents ran first; getItemCount returns 0 while components is
        // null, so no position is bound before then.
        holder.bind(components!![position])
    }

    fun submitComponents(dataList: List<FormField2>) {
        components = dataList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return components?.size ?: 0
    }

    class ComponentViewHolder(private val placeholder: LoadingController) : RecyclerView.ViewHolder(placeholder.getRootView()) {
        fun bind(component: FormField2) {
            placeholder.setContentView(component.view)
            placeholder.setLoading(false)
        }

    }

}
