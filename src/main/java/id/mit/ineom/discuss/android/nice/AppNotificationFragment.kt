/*
 * Shows one app's notification settings in a bottom sheet: a header with the app's icon and name,
 * a master switch, and a list of per-setting rows. newInstance writes the inputs into the argument
 * bundle, onCreate reads them back into appName, isAllowed and settingList, and onViewCreated
 * binds the header and builds the adapter. The master switch, row clicks and row switches all
 * change settingList in place and hand that same list to the registered listener. The adapter,
 * this fragment and the listener therefore share one list object.
 */
package id.mit.ineom.discuss.android.nice

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.discuss.isDarkMode
import app.model4.Application2
import app.model4.Setting
import app.ui.binding2.NotificationSettingsBinding
import app.ui.sheet.BottomSheetBaseFragment
import app.ui5.AccountAdapter
import id.mit.ineom.m.android.DrawableIds
import id.mit.ineom.m.android.db.helper.RealmHelper

class AppNotificationFragment : BottomSheetBaseFragment<NotificationSettingsBinding>() {

    /**
     * Created in setupRecyclerView during onViewCreated, so the click handlers that notify it work
     * only once the view exists.
     */
    private lateinit var mAdapter: AccountAdapter
    private val realmHelper: RealmHelper by lazy {
        RealmHelper(context)
    }

    /**
     * Filled once in onCreate and never replaced; the adapter holds this same instance, so
     * in-place edits appear after a notify call.
     */
    private val settingList: ArrayList<Setting> = arrayListOf()
    private var listener: SettingsChangeListener? = null

    private var appName: String? = null
    /**
     * Overwritten in onCreate, where getBoolean yields false for a missing key; only the value
     * true checks the master switch.
     */
    private var isAllowed: Boolean? = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These keys must match the ones written in newInstance.
        arguments?.apply {
            appName = this.getString("app_name")
            isAllowed = this.getBoolean("is_allowed")
            this.getParcelableArrayList<Setting>("setting_list")?.also { settingList.addAll(it) }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstance: Bundle?): NotificationSettingsBinding
            = NotificationSettingsBinding.inflate(inflater, container, false)

    fun setListener(listener: SettingsChangeListener) {
        this.listener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // icon of the stored application record, if any
        realmHelper.getRealm().h1(Application2::class.java)
            .y("appName", appName)
            .D()?.also {
                // Light mode loads icon, dark mode loads iconPath; when no record matches appName,
                // no image is loaded at all.
                val icon = if (!requireContext().isDarkMode()) it.icon else it.iconPath
                com.bumptech.glide.Glide.with(context as Activity)
                    .load(icon)
                    .apply(com.bumptech.glide.request.RequestOptions().placeholder(DrawableIds.ic_apps))
                    .into(binding.appIcon)
            }

        binding.appNameText.text = appName
        binding.allowNotificationSwitch.isChecked = isAllowed == true
        binding.allowNotificationSwitch.setOnClickListener { onToggleAllClicked(it) }
        setupRecyclerView()
    }

    /**
     * The click listener runs after the switch has already toggled, so its new checked state is
     * copied to every row before the whole list is redrawn and reported.
     */
    private fun onToggleAllClicked(v: View) {
        settingList.forEach { it.isEnabled = binding.allowNotificationSwitch.isChecked }
        mAdapter.notifyDataSetChanged()
        listener?.onSettingsChanged(settingList)
    }

    /**
     * Turns the master switch on if at least one row is enabled, treating a null isEnabled as off;
     * rows [false, null, true] give true, and an empty list gives false. Setting isChecked does
     * not fire the click listener, so the rows are not rewritten.
     */
    private fun updateToggleAllState() {
        val isAnyOn = settingList.any { it.isEnabled ?: false }
        settingList.forEach { Log.d("NOTIFICATION_SETTING", "${it.name}: ${it.isEnabled}") }
        binding.allowNotificationSwitch.isChecked = isAnyOn
    }
    private fun setupRecyclerView() {
        mAdapter = AccountAdapter(
            settingList,
            this::onItemClicked,
            this::onItemSwitchChanged)

        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
    }

    /**
     * Flips the row using the adapter's item state, then updates the master switch and redraws
     * only this row before reporting.
     */
    private fun onItemClicked(item: Setting, position: Int) {
        settingList[position].isEnabled = !item.isEnabled!!
        updateToggleAllState()
        mAdapter.notifyItemChanged(position)
        listener?.onSettingsChanged(settingList)
    }

    /**
     * Copies the state the adapter passes in; unlike onItemClicked, it asks for no redraw.
     */
    private fun onItemSwitchChanged(item: Setting, position: Int) {
        settingList[position].isEnabled = item.isEnabled
        updateToggleAllState()
        listener?.onSettingsChanged(settingList)
    }

    fun interface SettingsChangeListener {
        fun onSettingsChanged(settingList: ArrayList<Setting>)
    }

    /**
     * Arguments go into the bundle, which the system keeps when it recreates the fragment, so
     * onCreate reads them back instead of relying on constructor state.
     */
    companion object Factory {
        fun newInstance(
            appName: String,
            isAllowed: Boolean,
            settingList: ArrayList<Setting>
        ): AppNotificationFragment {

            val fragment = AppNotificationFragment()
            val args = Bundle()
            args.putString("app_name", appName)
            args.putBoolean("is_allowed", isAllowed)
            args.putParcelableArrayList("setting_list", settingList)
            fragment.arguments = args
            return fragment
        }
    }
}
