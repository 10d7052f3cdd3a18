/*
 * Contract for storing and reading the names of dismissed challenge banners.
 */
package ca.lorsazo.customer.features.challenges.data

interface IChallengePreferences {
    fun addChallengeToDismissedList(challengeName: String)
    fun getDismissedChallengeBanners(): List<String>
}
