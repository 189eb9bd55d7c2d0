/*
 * Sets the update-center layout, then finishes right away in onCreate, so the activity closes as
 * soon as it is created.
 */
package id.mit.ineom.m.android.arch.updatecenter

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import id.mit.ineom.m.android.LayoutIds

open class UpdateCenterActivityImpl : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutIds.activity_update_center)
        finish()
    }
}
