package app.ui5

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Abstract RecyclerView view holder typed by T that adds no members.
 */
abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView)
