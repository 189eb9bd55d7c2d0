/*
 * Declares four thumb callbacks for a RangeSeekBarView, each reporting the view, the thumb's index
 * and its value.
 */
package app.slider

import id.mit.ineom.m.android.ui.common.RangeSeekBarView

/**
 * Callbacks for the thumbs of a [RangeSeekBarView]
 */
interface RangeSeekListener {

    fun onThumbPressed(rangeSeekBarView: RangeSeekBarView, index: Int, value: Float)

    fun onThumbDragged(rangeSeekBarView: RangeSeekBarView, index: Int, value: Float)

    fun onThumbReleased(rangeSeekBarView: RangeSeekBarView, index: Int, value: Float)

    fun onThumbReset(rangeSeekBarView: RangeSeekBarView, index: Int, value: Float)
}
