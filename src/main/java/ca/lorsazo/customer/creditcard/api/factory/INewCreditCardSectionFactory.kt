package ca.lorsazo.customer.creditcard.api.factory

/**
 * The factory takes no arguments and returns a three-argument function, all untyped.
 */
interface INewCreditCardSectionFactory : () -> (Any?, Any?, Any?) -> Any?
