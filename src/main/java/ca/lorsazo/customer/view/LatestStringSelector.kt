/*
 * Combines a Mode with text and returns the text unchanged, discarding the mode.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.view.AddressSelectionViewModelImpl.Mode
import io.reactivex.functions.BiFunction

class LatestStringSelector<T1, T2, R> : BiFunction<Mode, String, String> {
    override fun apply(mode: Mode, text: String) = text
}
