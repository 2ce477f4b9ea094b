/*
 * Extends the standard video controller so that a long press tells a listener to speed up, and
 * lifting or cancelling the touch tells it to stop.
 */
package com.widget

import android.content.Context
import android.view.MotionEvent
import xyz.doikki.videocontroller.StandardVideoController

class MineVideoController : StandardVideoController {

    var onSpeedListener: SpeedListener? = null

    constructor(context: Context) : super(context)

    override fun onLongPress(e: MotionEvent?) {
        onSpeedListener?.onSpeed()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {

        // Cancel is handled like up so the speed-up also ends when the gesture is interrupted, and
        // every event still goes on to the parent controller.
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                onSpeedListener?.onCancelSpeed()
            }

            MotionEvent.ACTION_CANCEL -> {
                onSpeedListener?.onCancelSpeed()
            }
        }
        return super.onTouchEvent(event)
    }


    interface SpeedListener {
        fun onSpeed()
        fun onCancelSpeed()
    }


}
