/*
 * Hosts a fragment-based flow for editing a list of entities under one update operation. onCreate
 * reads the operation and entity list from the launching intent and hands them to the view model.
 * It then collects the view model's navigation events while the activity is at least started. Each
 * event either finishes the activity or replaces the single fragment container with the field
 * editor, the main editor or the update summary, adding each swap to the back stack with slide
 * animations. A custom back handler pops only when exactly two entries are stacked.
 */
package id.mit.ineom.m.android.arch.updatecenter

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.widget.EditText
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.entity.Entity
import app.repository2.UpdateDataOperation
import app.repository2.Assignee
import app.viewmodel.UpdateCenterEditEntityViewModel
import app.viewmodel.UpdateCenterEditEntityViewModel.Navigation
import app.viewmodel.ViewModelFactory
import api.json.ServiceLocator
import id.mit.ineom.m.android.AnimationResources
import id.mit.ineom.mobile.android.util.UiUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import updatecenter.UpdateCenterActivity
import updatecenter.UpdateCenterEditEntityFieldFragment
import updatecenter.UpdateCenterEditEntityMainFragment
import updatecenter.UpdateSummaryFragment
import app.ui.binding2.FragmentContainerBinding

class UpdateCenterEditEntityActivity : UpdateCenterActivity() {
    /**
     * Inflated on first access in onCreate on the main thread, so the lazy needs no locking; its
     * container id is the target of every fragment transaction below.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentContainerBinding.inflate(layoutInflater)
    }

    /**
     * The factory wires the view model to a cached HTTP source; the viewModels delegate keeps the
     * instance across configuration changes.
     */
    private val viewModel: UpdateCenterEditEntityViewModel by viewModels {
        ViewModelFactory(ServiceLocator.createCachedHttpSource())
    }

    /**
     * Starts the operation on the view model and then collects navigation events only while the
     * activity is at least started, so fragment transactions are committed only in that state;
     * collectLatest drops the handling of an event when a newer one arrives.
     */
    private fun bindState(operation: UpdateDataOperation, entityList: List<Entity>) {
        viewModel.run {
            startOperation(operation, entityList)

            lifecycleScope.launch {
                navigationEvents.flowWithLifecycle(this@UpdateCenterEditEntityActivity.lifecycle, Lifecycle.State.STARTED).collectLatest { singleUse ->
                    when (val navigation = singleUse.take()) {
                        Navigation.NavigateBack -> finish()
                        Navigation.NavigateUp -> throw NotImplementedError()
                        is Navigation.LoadEntityFieldEdit -> showEntityDetail(navigation.entity.entity)
                        Navigation.Finish -> showEditFieldFragment()
                        Navigation.Close -> showUpdateSummaryFragment()
                        // A null from take() produces no navigation.
                        null -> Unit
                    }
                }
            }
        }
    }

    private fun showEntityDetail(entity: Entity) {
        supportFragmentManager.apply {
            // The field fragment receives the entity under the "entity" key, so both sides must
            // use the same key.
            val args = bundleOf("entity" to entity)
            // The four animations are enter, exit, pop-enter and pop-exit, so going back slides
            // the other way.
            beginTransaction()
                .addToBackStack("main")
                .setCustomAnimations(AnimationResources.enter_from_right, AnimationResources.exit_to_left, AnimationResources.enter_from_left, AnimationResources.exit_to_right)
                .setReorderingAllowed(true)
                .replace(binding.fragmentContainer.id, UpdateCenterEditEntityFieldFragment::class.java, args)
                .commit()
        }
    }

    private fun showEditFieldFragment() {
        supportFragmentManager.apply {
            beginTransaction()
                .addToBackStack("edit_field")
                .setCustomAnimations(AnimationResources.enter_from_right, AnimationResources.exit_to_left, AnimationResources.enter_from_left, AnimationResources.exit_to_right)
                .setReorderingAllowed(true)
                .replace(binding.fragmentContainer.id, UpdateCenterEditEntityMainFragment::class.java, null)
                .commit()
        }
    }

    private fun showUpdateSummaryFragment() {
        supportFragmentManager.apply {
            beginTransaction()
                .addToBackStack("update_summary")
                .setCustomAnimations(AnimationResources.enter_from_right, AnimationResources.exit_to_left, AnimationResources.enter_from_left, AnimationResources.exit_to_right)
                .setReorderingAllowed(true)
                .replace(binding.fragmentContainer.id, UpdateSummaryFragment::class.java, null)
                .commit()
        }
    }

    // Clears focus and hides the keyboard when touching outside an empty text field
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Checking only ACTION_DOWN runs this once per gesture rather than on every move.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view is EditText && view.text.isEmpty()) {
                val outRect = Rect()
                // The global visible rect is in screen coordinates, which matches rawX and rawY
                // below.
                view.getGlobalVisibleRect(outRect)
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    view.clearFocus()
                    UiUtils.hideKeyboardFromView(this, view)
                }
            }
        }
        // The event is always passed on, so the touched view still receives the tap after focus is
        // cleared.
        return super.dispatchTouchEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(this) {
            // With two stacked entries, for example the main editor then the field editor, back
            // pops to the first; with zero, one or three or more entries it finishes the activity
            // instead.
            if (supportFragmentManager.backStackEntryCount == 2) {
                supportFragmentManager.popBackStack()
            } else {
                finish()
            }
        }

        // Missing extras or a missing operation both leave this null, which ends in the exception
        // below.
        val operation = intent.extras?.run {
            getParcelable<UpdateDataOperation>("extra_operation")
        }

        if (operation != null) {
            val entityList = intent.extras?.run {
                // From API 33 the typed overload is used; older versions use the untyped call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getParcelableArrayList("extra_entity_list", Entity::class.java)
                } else {
                    @Suppress("DEPRECATION") getParcelableArrayList("extra_entity_list")
                }
            }?.toList()

            if (entityList != null) {
                bindState(operation, entityList)
            } else {
                throw IllegalStateException("List of Entity is expected")
            }
        } else {
            throw IllegalStateException("ModifyOperation is expected")
        }
    }

    companion object Starter {
        fun start(context: Context, operation: Assignee, entityList: List<Entity>) {
            // An empty list is rejected before any intent is built or the activity started.
            if (entityList.isEmpty()) {
                throw IllegalArgumentException("Entity list cannot be empty")
            }

            Intent(context, UpdateCenterEditEntityActivity::class.java).run {
                putExtras(bundleOf(
                    "extra_operation" to operation,
                    "extra_entity_list" to entityList.toMutableList()
                ))
                context.startActivity(this)
            }
        }
    }
}
