package id.mit.ineom.m.android.arch.updatecenter

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import api.json.ApiClient
import app.entity.Entity
import app.repository2.Assignee
import backend.Backend
import id.mit.ineom.android.ui.common.flowui.form.EdittextFlowFormView
import id.mit.ineom.android.ui.common.flowui.form.FlowFormView
import id.mit.ineom.m.android.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import updatecenter.EntityFieldSummarySheet
import java.time.Duration

/** A site opened in the update center as EditSiteInfoActivity starts it: a field edited, the summary counts it, submit posts it. */
@RunWith(RobolectricTestRunner::class)
class UpdateCenterEditEntityTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = Backend.start()
        @AfterClass @JvmStatic fun stopServer() = Backend.stop()
    }

    private fun settle(activity: Activity) = repeat(40) {
        activity.window.decorView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun dialogView(activity: UpdateCenterEditEntityActivity) = activity.supportFragmentManager.fragments
        .flatMap { listOf(it) + it.childFragmentManager.fragments }
        .filterIsInstance<DialogFragment>().first { it.isAdded }.dialog!!.window!!.decorView

    @Test
    fun editsAndSubmitsASite() {
        Backend.signIn("tech1", "secret123")
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        UpdateCenterEditEntityActivity.start(from, Assignee.createOperation(), listOf(Entity(101, "JKT-001", "JKT-001", "Jakarta Kuningan")))
        val activity = Robolectric.buildActivity(UpdateCenterEditEntityActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        settle(activity)
        activity.findViewById<RecyclerView>(R.id.recyclerview).getChildAt(0).performClick()
        settle(activity)

        val groups = activity.findViewById<ViewGroup>(R.id.container_groups).children.toList()
        val fields = groups.flatMap { it.findViewById<ViewGroup>(R.id.container_fields).children }.map { it as FlowFormView }
        assertEquals(listOf("Site name *", "Address *", "Altitude *"), fields.map { it.title })
        groups.forEach { it.findViewById<View>(R.id.container_header).performClick() }
        (fields[1] as EdittextFlowFormView).editText.setText("Jl. Kuningan Barat 9")
        settle(activity)
        activity.findViewById<View>(R.id.button_confirm).performClick()
        settle(activity)
        activity.findViewById<View>(R.id.button_confirm).performClick()
        settle(activity)
        // the summary lists the site with its one changed field
        val row = activity.findViewById<RecyclerView>(R.id.recyclerview).getChildAt(0)
        assertEquals("1 property changed", row.findViewById<TextView>(R.id.text_property_count).text.toString())

        activity.findViewById<View>(R.id.confirm_button).performClick()
        settle(activity)
        dialogView(activity).findViewById<View>(R.id.button_confirm).performClick()
        settle(activity)
        val params = ApiClient.buildCommonParams(RuntimeEnvironment.getApplication()).apply { put("data_id", 101) }
        val address = Backend.request("get_form_update_data_by_id.json", params).getJSONObject("result").getJSONArray("General").getJSONObject(1)
        assertEquals("Jl. Kuningan Barat 9", address.getString("value"))
    }

    @Test
    fun summarySheetKeepsOnePageCallbackAcrossAResume() {
        Backend.signIn("tech1", "secret123")
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        UpdateCenterEditEntityActivity.start(from, Assignee.createOperation(), listOf(Entity(101, "JKT-001", "JKT-001", "Jakarta Kuningan")))
        val controller = Robolectric.buildActivity(UpdateCenterEditEntityActivity::class.java, shadowOf(from).nextStartedActivity).setup()
        val activity = controller.get()
        settle(activity)
        activity.findViewById<RecyclerView>(R.id.recyclerview).getChildAt(0).performClick()
        settle(activity)
        val groups = activity.findViewById<ViewGroup>(R.id.container_groups).children.toList()
        groups.forEach { it.findViewById<View>(R.id.container_header).performClick() }
        (groups.flatMap { it.findViewById<ViewGroup>(R.id.container_fields).children }[1] as EdittextFlowFormView).editText.setText("Jl. Kuningan Barat 10")
        settle(activity)
        repeat(2) { activity.findViewById<View>(R.id.button_confirm).performClick(); settle(activity) }
        activity.findViewById<RecyclerView>(R.id.recyclerview).getChildAt(0).performClick()
        settle(activity)
        // the open summary sheet is paused and resumed: it binds its pages again, with one page callback still
        controller.pause().resume()
        settle(activity)
        val pager = dialogView(activity).findViewById<ViewPager2>(R.id.viewpager)
        val composite = ViewPager2::class.java.getDeclaredField("mExternalPageChangeCallbacks").apply { isAccessible = true }.get(pager)
        val callbacks = composite.javaClass.getDeclaredField("mCallbacks").apply { isAccessible = true }.get(composite) as List<*>
        assertEquals(1, callbacks.count { it!!.javaClass.name.startsWith(EntityFieldSummarySheet::class.java.name) })
    }
}
