/*
 * Profile outcome: ProfileNotAvailable, or ProfileSuccess wrapping a Profile value.
 */
package ca.lorsazo.customer.rewards.model.profile

sealed class ProfileStatus {
    data object ProfileNotAvailable: ProfileStatus()
    data class ProfileSuccess(val profileData: Profile): ProfileStatus()
}
