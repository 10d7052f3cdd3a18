package com.lorretor.lorsazo_android.views.animations

import androidx.transition.Transition

/**
 * Runs onStart when a transition starts and onEnd when it ends or is cancelled, e.g. to block
 * touches for the length of an animation.
 */
class SkipTransitionListener(
    private val onEnd: () -> Unit,
    private val onStart: () -> Unit,
) : Transition.TransitionListener {
    override fun onTransitionStart(transition: Transition) = onStart()

    override fun onTransitionEnd(transition: Transition) = onEnd()

    override fun onTransitionCancel(transition: Transition) = onEnd()

    override fun onTransitionPause(transition: Transition) = Unit

    override fun onTransitionResume(transition: Transition) = Unit
}
