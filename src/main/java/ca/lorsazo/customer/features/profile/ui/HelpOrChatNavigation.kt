package ca.lorsazo.customer.features.profile.ui

import kotlin.Pair

// The flag in the pair picks the help screen when true, otherwise chat.
internal object HelpOrChatNavigation : (Pair<Unit, Boolean?>) -> ProfileNavigation {
    override fun invoke(pair: Pair<Unit, Boolean?>): ProfileNavigation {
        // A null flag throws NullPointerException here instead of falling back to Chat.
        return if (pair.component2()!!) ProfileNavigation.Help else ProfileNavigation.Chat
    }
}
