/*
 * Koin factory returning EmojiQueryFormatterImpl as EmojiQueryFormatter, built from whatever the
 * scope resolves by type for its resources argument; any parameters passed at lookup are ignored.
 */
package ca.lorsazo.customer.di

import ca.lorsazo.customer.extras.utilities.EmojiQueryFormatter
import ca.lorsazo.customer.extras.utilities.EmojiQueryFormatterImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EmojiQueryFormatterDefinition : Function2<Scope, ParametersHolder, EmojiQueryFormatter> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EmojiQueryFormatter =
        EmojiQueryFormatterImpl(
            resources = scope.get(),
        )
}
