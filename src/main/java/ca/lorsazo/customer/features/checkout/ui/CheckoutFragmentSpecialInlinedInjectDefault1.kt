/*
 * Resolves Analytics from the Koin scope of the given component, using the optional qualifier and
 * parameters. The lookup runs only when invoke is called, and again on each call.
 */
package ca.lorsazo.customer.features.checkout.ui

import android.content.ComponentCallbacks
import ca.lorsazo.customer.analytics.Analytics
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class CheckoutFragmentSpecialInlinedInjectDefault1(
	private val thisInject: ComponentCallbacks,
	private val qualifier: Qualifier?,
	private val parameters: ParametersDefinition?
): () -> Analytics {
	@OptIn(KoinInternalApi::class)
	override fun invoke(): Analytics {
		// Koin throws here if the scope has no matching Analytics definition.
		return thisInject.getKoinScope().get<Analytics>(qualifier, parameters)
	}
}
