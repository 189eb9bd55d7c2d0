package app.commandcenter.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding2.FragmentBottomSheetRouteScopeBinding
import app.ui.sheet.BaseFormBottomSheet
import id.mit.ineom.m.android.ViewIds

class RouteScopeFragment : BaseFormBottomSheet<FragmentBottomSheetRouteScopeBinding>() {
    override fun inflateContent(
        root: ViewGroup,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentBottomSheetRouteScopeBinding =
        FragmentBottomSheetRouteScopeBinding.inflateWithParent(
            inflater,
            container,
            false,
        )

    override fun getTitle2(): String {
        return "Route Scope"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSubmitText("Redirect")
        // The first scope chip starts selected.
        bindingNonNull.scopeChipGroup.check(ViewIds.chip_scope_1)
        // Submit is enabled only while at least one sub-scope chip is checked. It is set once here
        // for the initial state and then kept current by the listener.
        setSubmitEnabled(bindingNonNull.subScopeChipGroup.checkedChipIds.isNotEmpty())
        bindingNonNull.subScopeChipGroup.setOnCheckedChangeListener { _, _ ->
            setSubmitEnabled(bindingNonNull.subScopeChipGroup.checkedChipIds.isNotEmpty())
        }
    }

    companion object Factory {
        fun newInstance(): RouteScopeFragment {
            // An empty bundle, so reads of arguments return defaults instead of null.
            return RouteScopeFragment().apply { arguments = Bundle() }
        }
    }
}
