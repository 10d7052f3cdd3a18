/*
 * Picks one of four ConstraintSet layouts from three screen flags and animates the fragment's
 * container into it. The flags are checked in priority order: modifying mode wins, then showing
 * results while not editing, then editing, and otherwise the original layout.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import ca.lorsazo.customer.core_android.extensions.setVisible
import com.lorretor.lorsazo_android.R
import kotlin.Triple

internal class AddressSelectionFragmentSetupLayoutAnimations1(
    private val modifyConstrainSet: ConstraintSet,
    private val startConstrainSet: ConstraintSet,
    private val editConstrainSet: ConstraintSet,
    private val originalConstrainSet: ConstraintSet,
    private val fragment: AddressSelectionFragment
) : (Triple<Boolean?, Boolean, Boolean>) -> Unit {

    override fun invoke(it: Triple<Boolean?, Boolean, Boolean>) {
        val isShowingResults = it.first
        val isInEditingMode = it.second
        val isInModifyingMode = it.third
        val newConstraintSet: ConstraintSet
        // For example, (true, true, false) skips the modify and start sets because editing is on,
        // so it lands on the edit set. isShowingResults is unwrapped only when modifying is false,
        // and a null there throws.
        if (isInModifyingMode) {
            newConstraintSet = modifyConstrainSet
        } else if (isShowingResults!! && !isInEditingMode) {
            newConstraintSet = startConstrainSet
        } else if (isInEditingMode) {
            newConstraintSet = editConstrainSet
        } else {
            newConstraintSet = originalConstrainSet
        }
        val animationTime = fragment.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
        // Ordering 0 runs the fade and the bounds change together, and each lasts the platform's
        // short animation time.
        val transitionSet = TransitionSet().setOrdering(0)
        val slideAnimationDuration = Fade()
        slideAnimationDuration.setDuration(animationTime)
        val fadeSet = transitionSet.addTransition(slideAnimationDuration)
        val animateBoundsDuration = ChangeBounds()
        animateBoundsDuration.setDuration(animationTime)
        val transition = fadeSet.addTransition(animateBoundsDuration)
        val container = fragment.binding.container
        // Children of addressCardView are excluded, so they change without the fade or bounds
        // animation.
        transition.excludeChildren(R.id.addressCardView, true)
        // The delayed transition has to begin before applyTo, so the constraint change is animated
        // rather than applied at once.
        TransitionManager.beginDelayedTransition(container, transition)
        newConstraintSet.applyTo(fragment.binding.container)
        // The message text is visible only in modifying mode.
        fragment.binding.messageText.setVisible(isInModifyingMode)
    }
}
