/*
 * Declares the logging operations with default bodies, where init plants a Timber debug tree when
 * enabled and every log function does nothing. An implementer that overrides none of them
 * therefore logs nothing.
 */
package com.garsatia.core.util.logging

import timber.log.Timber

interface LogWrapperContract {

    /**
     * As with LogWrapper.init, calling this twice with true plants two trees.
     */
    fun init(logEnabled: Boolean) = if (logEnabled) Timber.plant(Timber.DebugTree()) else Unit

    fun d(tag: String, msg: String?) = Unit

    fun e(tag: String, msg: String?) = Unit

    fun i(tag: String, msg: String?) = Unit

    fun v(tag: String, msg: String?) = Unit

    fun w(tag: String, msg: String?) = Unit

    fun d(tag: String, msg: String?, error: Throwable) = Unit

    fun e(tag: String, msg: String?, error: Throwable) = Unit

    fun i(tag: String, msg: String?, error: Throwable) = Unit

    fun v(tag: String, msg: String?, error: Throwable) = Unit

    fun w(tag: String, msg: String?, error: Throwable) = Unit
}
