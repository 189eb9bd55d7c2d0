/*
 * Shows the entities held by the activity-scoped view model as a list, with one empty state for
 * "nothing to show" and another for "search found nothing". The view model's filtered entity flow
 * is collected while the fragment is at least STARTED. Each emitted list goes to
 * EntityListCollector, which submits it to EntityAdapter and decides which of the three views is
 * visible. Taps on an item or its delete icon go from the view holder, through the fragment's
 * method references, to the view model's editEntity and removeEntity.
 */
package updatecenter

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dialog.DimensionUtils
import app.res3.DrawableIds
import app.ui.binding2.EmptyStateListBinding
import app.ui.binding2.ImageItemBinding
import app.ui.binding2.UpdateCenterSelectedEntityItemBinding
import app.viewmodel.FormEntity
import app.viewmodel.UpdateCenterEditEntityViewModel
import id.mit.ineom.m.android.LayoutIds
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.ui.common.utils.viewBindingFragmentView
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The layout id is passed to the Fragment constructor, so the base class inflates the view and no
 * onCreateView override is needed.
 */
class UpdateCenterEntityListFragment : Fragment(LayoutIds.fragment_update_center_selected_entity) {
    companion object {
        fun newInstance() = UpdateCenterEntityListFragment()
    }

    /**
     * Binds the layout the constructor inflated; the recycler view and both empty-state containers
     * are all reached through this binding.
     */
    private val viewBinding: EmptyStateListBinding by viewBindingFragmentView(this) { view ->
        EmptyStateListBinding.bind(view)
    }

