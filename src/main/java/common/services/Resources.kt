package common.services

/**
 * Access to resources like strings
 */
interface Resources {

    /**
     * All translated strings based on app locale settings
     */
    val strings: Strings
}
