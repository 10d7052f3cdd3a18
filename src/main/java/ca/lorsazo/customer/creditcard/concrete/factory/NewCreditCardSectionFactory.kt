/*
 * Implements INewCreditCardSectionFactory by returning the shared themed composable, so each call
 * gives back the same lambda.
 */
package ca.lorsazo.customer.creditcard.concrete.factory

import ca.lorsazo.customer.creditcard.api.factory.INewCreditCardSectionFactory

class NewCreditCardSectionFactory : INewCreditCardSectionFactory {
    override fun invoke() = ComposableSingletonsNewCreditCardSectionFactory.lambda1
}
