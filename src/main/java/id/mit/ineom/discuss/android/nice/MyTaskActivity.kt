package id.mit.ineom.discuss.android.nice

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Rect
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseActivity
import app.dialog.showInformation
import app.model4.KeyValuePair
import app.model4.MyTaskTabs
import app.ticket4.MyTaskFragment2
import app.ui.binding2.ActivityMyTask2Binding

/**
 * The task list that the menus open (ScreenLauncher, TodoAdapter) with a menu item's properties, tabs and title as
 * extras; its list is MyTaskFragment2's, which reads them back from its host.
 */
class MyTaskActivity : BaseActivity() {

    private lateinit var binding: ActivityMyTask2Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("actionbar_title")
        binding = ActivityMyTask2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.actionBarTitle.text = title
        binding.backIconContainer.setOnClickListener { finish() }
        // The search bar is the list's filter panel, which the EATP callers hide.
        binding.search.visibility = if (intent.getBooleanExtra("hide_filter_panel", false)) View.GONE else View.VISIBLE
        binding.search.setOnSearchListener { text ->
            (supportFragmentManager.findFragmentById(binding.fragmentContainer.id) as? MyTaskFragment2)?.search(text)
        }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.fragmentContainer.id, MyTaskFragment2.newInstance(getTabs().first().label, true))
                .commit()
        }
    }

    fun getProperties(): ArrayList<KeyValuePair>? = intent.getParcelableArrayListExtra("properties")

    /** The menu child's tabs; a trigger from ScreenLauncher puts none, and its list is the title's one tab. */
    fun getTabs(): ArrayList<MyTaskTabs> =
        intent.getParcelableArrayListExtra("tabs") ?: arrayListOf(MyTaskTabs(title?.toString() ?: ""))

    fun getWorkScope(): String? = intent.getStringExtra("ticket_workscope")

    fun getMaintenanceType(): String? = intent.getStringExtra("maintenance_type")

    /** The caller's ticket_type, else the "type" of the menu properties (ScreenLauncher's triggers). */
    fun getTicketType(): String? =
        intent.getStringExtra("ticket_type") ?: getProperties()?.firstOrNull { it.getKey() == "type" }?.getValue()

    fun showMessage(title: String?, message: String) {
        showInformation(title ?: "", message)
    }

    /** Gives the list the device's last known position, for each ticket's distance. */
    fun resetLocationUpdates() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) return
        val location = (getSystemService(LOCATION_SERVICE) as LocationManager)
            .getLastKnownLocation(LocationManager.GPS_PROVIDER) ?: return
        (supportFragmentManager.findFragmentById(binding.fragmentContainer.id) as? MyTaskFragment2)?.updateDistances(location)
    }

    /** Puts space pixels above every row but the first. */
    class ItemSpacingDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (parent.getChildAdapterPosition(view) > 0) outRect.top = space
        }
    }
}
