/*
 * Shows a page whose only action is an add-field button. Tapping it does not change any state; it
 * only shows a long toast saying that a global field cannot be added for a single entity.
 */
package updatecenter

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.ui.binding2.AddFieldBinding
import id.mit.ineom.m.android.LayoutIds
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.ui.common.utils.viewBindingFragmentView

class UpdateCenterGlobalFieldFragment : Fragment(LayoutIds.fragment_update_center_global_field) {
    companion object {
        fun newInstance() = UpdateCenterGlobalFieldFragment()
    }
    private val viewBinding: AddFieldBinding by viewBindingFragmentView(this) { view ->
        AddFieldBinding.bind(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is set on each onViewCreated, so a recreated view gets its own listener.
        viewBinding.buttonAddField.setOnClickListener {
            onAddGlobalFieldClick(it)
        }
    }

    private fun onAddGlobalFieldClick(view: View) {
        // show error for single selected list
        Toast.makeText(requireContext(), getString(StringResourceIds.text_cannot_add_global_field_for_single_entity), Toast.LENGTH_LONG).show()
    }
}
