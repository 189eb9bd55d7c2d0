/*
 * Supplies a view binding on demand; each invocation inflates CommandCenterBinding again with the
 * activity's layout inflater.
 */
package id.mit.ineom.m.android

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.ui.binding2.CommandCenterBinding

class CommandCenterBindingFactory(
    private val activity: AppCompatActivity
) : () -> ViewBinding {

    override fun invoke(): ViewBinding =
        CommandCenterBinding.inflate(activity.layoutInflater)
}
