package welvolix.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.events.AssetActivitySimpleValue
import app.form3.TicketForm
import id.mit.ineom.m.android.R
import id.mit.ineom.m.android.db.Asset

/**
 * The asset of an activity whose ETSA request is done: the asset, the activity and the request id
 * (set by the ETSA page before the view is built; later sets redraw it).
 */
class ResourceManagementAssetDetailFragment : Fragment() {
    private var queryData: TicketForm? = null
    private var asset: Asset? = null
    private var requestInfo: AssetActivitySimpleValue? = null
    private var osRequestId: Int? = null
    private var root: LinearLayout? = null

    fun setQueryData(v: TicketForm?) {
        queryData = v
        render()
    }

    fun setAsset(v: Asset?) {
        asset = v
        render()
    }

    fun setRequestInfo(v: AssetActivitySimpleValue?) {
        requestInfo = v
        render()
    }

    fun setOsRequestId(v: Int?) {
        osRequestId = v
        render()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            val pad = (16 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
        }
        root = layout
        render()
        return layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        root = null
    }

    private fun render() {
        val layout = root ?: return
        layout.removeAllViews()
        fun line(label: Int, value: String?) {
            layout.addView(TextView(layout.context).apply { text = "${getString(label)}: ${value ?: "-"}" })
        }
        line(R.string.text_asset, asset?.name)
        line(R.string.text_serial_number, asset?.assetSerialNumber)
        line(R.string.text_activity_name, requestInfo?.describeForSite(queryData?.siteId?.dataOrNull?.toString()))
        line(R.string.text_ticket_number, osRequestId?.let { "#$it" })
    }
}
