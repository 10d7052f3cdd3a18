package ca.lorsazo.customer.rewardsnew.domain.model

/**
 * What the free delivery pass card shows, mapped from the rewards pass response.
 */
data class FreeDeliveryPassData(
    val passTitle: String,
    val passTagline: String,
    val icon: String,
    val passMembershipDescription: String,
    val background: String,
    val landingPageUrl: String,
) {
    companion object {
        /** Sample card for the design preview. */
        fun preview() = FreeDeliveryPassData(
            passTitle = "Free Delivery Pass",
            passTagline = "Enjoy \$0 delivery free all summer long. With a min. order at participating partners.",
            icon = "",
            passMembershipDescription = "Active until Sept 30, 2024",
            background = "",
            landingPageUrl = "",
        )
    }
}
