/*
 * Forwards each incoming string to the given CVV component's textChanged, so the text reaches that
 * component's input stream.
 */
package ca.lorsazo.customer.view.checkout

import ca.lorsazo.customer.components.CvvComponentViewModelImpl

class FirstCardCvvForwarder(
        private val cvvComponent: CvvComponentViewModelImpl
    ) : (String) -> Unit {
    override fun invoke(it: String) {
        cvvComponent.textChanged.accept(it)
    }
}