    /**
     * activityViewModels returns the instance owned by the host activity, so removals and edits
     * made here are seen by any other screen that uses the same view model.
     */
    private val viewModel: UpdateCenterEditEntityViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        viewBinding.containerEmpty.apply {
            textEmptyDetail.setText(StringResourceIds.text_update_center_entity_list_no_data_available)
            actionButton.setText(StringResourceIds.text_update_center_add_entity)
            actionButton.icon =
                ContextCompat.getDrawable(requireContext(), DrawableIds.flowui_ic_plus)
            actionButton.setOnClickListener {
                onAddClick(it)
            }
        }
        // The search-empty container reuses the empty-state layout, but its action button is made
        // invisible; it still takes up space, unlike GONE.
        viewBinding.containerSearchEmpty.apply {
            actionButton.setText(StringResourceIds.text_update_center_add_entity)
            actionButton.isInvisible = true
        }
        // Needs the view binding, so it is only called from onViewCreated.
        bindEntityList(viewModel.filteredEntities, viewModel.keywordFlow)
    }

    private fun bindEntityList(
        entityListState: SharedFlow<List<FormEntity>>,
        queryFlow: StateFlow<CharSequence?>,
    ) {
        val adapter = EntityAdapter(
            onRemove = ::onRemoveEntity,
            onClick = ::onClickEntity,
        )
        viewBinding.recyclerview.addItemDecoration(SpacingDecoration())
        viewBinding.recyclerview.adapter = adapter
        // Launching in the view lifecycle scope cancels collection when the view is destroyed;
        // flowWithLifecycle also pauses collection below STARTED and starts it again when the
        // fragment returns to STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            entityListState
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect(EntityListCollector(adapter, this@UpdateCenterEntityListFragment, queryFlow))
        }
    }

    private fun onRemoveEntity(entity: FormEntity) {
        viewModel.removeEntity(entity)
    }

    private fun onClickEntity(entity: FormEntity) {
        viewModel.editEntity(entity)
    }

    private fun onAddClick(view: View) {

    }

    /**
     * Each emitted list picks exactly one visible view: a non-empty list shows the recycler; an
     * empty list with a null keyword shows containerEmpty; an empty list with any non-null keyword
     * shows containerSearchEmpty. The keyword is read once per emission, so a keyword change only
     * shows up after the next list is emitted.
     */
    private class EntityListCollector(
        private val adapter: EntityAdapter,
        private val fragment: UpdateCenterEntityListFragment,
        private val queryFlow: StateFlow<CharSequence?>,
    ) : FlowCollector<List<FormEntity>> {
        override suspend fun emit(value: List<FormEntity>) {
            adapter.submitList(value)
            fragment.viewBinding.recyclerview.isVisible = value.isNotEmpty()
            fragment.viewBinding.containerEmpty.root.isVisible = value.isEmpty() && queryFlow.value == null
            fragment.viewBinding.containerSearchEmpty.root.isVisible = value.isEmpty() && queryFlow.value != null
            // Reads back the visibility set just above, so the message is only formatted when it
            // will be shown. For example, an empty result with keyword "abc" puts "abc" into the
            // search-empty text.
            if (fragment.viewBinding.containerSearchEmpty.root.isVisible) {
                fragment.viewBinding.containerSearchEmpty.textEmptyDetail.text = fragment.getString(StringResourceIds.text_update_center_entity_list_no_data_available_search, queryFlow.value)
            }
        }

    }

    /**
     * ListAdapter compares each submitted list with the previous one using EntityDiffCallback and
     * sends item-level updates to the recycler.
     */
    private class EntityAdapter(
        private val onRemove: (FormEntity) -> Unit,
        private val onClick: (FormEntity) -> Unit,
    ) : ListAdapter<FormEntity, EntityAdapter.EntityViewHolder>(EntityAdapter.EntityDiffCallback()) {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): EntityViewHolder {
            // attachToRoot is false because the RecyclerView attaches the item view itself.
            return EntityViewHolder(
                UpdateCenterSelectedEntityItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onRemove,
                onClick,
            )
        }
        override fun onBindViewHolder(
            holder: EntityViewHolder,
            position: Int
        ) {
            holder.bind(getItem(position))
        }

        private class EntityDiffCallback : DiffUtil.ItemCallback<FormEntity>() {
            override fun areItemsTheSame(oldItem: FormEntity, newItem: FormEntity): Boolean {
                return oldItem.entity == newItem.entity &&
                        oldItem.isUpdated && newItem.isUpdated
            }

            override fun areContentsTheSame(oldItem: FormEntity, newItem: FormEntity): Boolean {
                return oldItem.entity.id == newItem.entity.id
            }
        }

        class EntityViewHolder(
            private val binding: UpdateCenterSelectedEntityItemBinding,
            private val onRemoveCallback: (FormEntity) -> Unit,
            private val onClickCallback: (FormEntity) -> Unit,
        ) : RecyclerView.ViewHolder(binding.root) {
            /**
             * Holders are recycled, so every field and both listeners are set again on each bind.
             * The listeners capture the current entity, so a reused holder reports the entity it
             * now shows and never the one it showed before.
             */
            fun bind(entityFieldSource: FormEntity) {
                // Binds a second binding onto the same root, so the item layout must contain the
                // views ImageItemBinding expects.
                val bindingItem = ImageItemBinding.bind(binding.root)
                bindingItem.itemName.text = entityFieldSource.entity.title
                bindingItem.itemCode.text = entityFieldSource.entity.code
                // The delete icon appears only for deletable entities, and the updated marker only
                // when isUpdated is true.
                binding.imageDelete.isVisible = entityFieldSource.entity.deletable
                binding.groupUpdated.isVisible = entityFieldSource.isUpdated
                binding.imageDelete.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        onRemoveCallback.invoke(entityFieldSource)
                    }
                })
                binding.root.setOnClickListener {
                    onClickCallback.invoke(entityFieldSource)
                }
            }
        }
    }

    /**
     * Adds a 10dp gap above every item except the first. Position 0, and the NO_POSITION value of
     * -1 that a removed view reports, both get no top offset.
     */
    private class SpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            if (parent.getChildAdapterPosition(view) > 0) {
                outRect.top = DimensionUtils.dpToPx(10, view.context)
            }
        }
    }
}
