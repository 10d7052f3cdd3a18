package ca.lorsazo.customer.analytics.bridge

/**
 * Supplies the key passed to the SDK when GarsatiaImpl creates its instance.
 */
interface AnalyticsBuildConfigBridge {

    val garsatiaKey: String
}
