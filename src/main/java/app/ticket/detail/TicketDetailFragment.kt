/*
 * Shows a ticket's timeline in a bottom sheet. newInstance packs the ticket and a flag into
 * arguments. createBinding inflates the dialog, adds a nested timeline fragment that receives the
 * same argument bundle, and titles the banner from the flag. The nested fragment reads the ticket
 * in onCreate, builds its view model from the ticket's type on first access, and passes it the
 * ticket once its view exists. The banner binding is only valid from createBinding until
 * onDestroyView.
 */
package app.ticket.detail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.res2.ResourceIds
import app.res2.StringResources
import app.sheet.BaseBottomSheet
import app.ticket2.Ticket2
import app.ui.binding3.ActionBannerBinding
import app.ui.binding3.TicketTimelineDialogBinding
import ticketmenu.TicketTimelineViewModelImpl
import app.ticket.detail.TicketTimelineFragment as BaseTicketTimelineFragment
import viewmodels.TicketTypeViewModelFactory

/**
 * Callers go through newInstance, so arguments always hold the ticket and flag; the public
 * constructor is kept for the framework to restore the fragment.
 */
class TicketDetailFragment : BaseBottomSheet<TicketTimelineDialogBinding>() {

  companion object {

    private const val EXTRA_TICKET = "extra_ticket"
    private const val EXTRA_IS_NOSSA = "extra_is_nossa"

    fun newInstance(ticket: Ticket2, isNossa: Boolean = false) =
      TicketDetailFragment().apply {
        arguments = bundleOf(
          EXTRA_TICKET to ticket,
          EXTRA_IS_NOSSA to isNossa
        )
      }

    /**
     * A missing flag reads as false, so a sheet built without it gets the standard timeline title.
     */
    private fun resolveTitle(context: Context, arguments: Bundle): String =
      if (arguments.getBoolean(EXTRA_IS_NOSSA, false))
        context.getString(StringResources.cts_ticketDetail_nossa_ticketTimeline)
      else
        context.getString(StringResources.cts_ticketDetail_ticketTimeline)

    private fun createTimelineFragment(arguments: Bundle): Fragment =
      TicketTimelineFragment.newInstance(arguments)
  }

  private var bannerBinding: ActionBannerBinding? = null

  /**
   * Throws if read before createBinding sets bannerBinding or after onDestroyView clears it.
   */
  private val binding2 get() = bannerBinding!!

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): TicketTimelineDialogBinding {
    val binding = TicketTimelineDialogBinding.inflate(inflater, container, false)
    val arguments = arguments ?: error("Must include arguments")
    val fragment = createTimelineFragment(arguments)
    // commit schedules the add rather than running it, so the child fragment is not yet attached
    // when this method returns.
    childFragmentManager.beginTransaction()
      .add(ResourceIds.container_content, fragment, null)
      .commit()
    this.bannerBinding = ActionBannerBinding.bind(binding.root)
    val context = requireContext()
    binding2.textTitle.text = resolveTitle(context, arguments)

    binding2.imageClose.setOnClickListener { dismiss() }

    return binding
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the binding keeps the sheet from holding views of a destroyed hierarchy.
    bannerBinding = null
  }

  internal open class TicketTimelineFragment : BaseTicketTimelineFragment<TicketTimelineViewModelImpl>() {

    companion object {
      fun newInstance(args: Bundle): TicketTimelineFragment {
        return TicketTimelineFragment().apply {
          this.arguments = args
        }
      }
    }

    private lateinit var ticket: Ticket2

    // The factory is built from the ticket's type, so the ticket must be read in onCreate first.
    private
    val timelineViewModel by viewModels<TicketTimelineViewModelImpl> {
      TicketTypeViewModelFactory(ticket.subtype.typeInfo, this)
    }

    override val viewModel: TicketTimelineViewModelImpl
      get() = timelineViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      // A missing bundle or ticket fails here, before onViewCreated first touches the view model.
      ticket = arguments?.getParcelable(EXTRA_TICKET) ?: error("Must include ticket")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      // Reading viewModel here creates it through the lazy delegate, which needs ticket already
      // set by onCreate.
      viewModel.setTicket(ticket)
    }
  }
}
