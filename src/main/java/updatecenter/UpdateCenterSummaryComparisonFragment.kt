/*
 * Shows, for one Entity, a list of its fields with each field's current value beside its original
 * value. newInstance stores the entity in the arguments under "entity", and onCreate reads it back
 * before any view exists. onViewCreated then asks the activity-scoped view model for that entity's
 * fields and hands them to a ListAdapter. Each row shows the label, the value after and the value
 * before.
 */
package updatecenter

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.entity.Entity
import app.ui.binding2.FragmentUpdateCenterSummaryComparisonBinding
import app.ui.binding2.UpdateCenterSummaryItemBinding
import app.viewmodel.UpdateCenterEditEntityViewModel
import id.mit.ineom.m.android.LayoutIds
import id.mit.ineom.m.android.ui.common.utils.viewBindingFragmentView
import id.mit.ineom.mobile.android.core.form.model.TypedEntityField
import id.mit.ineom.android.ui.common.flowui.form.ChoiceValues
import id.mit.ineom.android.ui.common.flowui.form.FormValue

class UpdateCenterSummaryComparisonFragment : Fragment(LayoutIds.fragment_update_center_summary_comparison) {

    private val viewBinding by viewBindingFragmentView(FragmentUpdateCenterSummaryComparisonBinding::bind)

    /**
     * Scoped to the hosting activity, so findEntityFields reads the same view model state that the
     * other update-center fragments use.
     */
    private val viewModel by activityViewModels<UpdateCenterEditEntityViewModel>()

    /**
     * Set in onCreate, which runs before onViewCreated reads it.
     */
    private lateinit var entity: Entity

    private fun bindSummaryItems(
            binding: FragmentUpdateCenterSummaryComparisonBinding,
            list: List<TypedEntityField<*>>,
    ) {
        // A new adapter is made on each view creation, because the RecyclerView is recreated along
        // with the view.
        val adapter = SummaryListAdapter()
        binding.recyclerView.adapter = adapter
        adapter.submitList(list)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws IllegalArgumentException with this message when there are no arguments or the
        // "entity" key is absent.
        entity = requireNotNull(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments?.getParcelable(
                            "entity",
                            Entity::class.java,
                    )
                } else {
                    arguments?.getParcelable("entity")
                },
        ) { "Entity is required" }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null field list becomes an empty list, so the RecyclerView simply shows no rows.
        bindSummaryItems(
                viewBinding,
                viewModel.findEntityFields(entity).orEmpty(),
        )
    }

    private class SummaryListAdapter :
            ListAdapter<TypedEntityField<*>, SummaryListAdapter.SummaryViewHolder>(
                    object : DiffUtil.ItemCallback<TypedEntityField<*>>() {
                        /**
                         * Rows are matched by field id, so a field keeps its row across updates
                         * even when its values change.
                         */
                        override fun areItemsTheSame(
                                oldItem: TypedEntityField<*>,
                                newItem: TypedEntityField<*>,
                        ): Boolean =
                                oldItem.id == newItem.id

                        override fun areContentsTheSame(
                                oldItem: TypedEntityField<*>,
                                newItem: TypedEntityField<*>,
                        ): Boolean {
                            // Contents are compared through asText on both sides, and null-safe
                            // calls make two null values equal; for example value "5" vs "5" with
                            // both originals null gives true, so the row is not rebound.
                            return oldItem.value?.asText() == newItem.value?.asText() &&
                                    oldItem.originalValue?.asText() == newItem.originalValue?.asText()
                        }
                    },
            ) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SummaryViewHolder {
            val binding =
                    UpdateCenterSummaryItemBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false,
                    )
            return SummaryViewHolder(binding)
        }

        override fun onBindViewHolder(holder: SummaryViewHolder, position: Int) {
            val element = getItem(position)
            holder.bind(element)
        }

        class SummaryViewHolder(private val viewBinding: UpdateCenterSummaryItemBinding) :
                RecyclerView.ViewHolder(viewBinding.root) {
            // Choices show their item name; missing or empty text shows a dash.
            private fun FormValue?.displayText() = when (this) {
                is ChoiceValues -> {
                    choice.itemName
                }
                else -> {
                    this?.asText()?.takeIf { it.isNotEmpty() } ?: "-"
                }
            }

            /**
             * The "after" column shows value and the "before" column shows originalValue, each
             * through displayText.
             */
            fun bind(item: TypedEntityField<*>) {
                viewBinding.titleText.text = item.label
                viewBinding.valueAfterText.text = item.value.displayText()
                viewBinding.valueBeforeText.text = item.originalValue.displayText()
            }
        }
    }

    companion object {
        /**
         * The entity goes into the bundle as a Parcelable, matching the getParcelable read in
         * onCreate.
         */
        fun newInstance(entity: Entity): UpdateCenterSummaryComparisonFragment {
            return UpdateCenterSummaryComparisonFragment().apply {
                arguments = bundleOf(
                        "entity" to entity,
                )
            }
        }
    }
}
