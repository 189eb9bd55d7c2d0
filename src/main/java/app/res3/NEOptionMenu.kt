/*
 * Assembles a tooltip-style option menu: the caller supplies a binding, actions, an anchor and a
 * click listener, then build wires a vertical list of the actions into a new TooltipDialog with
 * fixed colours and animations. setBinding must run before build, and setItemClickListener before
 * any row is tapped, because both fields are lateinit and reading them unset throws.
 */
package app.res3

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.legend.ItemListAdapter
import app.tooltip.TooltipDialog
import app.ui.binding.LayoutTooltipMenuOptionBinding

class NEOptionMenu(private var context: Context) {
    data class TooltipOption(
        val actionTitle: String,
        val actionIcon: Drawable?,
        val color: Int,
        val actionCode: String
    )

    private lateinit var binding: LayoutTooltipMenuOptionBinding
    /**
     * Defaults to an empty list, so calling build without setActions produces a menu with no rows.
     */
    private var actions: List<TooltipOption> = ArrayList()

    private var anchorView: View? = null
    private lateinit var listener: OnItemClickListener

    interface OnItemClickListener {
        fun onItemSelected(position: Int)
    }

    fun setAnchorView(attachedView: View) {
        anchorView = attachedView
    }

    fun setActions(argListAction: List<TooltipOption>) {
        actions = argListAction
    }

    fun setBinding(argBinding: LayoutTooltipMenuOptionBinding) {
        binding = argBinding
    }

    fun setItemClickListener(onTooltipOptionItemClickListener: OnItemClickListener) {
        listener = onTooltipOptionItemClickListener
    }

    /**
     * Each call creates a new adapter and dialog but reuses the same binding root as content view;
     * gravity is passed straight through to the dialog.
     */
    fun build(gravity: Int): TooltipDialog {
        val tooltip = TooltipDialog(context)


        val adapter = ItemListAdapter(actions)

        binding.recyclerOption.layoutManager =
            LinearLayoutManager(context)

        binding.recyclerOption.adapter = adapter
        setupAdapterListener(adapter)



        val location = intArrayOf(0, 0)


        tooltip.setContentView(binding.root)
        tooltip.setBackgroundColor(ContextCompat.getColor(context, R.color.surfaceBackground))
        tooltip.setLocation(location)
        tooltip.setAnchorView(anchorView)
        tooltip.setGravity(gravity)
        tooltip.setEnterAnimation(1, 200, 0f)
        tooltip.setScaleAnimation(200, 0.3f, 1f)
        tooltip.setSlideAnimation(1, 500f, -50f, 800f)
        tooltip.setFadeAnimation(200, 1f, 0f)
        tooltip.setOutsideTouchable(true)
        tooltip.setFocusable(false)
        tooltip.setScrimColor(context.resources.getColor(R.color.transparent_black))


        return tooltip
    }

    /**
     * Bridges the adapter's click callback to this menu's listener, passing the tapped position
     * through unchanged; the listener field is read at tap time, not when build runs.
     */
    private fun setupAdapterListener(adapter: ItemListAdapter) {
        adapter.setListener(
            object : ItemListAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    listener.onItemSelected(position)
                }
            })
    }
}
