/*
 * Adapts a stored Kotlin function into both an RxJava Function and an RxJava Predicate. The helper
 * to call is chosen by the integer id given at construction. apply and test read the same id and
 * function but map the id through separate tables, so id 0 means different helpers in each. Each
 * helper receives the incoming value and the stored function.
 */
package ca.lorsazo.customer.features.order.data

import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

// Dispatches to the lambda selected by the class id.
class `OrderManagerImpl$$ExternalSyntheticLambda0`(
    function: Function1<*, *>,
    i: Int
) : Function<Any, Any>, Predicate<Any> {
    /**
     * Set once at construction and selects the branch in both apply and test. Any id not listed in
     * a table, including negative ones, takes that table's else helper.
     */
    @JvmField
    val `$r8$classId`: Int = i

    /**
     * Handed on, unchanged, to whichever helper the id selects. It is never invoked in this class
     * itself.
     */
    @JvmField
    val `f$0`: Function1<*, *> = function

    /**
     * Ids 0 to 28 each route to one named helper. Most live on OrderManagerImpl, but ids 1, 2 and
     * 3 to 7 route to helpers on other OrderManagerImpl classes, such as id 1 to
     * OrderManagerImpl$recreateCartOnStartup$1. Any other id, for example 29 or -1, uses the final
     * fallback helper.
     */
    override fun apply(o: Any): Any {
        val i = `$r8$classId`
        val function = `f$0`
        return when (i) {
            0 -> OrderManagerImpl.`$r8$lambda$ViUVuu8uU2_QjPEW6I1rGNeDK9M`(o, function)
            1 -> `OrderManagerImpl$recreateCartOnStartup$1`.`$r8$lambda$UCSi0uzIhMnTPSwxv7wN7gXjSM8`(o, function)
            2 -> `OrderManagerImpl$recreateCartOnStartup$1$2$3$1`.`$r8$lambda$DZAlF1rQOhZ8op_ZDN8SK5FDNWI`(o, function)
            3 -> `OrderManagerImpl$setOrderType$1`.`$r8$lambda$mIlaPMGOTsQYzRZtW3PVe8mbhpM`(o, function)
            4 -> `OrderManagerImpl$validateCart$2$2$1`.`$r8$lambda$x7HDTP1zX1FKAd3g5YPTDGMVli4`(o, function)
            5 -> `OrderManagerImpl$validateCartWithParams$2$1`.`$r8$lambda$CGXNd6emJrlOm2B5lkMqkXzgDx4`(o, function)
            6 -> `OrderManagerImpl$verifyAddressChange$1`.`$r8$lambda$KudvHom2Gqdw5rYxmdCAsx9bAuk`(o, function)
            7 -> `OrderManagerImpl$verifyAddressChange$1$2$1`.`$r8$lambda$kt9N24qR7TW7Tb6UUs4iFfJ9SCw`(o, function)
            8 -> OrderManagerImpl.`$r8$lambda$bIAKZUt1VLsRYd5wr1R71qjLuJo`(o, function)
            9 -> OrderManagerImpl.`$r8$lambda$cmD1dJQ38wjm_aXFs8eQ_Pf5wHc`(o, function)
            10 -> OrderManagerImpl.`$r8$lambda$WgRN1L8pYHsg_7CGvh3Lr3vopeI`(o, function)
            11 -> OrderManagerImpl.`$r8$lambda$KwztpBmfHBXGdab15rNtyboQLqg`(o, function)
            12 -> OrderManagerImpl.`$r8$lambda$Lfx_0wk3Nqrol3NoO3pGkFLCbnM`(o, function)
            13 -> OrderManagerImpl.`$r8$lambda$BywmPV7vqWdhdYWkFejfpxNxlpI`(o, function)
            14 -> OrderManagerImpl.`$r8$lambda$vbxlOznUlXkBaJAyMnRtcM9IK1A`(o, function)
            15 -> OrderManagerImpl.`$r8$lambda$AolTCM5nUuUMUpaJ9SI0wAwVDc0`(o, function)
            16 -> OrderManagerImpl.`$r8$lambda$ykMVoFpPgxHmOceNjkzC7LdS74c`(o, function)
            17 -> OrderManagerImpl.`$r8$lambda$eu6x5lCXNVUHvDgd3vg2mbzhTVU`(o, function)
            18 -> OrderManagerImpl.`$r8$lambda$oVQDbTXBxJaaUY6p62QF0a8PbdQ`(o, function)
            19 -> OrderManagerImpl.`$r8$lambda$WgAo_6W5YwGgdtXzn5EQ_2QI2Kc`(o, function)
            20 -> OrderManagerImpl.`$r8$lambda$0aG0hfRSp1cJhcXNoYfNAteMtd4`(o, function)
            21 -> OrderManagerImpl.`$r8$lambda$_ToAXmphBsQng699CKopWkn4OgM`(o, function)
            22 -> OrderManagerImpl.`$r8$lambda$Vr67K3z15B0Wmb6yGIvm4CBgpLE`(o, function)
            23 -> OrderManagerImpl.`$r8$lambda$X6QizbZSQiNNNDFXCvFqR2lF5F8`(o, function)
            24 -> OrderManagerImpl.`$r8$lambda$z655_nJMcIlhFLt7tTVdjBbvnWQ`(o, function)
            25 -> OrderManagerImpl.`$r8$lambda$l94sXN0I3f_ZbK0SDxFBvSMv9Hs`(o, function)
            26 -> OrderManagerImpl.`$r8$lambda$qlQ5_TkqYYT9mcedLxwS2WIfWdE`(o, function)
            27 -> OrderManagerImpl.`$r8$lambda$D9rYKLJJjbawnK9geJXnmnQyALU`(o, function)
            28 -> OrderManagerImpl.`$r8$lambda$BLI1dEQH0cC_M0QN_Q3ggiDcAR8`(o, function)
            else -> OrderManagerImpl.`$r8$lambda$wr8_SVMZdR7aHcPVCd_I_hBG_6A`(o, function)
        }
    }

    /**
     * Only ids 0 and 1 have their own predicate helper. Every other id, including ids such as 5
     * that have a distinct helper in apply, goes to the fallback predicate.
     */
    override fun test(o: Any): Boolean {
        val i = `$r8$classId`
        val function = `f$0`
        return when (i) {
            0 -> OrderManagerImpl.`$r8$lambda$4KIsAVc_cOcgD9C_1WPACuofCNo`(o, function)
            1 -> OrderManagerImpl.`$r8$lambda$aMXX_bxvl2Q1roWmzKyZJu2pTIM`(o, function)
            else -> OrderManagerImpl.`$r8$lambda$FNa__dDUmnOOu4oLRD_xCjy7miw`(o, function)
        }
    }
}
