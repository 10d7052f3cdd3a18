/*
 * Returns true only when the given Arrow Option holds a value.
 */
package ca.lorsazo.customer.features.profile.ui

import arrow.core.Option

internal object IsDefinedOption : (Option<*>) -> Boolean {
    override fun invoke(option: Option<*>): Boolean {
        return option.isDefined()
    }
}
