/*
 * Sets up the restaurant header's MotionLayout when its view attaches. It picks a scene for
 * restaurants with real images and wires the favourite icon to three view-model streams. It then
 * installs the transition listener and applies the fragment's motionLayoutProgress.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import android.view.View
import ca.lorsazo.customer.uikit.R as uikitR
import com.lorretor.lorsazo_android.R
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign

internal class RestaurantDetailsMotionLayoutAttachListener(
    private val anchor: View,
    private val fragment: RestaurantDetailsFragment
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        // Removing itself first means this setup runs on the first attach only.
        anchor.removeOnAttachStateChangeListener(this)
        if (fragment.args.restaurantDetailsParam.restaurant.hasRealImages) {
            fragment.binding.container.loadLayoutDescription(R.xml.scene_restaurant_detail_header_real_image)
            // Sets the base-state toolbar image to its expanded height; if the constraint set is
            // missing, this step is skipped.
            fragment.binding.container.getConstraintSet(R.id.rd_base_state)?.let {
                it.getConstraint(R.id.toolbar_image).layout.mHeight = fragment.resources
                    .getDimensionPixelSize(uikitR.dimen.toolbar_imageview_expanded)
            }
        }

        // combineLatest emits only after all three streams have emitted at least once.
        fragment.disposables += Observables.combineLatest(
            fragment.vm.favouriteButtonVisibility,
            fragment.vm.loadingVisibility,
            fragment.vm.networkConnectivity
        )
            .subscribe(MotionLayoutFavouriteIconHandler(fragment))

        fragment.binding.container.setTransitionListener(MotionLayoutTransitionListener(fragment))
        fragment.binding.container.progress = fragment.motionLayoutProgress
    }

    override fun onViewDetachedFromWindow(view: View) = Unit
}
