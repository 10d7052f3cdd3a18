/*
 * Records recent app launch times in private shared preferences and wipes the app's user data when
 * too many launches fall within a short window. checkCrashLoopState reads the stored timestamps
 * and drops those older than the window. It then either clears the data or adds the current time.
 * The check and the save both use the same filtering step.
 */
package ca.lorsazo.customer.application

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import ca.lorsazo.customer.logging.logs.Timber

class CrashLoopStateHandler(private val application: Application) {

    private val sharedPreferences: SharedPreferences =
        application.getSharedPreferences("DevicePrefs", Context.MODE_PRIVATE)

    private fun clearApplicationData() {
        Timber.e("Crash loop: Cleared Application User Data")
        (application.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .clearApplicationUserData()
    }

    private fun getFilteredLaunchTimeSet(): MutableSet<String> {
        val currentTime = System.currentTimeMillis()
        val launchTimeStringSet =
            sharedPreferences.getStringSet(APP_LAUNCHES_INSTANCES, emptySet()) ?: emptySet()

        // Keeps only timestamps younger than 30000 ms. For example, at now=100000 a stored 75000
        // stays (difference 25000) and 60000 is dropped (difference 40000).
        return launchTimeStringSet.filter { launchTime ->
            val launchTimeMillis = launchTime.toLong()
            val timeDifference = currentTime - launchTimeMillis
            timeDifference < APP_LAUNCHES_TIME
        }.toMutableSet()
    }

    private fun isCrashLooping(): Boolean {
        val launchTimeStringSet = getFilteredLaunchTimeSet()
        // With the max at 1, two launches already inside the window count as a loop. So the first
        // two quick launches are saved and the third triggers the wipe.
        return launchTimeStringSet.size > REPEATING_LAUNCH_COUNT_MAX
    }

    private fun saveLaunchTime() {
        val launchTimeStringSet = getFilteredLaunchTimeSet()

        // Stale entries were filtered out before this add, so writing the set back also prunes old
        // timestamps from storage.
        launchTimeStringSet.add(System.currentTimeMillis().toString())
        sharedPreferences.edit()
            .putStringSet(APP_LAUNCHES_INSTANCES, launchTimeStringSet)
            .apply()
    }

    fun checkCrashLoopState() {
        if (isCrashLooping()) {
            clearApplicationData()
        } else {
            saveLaunchTime()
        }
    }

    companion object {
        private const val APP_LAUNCHES_TIME = 30000
        private const val REPEATING_LAUNCH_COUNT_MAX = 1
        private const val APP_LAUNCHES_INSTANCES = "AppLaunchesInstances"
    }
}
