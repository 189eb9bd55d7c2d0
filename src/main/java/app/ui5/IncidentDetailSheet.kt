/*
 * Shows a bottom sheet that lists either chart details or label-value additional info, chosen by
 * the MORE_DETAIL argument, under a title, subtitle and optional card color. onViewCreated reads
 * the arguments into fields and fills the shared detailRecycler. The sheet's behavior is looked up
 * on the first global layout. Tapping a detail row builds a GeneralContentDetail, opens
 * DetailActivity and then dismisses the sheet. Tapping the more link hands the full details list
 * to the OnDetailSelectedListener, and nothing happens unless one was set through setListener.
 */
package app.ui5

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.model4.DataSourceAdditionalInfoDetail
import app.model4.Contents
import app.model4.DataSourceChartDetail
import app.model4.GeneralContentDetail
import app.ui.binding2.DialogMoreBottomsheetBinding
import res.R_Ids
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import id.mit.ineom.discuss.android.nice.DetailActivity
import id.mit.ineom.m.android.StyleIds
import id.mit.ineom.mobile.android.util.DeviceUtils

class IncidentDetailSheet : BottomSheetDialogFragment() {
  /**
   * Selects the data path: true fills additionalInfo and false fills details, so only one of the
   * two lists is filled for each sheet.
   */
  private var showMoreDetail = false
  /**
   * Holds every detail passed in. The recycler shows at most five of them, but the listener
   * receives all of them.
   */
  private val details = ArrayList<DataSourceChartDetail>()
  private val additionalInfo = ArrayList<DataSourceAdditionalInfoDetail>()
  private var title = ""
  private var subtitle = ""
  /**
   * Empty means no color. Any other value goes to Color.parseColor, which throws
   * IllegalArgumentException on text it cannot parse.
   */
  private var colorCode = ""
  private lateinit var binding: DialogMoreBottomsheetBinding
  /**
   * Stays null until the first global layout finds the sheet container.
   */
  private var behavior: BottomSheetBehavior<FrameLayout>? = null
  private var listener: OnDetailSelectedListener? = null

  
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    setStyle(STYLE_NORMAL, StyleIds.AppBottomSheetDialogTheme)
    binding = DialogMoreBottomsheetBinding.inflate(layoutInflater)
    return binding.root
  }

  fun setListener(listener: OnDetailSelectedListener) {
    this.listener = listener
  }
  override fun onStart() {
    super.onStart()
    // On the first start behavior is still null, so this call does nothing. On later starts it
    // collapses the sheet to the peek height.
    behavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
    dialog!!.window!!.setWindowAnimations(StyleIds.dialog_animation_fade)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        // Removed at once so that this setup runs on the first layout pass only.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val dialog = dialog as BottomSheetDialog
        val sheet = dialog.findViewById<View>(R_Ids.design_bottom_sheet) as FrameLayout
        behavior = BottomSheetBehavior.from(sheet)
        // Starts expanded. With dragging turned off below, the user cannot pull the sheet to the
        // peek height, so only the collapse in onStart moves it there.
        behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)

        // Peek at half of the screen height
        val minSheetHeight = (DeviceUtils.getScreenHeight() * 0.5f).toInt()
        // For example, a 2000-pixel screen gives a 1000-pixel peek.
        behavior?.setPeekHeight(minSheetHeight)
        behavior?.setDraggable(false)
      }
    })

    val bundle = arguments
    bundle?.run {
      // Bundle.getBoolean returns false for a missing key. The !! below throws if the key for the
      // chosen list is absent.
      showMoreDetail = getBoolean("MORE_DETAIL")
      if(showMoreDetail) {
        additionalInfo.addAll(getParcelableArrayList<DataSourceAdditionalInfoDetail>("ADDITIONAL_INFO")!!)
      }else {
        details.addAll(getParcelableArrayList<DataSourceChartDetail>("DETAIL")!!)
      }

      // When a key is missing, getString returns null and the template turns it into the text
      // null. Only a key that holds an empty string hides the title or subtitle below.
      title = "${getString("TITLE")}"
      colorCode = "${getString("COLOR_CODE")}"
      subtitle = "${getString("SUBTITLE")}"
    }
    binding.run {
      dialogTitle.text = title
      dialogSubtitle.text = subtitle
      dialogTitle.visibility = if(title.isEmpty()) View.GONE else View.VISIBLE
      dialogSubtitle.visibility = if(subtitle.isEmpty()) View.GONE else View.VISIBLE
	    // The link sends the full details list, not only the five shown rows, to the listener.
	    moreItemLinkContainer.setOnClickListener(this@IncidentDetailSheet::onSubmitClick)
      if(colorCode.isNotEmpty()) {
        cardView14.setCardBackgroundColor(Color.parseColor(colorCode))
      }
    }
    if(details.isNotEmpty()) {
      // With 6 or more details five rows show and the link is visible. With 5 or fewer the link is
      // hidden.
      binding.moreItemLinkContainer.visibility = if(details.size > 5) View.VISIBLE else View.GONE
    }

    if(details.isNotEmpty()) {
      setupDetailList(getFirstFiveDetails())
      Log.d("DETAIL", details.toString())
    }

    // In this path the same recycler shows LabelValueAdapter rows, and the more link keeps the
    // visibility it has in the layout.
    if(additionalInfo.isNotEmpty()) {
      setupAdditionalInfoList()
    }
  }

  private fun onSubmitClick(view: View) = notifyListener()

  /**
   * The row title passed here becomes part of the report subtitle built below.
   */
  private fun openDetailActivity(data: ArrayList<DataSourceAdditionalInfoDetail>, title: String) {
    val intent = Intent(requireActivity(), DetailActivity::class.java)
    intent.putExtra("key.arguments.content-detail", buildIncidentReport(title, data))
    startActivity(intent)
  }

  /**
   * The parameter named additionalInfo carries the row title, while title is the sheet's field.
   * For example, sheet title Outages and row title Site A give the subtitle Outages - Site A. Each
   * entry becomes one Contents, with its label as title, its value as description and the sheet
   * color code.
   */
  private fun buildIncidentReport(additionalInfo: String, details: ArrayList<DataSourceAdditionalInfoDetail>): GeneralContentDetail {
    val incidentDetail = GeneralContentDetail()
    val incidentReportDetail = ArrayList<Contents>()
    val detailAdditionalInfo = "$title - $additionalInfo"
    incidentDetail.headingTitle = "Live MSI Incident Details"
    incidentDetail.secondaryTitle = "Incident Management"
    incidentDetail.subtitle = detailAdditionalInfo
    incidentDetail.contentType = "key.content-type.multiline-text"
    details.forEach { detail ->
      val value = detail.value
      val contentDetail = Contents()
      contentDetail.contentTitle = detail.label
      contentDetail.contentDescription = value
      contentDetail.contentGlobalColorCode = colorCode
      // colorCode must parse here when set. An empty string leaves the color int unset.
      if(colorCode.isNotEmpty()) {
        contentDetail.contentGlobalColorInt = Color.parseColor(colorCode)
      }
      incidentReportDetail.add(contentDetail)
    }
    incidentDetail.contentDetail = incidentReportDetail
    return incidentDetail
  }

  private fun notifyListener() {
    // Does nothing when no listener has been set.
    listener?.onDetailSelected(details, title, subtitle, colorCode)
  }

  // Collects details up to and including index 4
  private fun getFirstFiveDetails(): ArrayList<DataSourceChartDetail> {
    val result = arrayListOf<DataSourceChartDetail>()
    // The break comes after the add, so the list holds at most five items, indices 0 to 4.
    for((index, value) in details.withIndex()) {
      // For example, eight details give indices 0 to 4, and three details give all three.
      result.add(value)
      if(index >= 4) break
    }
    return result
  }

  private fun setupDetailList(data: ArrayList<DataSourceChartDetail>) {
    // When the fragment has no activity, the adapter is null and the recycler stays empty. Row
    // clicks come back through onDetailItemClick.
    val listAdapter = activity?.let { IncidentListAdapter(it, "view.bot    tom_sheet_type", data) }?.apply {
      setColor(colorCode)
      setListener(this@IncidentDetailSheet::onDetailItemClick)
    }
    binding.detailRecycler.apply {
      adapter = listAdapter
      layoutManager = LinearLayoutManager(activity)
    }
  }

  private fun onDetailItemClick(data: ArrayList<DataSourceAdditionalInfoDetail>, index: Int) {
    // index points into details. The rows are a prefix of details, so the positions match. dismiss() runs
    // even when the title is null.
    details[index].getTitle()?.let {
      openDetailActivity(data, it)
    }
    dismiss()
  }

  private fun setupAdditionalInfoList(){
    binding.detailRecycler.apply {
      adapter = LabelValueAdapter(additionalInfo)
      layoutManager = LinearLayoutManager(activity)
    }
  }

  companion object Factory {
    /**
     * Puts only the arguments for the details path. MORE_DETAIL is not put, so it reads as false,
     * and ADDITIONAL_INFO is never set here.
     */
    fun newInstance(dataSourceDetail: ArrayList<DataSourceChartDetail>, colorCode: String, title: String, subtitle: String): IncidentDetailSheet {
      val bundle = Bundle()
      bundle.putParcelableArrayList("DETAIL", dataSourceDetail)
      bundle.putString("COLOR_CODE", colorCode)
      bundle.putString("TITLE", title)
      bundle.putString("SUBTITLE", subtitle)
      val sheet = IncidentDetailSheet()
      sheet.arguments = bundle
      return sheet
    }
  }

  interface OnDetailSelectedListener {
    /**
     * Receives the complete details list together with the sheet's title, subtitle and color code.
     */
    fun onDetailSelected(dataSourceDetail: ArrayList<DataSourceChartDetail>, title: String, subtitle: String, colorCode: String)
  }
}
