/*
 * Wraps the AuthenticationImpl instance and a fixed integer id into a Callable. call runs the
 * helper the id picks: id 0 an AuthenticationImpl helper, id 1 logAccountCreation, which returns
 * Unit, and any other id the AuthenticationImplCreateAccountHandler3 helper.
 */
package ca.lorsazo.customer.features.authentication.data

import java.util.concurrent.Callable

// Routes each call to the lambda selected by classId.
class AuthenticationImplLambda6(private val impl: AuthenticationImpl, private val classId: Int) : Callable<Any?> {

    override fun call(): Any? {
        return when (classId) {
            0 -> {
                AuthenticationImpl.`$r8$lambda$X1Kw0f0pOcBfPhVTiY3wYoyrCFE`(impl)
            }
            1 -> {
                AuthenticationImplCreateAccount321.logAccountCreation(impl)
            }
            else -> {
                AuthenticationImplCreateAccountHandler3.`$r8$lambda$2muQuKASAuIDsFfyctGPsK7qBmc`(impl)
            }
        }
    }
}
