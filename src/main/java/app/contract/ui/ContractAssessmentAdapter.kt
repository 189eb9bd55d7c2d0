/*
 * Shows contract assessments as an expandable list whose group rows reuse the ticket card layout.
 * bindGroupView lets the base class produce the view, then rebinds it and fills the fields
 * according to assessmentType. Basic assessments are titled by PO number and name. Custom ones are
 * titled by BOQ label, with the contract number moved to the first sub line. collectDetails
 * registers the detail rows through the base adapter's DetailFactory, and showItemMenu opens a
 * popup whose approver and activity-detail entries, like the card's more button, depend on
 * kpiIndexId being set.
 */
package app.contract.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.isVisible
import app.ticket3.ETSAContractAssessmentPopUpMenuHandler
import app.ui.binding2.TicketItemBinding
import id.mit.ineom.m.android.ETSAContractAssessmentListActivity
import id.mit.ineom.m.android.R
import id.mit.ineom.m.android.model.etsa.ETSAContractAssessmentModel

class ContractAssessmentAdapter(
    context: Context,
    private val assessmentType: ETSAContractAssessmentListActivity.AssessmentType
) : BaseExpandableAdapter<ETSAContractAssessmentModel>(context) {
    override fun bindGroupView(
        groupPosition: Int,
        item: ETSAContractAssessmentModel,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        // Starts from the view the base class returns and binds TicketItemBinding to it, so that
        // view must use the ticket item layout.
        return super.bindGroupView(groupPosition, item, convertView, parent).run {
            val binding = TicketItemBinding.bind(this)

            binding.run {
                ticketNumber.also { tv ->
                    // Custom assessments are titled by their BOQ label
                    tv.text = when (assessmentType) {
                        ETSAContractAssessmentListActivity.AssessmentType.Basic -> {
                            "[${item.poNumber}] ${item.poName}"
                        }

                        ETSAContractAssessmentListActivity.AssessmentType.Custom -> {
                            item.boqLabel
                        }
                    }
                    // Lets the title wrap to at most three lines instead of staying on one.
                    tv.setSingleLine(false)
                    tv.maxLines = 3
                }
                subInfo1Left.also { tv ->
                    tv.text = when (assessmentType) {
                        ETSAContractAssessmentListActivity.AssessmentType.Basic -> {
                            item.contractName
                        }

                        ETSAContractAssessmentListActivity.AssessmentType.Custom -> {
                            "[${item.contractNumber}] ${item.contractName}"
                        }
                    }
                }
                subInfo2Left.also { tv ->
                    tv.text = item.companyName
                }
                statusPrimary.also { tv ->
                    tv.text = item.subType
                }
                statusSecondaryContainer.also { card ->
                    card.isVisible = true
                    statusSecondary.text = item.kpiIndexStatusName
                    // The card colour comes from resolveStatusColor, which is given both the
                    // status code and the status name.
                    card.setCardBackgroundColor(
                        resolveStatusColor(item.kpiIndexStatusCode, item.kpiIndexStatusName)
                    )
                }
                // The more button only appears for items with a KPI index, matching the menu
                // entries that showItemMenu hides otherwise.
                moreButtonContainer.also { vg ->
                    vg.isVisible = item.kpiIndexId != null
                }
                // Start and end dates are shown as the stored text, with the separator between
                // them made visible.
                date.text = item.poStartDate
                dateEnd.text = item.poEndDate
                dateSeparator.isVisible = true
                dateEnd.isVisible = true
            }
            this
        }
    }

    /**
     * Each add call pairs a string resource label with a getter on the model. With no context
     * nothing is registered, and the factory's current details are returned.
     */
    override fun collectDetails(factory: BaseExpandableAdapter.DetailFactory<ETSAContractAssessmentModel>): ArrayList<Pair<String, String?>> {
        context?.run {
            // fn::invoke passes the receiver lambda on to addDetail as an ordinary function of the
            // model.
            fun add(resId: Int, fn: ETSAContractAssessmentModel.() -> String?) {
                factory.addDetail(getString(resId), value = fn::invoke)
            }

            add(R.string.contract_number) { contractNumber }
            add(R.string.contract_name) { contractName }

            add(R.string.po_number) { poNumber }
            add(R.string.po_name) { poName }

            add(R.string.sub_type) { subType }

            add(R.string.kpi_index) { kpiIndexLabel }
            add(R.string.kpi_status) { kpiIndexStatusName }

            add(R.string.company_name) { companyName }

            add(R.string.boq_name) { boqLabel }

            add(R.string.po_created) { poDate }
            add(R.string.po_started) { poStartDate }
            add(R.string.po_ended) { poEndDate }
        }
        return factory.details
    }

    override fun showItemMenu(groupPosition: Int, childPosition: Int?, v: View) {
        val model = dataList[groupPosition]
        // Without a context no popup is created, and every later step is skipped through the safe
        // calls.
        val pm = context?.let { ctx -> PopupMenu(ctx, v) }
        val inflator = pm?.menuInflater
        // The click handler receives the context, the group position and the model, so menu
        // actions apply to this row.
        val popupMenuListener = ETSAContractAssessmentPopUpMenuHandler(context, groupPosition, model)
        pm?.setOnMenuItemClickListener(popupMenuListener)
        pm?.run {
            inflator?.inflate(
                R.menu.activity_operational_support_contract_performance,
                menu
            )

            // findItem returns null when the inflated menu has no item with that id, so both hides
            // use safe calls.
            val approversItem = menu.findItem(R.id.action_show_approvers)
            val detailItem = menu.findItem(R.id.action_show_detail_of_activity)
            // Approvers and activity details only exist for items with a KPI index
            if (model?.kpiIndexId == null) {
                approversItem?.setVisible(false)
                detailItem?.setVisible(false)
            }
            show()
        }
    }
}
