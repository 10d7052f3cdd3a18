/*
 * A screen fragment base that tells its view model each time the fragment resumes.
 */
package ca.lorsazo.customer.base.fragment

import ca.lorsazo.customer.base.viewmodel.ScreenViewModel

abstract class ScreenFragment(layoutRes: Int) : DisposableFragment(layoutRes) {
    abstract val vm: ScreenViewModel

    override fun onResume() {
        super.onResume()
        // This fires on every resume, so it runs again each time the screen returns to the
        // foreground.
        vm.viewCreated.accept(Unit)
    }
}
