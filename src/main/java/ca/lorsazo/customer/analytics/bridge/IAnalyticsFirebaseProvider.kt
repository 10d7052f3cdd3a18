/*
 * Supplies a set of strings named session data events.
 */
package ca.lorsazo.customer.analytics.bridge

interface IAnalyticsFirebaseProvider {
    fun getSessionDataEvents(): Set<String>
}
