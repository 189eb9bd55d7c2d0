/*
 * Prepares a menu tooltip: setters store the anchor view, the options, the row binding and the
 * click listener, and buildPopup wires them together. buildPopup puts a MenuAdapter over the
 * options into the binding's recycler view. It returns a TooltipDialog that shows that binding and
 * is anchored to the stored view. setBinding must come before buildPopup, whose first use of the
 * lateinit binding throws otherwise. The listener is read only when an option is tapped, so it may
 * be set after buildPopup but before any tap.
 */
package tooltip

import tabs.adapter.MenuAdapter
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding2.TooltipOptionBinding
import app.tooltip.TooltipDialog
import app.res.ColorRes
import app.res3.ColorResources

class TooltipPopup(private val context: Context) {

    private var attachedView: View? = null
    private lateinit var listener: OptionClickListener
    private lateinit var binding: TooltipOptionBinding
    /**
     * Starts empty, so building without setOptions gives a menu with no rows.
     */
    private var options: List<TooltipOption> = ArrayList()

    fun setAttachedView(attachedView: View) {
        this.attachedView = attachedView
    }

    fun setOptions(argListAction: List<TooltipOption>) {
        options = argListAction
    }

    fun setBinding(argBinding: TooltipOptionBinding) {
        binding = argBinding
    }

    
    private fun bindAdapterListener (adapter: MenuAdapter) {
        adapter.setOnItemClickListener(
            object : MenuAdapter.OnMenuItemClickListener {
                override fun onItemClick(position: Int) {
                    // Passes on the tapped position unchanged and reads the listener field at tap
                    // time, so the listener set most recently is the one called.
                    listener.onOptionClick(position)
                }
            })
    }

    fun setOptionClickListener(onTooltipOptionItemClickListener: OptionClickListener) {
        listener = onTooltipOptionItemClickListener
    }

    interface OptionClickListener {
        fun onOptionClick(position: Int)
    }
    fun buildPopup(gravity: Int): TooltipDialog {
        // build adapter
        val listOptionAdapter = MenuAdapter(options)
        binding.recyclerOption.layoutManager = LinearLayoutManager(context)
        binding.recyclerOption.adapter = listOptionAdapter
        bindAdapterListener(listOptionAdapter)
        // build tooltip popup
        return TooltipDialog(context).also {
            val location = IntArray(2)

            // Every buildPopup call puts the same binding root into its new dialog.
            it.setContentView(binding.root)
            it.setBackgroundColor(ContextCompat.getColor(context,  ColorResources.surfaceBackground))
            it.setLocation(location)
            it.setAnchorView(attachedView)
            it.setGravity(gravity)
            it.setEnterAnimation(1, 200, 0.0f)
            it.setScaleAnimation(200, 0.3f, 1.0f)
            it.setSlideAnimation(1, 500f, -50f, 800f)
            it.setFadeAnimation(200, 1.0f, 0.0f)
            it.setOutsideTouchable(true)
            it.setFocusable(false)
            it.setScrimColor(context.resources.getColor(ColorRes.transparent_black))
        }
    }

    class TooltipOption (private val title: String, private val icon: Drawable?) {
        fun getIcon(): Drawable? {
            return icon
        }

        fun getTitle(): String {
            return title
        }

        /**
         * Two options are equal when their titles match and their icons are equal. Drawable
         * compares by identity unless a subclass overrides equals, so icons match only when they
         * are the same object or both null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is TooltipOption) {
                return false
            }
            val tooltipOption = other
            if (title == tooltipOption.title) {
                if (icon == tooltipOption.icon) return true
            }
            return false
        }

        override fun hashCode(): Int {
            // Computes 31 times the title hash plus the icon hash, using 0 for a null icon, so
            // options that are equal also hash alike.
            var result = title.hashCode()
            result = 31 * result + (icon?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "TooltipOptionList(actionTitle=" + title + ", actionIcon=" + icon + ")"
        }
    }
}
