/*
 * Base activity that ties a SubBuilderManager to the activity lifecycle and saves and restores the
 * shared OrderManager state through the instance bundle. onCreate creates the manager, and
 * onStart, onStop, onSaveInstanceState and onDestroy then forward to it, so those calls depend on
 * onCreate having run first.
 */
package ca.lorsazo.customer.activities

import android.os.Bundle
import ca.lorsazo.customer.base.activity.OldBaseActivity
import ca.lorsazo.customer.core_android.extensions.setStatusBarColorRes
import com.lorretor.lorsazo_android.managers.OrderManager
import com.lorretor.lorsazo_android.subbuilder.SubBuilder
import com.lorretor.lorsazo_android.subbuilder.SubBuilderManager

abstract class StateActivity
    : OldBaseActivity(), SubBuilderManager.Setup
{
    // This is null until onCreate runs, and the lifecycle methods below use !!, so they throw if
    // it is still null.
    private var subBuilderManager : SubBuilderManager? = null

    public override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        // Android hands back the bundle that onSaveInstanceState filled after recreation, or null
        // on a first launch.
        subBuilderManager = SubBuilderManager(this, savedInstanceState)
        val orderManager = OrderManager.getSharedManager()
        // This reads the state that saveState writes in onSaveInstanceState below.
        orderManager.restoreState(savedInstanceState)
    }

    public override fun onDestroy() {
        super.onDestroy()
        subBuilderManager!!.onDestroy()
    }

    override fun onSaveInstanceState(outState : Bundle) {
        super.onSaveInstanceState(outState)
        subBuilderManager!!.onSaveInstanceState(outState)
        val orderManager = OrderManager.getSharedManager()
        orderManager.saveState(outState)
    }

    override fun onStart() {
        super.onStart()
        subBuilderManager!!.onStart()
    }

    override fun onStop() {
        super.onStop()
        subBuilderManager!!.onStop()
    }

    // The default is an empty set, and subclasses override it to supply their own subscriptions.
    override fun setupSubscriptions() : Set<SubBuilder<*>> {
        return HashSet()
    }

    // The colour is always transparent, and only the light flag is passed through.
    fun setStatusBarLight(isStatusBarLight : Boolean) {
        setStatusBarColorRes(android.R.color.transparent, isStatusBarLight)
    }
}
