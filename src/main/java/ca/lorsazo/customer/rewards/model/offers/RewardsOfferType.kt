package ca.lorsazo.customer.rewards.model.offers

import com.squareup.moshi.Json

enum class RewardsOfferType {
    @Json(name = "challengePoints")
    CHALLENGE_POINTS,

    @Json(name = "chaChingPoints")
    CHACHING_POINTS,

    @Json(name = "chaChingDollarOff")
    CHACHING_DOLLAR_OFF,


    // No @Json annotation on this entry.
    UNKNOWN
    ;

    /**
     * Returns the name given in this entry's @Json annotation, or null when it has none.
     */
    fun getJsonName(): String? {
        // Enum constants are public static fields named after their entry, so getField always
        // finds one here.
        return RewardsOfferType::class.java.getField(this.name).getAnnotation(Json::class.java)?.name
    }
}
