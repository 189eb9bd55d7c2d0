package app.bottomsheet

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.maintenance.FormJsonUtil
import app.ui.binding2.DialogFullPageFragmentContainerBinding
import id.mit.ineom.m.android.LayoutIds
import id.mit.ineom.m.android.StyleIds
import id.mit.ineom.m.android.ViewIds
import id.mit.ineom.mobile.android.util.UiUtils

/**
 * Both values live only on this instance and are not in the arguments. Building it through the
 * no-argument constructor gives a null content fragment and full-screen mode.
 */
class FullPageDialogFragment(
    private var contentFragment: Fragment? = null,
    private val isFullScreen: Boolean = true
) : DialogFragment() {
    companion object {
        /**
         * The receiver fragment becomes the dialog's content.
         */
        fun Fragment.create(fm: FragmentManager, tag: String? = null, isFullScreen: Boolean = true): FullPageDialogFragment {
            val fullPageDialogFragment = FullPageDialogFragment(this, isFullScreen)
            fullPageDialogFragment.Q6(fm, tag)

            return fullPageDialogFragment
        }
    }

    /**
     * Return true to consume the back key. False leaves it to the default handling.
     */
    fun interface BackPressListener {
        fun onBackPressed(): Boolean
    }

    fun interface DismissListener {
        fun onDismiss()
    }

    private var backPressListener: BackPressListener? = null
    private var dismissListener: DismissListener? = null

    private var binding: DialogFullPageFragmentContainerBinding? = null
    private var headerView: View? = null
    private var bottomView: View? = null
    private var startView: View? = null
    private var endView: View? = null

    override fun T4(context: Context) {
        super.T4(context)
        UiUtils.hideKeyboardFromToken(context, binding?.root?.applicationWindowToken)
    }

    override fun W4(savedInstanceState: Bundle?) {
        super.W4(savedInstanceState)

        // The style is applied only in full-screen mode.
        if (isFullScreen) O6(STYLE_NO_TITLE, StyleIds.Theme_Default_NoActionBar)
    }

    fun setBackPressListener(backPressListener: BackPressListener?) {
        this.backPressListener = backPressListener
    }

    fun setDismissListener(listener: DismissListener?) {
        this.dismissListener = listener
    }

    /**
     * Works before or after the view exists. The view is kept for layoutContainers and attached
     * right away only when the binding is present.
     */
    fun setHeaderView(view: View?) {
        headerView = view
        binding?.topContainer?.run { if (view != null) FormJsonUtil.attachToContainer(view, this) }
    }


    /**
     * binding is set here, before layoutContainers, which attaches views stored before the view
     * was created.
     */
    override fun a5(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogFullPageFragmentContainerBinding.inflateWithParent(inflater, container, false)
            .also(::bindLayout)

        layoutContainers()

        return binding!!.root
    }

    private fun bindLayout(binding: DialogFullPageFragmentContainerBinding) {
        binding.applyConstraints()
    }


    /**
     * The listener runs after the base dismiss handling.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss()
    }

    override fun r5() {
        super.r5()
        E6()?.setOnKeyListener(::onKeyBack)
    }

    override fun t5() {
        super.t5()
        E6()?.apply {
            if (!isFullScreen) {
                window?.attributes
            }
            window?.let {
              it.setLayout(MATCH_PARENT, MATCH_PARENT)
            }
        }
    }

    /**
     * Only the release of the back key reaches the listener. The key-down event and all other keys
     * return false, as does the case with no listener.
     */
    private fun onKeyBack(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && handleBackPress()
    }

    private fun handleBackPress(): Boolean {
        return backPressListener?.onBackPressed() ?: false
    }

    private fun layoutContainers() {
        attachContentFragment()
        binding?.apply {
            headerView?.run { FormJsonUtil.attachToContainer(this, topContainer) }
            bottomView?.run { FormJsonUtil.attachToContainer(this, bottomContainer) }
            startView?.run { FormJsonUtil.attachToContainer(this, startContainer) }
            endView?.run { FormJsonUtil.attachToContainer(this, endContainer) }
        }
    }

    private fun DialogFullPageFragmentContainerBinding.applyConstraints() {
        // The content's height is the only layout parameter that differs by mode: MATCH_PARENT in
        // full screen, WRAP_CONTENT otherwise.
        fullPageContainer.layoutParams = ConstraintLayout.LayoutParams(MATCH_PARENT, if (isFullScreen) MATCH_PARENT else WRAP_CONTENT)
        val closeSet = ConstraintSet().apply {
            p(root.context, LayoutIds.dialog_full_page_fragment_container)

            val fullPageId = ViewIds.full_page_container
            val topId = ViewIds.top_container
            val bottomId = ViewIds.bottom_container
            val rootId = ViewIds.root_container

            if (isFullScreen) {
                w(fullPageId, 0)

                t(fullPageId, TOP, topId, BOTTOM)
                t(fullPageId, BOTTOM, bottomId, TOP)

                t(topId, TOP, rootId, TOP)
                t(bottomId, BOTTOM, rootId, BOTTOM)
            } else {
                w(fullPageId, 0)

                t(fullPageId, TOP, topId, BOTTOM)
                t(fullPageId, BOTTOM, bottomId, TOP)

                w(topId, WRAP_CONTENT)
                t(topId, TOP, rootId, TOP)
                t(topId, BOTTOM, fullPageId, TOP)

                w(bottomId, WRAP_CONTENT)
                t(bottomId, TOP, fullPageId, BOTTOM)
                t(bottomId, BOTTOM, rootId, BOTTOM)
            }
        }
        closeSet.i(rootLayout)
    }

    /**
     * Nothing is attached when N3() is null or when there is no content fragment.
     */
    private fun attachContentFragment() {
        if (N3() != null) {
            contentFragment?.let {
                // Falls back to the layout's container id when the binding is not set.
                val containerId = binding?.fullPageContainer?.id ?: ViewIds.full_page_container
                C3().p().apply {
                    u(containerId, it)
                }.l()
            }
        }
    }
}
