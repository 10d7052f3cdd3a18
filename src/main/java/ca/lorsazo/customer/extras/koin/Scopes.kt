/*
 * Top-level mutable variable holding an activity scope id, which any code can read or write.
 */
package ca.lorsazo.customer.extras.koin

var activityScopeId = ""
