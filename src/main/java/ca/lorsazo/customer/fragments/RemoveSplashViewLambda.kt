/*
 * Removes both splash views from the home layout's root, then tells the HomeFragment's view model
 * that the splash animation finished.
 */
package ca.lorsazo.customer.fragments

import android.view.ViewGroup
import com.lorretor.lorsazo_android.databinding.FragmentHomeBinding

internal class RemoveSplashViewLambda(
    private val fragment: HomeFragment,
) : (FragmentHomeBinding) -> Unit {

    override fun invoke(binding: FragmentHomeBinding) {
        // Posted to the root's queue, so removal runs later on the UI thread; the root must be a
        // ViewGroup or the casts throw.
        binding.root.post {
            (binding.root as ViewGroup).removeView(binding.splashViewRegular.ilaView)
            (binding.root as ViewGroup).removeView(binding.splashViewRestaurants.ilaView)
            fragment.vm.splashAnimationFinished.accept(Unit)
        }
    }
}
