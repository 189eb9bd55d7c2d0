/*
 * Drives the main edit screen of the update center: a two-page tabbed pager, a search field, and a
 * bottom pair of preview and reset buttons. All three are tied to one view model scoped to the
 * activity, so its keyword and update state outlive this fragment's view. onViewCreated installs
 * back handling first, then bindContent wires the pager, search and buttons in that order. The
 * search keyword in keywordFlow is the shared state: page changes, the back press and the search
 * field all read or clear it. Reset runs through a confirmation dialog before resetForm collects
 * the view model's reset flow.
 */
package updatecenter

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.res.ColorRes
import com.github.razir.progressbutton.attachTextChangeAnimator
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import app.dialog.showConfirmationMessage
import app.res3.DrawableIds
import id.mit.ineom.m.android.LayoutIds
import id.mit.ineom.m.android.StringResourceIds
import app.ui.binding2.ButtonPairBinding
import app.ui.binding2.FragmentUpdateCenterEditEntityMainBinding
import app.ui.binding2.ImageTitleBinding
import id.mit.ineom.m.android.ui.common.utils.viewBindingFragmentView
import id.mit.ineom.mobile.android.util.UiUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.result.Result
import app.viewmodel.UpdateCenterEditEntityViewModel

class UpdateCenterEditEntityMainFragment :
    BindingFragment(LayoutIds.fragment_update_center_edit_entity_main) {
    private val viewModel: UpdateCenterEditEntityViewModel by activityViewModels()

    /**
     * Binds the title header from the same root view as the main layout, so viewBinding must be
     * available first.
     */
    override val binding by viewBindingFragmentView {
        ImageTitleBinding.bind(viewBinding.root)
    }

    private val viewBinding by viewBindingFragmentView(FragmentUpdateCenterEditEntityMainBinding::bind)

    /**
     * Bottom button pair, also bound from the main layout's root rather than from its own inflated
     * view.
     */
    private val bottomButtonViewBinding by viewBindingFragmentView {
        ButtonPairBinding.bind(viewBinding.root)
    }

    // to store when first page loaded
    private var skipFirstSelection = true

    /**
     * Sets up the preview and reset buttons once per view. Both enabled flags then follow the
     * latest value of buttonStateFlow, which bindContent passes in as viewModel.updated.
     */
    private fun bindBottomActionButtonState(
        buttons: ButtonPairBinding,
        buttonStateFlow: Flow<Boolean>
    ) {
        with(buttons) {
            // Registering each button with the fragment lets the progress library animate text and
            // drawables on it; resetForm later relies on this for showProgress and hideProgress.
            this@UpdateCenterEditEntityMainFragment.bindProgressButton(buttonConfirm)
            buttonConfirm.attachTextChangeAnimator()
            this@UpdateCenterEditEntityMainFragment.bindProgressButton(buttonNeutral)
            buttonNeutral.attachTextChangeAnimator()

            buttonConfirm.setText(StringResourceIds.text_preview)
            buttonConfirm.icon = ContextCompat.getDrawable(requireContext(), DrawableIds.flowui_ic_file_preview)
            buttonConfirm.setOnClickListener {
                viewModel.navigateTo(
                    UpdateCenterEditEntityViewModel.Navigation.Close
                )
            }
            buttonNeutral.icon = ContextCompat.getDrawable(requireContext(), DrawableIds.flow_ic_refresh_cw)
            buttonNeutral.setText(StringResourceIds.text_reset_all)
            buttonNeutral.setOnClickListener {
                showResetConfirmation(buttons)
            }

            // Collection is bound to the view lifecycle: it pauses below STARTED and restarts on
            // return, and collectLatest drops a stale value if a newer one arrives.
            viewLifecycleOwner.lifecycleScope.launch {
                buttonStateFlow
                    .flowWithLifecycle(
                        lifecycle,
                        Lifecycle.State.STARTED
                    )
                    .collectLatest {
                        buttonConfirm.isEnabled = it
                        buttonNeutral.isEnabled = it
                    }
            }
        }
    }

    private fun bindSearchField(binding: FragmentUpdateCenterEditEntityMainBinding) {
        with(binding) {
            search.onTextChanged = { text: CharSequence?, _: Int, _: Int, _: Int ->
                viewModel.search(keyword = text.toString())
            }

            // Restores the keyword kept in the activity-scoped view model, so a recreated view
            // shows the same search text.
            search.text = viewModel.keywordFlow.value
        }
    }

    private fun bindContent(binding: FragmentUpdateCenterEditEntityMainBinding) {
        setupViewPager(binding)
        bindSearchField(binding)
        bindBottomActionButtonState(
            buttons = bottomButtonViewBinding,
            buttonStateFlow = viewModel.updated
        )
        // onBackPressed goes through the dispatcher, so the header's back icon reaches the
        // callback added in onViewCreated and clears a non-empty search first.
        this@UpdateCenterEditEntityMainFragment.binding.imageBack.setOnClickListener { requireActivity().onBackPressed() }
    }

    private fun setupViewPager(binding: FragmentUpdateCenterEditEntityMainBinding) {
        val pager = binding.viewpager
        pager.adapter = UpdateCenterPagerAdapter(requireActivity() as AppCompatActivity)
        // Reset on every setup because the fragment can get a new view; the pager's first
        // onPageSelected after attaching is then ignored.
        skipFirstSelection = true

        val tabs = binding.tablayout
        UpdateCenterTabs.setup(
            context = requireContext(),
            viewpager = binding.viewpager,
            tabLayout = tabs,
            layoutInflater = layoutInflater,
            onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Only a later page change clears the search. For example, switching from tab
                    // 0 to tab 1 with keyword "abc", or with the field focused, clears the text
                    // and hides the keyboard.
                    if (!skipFirstSelection)
                        if (binding.search.hasFocus()) {
                            binding.search.clearText()
                            UiUtils.hideKeyboardFromView(requireContext(), binding.search)
                        } else if (!viewModel.keywordFlow.value.isNullOrEmpty()) {
                            binding.search.clearText()
                            UiUtils.hideKeyboardFromView(requireContext(), binding.search)
                        }

                    skipFirstSelection = false
                }
            }
        )
    }

    private fun showResetConfirmation(buttonPairBinding: ButtonPairBinding) {
        showConfirmationMessage(
            builder = {
                title = getString(StringResourceIds.text_update_center_reset_all_form_action_title)
                message = getString(StringResourceIds.text_update_center_reset_all_form_action_desc)
            },
            onConfirm = { resetForm(buttonPairBinding) }
        )
    }

    /**
     * Collects the view model's reset flow until it completes. Loading swaps the reset button's
     * icon for a progress spinner with resetting text. Any other result, success or error alike,
     * puts back the refresh icon and the reset label.
     */
    private fun resetForm(
        buttonPairBinding: ButtonPairBinding
    ) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel
                .resetEntities()
                .flowWithLifecycle(
                    lifecycle,
                    Lifecycle.State.STARTED
                )
                .collect {
                    when (it) {
                        is Result.Loading -> {
                            buttonPairBinding.buttonNeutral.isEnabled = true
                            buttonPairBinding.buttonConfirm.isEnabled = true
                            buttonPairBinding.buttonNeutral.icon = null
                            buttonPairBinding.buttonNeutral.showProgress {
                                buttonTextRes = StringResourceIds.text_resetting
                                progressColorRes = ColorRes.neutral_grey_600
                            }
                        }

                        else -> {
                            buttonPairBinding.buttonNeutral.isEnabled = false
                            buttonPairBinding.buttonConfirm.isEnabled = false
                            buttonPairBinding.buttonNeutral.icon =
                                ContextCompat.getDrawable(requireContext(), DrawableIds.flow_ic_refresh_cw)
                            buttonPairBinding.buttonNeutral.hideProgress(StringResourceIds.text_reset_all)
                        }
                    }
                }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // A back press first clears an active search. Only with an empty or null
                        // keyword does the callback disable itself and pass the press on, so the
                        // dispatcher reaches the next handler or the activity.
                        if (!viewModel.keywordFlow.value.isNullOrEmpty()) {
                            viewBinding.search.clearText()
                        } else {
                            isEnabled = false
                            requireActivity().onBackPressed()
                        }
                    }
                }
            )

        showTextResource(StringResourceIds.text_update_center_update_data_title)

        // Runs after the back callback is added, so the back icon's click handler finds it already
        // registered.
        bindContent(viewBinding)
    }
}
