/*
 * Abstracts native root checks so RootChecker can test library availability before calling them.
 */
package com.garsatia.core.util.security

interface RootCheckerNativeContract {

    fun checkForRootNative(pathArray: Array<Any>): Boolean

    fun isMagiskPresentNative(): Boolean

    fun setLogDebugMessagesNative(logDebugMessages: Boolean)

    fun wasNativeLibraryLoaded(): Boolean
}
