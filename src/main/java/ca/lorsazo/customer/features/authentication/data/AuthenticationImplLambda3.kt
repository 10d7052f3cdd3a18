/*
 * Wraps a function and a fixed integer id into an RxJava Consumer, so it fits side-effect slots
 * such as subscribe or doOnNext callbacks. Each item it accepts is passed, with the wrapped
 * function, to the static helper that the id selects. Nothing is returned downstream.
 */
package ca.lorsazo.customer.features.authentication.data

import io.reactivex.functions.Consumer
import kotlin.jvm.functions.Function1

// Routes each call to the lambda selected by classId.
class AuthenticationImplLambda3(private val function: Function1<Any?, Any?>, private val classId: Int) : Consumer<Any?> {

    override fun accept(o: Any?) {
        // This when is a statement, so whatever a helper returns is thrown away. Ids 0 to 11 have
        // fixed targets.
        when (classId) {
            0 -> {
                AuthenticationImpl.`$r8$lambda$D__04RwZfvnKaQh9wjIQfMk8nCY`(o, function)
            }
            1 -> {
                AuthenticationImplEditPreferencesImpl1.`$r8$lambda$hxGdYEuxLBMSji90fat_IlLd9ok`(o, function)
            }
            2 -> {
                // Ids 2 and 3 reach two different helpers on AuthenticationImplGetStartupInfo1, so
                // they are not interchangeable.
                AuthenticationImplGetStartupInfo1.`$r8$lambda$UvESY5hRoFz_drD5_vRcxGeWLx0`(o, function)
            }
            3 -> {
                AuthenticationImplGetStartupInfo1.`$r8$lambda$6oWquj49PwfPVdJDQCz_4612KcM`(o, function)
            }
            4 -> {
                AuthenticationImpl.`$r8$lambda$bqg8rD64lFuy1yrm0UCjAuvWdTw`(o, function)
            }
            5 -> {
                AuthenticationImpl.`$r8$lambda$0mtdMLA5JPSfuRm58yxIxHm_eCI`(o, function)
            }
            6 -> {
                AuthenticationImpl.`$r8$lambda$yO_Asf3G9kmGuj0o5D35M1XYTAQ`(o, function)
            }
            7 -> {
                AuthenticationImpl.`$r8$lambda$QKRZgx_cuUgPpwh_9wED5vg6sX8`(o, function)
            }
            8 -> {
                AuthenticationImpl.`$r8$lambda$MTo73uSSJC_OaL5MallmEInNxJI`(o, function)
            }
            9 -> {
                AuthenticationImpl.`$r8$lambda$d_RRstWR5naBN8iZpMo_RIUPnQI`(o, function)
            }
            10 -> {
                AuthenticationImpl.`$r8$lambda$JvDmo36EAuXPsNwlGPJPkfEEJ3w`(o, function)
            }
            11 -> {
                AuthenticationImpl.`$r8$lambda$WvSADNmrCDOzZ854FwXZCRIlk0o`(o, function)
            }
            else -> {
                // This fallback catches any id above 11 or below 0.
                AuthenticationImpl.`$r8$lambda$nF5_RqWApXtmeMbDUn_5WtnYO5M`(o, function)
            }
        }
    }
}
