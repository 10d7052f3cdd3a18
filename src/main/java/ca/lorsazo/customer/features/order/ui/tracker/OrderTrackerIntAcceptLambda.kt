/*
 * Sends each Int from a stream to one of two handlers on OrderTrackerAndroidViewModelImpl. Index 0
 * goes to handleInt0, and any other index goes to handleInt1.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import io.reactivex.functions.Consumer

internal class OrderTrackerIntAcceptLambda(private val `$receiver`: OrderTrackerAndroidViewModelImpl, private val `$name`: Int) : Consumer<Any> {
	override fun accept(p0: Any) = when(`$name`) {
		0 -> with(`$receiver`) {
			handleInt0(p0 as Int)
		}
		else -> with(`$receiver`) {
			handleInt1(p0 as Int)
		}
	}

}
