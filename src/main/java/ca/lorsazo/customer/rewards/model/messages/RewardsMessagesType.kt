/*
 * Message kinds. jsonName reflects on each constant's @Json name, so it yields null for UNKNOWN.
 */
package ca.lorsazo.customer.rewards.model.messages

import com.squareup.moshi.Json

enum class RewardsMessagesType {
    @Json(name = "welcomeRewardsPageV2Message") WELCOME_BANNER,
    UNKNOWN;

    val jsonName: String?
        get() = RewardsMessagesType::class.java
            .getField(name)
            .getAnnotation(Json::class.java)
            ?.name
}
