/*
 * Shows a list of data-source chart details and, when a row is tapped, opens DetailActivity with a
 * multiline-text report built from that row's extra label/value pairs. newInstance packs the
 * details, a colour code and a subtitle into the arguments, and onViewCreated reads them back
 * before setupList wires the adapter. The details list is filled before the adapter is created,
 * and the adapter receives that same list, so a tap position indexes into it. The colour code and
 * subtitle are kept in fields and reused for both the list colour and every report built later.
 */
package id.mit.ineom.discuss.android.nice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.dashboard.callbacks.DashboardNavigator
import app.model4.DataSourceAdditionalInfoDetail as AdditionalInfoDetail
import app.model4.Contents
import app.model4.DataSourceChartDetail
import app.model4.GeneralContentDetail
import app.ui.binding2.DataSourceDetailBinding
import app.ui5.IncidentListAdapter

class IncidentDetailFragment : Fragment() {
    private lateinit var binding:DataSourceDetailBinding
    private val details:ArrayList<DataSourceChartDetail> = arrayListOf()
    private var context:Context?=null
    private var dashboardCallback: DashboardNavigator?=null
    private var colorCode="";private var subtitle=""
    /**
     * Packs the report into the intent extra DetailActivity reads, under the content-detail key.
     */
    private fun openDetails(details:ArrayList<AdditionalInfoDetail>, title:String) {
        Intent(requireActivity(),DetailActivity::class.java).apply {
            putExtra("key.arguments.content-detail", buildIncidentReport(title,details))
            startActivity(this)
        }
    }

    /**
     * The subtitle joins the fragment subtitle and the tapped row's title, e.g. "Network" and "P1"
     * give "Network - P1". Each label/value pair becomes one Contents entry in the same order, all
     * sharing the fragment's colour code.
     */
    private fun buildIncidentReport(additionalInfo: String?, details:ArrayList<AdditionalInfoDetail>):GeneralContentDetail {
        val content = GeneralContentDetail()
        val listContent = ArrayList<Contents>()
        content.headingTitle = "Live MSI Incident Details"
        content.secondaryTitle = "Incident Management"
        content.subtitle = "$subtitle - $additionalInfo"
        content.contentType = "key.content-type.multiline-text"
        details.forEach {
            val incidentDetail = Contents().apply {
                contentTitle=it.label
                contentDescription=it.value
                contentGlobalColorCode=colorCode
            }
            listContent.add(incidentDetail)
        }
        content.contentDetail=listContent
        return content
    }

    /**
     * The adapter is only built while the fragment has an activity; with none, the recycler gets
     * no adapter.
     */
    private fun setupList(){
        binding.title.visibility=View.GONE
        binding.dataSourceRecycler.apply {
            adapter=activity?.let { IncidentListAdapter(it,"view.activity_list_type",details) }?.apply {
                setColor(colorCode)
                setListener(::onItemClick)
            }
            layoutManager=LinearLayoutManager(activity)
        }
    }

    /**
     * The title comes from the chart detail at the tapped position, not from the data passed in; a
     * null title opens nothing.
     */
    private fun onItemClick(data:ArrayList<AdditionalInfoDetail>,position:Int){
        details[position].apply {
            getTitle()?.let { openDetails(data,it) } }
    }

    /**
     * Attaching to any activity that does not implement DashboardNavigator fails at once with
     * IllegalStateException.
     */
    override fun onAttach(context:Context) {
        super.onAttach(context)
        this.context=context
        if(activity !is DashboardNavigator)throw IllegalStateException("Related Activity must implements DashboardActivityCallback")
        dashboardCallback = activity as DashboardNavigator?
    }

    override fun onCreateView(inflater:LayoutInflater, container:ViewGroup?, savedInstanceState:Bundle?):View {
        binding=DataSourceDetailBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view:View, savedInstanceState:Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clearing first keeps the list from holding the same entries twice when the view is
        // created again. A missing colour or subtitle string becomes the text "null" through
        // toString().
        if(arguments!=null){
            details.clear()
            colorCode=requireArguments().getString("dashboard.key.data.source.color.code").toString()
            subtitle=requireArguments().getString("dashboard.key.data.source.subtitle").toString()
            requireArguments().getParcelableArrayList<DataSourceChartDetail>("dashboard.key.data.source.detail.data").apply {
                if(this!=null){
                    details.addAll(this)
                }
            }
        }
        setupList()
    }

    companion object Factory{
        fun newInstance(details:ArrayList<DataSourceChartDetail>,colorCode:String,subtitle:String): IncidentDetailFragment =IncidentDetailFragment().apply {
            arguments= Bundle().apply {
                putParcelableArrayList("dashboard.key.data.source.detail.data", details)
                putString("dashboard.key.data.source.color.code", colorCode)
                putString("dashboard.key.data.source.subtitle", subtitle)
            }
        }
    }


}
