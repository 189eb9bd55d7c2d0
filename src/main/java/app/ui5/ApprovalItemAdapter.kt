/*
 * Shows a list of approval entries in a RecyclerView, where each row is either a favorite star
 * toggle or a counter that opens the approval screen when tapped. Binding reads the adapter-wide
 * showFavorite and appId settings, so they should be set before rows are bound. When an entry's
 * extra label has type total but no value yet, the row shows a loading indicator and asks the
 * server for the total. The reply writes the label back into the shared data list and rebinds only
 * that row, which then takes the filled branch and stops loading.
 */
package app.ui5

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.discuss.sendAppLog
import app.discuss.setGone
import app.discuss.setVisible
import app.model4.ApprovalChild
import app.ui.binding2.TodoChildBinding
import app.util.describe
import cz.msebera.android.httpclient.Header
import api.json.ApiClient
import api.json.ResponseParser
import id.mit.ineom.m.android.DrawableResources.ic_ineom_outline_star_white
import id.mit.ineom.m.android.DrawableResources.ic_ineom_outline_star_white_filled
import id.mit.ineom.m.android.ApprovalCenter
import id.mit.ineom.android.obj.DebouncedClickListener
import id.mit.ineom.android.obj.LoadingResponseHandler

class ApprovalItemAdapter (
    val context: Context,
    val data: ArrayList<ApprovalChild>
): RecyclerView.Adapter<BaseViewHolder<*>>() {
    /**
     * When true, rows show the star toggle and hide the counter instead of opening the approval
     * screen.
     */
    private var showFavorite = false
    /**
     * Sent to the app log call and to the opened screen as app_id; it starts at 0, and null skips
     * the log call.
     */
    private var appId: Int? = 0

    fun setAppId(appId: Int?) {
        this.appId = appId
    }

    fun setShowFavorite(state: Boolean) {
        showFavorite = state
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding = TodoChildBinding.inflate(LayoutInflater.from(context), parent, false)
        return ApprovalViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val currentItem = data[position]
        if (holder is ApprovalViewHolder) {
            holder.bind(currentItem, position)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class ApprovalViewHolder(val binding: TodoChildBinding): BaseViewHolder<ApprovalChild>(binding.root) {
        fun bind(item: ApprovalChild, itemPosition: Int) {
            binding.menuTitle.text = item.label
            if (showFavorite) {
                binding.favoriteIndicatorContainer.setVisible()
                binding.favoriteIndicator.setImageResource(if(item.isFavorite) ic_ineom_outline_star_white_filled else ic_ineom_outline_star_white)

                binding.favoriteIndicatorContainer.setOnClickListener(object : DebouncedClickListener(){
                    override fun onDebouncedClick(v: View) {
                        // Flips only the in-memory item and its icon; nothing in this adapter
                        // sends the change anywhere else.
                        item.isFavorite = !item.isFavorite
                        binding.favoriteIndicator.setImageResource(if (item.isFavorite) ic_ineom_outline_star_white_filled else ic_ineom_outline_star_white)
                    }
                })
                binding.listCounterContainer.setGone()
                binding.root.isClickable = false
            } else {
                binding.favoriteIndicatorContainer.setGone()
                binding.listCounterContainer.setVisible()
                val counter = item.count ?: 0
                // Counts above 999 are capped for display, so 1500 shows as 999+, and a null count
                // shows 0.
                binding.listCounter.text = if (counter > 999) "999+" else counter.toString()
                // Each tap logs the app id when present and launches the approval screen with this
                // item's scope, using its label as the title.
                binding.root.setOnClickListener {
                    appId?.let { sendAppLog(context, it) }
                    val intent = Intent(context, ApprovalCenter::class.java)
                    intent.putExtra("scope", item.scope)
                    intent.putExtra("app_id", appId)
                    intent.putExtra("actionbar_title", item.label)
                    context.startActivity(intent)
                }
            }

            // The extra label settles the counter last: a filled total overrides the count set
            // above, even in favorite mode, while any other type or a missing extra label hides
            // the counter.
            val extLabel = item.labelExt
            if (extLabel != null) {
                if (extLabel.type == "total") {
                    if (!extLabel.total.isNullOrBlank()) {
                        binding.loadingIndicator.setGone()
                        binding.listCounterContainer.setVisible()
                        binding.listCounter.text = extLabel.total
                    } else {
                        // show loading
                        binding.listCounterContainer.setGone()
                        binding.loadingIndicator.setVisible()

                        Log.d("APPROVAL_CHILD", "${item.label}, ${extLabel}")
                        val apiName = extLabel.key
                        val className = extLabel.className
                        val functionName = extLabel.function
                        val paramName = extLabel.params
                        // A missing default label falls back to 0, which the request stores if the
                        // reply carries no label.
                        val defaultLabel = extLabel.defaultLabel

                        // do get data
                        loadTotalApproval(apiName, className, functionName, paramName, defaultLabel ?: "0", itemPosition)
                    }
                } else {
                    binding.listCounterContainer.setGone()
                }
            } else {
                binding.listCounterContainer.setGone()
            }
        }
    }

    /**
     * Fetches the total for one row and stores it in that row's extra label, finding the row by
     * the adapter position captured at bind time.
     */
    private fun loadTotalApproval(apiName: String?, className: String?, functionName: String?, paramName: String?, defaultLabel: String, position: Int) {
        val params = ApiClient.buildCommonParams(context).apply {
            put("key", apiName)
            put("class", className)
            put("function", functionName)
            // Single quotes in the params are swapped for double quotes, so {'a':1} is sent as
            // {"a":1}.
            put("additional_params", paramName?.replace("'", "\""))
        }
        ApiClient.getRequest("get_total_approval_item.json", params, object: LoadingResponseHandler(null) {
            override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?) {
                super.onSuccess(statusCode, headers, responseBody)
                // The label is taken from result.label in the reply; a missing result or label, or
                // any exception while reading (including a null body), yields the default label.
                val label = try {
                    val data = String(responseBody!!)
                    val jObj = ResponseParser.parseObject(data)
                    Log.d("GET_TOTAL_DATA", "Api result for $apiName $jObj")
                    if (jObj != null && jObj.has("result")) {
                        val result = jObj.getJSONObject("result")
                        if (result.has("label")) result.getString("label") else defaultLabel
                    } else {
                        defaultLabel
                    }
                } catch (e: Exception) {
                    Log.d("GET_TOTAL_DATA", "error message: ${e.describe()}")
                    defaultLabel
                }
                // Filling total makes the next bind take the filled branch, so this row does not
                // request again; the non-null payload lets RecyclerView rebind the existing
                // holder.
                data[position].labelExt?.apply { total = label }
                notifyItemChanged(position, Unit)
            }

            override fun onFailure(
                statusCode: Int,
                headers: Array<out Header>?,
                responseBody: ByteArray?,
                error: Throwable
            ) {
                super.onFailure(statusCode, headers, responseBody, error)
                // On failure the total becomes 0, which also stops the row from requesting again
                // on its next bind.
                data[position].labelExt?.apply { total = "0" }
                notifyItemChanged(position, Unit)
                Log.d("GET_TOTAL_DATA", "error: ${error.describe()}")
            }
        })
    }

}
