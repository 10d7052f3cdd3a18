/*
 * Gives screen fragments a view model and signals its viewCreated relay on every resume.
 */
package ca.lorsazo.customer.fragments

import ca.lorsazo.customer.view.ScreenViewModel

abstract class ScreenFragment : DisposableFragment() {
    protected abstract val vm: ScreenViewModel

    override fun onResume() {
        super.onResume()
        vm.viewCreated.accept(Unit)
    }
}
