// Stand-in for the Sendbird Chat SDK's SendbirdException (the SDK is served by no registry here).
package com.sendbird.android.exception

/** An error of the in-process chat stand-in, with a message and a numeric code like the SDK's. */
open class SendbirdException @JvmOverloads constructor(
    override val message: String,
    val code: Int = 0,
    cause: Throwable? = null
) : Exception(message, cause)
