/*
 * Persists the names of dismissed challenge banners as one string set in shared preferences.
 */
package ca.lorsazo.customer.features.challenges.data

import android.content.SharedPreferences

class ChallengePreferences(private val sharedPreferences: SharedPreferences) :
    IChallengePreferences {
    override fun addChallengeToDismissedList(challengeName: String) {
        // Copies the stored set into a new list, because SharedPreferences does not let callers
        // modify the set that getStringSet returns.
        val set = (
            sharedPreferences.getStringSet(
                SHARED_PREFERENCES_KEY_CHALLENGE_BANNERS,
                setOf()
            )?.toMutableList() ?: mutableListOf()
            )
        set.add(challengeName)
        // Converting back to a set means a name added twice is stored only once.
        sharedPreferences.edit()
            .putStringSet(SHARED_PREFERENCES_KEY_CHALLENGE_BANNERS, set.toSet()).apply()
    }

    /**
     * The returned order is not fixed, because the names are stored as a set.
     */
    override fun getDismissedChallengeBanners(): List<String> {
        return sharedPreferences.getStringSet(
            SHARED_PREFERENCES_KEY_CHALLENGE_BANNERS,
            setOf()
        )?.toList() ?: listOf()
    }

    companion object {
        const val SHARED_PREFERENCES_KEY_CHALLENGE_BANNERS =
            "dismissedChallengeBanners"
    }
}
