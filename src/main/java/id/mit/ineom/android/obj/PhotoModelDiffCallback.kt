/*
 * Lets DiffUtil compare photos: items are the same when local ids match, and content is unchanged
 * when label, remote path and note all match.
 */
package id.mit.ineom.android.obj

import androidx.recyclerview.widget.DiffUtil
import id.mit.ineom.m.android.db.PhotoModel

object PhotoModelDiffCallback: DiffUtil.ItemCallback<PhotoModel>() {

    override fun areItemsTheSame(oldItem: PhotoModel, newItem: PhotoModel): Boolean {
        return oldItem.getLocalId() == newItem.getLocalId()
    }

    override fun areContentsTheSame(oldItem: PhotoModel, newItem: PhotoModel): Boolean {
        return oldItem.getLabel() == newItem.getLabel() && oldItem.getRemotePath() == newItem.getRemotePath() && oldItem.getNote() == newItem.getNote()
    }

}
