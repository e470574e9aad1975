package com.payu.ui.view.fragments

import android.view.MotionEvent
import android.view.View

/** Takes every touch, so that nothing under a mask can be touched. */
class TouchInterceptListener : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent) = true
}
