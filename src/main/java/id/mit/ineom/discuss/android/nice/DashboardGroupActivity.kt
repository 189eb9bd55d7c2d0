/*
 * Shows the group dashboard layout through view binding and adds no behaviour of its own.
 */
package id.mit.ineom.discuss.android.nice

import android.os.Bundle
import app.base2.BaseActivity
import app.ui.binding2.ActivityDashboardGroupBinding

class DashboardGroupActivity : BaseActivity() {

  private lateinit var viewBinding: ActivityDashboardGroupBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    viewBinding = ActivityDashboardGroupBinding.inflate(layoutInflater)
    setContentView(viewBinding.root)
  }

}
