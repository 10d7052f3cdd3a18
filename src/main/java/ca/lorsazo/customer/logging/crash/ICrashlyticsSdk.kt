package ca.lorsazo.customer.logging.crash

/**
 * Abstracted crash reporting interface to swap out different providers.
 */
interface ICrashlyticsSdk {

    /**
     * Check if the app crashed on its previous execution.
     */
    fun didCrashOnPreviousExecution(): Boolean

    /**
     * Log a message.
     */
    fun log(message: String)

    /**
     * Log unexpected exception on Crashlytics.
     */
    fun logNonFatal(exception: Throwable)

    /**
     * Enable or disable crash collection.
     */
    fun setCollectionEnabled(enabled: Boolean)

    /**
     * Associate user keys and values with any fatal and non-fatal events recorded by the SDK.
     */
    fun setCustomKey(key: String, value: Any)

    /**
     * Set user identifier.
     */
    fun setUserId(id: String)
}
