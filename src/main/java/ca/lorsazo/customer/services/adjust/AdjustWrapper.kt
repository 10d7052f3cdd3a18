/*
 * Abstraction for passing a push token on, implemented by AdjustWrapperImpl.
 */
package ca.lorsazo.customer.services.adjust

interface AdjustWrapper {
   fun setPushToken(token: String)
}
