/*
 * A base bottom sheet fragment that builds its view from a ViewBinding returned by the subclass's
 * createBinding. It keeps that binding only while the view exists and clears it in onDestroyView.
 * requireBinding throws if it is called before onCreateView or after onDestroyView.
 */
package app.ui.sheet2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ticket.update.ErrorHandler

abstract class BaseBindingBottomSheet<VB : ViewBinding> : BottomSheetDialogFragment() {

    private var binding: VB? = null

    protected fun requireBinding() = binding!!

    /**
     * Null when the activity does not implement ErrorHandler; read once, on first use.
     */
    protected val host: ErrorHandler? by lazy { activity as? ErrorHandler }

    abstract fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstance: Bundle?,
    ): VB

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes the fragment's layoutInflater, not the inflater parameter, to createBinding.
        binding = createBinding(
            inflater = layoutInflater,
            container = container,
            savedInstance = savedInstanceState
        )
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
