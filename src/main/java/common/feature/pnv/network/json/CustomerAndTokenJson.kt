/*
 * Pairs a decoded customer with a token string, nested inside the verification attempt response.
 */
package common.feature.pnv.network.json

import common.json.CustomerJson
import kotlinx.serialization.Serializable

@Serializable
data class CustomerAndTokenJson(
    val customer: CustomerJson,
    val token: String
)
