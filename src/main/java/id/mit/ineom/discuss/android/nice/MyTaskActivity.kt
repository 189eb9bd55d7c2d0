package id.mit.ineom.discuss.android.nice

import android.os.Bundle
import app.base2.BaseActivity

/**
 * The task list that the menus open (ScreenLauncher, TodoAdapter) with a menu item's properties, tabs and title as
 * extras; its list is MyTaskFragment's (part 13), which reads them back from its host.
 */
class MyTaskActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("actionbar_title")
    }
}
