/*
 * Adapts one wrapped function to two callback interfaces. As an RxJava Predicate, test forwards
 * the item and the function to an AuthenticationImpl helper and returns its Boolean. As a Braze
 * value callback, onSuccess forwards the loaded BrazeUser to an
 * InAppMessageUserJavascriptInterface helper.
 */
package ca.lorsazo.customer.features.authentication.data

import com.braze.BrazeUser
import com.braze.events.IValueCallback
import com.braze.ui.inappmessage.jsinterface.InAppMessageUserJavascriptInterface
import io.reactivex.functions.Predicate
import kotlin.jvm.functions.Function1

class AuthenticationImplLambda1(private val function: Function1<Any?, Any?>) : Predicate<Any?>, IValueCallback<BrazeUser> {

    override fun onSuccess(o: BrazeUser) {
        InAppMessageUserJavascriptInterface.Companion.`$r8$lambda$vH8a2jCO6IavLahA2hI7Il6kZ9s`(function, o)
    }

    override fun test(o: Any?) : Boolean {
        return AuthenticationImpl.`$r8$lambda$UFdBrVurVIEgcuvqczYFb0bXppA`(o, function)
    }
}
