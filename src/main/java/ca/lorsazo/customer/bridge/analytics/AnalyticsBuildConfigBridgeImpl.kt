/*
 * Gives the analytics module its Garsatia key as a constant string through this bridge.
 */
package ca.lorsazo.customer.bridge.analytics

import ca.lorsazo.customer.analytics.bridge.AnalyticsBuildConfigBridge

class AnalyticsBuildConfigBridgeImpl : AnalyticsBuildConfigBridge {
    override val garsatiaKey: String = "GARSATIA_PUBLISHABLE_KEY_PLACEHOLDER"
}
