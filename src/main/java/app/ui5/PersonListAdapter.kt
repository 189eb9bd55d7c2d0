/*
 * Binds each message to a participant row that shows the sender's full name, their uppercased
 * initial and how long ago the message was sent.
 */
package app.ui5

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.timeAgoFromString
import app.model4.Message2
import app.ui.binding2.ParticipantListItemBinding
import id.mit.ineom.mobile.android.util.DeviceUtils
import java.util.Date
import java.util.Locale

class PersonListAdapter(
    private val data: ArrayList<Message2>
) : RecyclerView.Adapter<PersonListAdapter.PersonViewHolder>() {

    private lateinit var mContext: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonViewHolder {
        mContext = parent.context
        val binding = ParticipantListItemBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return PersonViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PersonViewHolder, position: Int) {
        val item = data[position]

        holder.binding.tvName.text = item.user.getFullName()
        // The timestamp is divided by 1000 before becoming a Date. The result is formatted as
        // "yyyy-MM-dd HH:mm:ss" and then turned into relative text by timeAgoFromString.
        holder.binding.tvCaption.text = DeviceUtils.getDate(Date(item.timestamp / 1000), "yyyy-MM-dd HH:mm:ss").timeAgoFromString()
        // The initial is uppercased with the device's default locale.
        holder.binding.tvInitial.text = DeviceUtils.getInitial(item.user.getFullName()).uppercase(Locale.getDefault())
    }

    override fun getItemCount(): Int = data.size

    inner class PersonViewHolder(val binding: ParticipantListItemBinding) : RecyclerView.ViewHolder(binding.root)
}
