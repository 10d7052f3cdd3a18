/*
 * Re-anchors the share button and the unavailable-chat banner in a ConstraintSet according to the
 * Pair given at construction. The share button's bottom is cleared first and then gets a 16dp
 * bottom margin in both branches. When the first flag is true, the button sits above
 * nonDelcoWarning; otherwise it is pinned to the container's bottom. In both cases the banner's
 * bottom is tied to the share button's top.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import androidx.constraintlayout.widget.ConstraintSet
import ca.lorsazo.customer.uikit.extensions.dp

internal class RafButtonsConstraintHandler(
    private val fragment: OrderTrackerFragment,
    private val pair: Pair<@ParameterName(name = "isChatBannerEnabled") Boolean, @ParameterName(name = "scheduledTimeOrder") Boolean>
) : Function1<ConstraintSet, Unit> {
    override operator fun invoke(constraintSet: ConstraintSet) {
        // Clearing removes the previous bottom anchor and margin, so each call starts from a bare
        // bottom side whichever branch ran before.
        constraintSet.clear(fragment.binding.shareButton.id, ConstraintSet.BOTTOM)

        // pair.first is the value annotated isChatBannerEnabled.
        if (pair.first) {
            constraintSet.setMargin(
                fragment.binding.shareButton.id,
                ConstraintSet.BOTTOM,
                16.dp
            )

            constraintSet.connect(
                fragment.binding.shareButton.id,
                ConstraintSet.BOTTOM,
                fragment.binding.nonDelcoWarning.id,
                ConstraintSet.TOP
            )

            constraintSet.connect(
                fragment.binding.unavailableChatBanner.id,
                ConstraintSet.BOTTOM,
                fragment.binding.shareButton.id,
                ConstraintSet.TOP
            )
        } else {
            constraintSet.setMargin(
                fragment.binding.shareButton.id,
                ConstraintSet.BOTTOM,
                16.dp
            )

            constraintSet.connect(
                fragment.binding.unavailableChatBanner.id,
                ConstraintSet.BOTTOM,
                fragment.binding.shareButton.id,
                ConstraintSet.TOP
            )

            // Pinning to the container's bottom places the button at the layout's foot when there
            // is no chat banner.
            constraintSet.connect(
                fragment.binding.shareButton.id,
                ConstraintSet.BOTTOM,
                fragment.binding.container.id,
                ConstraintSet.BOTTOM
            )
        }
    }
}
