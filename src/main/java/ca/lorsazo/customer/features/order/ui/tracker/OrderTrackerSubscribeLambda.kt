/*
 * Acts as the subscribe step for several Observables. The integer fixed at construction chooses
 * which handler on OrderTrackerAndroidViewModelImpl drives each new emitter.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

internal class OrderTrackerSubscribeLambda(private val `$receiver`: OrderTrackerAndroidViewModelImpl, private val `$name`: Int) : ObservableOnSubscribe<Any> {
	/**
	 * with puts the receiver in scope for the handleSubscribe calls made on the emitter. Indexes 0
	 * to 6 reach the handler with the same number, and any other value, including negatives,
	 * reaches handleSubscribe7.
	 */
	override fun subscribe(p0: ObservableEmitter<Any>) = when(`$name`) {
		0 -> with(`$receiver`) {
			p0.handleSubscribe0()
		}
		1 -> with(`$receiver`) {
			p0.handleSubscribe1()
		}
		2 -> with(`$receiver`) {
			p0.handleSubscribe2()
		}
		3 -> with(`$receiver`) {
			p0.handleSubscribe3()
		}
		4 -> with(`$receiver`) {
			p0.handleSubscribe4()
		}
		5 -> with(`$receiver`) {
			p0.handleSubscribe5()
		}
		6 -> with(`$receiver`) {
			p0.handleSubscribe6()
		}
		else -> with(`$receiver`) {
			p0.handleSubscribe7()
		}
	}

}
