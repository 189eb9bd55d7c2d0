/*
 * Hosts a given fragment inside a dialog whose layout has a central content container and optional
 * top, bottom, start and end containers around it. The companion extension wraps a fragment in
 * this dialog and shows it at once. onCreateView inflates the layout and applies constraints that
 * either stretch the content between header and footer or let every container wrap its height. It
 * then commits the content fragment and attaches any side views already stored. Back key releases
 * and dismissal are forwarded to optional listeners, and onStart sizes the window to match its
 * parent.
 */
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
 * Both constructor values are plain parameters, held only in this instance rather than in the
 * arguments.
 */
class FullPageDialogFragment(
    private var contentFragment: Fragment? = null,
    private val isFullScreen: Boolean = true
) : DialogFragment() {
    companion object {
        /**
         * Shows the dialog right away with the receiver fragment as its content. The returned
         * instance can then be given listeners and views.
         */
        fun Fragment.create(fm: FragmentManager, tag: String? = null, isFullScreen: Boolean = true): FullPageDialogFragment {
            val fullPageDialogFragment = FullPageDialogFragment(this, isFullScreen)
            fullPageDialogFragment.show(fm, tag)

            return fullPageDialogFragment
        }
    }

    /**
     * Returning true consumes the back key; returning false leaves the dialog's normal back
     * handling in place.
     */
    fun interface BackPressListener {
        fun onBackPressed(): Boolean
    }

    fun interface DismissListener {
        fun onDismiss()
    }

    private var backPressListener: BackPressListener? = null
    private var dismissListener: DismissListener? = null

    /**
     * Null until onCreateView runs. The side views below are stored first and attached to their
     * containers once the binding exists.
     */
    private var binding: DialogFullPageFragmentContainerBinding? = null
    private var headerView: View? = null
    private var bottomView: View? = null
    private var startView: View? = null
    private var endView: View? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        UiUtils.hideKeyboardFromToken(context, binding?.root?.applicationWindowToken)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only full screen dialogs get the no-title style and this theme; the others keep the
        // default dialog style.
        if (isFullScreen) setStyle(STYLE_NO_TITLE, StyleIds.Theme_Default_NoActionBar)
    }

    fun setBackPressListener(backPressListener: BackPressListener?) {
        this.backPressListener = backPressListener
    }

    fun setDismissListener(listener: DismissListener?) {
        this.dismissListener = listener
    }

    /**
     * Attaches the view now if the binding exists. Otherwise the view is only stored, and
     * layoutContainers attaches it during onCreateView.
     */
    fun setHeaderView(view: View?) {
        headerView = view
        binding?.topContainer?.run { if (view != null) FormJsonUtil.attachToContainer(view, this) }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Constraints are applied right after inflation, before any container is filled.
        binding = DialogFullPageFragmentContainerBinding.inflate(inflater, container, false)
            .also(::bindLayout)

        layoutContainers()

        return binding!!.root
    }

    private fun bindLayout(binding: DialogFullPageFragmentContainerBinding) {
        binding.applyConstraints()
    }


    /**
     * The listener runs after the base class has handled the dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss()
    }

    override fun onResume() {
        super.onResume()
        // Set in onResume, when the dialog already exists.
        dialog?.setOnKeyListener(::onKeyBack)
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            if (!isFullScreen) {
                window?.attributes
            }
            window?.let {
              it.setLayout(MATCH_PARENT, MATCH_PARENT)
            }
        }
    }

    private fun onKeyBack(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        // Only the release of the back key counts, so the listener runs once per press and not on
        // both key down and key up. With no listener the key is not consumed.
        return keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && handleBackPress()
    }

    private fun handleBackPress(): Boolean {
        return backPressListener?.onBackPressed() ?: false
    }

    /**
     * The content fragment is committed first, then each stored side view is placed in its
     * container.
     */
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
        fullPageContainer.layoutParams = ConstraintLayout.LayoutParams(MATCH_PARENT, if (isFullScreen) MATCH_PARENT else WRAP_CONTENT)
        // Starts from the layout's own constraints and changes only the links between the content,
        // top, bottom and root containers.
        val closeSet = ConstraintSet().apply {
            clone(root.context, LayoutIds.dialog_full_page_fragment_container)

            val fullPageId = ViewIds.full_page_container
            val topId = ViewIds.top_container
            val bottomId = ViewIds.bottom_container
            val rootId = ViewIds.root_container

            if (isFullScreen) {
                // A height of 0 means match constraints, so the content fills the space between
                // the top and bottom containers, which are pinned to the root's edges.
                constrainHeight(fullPageId, 0)

                connect(fullPageId, TOP, topId, BOTTOM)
                connect(fullPageId, BOTTOM, bottomId, TOP)

                connect(topId, TOP, rootId, TOP)
                connect(bottomId, BOTTOM, rootId, BOTTOM)
            } else {
                // Each container wraps its own height, and the three are chained top to bottom
                // between the root's edges.
                constrainHeight(fullPageId, WRAP_CONTENT)

                connect(fullPageId, TOP, topId, BOTTOM)
                connect(fullPageId, BOTTOM, bottomId, TOP)

                constrainHeight(topId, WRAP_CONTENT)
                connect(topId, TOP, rootId, TOP)
                connect(topId, BOTTOM, fullPageId, TOP)

                constrainHeight(bottomId, WRAP_CONTENT)
                connect(bottomId, TOP, fullPageId, BOTTOM)
                connect(bottomId, BOTTOM, rootId, BOTTOM)
            }
        }
        closeSet.applyTo(rootLayout)
    }

    /**
     * Nothing is attached when context is null or when there is no content fragment.
     */
    private fun attachContentFragment() {
        // commitNow runs the replace synchronously, so the content is in place before onCreateView
        // returns. replace removes any fragment already in that container.
        if (context != null) {
            contentFragment?.let {
                // Falls back to the layout's id when the binding is not available.
                val containerId = binding?.fullPageContainer?.id ?: ViewIds.full_page_container
                childFragmentManager.beginTransaction().apply {
                    replace(containerId, it)
                }.commitNow()
            }
        }
    }
}
