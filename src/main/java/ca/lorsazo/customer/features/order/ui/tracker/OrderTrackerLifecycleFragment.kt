/*
 * Base fragment that inflates the order tracker layout and forwards lifecycle transitions to a
 * view model supplied by the subclass. It sends START from onViewCreated, then RESUME, PAUSE and
 * DESTROY from the matching callbacks.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.lorretor.lorsazo_android.R
import common.view.ViewModel
import common.view.ViewModelLifecycleAction

abstract class OrderTrackerLifecycleFragment : Fragment(R.layout.fragment_order_tracker) {

    /**
     * Every hook below reads this, so it must be available by the time onViewCreated runs.
     */
    abstract val commonVm: ViewModel

    /**
     * In each hook, super runs first, so the view model hears of a transition only after the
     * framework has handled it.
     */
    override fun onDestroy() {
        super.onDestroy()

        commonVm.viewLifecycleChanged(ViewModelLifecycleAction.DESTROY)
    }

    override fun onPause() {
        super.onPause()

        commonVm.viewLifecycleChanged(ViewModelLifecycleAction.PAUSE)
    }

    override fun onResume() {
        super.onResume()

        commonVm.viewLifecycleChanged(ViewModelLifecycleAction.RESUME)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        commonVm.viewLifecycleChanged(ViewModelLifecycleAction.START)
    }
}
