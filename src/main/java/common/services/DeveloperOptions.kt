/*
 * Developer toggles; each read of RELEASE builds a new default instance with local configuration
 * off.
 */
package common.services

data class DeveloperOptions(
    val localConfigurationEnabled: Boolean = false
) {
    companion object {
        val RELEASE: DeveloperOptions
            get() = DeveloperOptions()
    }
}
