package com.payu.ui.view.fragments

import android.view.View
import android.view.animation.Animation

/** When the fade-out ends, the fading view is gone and a next fade-out may start. */
class FadeOutAnimationListener(private val fragment: CardDetailsFragment) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        fragment.fadingView?.visibility = View.GONE
        fragment.isFadingOut = false
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
