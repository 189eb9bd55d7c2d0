package app.cydelin

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.workorder.model.TsFormValidity
import id.mit.ineom.android.obj.GsonProvider
import id.mit.ineom.m.android.ViewIds
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The movement request's file fields (a form's attachment, the FPBG document, an added file with its category) are laid out
 *  hinting the extensions they take. */
@RunWith(RobolectricTestRunner::class)
class CydeLinRequestFileHintTest {
    @Test
    fun fileFieldsHintTheirExtensions() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val validity = GsonProvider.createDefaultGson().create().fromJson(
            """{"allowed": true, "whtaskdoclist": [{"id": 3, "name": "BAST"}], "config": {"action": "add", "form": [
                {"type": "attachment", "key": "assetlist_docfile", "label": "FPBG", "extension": ["pdf"]},
                {"type": "attachment", "key": "site_photo", "label": "Site photo", "extension": ["jpg", "png"]}]}}""",
            TsFormValidity::class.java
        )
        val dialog = ResourceManagementCydeLinRequestDialog.newInstance(
            9107, "9-MAINTENANCEREQUEST", 101, 102, 102, ResourceManagementCydeLinRequestDialog.SiteAgentType.ACCEPTOR,
            validity, activity, activity.supportFragmentManager
        ) {}
        dialog.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        val view = dialog.requireDialog().window!!.decorView
        view.findViewById<View>(ViewIds.button_add).performClick()
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 2340)
        val forms = view.findViewById<RecyclerView>(ViewIds.recyclerview)

        assertEquals("Pick file with extension: jpg,png", forms.getChildAt(0).findViewById<EditText>(ViewIds.edittext_field).hint)
        assertEquals("Pick file with extension: pdf", view.findViewById<EditText>(ViewIds.edittext_fpbg).hint)
        assertEquals("Pick file with extension: pdf,xlsx,xls", view.findViewById<EditText>(ViewIds.edittext_document).hint)
        assertEquals("BAST", (view.findViewById<Spinner>(ViewIds.spinner_category).selectedView as TextView).text.toString())
    }
}
