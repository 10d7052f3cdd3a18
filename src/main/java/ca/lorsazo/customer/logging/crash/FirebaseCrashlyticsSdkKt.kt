/*
 * Placeholder user id that setUserId sends when the given id is blank.
 */
package ca.lorsazo.customer.logging.crash

internal const val UNDEFINED_USER_ID = "undefined"
