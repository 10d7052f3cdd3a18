/*
 * Favourites onboarding steps, whose value strings contain a space.
 */
package ca.lorsazo.customer.analytics.events

enum class FavouritesOnboardingLocation(val value: String) {
    STEP_2("Step 2"),
    STEP_3("Step 3")
}
