package ca.lorsazo.customer.concrete.menuItem.ui.menu

import androidx.fragment.app.Fragment

/**
 * Provides `this` fragment when the ViewModel is being created.
 */
class ViewModelFragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    /**
     * Always returns the fragment passed to the constructor.
     */
    override fun invoke() = fragment
}
