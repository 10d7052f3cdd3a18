/*
 * Transition set that animates a shared element's bounds and transform, using the platform's
 * medium animation duration.
 */
package ca.lorsazo.customer.components

import android.content.res.Resources

import androidx.transition.ChangeBounds
import androidx.transition.ChangeTransform
import androidx.transition.TransitionSet

class SharedElementTransition(resources: Resources) : TransitionSet() {
    init {
        addTransition(ChangeBounds())
        addTransition(ChangeTransform())
        // ORDERING_TOGETHER runs both transitions in parallel rather than one after another.
        ordering = ORDERING_TOGETHER
        duration = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
    }
}
