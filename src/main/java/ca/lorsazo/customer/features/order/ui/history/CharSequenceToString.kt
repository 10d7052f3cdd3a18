/*
 * Converts any CharSequence, such as edited text, into a String.
 */
package ca.lorsazo.customer.features.order.ui.history

object CharSequenceToString : Function1<CharSequence, String> {
    override fun invoke(charSequence: CharSequence): String {
        return charSequence.toString()
    }
}
