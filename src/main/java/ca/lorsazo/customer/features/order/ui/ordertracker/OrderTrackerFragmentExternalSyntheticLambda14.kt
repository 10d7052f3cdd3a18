/*
 * An RxJava Consumer that forwards each emitted item and its captured Function1 to one of three
 * static handlers. The id fixed at construction selects the handler, so a given object always
 * calls the same one.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import ca.lorsazo.customer.features.challenges.ui.rewards.RewardsChallengeInformationFragment
import ca.lorsazo.customer.features.profile.ui.youraccount.YourAccountFragment

import io.reactivex.functions.Consumer

class OrderTrackerFragmentExternalSyntheticLambda14(function1: Function1<*, *>, i: Int) : Consumer<Any> {
    // Picks the forwarding target of this shared lambda class.
    @JvmField
    val `$r8$classId`: Int = i

    @JvmField
    val `f$0`: Function1<*, *> = function1

    override fun accept(obj: Any) {
        // Id 0 calls OrderTrackerFragment and 1 calls RewardsChallengeInformationFragment; every
        // remaining id falls to YourAccountFragment.
        when (`$r8$classId`) {
            0 -> OrderTrackerFragment.`$r8$lambda$tf49wGFBQEVjV7rwtJ7LKizPRCo`(`f$0`, obj)
            1 -> RewardsChallengeInformationFragment.`$r8$lambda$17l1ZCnduHGnT__dnCX1op65feo`(`f$0`, obj)
            else -> YourAccountFragment.`$r8$lambda$IWqMSTUuZixE3iLEgLOST7iew2E`(`f$0`, obj)
        }
    }
}
