/*
 * Lists saved web pages as rows showing a title, a URL and an icon, passes row taps to
 * onItemClicked, and offers a popup menu for each row. Calling setPageView with "WEB_HISTORY"
 * switches the icon from bookmark to history. It should be called before rows are bound, because
 * bind reads historyMode only at bind time. onCreateViewHolder stores the parent context, which
 * the menu, clipboard and toast code then use. The adapter handles copy-link itself. Delete is
 * passed to the WebPageMenuListener with the item, its bound position and the menu id, and
 * removing the row is left to the caller.
 */
package app.ui5

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.R
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import app.discuss.showToast
import app.model4.Notification2
import app.ui.binding2.WebHistoryItemBinding
import id.mit.ineom.m.android.DrawableResources
import id.mit.ineom.m.android.StringResourceIds

class WebPageAdapter(private val webPageList: ArrayList<Notification2>, val onItemClicked: (webPage: Notification2) -> Unit): RecyclerView.Adapter<WebPageAdapter.WebPageViewHolder>() {
    private lateinit var context: Context
    private var menuListener: WebPageMenuListener? = null
    private var pageView = ""
    /**
     * Starts false, so rows show the bookmark icon unless setPageView turned on history mode.
     */
    private var historyMode = false
    override fun onBindViewHolder(holder: WebPageViewHolder, position: Int) {
        holder.bind(webPageList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WebPageViewHolder {
        context = parent.context
        val binding = WebHistoryItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return WebPageViewHolder(binding)
    }

    fun setMenuClickListener(listener: WebPageMenuListener) {
        menuListener = listener
    }

    fun setPageView(pageView: String) {
        this.pageView = pageView
        if(pageView == "WEB_HISTORY") {
            historyMode = true
        }
    }

    override fun getItemCount(): Int {
        return webPageList.size
    }

    inner class WebPageViewHolder(private val binding: WebHistoryItemBinding): RecyclerView.ViewHolder(binding.root) {
        private fun onItemClick(item: Notification2, view: View) {
            onItemClicked(item)
        }
        private fun onMenuClick(item: Notification2, position: Int, view: View) {
            showMenu(item, position, view)
        }
        private fun showMenu(item: Notification2, position: Int, v: View) {
            // The popup is anchored to the tapped more-options view, opens below it, and uses the
            // AppCompat overflow menu style.
            val menu = PopupMenu(context, v, Gravity.BOTTOM, R.attr.actionOverflowMenuStyle, 0)
            // Ids 100 and 101 are the keys that onMenuItemSelected matches on. Both items share
            // group 0 and order 1, so they appear in the order they were added.
            menu.menu.add(0, 100, 1, context.getString(StringResourceIds.text_copy_link))
            menu.menu.add(0, 101, 1, context.getString(StringResourceIds.text_delete_caps))
            menu.setOnMenuItemClickListener { menuItem ->
                onMenuItemSelected(item, position, menuItem)
                // Returning true marks the click as handled, whatever onMenuItemSelected did.
                true
            }
            menu.show()
        }
        private fun onMenuItemSelected(item: Notification2, position: Int, menuItem: MenuItem): Boolean {
            when(menuItem.itemId) {
                100 -> {
                    val clipboard: ClipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // Copies the item's url as plain text under the label "text", and a toast then
                    // confirms the copy.
                    val clip = ClipData.newPlainText("text", item.url)
                    clipboard.setPrimaryClip(clip)
                    showToast(context, context.getString(StringResourceIds.text_copied_to_clipboard))
                }
                101 -> {
                    // If no menu listener was set, choosing delete does nothing.
                    menuListener?.onMenuSelected(item, position, menuItem.itemId)
                }
            }
            return true
        }
        fun bind(item: Notification2, position: Int) {
            if(historyMode) {
                binding.imageIcon.setImageResource(DrawableResources.ic_history_black)
            } else {
                binding.imageIcon.setImageResource(DrawableResources.ic_bookmark_black)
            }

            binding.title.text = item.title
            binding.caption.text = item.url
            binding.root.setOnClickListener {
                onItemClick(item, it)
            }
            binding.moreOptionContainer.setOnClickListener {
                // The position passed on is the one captured when the row was bound.
                onMenuClick(item, position, it)
            }
        }
    }

    interface WebPageMenuListener{
        fun onMenuSelected(webPage: Notification2, position: Int, menuId: Int)
    }
}
