/*
 * Base class for fragments hosted as home tabs. It combines binding and disposable handling with
 * scrollable-tab and back-press contracts. It supplies a lookup for the enclosing HomeFragment and
 * a default back-press answer that subclasses may override.
 */
package ca.lorsazo.customer.features.home.ui.home

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import bolts.ExecutorException

import ca.lorsazo.customer.base.fragment.DisposableBindingFragment
import ca.lorsazo.customer.core_android.scroll.ScrollableTabFragment
import ca.lorsazo.customer.navigation.BackPressedAware

abstract class HomeTabFragment<T: ViewDataBinding>(
    @LayoutRes
    layoutRes: Int
) : DisposableBindingFragment<T>(layoutRes),
    ScrollableTabFragment, BackPressedAware {

    // Walks up the parent chain until a HomeFragment is found.
    fun Fragment.findHomeFragment(): HomeFragment {
        val parent = this.parentFragment
        if (parent is HomeFragment) {
            return parent
        }
        // Recursion ends at the root, where a null parent makes the elvis throw. With HomeFragment
        // > Pager > this, the check fails on Pager and the recursive call returns HomeFragment.
        return parent?.findHomeFragment()
            ?: throw ExecutorException("This should be a child of HomeFragment", 0)
    }

    /**
     * Returns false unless a subclass overrides it.
     */
    override fun onBackPressed() = false
}
