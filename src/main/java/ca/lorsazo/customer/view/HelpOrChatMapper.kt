package ca.lorsazo.customer.view

import arrow.core.Option
import io.reactivex.functions.Function
import kotlin.Pair
import kotlin.Unit

/**
 * Only whether the string is present matters; its content is never read.
 */
internal object HelpOrChatMapper : Function<Pair<Unit, Option<String>>, YourAccountNavigation> {
    // No value leads to chat, any value leads to help
    override fun apply(pair: Pair<Unit, Option<String>>): YourAccountNavigation =
        pair.second.fold({ YourAccountNavigation.Chat }, { YourAccountNavigation.Help })
}
