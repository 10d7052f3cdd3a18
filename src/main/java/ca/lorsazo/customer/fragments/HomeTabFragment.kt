/*
 * Base class for data-binding tab fragments nested under a HomeFragment, with a parent-chain
 * lookup and a default back handler.
 */
package ca.lorsazo.customer.fragments

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

abstract class HomeTabFragment<T : ViewDataBinding> : DisposableBindingFragment<T>(), ScrollableTabFragment, BackPressedAware {

    /**
     * Recurses up parentFragment links and throws once the chain ends without reaching a
     * HomeFragment.
     */
    fun Fragment.findHomeFragment(): HomeFragment {
        return when(val parent = this.parentFragment) {
            is HomeFragment -> parent
            else -> parent?.findHomeFragment()
                ?: throw NoWhenBranchMatchedException("This should be a child of HomeFragment")
        }
    }

    override fun onBackPressed(): Boolean = false
}
