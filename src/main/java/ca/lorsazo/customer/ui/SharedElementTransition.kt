/*
 * A transition set that animates a shared element's bounds and transform together, using the
 * platform's medium animation time as its duration.
 */
package ca.lorsazo.customer.ui

import android.content.res.Resources
import androidx.transition.ChangeBounds
import androidx.transition.ChangeTransform
import androidx.transition.TransitionSet

class SharedElementTransition(resources: Resources) : TransitionSet() {
    init {
        val shortTime = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
        addTransition(ChangeBounds())
        addTransition(ChangeTransform())
        ordering = TransitionSet.ORDERING_TOGETHER
        duration = shortTime
    }
}
