/*
 * Loads the rootChecker native library once per instance at construction and forwards each
 * contract call to its matching external function. A load failure is logged and recorded in
 * libraryLoaded instead of thrown, so callers check wasNativeLibraryLoaded first. Calling an
 * external function after a failed load throws UnsatisfiedLinkError.
 */
package com.garsatia.core.util.security

import com.garsatia.core.util.logging.LogWrapper

class RootCheckerNative: RootCheckerNativeContract {

    companion object {
        private val TAG = RootCheckerNative::class.java.canonicalName ?: RootCheckerNative::class.java.simpleName
    }

    private var libraryLoaded = false

    init {
        try {
            System.loadLibrary("rootChecker")
            libraryLoaded = true
        } catch (e: UnsatisfiedLinkError) {
            LogWrapper.d(TAG, e.message)
        }
    }

    private external fun checkForRoot(pathArray: Array<Any>): Boolean
    private external fun isMagiskPresent(): Boolean
    private external fun setLogDebugMessages(logDebugMessages: Boolean)

    override fun checkForRootNative(pathArray: Array<Any>): Boolean {
        return checkForRoot(pathArray)
    }

    override fun isMagiskPresentNative(): Boolean {
        return isMagiskPresent()
    }

    override fun setLogDebugMessagesNative(logDebugMessages: Boolean) {
        setLogDebugMessages(logDebugMessages)
    }

    override fun wasNativeLibraryLoaded(): Boolean {
        return libraryLoaded
    }
}
