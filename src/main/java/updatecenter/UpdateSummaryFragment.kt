/*
 * Shows the update-center summary screen: a titled header with a back button, a tabbed pager of
 * forms, and a confirm button that submits the edited changes. Confirming opens a dialog, and only
 * its confirm action calls submitChanges, which collects the view model's export flow and maps
 * each Result to a button state and a dialog. Loading turns the button into a disabled spinner,
 * success keeps it disabled and offers to navigate back, and failure re-enables it for another
 * try. The view model is shared with the host activity, so export and navigation act on the
 * activity's editing state.
 */
package updatecenter

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.dialog.showConfirmationMessage
import app.dialog.showErrorMessage
import app.dialog.showSuccessMessage
import app.result.Result
import app.ui.binding2.FragmentUpdateCenterUpdateSummaryMainBinding
import app.ui.binding2.ImageTitleBinding
import app.viewmodel.UpdateCenterEditEntityViewModel
import com.github.razir.progressbutton.attachTextChangeAnimator
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import id.mit.ineom.m.android.LayoutIds
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.ui.common.utils.viewBindingFragmentView
import kotlinx.coroutines.launch

class UpdateSummaryFragment : BindingFragment(LayoutIds.fragment_update_center_update_summary_main) {

    /**
     * The header bindings here and the main layout below are both bound to the same fragment view.
     */
    override val binding by viewBindingFragmentView(ImageTitleBinding::bind)

    private val viewBinding by viewBindingFragmentView(FragmentUpdateCenterUpdateSummaryMainBinding::bind)

    private val viewModel: UpdateCenterEditEntityViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showText(getString(StringResourceIds.text_update_center_update_summary_title))
        binding.imageBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        setupViews()
    }

    private fun setupViews() {
        // Binding ties the button's progress animations to this fragment's lifecycle, and the
        // animator fades between the texts that showProgress sets.
        viewBinding.confirmButton.let { btn ->
            bindProgressButton(btn)
            btn.attachTextChangeAnimator()
        }
        viewBinding.viewpager.adapter = FormPagerAdapter(requireActivity() as AppCompatActivity)
        UpdateCenterTabs.setup(
            requireContext(),
            viewBinding.viewpager,
            viewBinding.tablayout,
            layoutInflater,
            null,
        )
        viewBinding.confirmButton.setOnClickListener { view ->
            showConfirmationMessage(
                builder = {
                    title = getString(StringResourceIds.text_update_center_submit_confirmation_title)
                    message = getString(StringResourceIds.text_update_center_submit_confirmation_message)
                },
                onConfirm = {
                    submitChanges()
                },
            )
        }
    }

    /**
     * Both branches leave the button disabled; only a failure result enables it again on this
     * screen.
     */
    private fun showProgress(onProgress: Boolean) {
        viewBinding.confirmButton.let { btn ->
            if (onProgress) {
                btn.showProgress {
                    buttonTextRes = StringResourceIds.text_update_center_submitting_changes
                    progressColor = Color.WHITE
                }
                btn.isEnabled = false
            } else {
                // Restores the submit label in place of the spinner.
                btn.hideProgress(StringResourceIds.alert_button_submit)
                btn.isEnabled = false
            }
        }
    }

    private fun submitChanges() {
        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle stops collection when the fragment drops below STARTED and
            // collects the upstream again when it is restarted, so results are not handled while
            // the fragment is in the background.
            viewModel
                .export(requireContext())
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { result ->
                    when (result) {
                        is Result.Success -> {
                            // The button stays disabled after success, so the same changes cannot
                            // be submitted twice from this screen.
                            showProgress(false)
                            showSuccessMessage(
                                builder = {
                                    title = getString(StringResourceIds.text_submit_success)
                                    message = getString(StringResourceIds.text_update_center_submit_success)
                                    confirmButtonText = getString(StringResourceIds.text_continue)
                                },
                                onConfirm = {
                                    viewModel.navigateTo(UpdateCenterEditEntityViewModel.Navigation.NavigateBack)
                                }
                            )
                        }
                        is Result.Failure -> {
                            showProgress(false)
                            // Must follow showProgress(false), which disables the button;
                            // reversing the two lines would leave it disabled after a failure.
                            viewBinding.confirmButton.isEnabled = true
                            // The error dialog is given no confirm action, so the user stays on
                            // this screen and can tap confirm again.
                            showErrorMessage(
                                builder = {
                                    title = getString(StringResourceIds.text_submit_failed)
                                    message = getString(StringResourceIds.text_update_center_submit_failed)
                                    confirmButtonText = getString(StringResourceIds.text_continue)
                                },
                            )
                        }
                        Result.Loading -> {
                            showProgress(true)
                        }
                    }
                }
        }
    }
}
