package id.mit.ineom.discuss.android.nice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import api.json.ApiClient
import app.discuss.applyBoxColor
import app.discuss.setGone
import app.discuss.setVisible
import app.model4.KeyValuePair
import app.model4.Resource
import app.model4.TaskTimeline
import app.model4.TaskTimelineData
import app.model4.TaskTimelineInfo
import app.res3.ColorResources
import app.ui.binding2.GeneralTaskTimelineBinding
import app.ui.sheet.BottomSheetBaseFragment
import app.ui5.TimelineAdapter
import app.viewmodel2.AppDataViewModel
import id.mit.ineom.m.android.DrawableResources
import id.mit.ineom.mobile.android.util.DeviceUtils

/**
 * Bottom sheet that loads one task timeline through AppDataViewModel and shows its header info and
 * timeline entries. onCreate copies the app id, alias, target key and parameter list from the
 * arguments that newInstance wrote. onViewCreated hides the main content, registers the observer,
 * and only then starts the fetch. Each emitted Resource passes through handleState, which switches
 * between shimmer, content and empty-state views. The items list is refilled on success and handed
 * to a new TimelineAdapter.
 */
class TaskTimelineFragment : BottomSheetBaseFragment<GeneralTaskTimelineBinding>(){

   private var params: ArrayList<KeyValuePair>?=null
   private var appId:String?=null
   private var appAlias:String?=null
   private var targetKey:String?=null
   /**
    * Scoped to this fragment, so the fetched data lives as long as the fragment.
    */
   private val viewModel: AppDataViewModel by viewModels()
   private val items:ArrayList<TaskTimelineData> = arrayListOf()

   override fun onCreate(savedInstanceState:Bundle?) {
       super.onCreate(savedInstanceState)
       appId=arguments?.getString("app_id")
       appAlias=arguments?.getString("app_alias")
       targetKey=arguments?.getString("target_key")
       params=arguments?.getParcelableArrayList("params")
   }

    private fun loadTimeline(){
        // The !! throws if the common parameters come back null, so the fetch needs a context to
        // build them.
        viewModel.fetchGeneralApps(ApiClient.buildCommonParams(context)!!, appId, appAlias, targetKey, params)
    }

    private fun observeData(){
        // Tied to the view lifecycle, so updates stop when the view is destroyed.
        viewModel.getAppsData().observe(viewLifecycleOwner){
            handleState(it)
        }
   }

   private fun handleState(state:Resource<TaskTimeline>){
        when(state.status) {
            Resource.Status.LOADING -> {
                binding.shimmer.root.setVisible()
            }
            // A success with null data still reveals the main content, and showEmptyState then
            // hides it again and shows the message.
            Resource.Status.SUCCESS -> {
                binding.shimmer.root.setGone()
                binding.mainContent.setVisible()
                if(state.data!=null){
                    bindInfo(state.data.generalInfo)
                    setItems(state.data.timelineData)
                    setupRecycler()
                }
                else showEmptyState()
            }
            // An error replaces the content with the same empty-state message used when a success
            // brings no data.
            Resource.Status.ERROR->{
                showEmptyState()
                binding.shimmer.root.setGone()
            }
            Resource.Status.IDLE -> {}
        }
   }

    /**
     * Every value can be null. Kotlin string concatenation writes a null as "null", so a created
     * value of "X" and a user of "Y" give "X by Y", and a null info gives "null by null".
     */
    private fun bindInfo(info: TaskTimelineInfo?){
        binding.textType.setInfoText(info?.type)
        binding.textType.applyBoxColor(requireContext(),getInfoColor())
        binding.title.text=info?.ticketNumber
        binding.subtitle.text=info?.created+" by "+info?.user
    }

    /**
     * A new adapter is attached on each successful load, always over the shared items list.
     */
    private fun setupRecycler(){
        binding.detailRecycler.apply {
            adapter=TimelineAdapter(context,items)
            layoutManager=LinearLayoutManager(requireActivity())
        }
    }

   /**
    * A null list leaves the previous items in place instead of clearing them.
    */
   private fun setItems(data:ArrayList<TaskTimelineData>?){
        if(data!=null){
            items.clear()
            items.addAll(data)
        }
   }

   private fun setIcon(){
       binding.icon.setImageResource(DrawableResources.ic_my_task_new)
   }

    private fun showEmptyState() {
        binding.mainContent.setGone()
        binding.containerErrorMessage.setVisible()
        binding.emptyResultMessage.text="There is no task timeline to be displayed"
    }

   private fun getInfoColor():Int= ContextCompat.getColor(requireContext(), ColorResources.chart3)

   /**
    * Ignores the expanded height and uses 55% of the screen, e.g. 2000 px gives 1100 px.
    */
   override fun computePeekHeight(expanded:Int):Int=(DeviceUtils.getScreenHeight()*0.55f).toInt()

   override fun createBinding(inflater:LayoutInflater, container:ViewGroup?, savedInstance:Bundle?):GeneralTaskTimelineBinding=GeneralTaskTimelineBinding.inflate(inflater,container,false)

   override fun onViewCreated(view:View, savedInstanceState:Bundle?) {
       super.onViewCreated(view, savedInstanceState)
        binding.mainContent.setGone()
        setIcon()
       observeData()
       loadTimeline()
   }


   companion object Factory{
       fun newInstance(params:ArrayList<KeyValuePair>?, appId:String?, appAlias:String?, targetKey:String?):TaskTimelineFragment=TaskTimelineFragment().apply {
           arguments= Bundle().apply {
               putString("app_id", appId)
               putString("app_alias", appAlias)
               putString("target_key", targetKey)
               putParcelableArrayList("params", params)
           }
       }
   }

}
