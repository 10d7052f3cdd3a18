/*
 * Declares one read-only property, a set of strings, so duplicates collapse.
 */
package ca.lorsazo.customer.analytics.bridge

interface AnalyticsFirebaseWrapperBridge {

    val sessionDataEvents: Set<String>
}
