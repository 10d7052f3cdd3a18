package ca.lorsazo.customer.analytics.bridge

internal interface IAnalyticsFirebaseProvider {
    /**
     * Returned as a Set, so each name appears at most once.
     */
    fun getSessionDataEvents(): Set<String>
}
