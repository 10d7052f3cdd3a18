package ca.lorsazo.customer.skippay.api.ui.factory

/**
 * A three-argument function where every argument is Any and the result may be null.
 */
interface ISkipPayAllowanceFactory : Function3<Any, Any, Any, Any?>
