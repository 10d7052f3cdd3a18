package com.privomex.pie.components

/**
 * Enabled buttons take clicks; Disabled ones are greyed out; Loading ones show a spinner instead of
 * their content and take no clicks.
 */
sealed interface ButtonState {
    object Enabled : ButtonState
    object Disabled : ButtonState
    object Loading : ButtonState
}
