package ca.lorsazo.customer.extras.utilities

import com.google.android.play.core.appupdate.AppUpdateInfo

/**
* Update outcomes
*/
sealed class UpdateStatus {
	/**
	 * The status of the update is not yet known
	 */
	object Undetermined : UpdateStatus()

	/**
	 * The update status for current version
	 * according to the upstream
	 */
	object NotRequired : UpdateStatus()

	/**
	 * Requires update to keep going
	 */
	sealed class UpdateRequired : UpdateStatus() {
		/**
		 * Update required via regular update method
		 * with or without force
		 */
		data class Regular(
			/**
			 * Enforce updating to next version
			 */
			val isForced: Boolean
		) : UpdateRequired()

		/**
		 * Update required via in-app-update method
		 */
		data class InApp(
			val appUpdateInfo: AppUpdateInfo
		) : UpdateRequired()
	}
}
