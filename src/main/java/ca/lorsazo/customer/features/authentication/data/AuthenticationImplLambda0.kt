/*
 * Wraps one function and an integer id into an object that works two ways. As an RxJava
 * ObservableTransformer it is applied to a whole stream; as an RxJava Function it is applied to
 * each item. The id is fixed at construction and picks which static helper gets the call together
 * with the wrapped function. The stream path and the item path use separate id tables, so one id
 * can reach different targets on each. AuthenticationImplCreateAccount321 builds one with id 2 and
 * uses it as a map function.
 */
package ca.lorsazo.customer.features.authentication.data

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import kotlin.jvm.functions.Function1

// Routes each call to the lambda selected by classId.
class AuthenticationImplLambda0(private val function: Function1<Any?, Any?>, private val classId: Int) : ObservableTransformer<Any?, Any?>, io.reactivex.functions.Function<Any?, Any?> {

    /**
     * On the stream path only id 0 has its own target. Every other id, including ids that pick
     * item helpers below, hands the whole observable to the second AuthenticationImpl helper.
     */
    override fun apply(observable: Observable<Any?>): ObservableSource<Any?> {
        return when (classId) {
            0 -> {
                AuthenticationImpl.`$r8$lambda$Hfg9F6ipzyTSMopFvhPC4ZnhPcE`(function, observable)
            }
            else -> {
                AuthenticationImpl.`$r8$lambda$nR_1mXYcZDOS_MlN09jsc8BhmZs`(function, observable)
            }
        }
    }

    /**
     * On the item path the helper takes the item first and the wrapped function second, and its
     * return value becomes the next item downstream. Ids 0 to 28 each have a target; any other id,
     * such as 29 or -1, falls to the last branch.
     */
    override fun apply(o: Any?): Any? {
        return when (classId) {
            0 -> {
                AuthenticationImpl.`$r8$lambda$wDZQKZ3ZK_2_0hIguMyKM9EzicQ`(o, function)
            }
            1 -> {
                // Id 1 is the only id routed to AuthenticationImplCreateAccount3.
                AuthenticationImplCreateAccount3.`$r8$lambda$5XiINkxHaNDRghhM_BzKIZB9DSk`(o, function)
            }
            2 -> {
                // Id 2, as used by AuthenticationImplCreateAccount321: the item is the Unit from
                // logAccountCreation. mapToEither passes it to the wrapped
                // AuthenticationImplCreateAccount321Cust, and Either.Right(customer) comes out.
                AuthenticationImplCreateAccount321.mapToEither(o, function)
            }
            3 -> {
                AuthenticationImplCreateAccountHandler3.`$r8$lambda$doehrm_SY2ulW_yNDGCPbZaaWTM`(o, function)
            }
            4 -> {
                AuthenticationImplCredentialsSignIn3.`$r8$lambda$Up1_RUSjsvlcmb8piGU1dXk0ys4`(o, function)
            }
            5 -> {
                // Ids 5 and 6, like 8 and 9 below, reach two different helpers on the same class,
                // so swapping them changes behaviour.
                AuthenticationImplEditPreferencesImpl1.`$r8$lambda$bOJdmzak7cET45oDyt5xkxEuhUo`(o, function)
            }
            6 -> {
                AuthenticationImplEditPreferencesImpl1.`$r8$lambda$XNWuDcefOkm83WWYySIl5kuhzvk`(o, function)
            }
            7 -> {
                AuthenticationImplGetCustomerConfigLive1.`$r8$lambda$QofxdDgeiNyycq_rVCzaAkFnpeY`(o, function)
            }
            8 -> {
                AuthenticationImplRedeemGiftCard1.`$r8$lambda$Vsx6Lr_ZIgN7WLVpnxvdaeBQ1Xs`(o, function)
            }
            9 -> {
                AuthenticationImplRedeemGiftCard1.`$r8$lambda$i6C1K5BdUmGf8kYDKIx15oXJzh4`(o, function)
            }
            10 -> {
                AuthenticationImplSetCurrentAddress2.`$r8$lambda$HEozLrUXbKxLMZ_HD08idXZH_1k`(o, function)
            }
            11 -> {
                // Ids 11 to 28 and the fallback all go to AuthenticationImpl, each to its own
                // helper. Changing a caller's id therefore points it at a different helper with no
                // compile error.
                AuthenticationImpl.`$r8$lambda$Xwqm2r8YyrjhMTNy0z2MEeaTrU8`(o, function)
            }
            12 -> {
                AuthenticationImpl.`$r8$lambda$LcMYK1618q4Kui0MEW3vMF5XHYQ`(o, function)
            }
            13 -> {
                AuthenticationImpl.`$r8$lambda$8XBuvWAlPTR_fYQ3Ep90v5JlzxI`(o, function)
            }
            14 -> {
                AuthenticationImpl.`$r8$lambda$CQt1oy3dMChEoG7x6IWwTNG6Pf0`(o, function)
            }
            15 -> {
                AuthenticationImpl.`$r8$lambda$rReT5dLfUXaWeGIwimOlpaoX9w0`(o, function)
            }
            16 -> {
                AuthenticationImpl.`$r8$lambda$frFKO4PCcWEdJ6aTKU_fHyP9G4o`(o, function)
            }
            17 -> {
                AuthenticationImpl.`$r8$lambda$9hqSEwiyCYYTVQoBvCcizj7ZF4U`(o, function)
            }
            18 -> {
                AuthenticationImpl.`$r8$lambda$ySGRcwsi4KIHHcm5pV5rFWjYtys`(o, function)
            }
            19 -> {
                AuthenticationImpl.`$r8$lambda$SNoDvmnCil1kLQdT2_WGmwW7XPQ`(o, function)
            }
            20 -> {
                AuthenticationImpl.`$r8$lambda$d2w6IpVG_2xZlkMBHp_4gG8R2Dw`(o, function)
            }
            21 -> {
                AuthenticationImpl.`$r8$lambda$5SIRVUh3rUim1dfrSmCKe2OCYBg`(o, function)
            }
            22 -> {
                AuthenticationImpl.`$r8$lambda$zPYyVeN2I1N1t1Gw5gYb31mbO7c`(o, function)
            }
            23 -> {
                AuthenticationImpl.`$r8$lambda$vEy_gExEl0_okLr98ayX_ezSs7o`(o, function)
            }
            24 -> {
                AuthenticationImpl.`$r8$lambda$61s_nVveepaFNsc8Udu5V2yWOJo`(o, function)
            }
            25 -> {
                AuthenticationImpl.`$r8$lambda$mDSt_F48Y7Xd9MmRnCpTxI3qtzI`(o, function)
            }
            26 -> {
                AuthenticationImpl.`$r8$lambda$POkZiaUTCqXp7LBFdtYgO6IosPM`(o, function)
            }
            27 -> {
                AuthenticationImpl.`$r8$lambda$rZoolnBgPmfE1GUg7h84pCxOn54`(o, function)
            }
            28 -> {
                AuthenticationImpl.`$r8$lambda$1JwOs4TyK8X6ux9ewU5zCJcGJ4Q`(o, function)
            }
            else -> {
                // This fallback catches any id above 28 or below 0, so no id is ever rejected.
                AuthenticationImpl.`$r8$lambda$jOMSNteIXvdbeUBrGEiqSOUhkLM`(o, function)
            }
        }
    }
}
