/*
 * Function object that posts a SwipeOffsetRunnable, built with itself, onto the binding's recycler
 * view queue.
 */
package ca.lorsazo.customer.fragments.restaurantdetails

import com.lorretor.lorsazo_android.databinding.FragmentRestaurantDetailsBinding

class UpdateSwipeOffsetLambda(val fragment: RestaurantDetailsFragment): (FragmentRestaurantDetailsBinding) -> Unit {

    override fun invoke(b: FragmentRestaurantDetailsBinding) {
        b.recyclerView.post(SwipeOffsetRunnable(this))
    }

}
