package ca.lorsazo.customer.application.base

/**
 * SkipApplication forwards every onTrimMemory level to each registered delegate, unfiltered.
 */
interface IApplicationDelegate {
    /**
     * Called when the operating system has determined that
     * it is a good time for a process to trim unneeded memory from its process.
     */
    fun onTrimMemory(level: Int)
}
