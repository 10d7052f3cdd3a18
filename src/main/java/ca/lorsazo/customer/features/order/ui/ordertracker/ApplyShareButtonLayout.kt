/*
 * Rewires the share button's bottom constraint in a given ConstraintSet. When isVisible is true,
 * the button sits above nonDelcoWarning; otherwise it drops to the container's bottom. In both
 * cases unavailableChatBanner hangs above the button.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.TOP

import ca.lorsazo.customer.uikit.extensions.dp

class ApplyShareButtonLayout(private val fragment: OrderTrackerFragment, private val isVisible: Boolean) : (ConstraintSet) -> Unit {
    override fun invoke(constraintSet: ConstraintSet) {
        // Clearing the bottom anchor first means the connect in either branch replaces whatever
        // bottom anchor the set held before, rather than adding to it.
        constraintSet.clear(fragment.binding.shareButton.id, BOTTOM)

        // Both branches set the same 16.dp bottom margin and the same banner link. Only the
        // button's own bottom target differs.
        if (isVisible) {
            constraintSet.setMargin(fragment.binding.shareButton.id, BOTTOM, 16.dp)
            constraintSet.connect(
                fragment.binding.shareButton.id,
                BOTTOM,
                fragment.binding.nonDelcoWarning.id,
                TOP
            )
            constraintSet.connect(
                fragment.binding.unavailableChatBanner.id,
                BOTTOM,
                fragment.binding.shareButton.id,
                TOP
            )
        } else {
            constraintSet.setMargin(fragment.binding.shareButton.id, BOTTOM, 16.dp)
            constraintSet.connect(
                fragment.binding.unavailableChatBanner.id,
                BOTTOM,
                fragment.binding.shareButton.id,
                TOP
            )
            constraintSet.connect(
                fragment.binding.shareButton.id,
                BOTTOM,
                fragment.binding.container.id,
                BOTTOM
            )
        }
    }
}
