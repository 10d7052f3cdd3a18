/*
 * Routes each item from an RxJava stream to one of 30 static handlers on OrderTrackerFragment or
 * OrderTrackerAndroidViewModelImpl, so one class can act as many different subscribers. The
 * integer given at construction picks the handler for the object's whole life, and every handler
 * receives the item together with the stored function.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import io.reactivex.functions.Consumer

/**
 * Both arguments are stored unchanged, and the caller decides which id goes with which function.
 */
class `OrderTrackerFragment$$ExternalSyntheticLambda0`(function: Function1<*, *>, i: Int) : Consumer<Any> {
    /**
     * Read on every accept, and because it is a val, one instance always calls the same handler.
     */
    @JvmField
    val `$r8$classId`: Int = i

    /**
     * Passed as the second argument to whichever handler the id selects, and never called here
     * directly.
     */
    @JvmField
    val `f$0`: Function1<*, *> = function

    override fun accept(p0: Any) {
        // Example: an instance built with id 3 sends each item to the third
        // OrderTrackerAndroidViewModelImpl handler below, while an instance built with any id from
        // 9 to 28 reaches a handler on OrderTrackerFragment.
        when (`$r8$classId`) {
            0 -> OrderTrackerFragment.`$r8$lambda$HzAdKzULJF6s34SvPhMjKhCR6hU`(p0, `f$0`)
            // Ids 1 to 8 are the only ones that go to OrderTrackerAndroidViewModelImpl.
            1 -> OrderTrackerAndroidViewModelImpl.`$r8$lambda$s_cDoaR1Pk_NUmLr0dOPzb60Kt4`(p0, `f$0`)
            2 -> OrderTrackerAndroidViewModelImpl.`$r8$lambda$YjJMeegrKLW1pssp_BDSy0WwOFQ`(p0, `f$0`)
            3 -> OrderTrackerAndroidViewModelImpl.`$r8$lambda$7h_zCDdzNbMDfIFb_R4OOYnw8WY`(p0, `f$0`)
            4 -> OrderTrackerAndroidViewModelImpl.`$r8$lambda$3VfBCsXHpsSe_85lsQPa2I6YEqE`(p0, `f$0`)
            5 -> OrderTrackerAndroidViewModelImpl.`$r8$lambda$g5sVMAp93lLYoqIGPIhoRwcO2PE`(p0, `f$0`)
            6 -> OrderTrackerAndroidViewModelImpl.`$r8$lambda$nLHGpuVufroAr31OIbFuhpkjjSw`(p0, `f$0`)
            7 -> OrderTrackerAndroidViewModelImpl.`$r8$lambda$L6xmhP7yz3d4P2lVXsiPWomrkzI`(p0, `f$0`)
            8 -> OrderTrackerAndroidViewModelImpl.`$r8$lambda$9S9vBAq0zoH6ToS3ahIGa9betvs`(p0, `f$0`)
            9 -> OrderTrackerFragment.`$r8$lambda$dv7ZgmCP_DMzEeML5nqPqyYFiF8`(p0, `f$0`)
            10 -> OrderTrackerFragment.`$r8$lambda$RruOFrBJUxEU4jZvrWa_jZ6qN5M`(p0, `f$0`)
            11 -> OrderTrackerFragment.`$r8$lambda$zJPavxGYlEgmVCCCzlBQmQC91Sw`(p0, `f$0`)
            12 -> OrderTrackerFragment.`$r8$lambda$vUhxJxzbOUxeEAQUptKnc3BYMNs`(p0, `f$0`)
            13 -> OrderTrackerFragment.`$r8$lambda$GM8_VCyZgUOZsXxrQAxuGdKmxxI`(p0, `f$0`)
            14 -> OrderTrackerFragment.`$r8$lambda$aoDhNigtKlF07YsGnDt6GBN_XzQ`(p0, `f$0`)
            15 -> OrderTrackerFragment.`$r8$lambda$ffTewCDpsERf01P34QgkYJU3_tQ`(p0, `f$0`)
            16 -> OrderTrackerFragment.`$r8$lambda$NZRxhecgW4sV82cB9AJgrX5JQ74`(p0, `f$0`)
            17 -> OrderTrackerFragment.`$r8$lambda$swlI3Fi5KaudgxIKTts7utZ25qQ`(p0, `f$0`)
            18 -> OrderTrackerFragment.`$r8$lambda$DY9vCiYzkFBOTqPFQBlNFcA5srg`(p0, `f$0`)
            19 -> OrderTrackerFragment.`$r8$lambda$52We0opGxCA820wVpGjmxtjCjoc`(p0, `f$0`)
            20 -> OrderTrackerFragment.`$r8$lambda$z0cH66XZi7DMOO5AEVY7MkuxWCg`(p0, `f$0`)
            21 -> OrderTrackerFragment.`$r8$lambda$X1OVhe6rY2eIMvdvoauABBaNxJ0`(p0, `f$0`)
            22 -> OrderTrackerFragment.`$r8$lambda$2j9r0z2Dn6j035VJQqo4k8O72m8`(p0, `f$0`)
            23 -> OrderTrackerFragment.`$r8$lambda$KdsmpIKYrZuPRUatSeotJC2upUQ`(p0, `f$0`)
            24 -> OrderTrackerFragment.`$r8$lambda$ZHxjm8BfFKqfkUuAtgGwzW6UZ44`(p0, `f$0`)
            25 -> OrderTrackerFragment.`$r8$lambda$ImY9geGPp8PN7nFn29sD5Wt5L8E`(p0, `f$0`)
            26 -> OrderTrackerFragment.`$r8$lambda$azBg9mSevkRseeBmCO10islIWCA`(p0, `f$0`)
            27 -> OrderTrackerFragment.`$r8$lambda$_cJKFoJ_salf2KouSKa2nxo0Cn0`(p0, `f$0`)
            // Any id above 28 or below 0 takes the else branch, so every id reaches some handler.
            28 -> OrderTrackerFragment.`$r8$lambda$ZLGJ5OLK2GYKwoJbz5bUAtFeQBI`(p0, `f$0`)
            else -> OrderTrackerFragment.`$r8$lambda$5uLs6DSow1RHB_c0R0FuVLyzTz8`(p0, `f$0`)
        }
    }
}
