package com.lorretor.lorsazo_android.views.animations

import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionSet

/**
 * The transition the tracker screens run on a layout change: views that leave fade out, views that
 * stay move and resize, views that come fade in, all together.
 */
class SkipTransition : TransitionSet() {
    init {
        ordering = ORDERING_TOGETHER
        addTransition(Fade(Fade.OUT)).addTransition(ChangeBounds()).addTransition(Fade(Fade.IN))
    }
}
