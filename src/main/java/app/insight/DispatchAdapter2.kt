/*
 * Shows a list of DispatchModel rows, each with site code and name text and an edit icon. A tap on
 * a row hands its model to the optional click callback. The icon never changes, so it is loaded
 * once when a holder is created. Binding only updates the text and the click target.
 */
package app.insight

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ItemSingleTvWithActionBinding
import com.bumptech.glide.Glide
import id.mit.ineom.m.android.DrawableResources
import id.mit.ineom.m.android.model.commandcenter.DispatchModel

/**
 * Adapter that shows [DispatchModel] items using [DispatchViewHolder].
 *
 * @param dispatchModels The main datasource to display
 * @param dispatchModelClick The callback to invoke when an item view is clicked
 */
class DispatchAdapter2(
  private val dispatchModels: List<DispatchModel>,
  private val dispatchModelClick: ((DispatchModel) -> Unit)?,
) : RecyclerView.Adapter<DispatchAdapter2.DispatchViewHolder>() {

  override fun onBindViewHolder(holder: DispatchViewHolder, position: Int) {
    holder.bind(dispatchModels[position])
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int,
  ): DispatchViewHolder {
    val layoutInflater = LayoutInflater.from(parent.context)

    val binding =
      ItemSingleTvWithActionBinding.inflate(
        layoutInflater,
        parent,
        false,
      )

    val context = binding.root.context

    // Glide loads the same edit drawable into each newly created holder's action image, so
    // rebinding never reloads it.
    Glide.with(context).load(DrawableResources.ic_ineom_edit)
      .into(binding.imgAction)

    return DispatchViewHolder(
      binding,
      clickeDispatchModel = dispatchModelClick
    )
  }

  override fun getItemCount(): Int = dispatchModels.size

  /**
   * The view holder of this adapter.
   */
  inner class DispatchViewHolder(
    private val binding: ItemSingleTvWithActionBinding,
    private val clickeDispatchModel: ((DispatchModel) -> Unit)?,
  ) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: DispatchModel) {
      binding.text.text = "${item.siteCode}-${item.siteName}"
      // The listener is replaced on every bind so a recycled row reports its current item. A null
      // callback makes taps do nothing.
      itemView.setOnClickListener {
        clickeDispatchModel?.invoke(item)
      }
    }
  }
}
