/*
 * A fixed set of three destinations that ProfileParams carries through a Parcel.
 */
package ca.lorsazo.customer.shim.profile

enum class ProfileFragmentDestination {
    INVITE_FRIENDS,
    ONBOARDING_REWARDS,
    REWARDS
}
