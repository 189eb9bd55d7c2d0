/*
 * Shows home menu entries in a RecyclerView, either as expandable groups or as plain child rows,
 * depending on the menuType string set before binding. A group with more than one sub menu builds
 * a nested HomeMenuAdapter of type "item.sub.menu" for its children. That nested adapter forwards
 * clicks to this adapter's listener and copies the app id and name. A group with zero or one sub
 * menu acts as a direct link to its first sub menu. A child row whose "total" label extension is
 * blank shows a loading indicator and calls fetchTotalData; TotalDataCallback then writes a total
 * back into items and calls notifyItemChanged, so the row is bound again with the value.
 */
package app.ui5

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.discuss.isDarkMode
import app.discuss.setGone
import app.discuss.rotateView
import app.discuss.setVisible
import app.errors.errorMessage
import app.model4.AppsHomeMenu
import app.ui.binding2.ChildHomeMenuItemBinding
import app.ui.binding2.ItemExpandableHomeMenuBinding
import api.json.ApiClient
import api.json.toJsonObject
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.m.android.DrawableResources
import cz.msebera.android.httpclient.Header

/**
 * items is read by position both when binding and in TotalDataCallback. The callback writes into
 * the element at the position captured when its request was sent.
 */
class HomeMenuAdapter(val items: ArrayList<AppsHomeMenu>) :
    RecyclerView.Adapter<BaseViewHolder<*>>() {

    companion object

    /**
     * Assigned in onCreateViewHolder, so fetchTotalData, setupNestedMenu and both style helpers
     * can only use it after at least one view holder has been created.
     */
    private lateinit var context: Context
    /**
     * appName and appId are only sent as request parameters and passed on to nested adapters.
     */
    private var appName: String? = null
    private var appId: String? = null
    /**
     * Only the exact value "item.menu.group" produces group rows. Null or any other value,
     * including the "item.sub.menu" given to nested adapters, produces child rows.
     */
    private var menuType: String? = null

    /**
     * Null until setOnMenuClickListener is called, and clicks made before then are ignored.
     */
    private var listener: OnMenuClickListener? = null

    /**
     * Declared as a fun interface so callers can pass a lambda, as setupNestedMenu does.
     */
    fun interface OnMenuClickListener {
        fun onMenuClick(item: AppsHomeMenu)
    }

    /* ================= FETCH DATA ================= */

    private fun fetchTotalData(
        key: String?,
        param: String?,
        defaultLabel: String?,
        position: Int
    ) {

        // Single quotes in label_params become double quotes, so a value such as {'id':'1'} is
        // sent as {"id":"1"}.
        val paramsApi = ApiClient.buildCommonParams(context).apply {
            put("key", key)
            put("application_id", appId)
            put("app_name", appName)
            put(
                "label_params",
                param?.replace("'", "\"")
            )
        }

        // The callback keeps the row position as it was when the request was sent, and
        // defaultLabel as the fallback label.
        ApiClient.getRequest(
            "get_general_apps_data.json",
            paramsApi,
            TotalDataCallback(
                props = defaultLabel,
                adapter = this,
                position = position
            ))
    }

    /* ================= NESTED MENU ================= */

    private fun setupNestedMenu(
        recyclerView: RecyclerView,
        subMenu: ArrayList<AppsHomeMenu>
    ) {
        // A new adapter is created on every bind of the group and replaces whatever adapter the
        // nested RecyclerView had before.
        HomeMenuAdapter(subMenu).apply {
            // The outer listener is read when a click happens, not when the nested adapter is
            // built, so a listener set later still receives nested clicks.
            setOnMenuClickListener { item ->
                this@HomeMenuAdapter.listener?.onMenuClick(item)
            }
            // Because this is not "item.menu.group", every nested row is bound as a child.
            setMenuType("item.sub.menu")
            // Copied so that total requests made from nested rows send the same application_id and
            // app_name.
            setAppInfo(this@HomeMenuAdapter.appId, this@HomeMenuAdapter.appName)

            recyclerView.layoutManager =
                LinearLayoutManager(this@HomeMenuAdapter.context)
            recyclerView.adapter = this
        }
    }

    /* ================= CONFIG ================= */

    fun setAppInfo(appId: String?, appName: String?) {
        this.appName = appName
        this.appId = appId
    }

    fun setOnMenuClickListener(listener: OnMenuClickListener) {
        this.listener = listener
    }

    fun setMenuType(type: String) {
        this.menuType = type
    }

    /* ================= BIND GROUP ================= */

    private fun bindGroupItem(
        binding: ItemExpandableHomeMenuBinding,
        item: AppsHomeMenu,
        isSubMenuMoreThanOneItem: Boolean
    ) {

        // Only groups with more than one sub menu expand; the else branch turns the row into a
        // link to the single sub menu.
        if (isSubMenuMoreThanOneItem) {

            // Even count means expanded, odd count means collapsed
            var count = if (item.isExpand == true) 0 else 1

            binding.groupItem.menuLabel.text = item.appMenuLabel
            binding.groupItem.chevron.setImageDrawable(
                context.getDrawable(
                    DrawableResources.ic_chevron_up))
            binding.groupItem.chevron.rotateView(
                if (item.isExpand == true) 180 else 0,
                isAnim = false
            )

            // A row bound as already expanded opens with zero duration, so it does not animate
            // again each time it is rebound.
            binding.expandableDetail.setDuration(
                if (item.isExpand == true) 0 else 350
            )
            binding.expandableDetail.setExpanded(item.isExpand == true)

            binding.container.setOnClickListener {
                // Starting collapsed, count goes from 1 to 2 on the first click (expanded, chevron
                // at 180) and from 2 to 3 on the next (collapsed, chevron at 0).
                count++

                val angle = if (count % 2 == 0) 180 else 0
                binding.groupItem.chevron.rotateView(angle, isAnim = true)

                binding.expandableDetail.setDuration(350)
                binding.expandableDetail.setExpanded(count % 2 == 0)
                // count only lives in this click listener, so the state is also stored on the
                // item; a later rebind reads isExpand to restore it.
                item.isExpand = count % 2 == 0
            }

        } else {
            // A null or empty appSubMenu gives a null label here, and the click below then does
            // nothing.
            binding.groupItem.menuLabel.text =
                item.appSubMenu?.firstOrNull()?.appMenuLabel

            binding.groupItem.chevron.setImageDrawable(
                context.getDrawable(
                    DrawableResources.ic_chevron_right))

            binding.container.setOnClickListener {
                item.appSubMenu?.firstOrNull()?.let {
                    listener?.onMenuClick(it)
                }
            }
        }

        // A group with a single sub menu is styled like that sub menu
        applyGroupStyle(
            binding,
            (if (!isSubMenuMoreThanOneItem)
                item.appSubMenu?.firstOrNull() ?: item
            else item)
        )
    }

    /* ================= STYLE ================= */

    private fun applyChildStyle(
        binding: ChildHomeMenuItemBinding,
        item: AppsHomeMenu
    ) {
        // An empty color string is skipped, leaving the card's current background. Any other value
        // goes to Color.parseColor, which accepts forms such as "#RRGGBB".
        item.appMenuColorData?.let {
            val color =
                if (context.isDarkMode()) it.darkColor
                else it.lightColor

            if (color != "")
                binding.iconContainer.setCardBackgroundColor(
                    Color.parseColor(color)
                )
        }

        // The icon URL is picked for the current dark or light mode, and ic_apps is shown while
        // Glide loads it.
        item.appMenuIconData?.let {
            val iconUrl =
                if (context.isDarkMode())
                    it.iconDarkModeUrl
                else
                    it.iconLightModeUrl

            Log.d("HOME_CHILD_MENU", "url: ${item.appMenuLabel} ${it.iconDarkModeUrl} | ${it.iconLightModeUrl}")

            Glide.with(context)
                .load(iconUrl)
                .apply(RequestOptions().placeholder(DrawableResources.ic_apps))
                .into(binding.menuIcon)
        }
    }

    /**
     * Same rules as applyChildStyle, but applied to the views inside groupItem.
     */
    private fun applyGroupStyle(
        binding: ItemExpandableHomeMenuBinding,
        item: AppsHomeMenu
    ) {
        item.appMenuColorData?.let {
            val color =
                if (context.isDarkMode()) it.darkColor
                else it.lightColor

            if (color != "")
                binding.groupItem.iconContainer.setCardBackgroundColor(
                    Color.parseColor(color)
                )
        }

        item.appMenuIconData?.let {
            val iconUrl =
                if (context.isDarkMode())
                    it.iconDarkModeUrl
                else
                    it.iconLightModeUrl

            Glide.with(context)
                .load(iconUrl)
                .apply(RequestOptions().placeholder(DrawableResources.ic_apps))
                .into(binding.groupItem.menuIcon)
        }
    }

    /* ================= VIEW HOLDER ================= */

    override fun onBindViewHolder(
        holder: BaseViewHolder<*>,
        position: Int
    ) {
        val item = items[position]

        // Only the two holder types created here are handled; any other BaseViewHolder is left
        // unbound.
        when (holder) {

            is GroupViewHolder ->
                holder.bindGroup(item, position)

            is ChildViewHolder ->
                holder.bindChild(item, position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<*> {
        // Refreshed on every creation, so it always holds the context of the latest parent.
        context = parent.context
        return if (viewType == 1) {
            GroupViewHolder(
                ItemExpandableHomeMenuBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
        } else {
            ChildViewHolder(
                ChildHomeMenuItemBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Every position gets the same type, so one adapter shows either all groups or all children.
     */
    override fun getItemViewType(position: Int): Int =
        if (menuType == "item.menu.group") 1 else 2

    /* ================= VIEW HOLDERS ================= */

    inner class GroupViewHolder(
        private val binding: ItemExpandableHomeMenuBinding
    ) : BaseViewHolder<AppsHomeMenu>(binding.root) {

        fun bindGroup(
            item: AppsHomeMenu,
            position: Int
        ) {
            // A nested list is built only when there are at least two sub menus.
            item.appSubMenu?.let { subMenu ->
                if (subMenu.size > 1) {
                    setupNestedMenu(
                        binding.nestedListRecycler,
                        subMenu
                    )
                    bindGroupItem(
                        binding,
                        item,
                        true
                    )
                    // Returning here skips the single-item binding below.
                    return
                }
            }
            bindGroupItem(
                binding,
                item,
                false
            )
        }
    }

    inner class ChildViewHolder(
        private val binding: ChildHomeMenuItemBinding
    ) : BaseViewHolder<AppsHomeMenu>(binding.root) {

        fun bindChild(
            item: AppsHomeMenu,
            position: Int
        ) {
            binding.menuLabel.text = item.appMenuLabel

            applyChildStyle(binding, item)

            // Hidden on every bind, because recycled views may keep visibility set for another row
            // or an earlier loading state.
            binding.chevron.setGone()
            binding.loadingIndicator.setGone()

            // With 3 items, positions 0 and 1 show the divider and position 2 hides it.
            binding.lineDivider.visibility =
                if (position != items.size - 1)
                    View.VISIBLE
                else
                    View.GONE

            if (item.appMenuLabelExt != null) {
                item.appMenuLabelExt?.let { labelExt ->
                    when (labelExt.type) {

                        "total" -> {
                            val total = labelExt.total
                            // A blank total starts a fetch. The callback always stores a non-blank
                            // total (the label, the default label or "0"), so the rebind it
                            // triggers shows the value and does not fetch again.
                            if (!total.isNullOrBlank()) {
                                binding.childLabelTotal.setVisible()
                                binding.totalItem.text = labelExt.total
                            } else {
                                binding.childLabelTotal.setGone()
                                binding.loadingIndicator.setVisible()
                                // A blank total can stay for one rebind while the request is
                                // running, so the same row may send a second request if it is
                                // bound again before the answer.
                                fetchTotalData(
                                    labelExt.function,
                                    labelExt.params,
                                    labelExt.defaultLabel,
                                    position
                                )
                            }

                            binding.childLabelMainInfo.setGone()
                            binding.childLabelIcon.setGone()
                        }

                        "text" -> {
                            binding.childLabelTotal.setGone()
                            binding.childLabelMainInfo.setVisible()
                            binding.childLabelIcon.setGone()
                            binding.childLabelMainInfo.text = labelExt.defaultLabel
                        }

                        "icon" -> {
                            binding.childLabelTotal.setGone()
                            binding.childLabelMainInfo.setGone()
                            binding.childLabelIcon.setVisible()

                            // For the "icon" type, defaultLabel is used as the image URL.
                            Glide.with(context)
                                .load(labelExt.defaultLabel)
                                .into(binding.childLabelIcon)
                        }

                        else -> {
                            // Unknown types hide all three label views.
                            binding.childLabelTotal.setGone()
                            binding.childLabelMainInfo.setGone()
                            binding.childLabelIcon.setGone()
                        }
                    }
                }
            } else {
                binding.childLabelTotal.setGone()
                binding.childLabelMainInfo.setGone()
                binding.childLabelIcon.setGone()
            }
            binding.contentLayout.setOnClickListener {
                listener?.onMenuClick(item)
            }
        }
    }

    /* ================= CALLBACK ================= */

    class TotalDataCallback(
        private val props: String?,
        private val adapter: HomeMenuAdapter,
        private val position: Int
    ) : LoadingResponseHandler(null) {

        /**
         * A failed request stores "0" so the row stops loading and does not fetch again.
         */
        override fun onFailure(
            i: Int,
            headers: Array<out Header?>?,
            res: ByteArray?,
            e: Throwable?
        ) {
            super.onFailure(i, headers, res, e)

            adapter.items[position].appMenuLabelExt?.total = "0"
            // Passing Unit as a payload still ends in the two-argument onBindViewHolder, so the
            // whole row is bound again.
            adapter.notifyItemChanged(position, Unit)

            Log.d("GET_TOTAL_DATA", "error: ".plus(e.errorMessage()))
        }

        override fun onSuccess(
            statusCode: Int,
            headers: Array<out Header?>?,
            responseBody: ByteArray?
        ) {
            super.onSuccess(statusCode, headers, responseBody)

            // props is the default label and is used whenever the response gives no label.
            var total: String? = props

            try {
                // A null body makes the !! throw, and the catch below then falls back to props.
                val jsonBody =
                    String(responseBody!!, Charsets.UTF_8)
                        .toJsonObject()

                Log.d("GET_TOTAL_DATA", "result ".plus(jsonBody))

                // Only a "label" key in the JSON object replaces the default.
                total = if (jsonBody != null && jsonBody.has("label"))
                    jsonBody.getString("label")
                else
                    props

            } catch (error: Exception) {
                Log.d("GET_TOTAL_DATA", "error message: ".plus(error.errorMessage()))
                total = props
            }

            // If both the response label and props are missing or blank, the total becomes "0",
            // which keeps the fetch from repeating.
            if (total.isNullOrBlank()) total = "0"
            adapter.items[position].appMenuLabelExt?.total = total
            adapter.notifyItemChanged(position, Unit)
        }
    }
}
