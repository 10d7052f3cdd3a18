/*
 * Forwards tagged log messages at five levels to Timber and plants a Timber debug tree only when
 * init receives true. Each function first sets a one-shot tag with Timber.tag and then logs, so
 * the two calls must stay paired and in this order. The logging lives in the companion and is
 * called as LogWrapper.d(...), while an instance only carries the contract's default bodies.
 */
package com.garsatia.core.util.logging

import androidx.annotation.Keep
import timber.log.Timber

class LogWrapper : LogWrapperContract {

    @Keep
    companion object {

        fun d(tag: String, msg: String?) {
            // Timber.tag applies only to the next log call on the same thread.
            Timber.tag(tag)
            Timber.d(msg)
        }

        fun e(tag: String, msg: String?) {
            Timber.tag(tag)
            Timber.e(msg)
        }

        fun i(tag: String, msg: String?) {
            Timber.tag(tag)
            Timber.i(msg)
        }

        /**
         * Calling init(true) twice plants two trees, so every message would print twice.
         */
        fun init(logEnabled: Boolean) {
            if (logEnabled) {
                Timber.plant(Timber.DebugTree())
            }
        }

        fun v(tag: String, msg: String?) {
            Timber.tag(tag)
            Timber.v(msg)
        }

        fun w(tag: String, msg: String?) {
            Timber.tag(tag)
            Timber.w(msg)
        }

        fun d(tag: String, msg: String?, error: Throwable) {
            Timber.tag(tag)
            // The Throwable goes first, as Timber expects, so its stack trace is appended after
            // msg, which may be null.
            Timber.d(error, msg)
        }

        fun e(tag: String, msg: String?, error: Throwable) {
            Timber.tag(tag)
            Timber.e(error, msg)
        }

        fun i(tag: String, msg: String?, error: Throwable) {
            Timber.tag(tag)
            Timber.i(error, msg)
        }

        fun v(tag: String, msg: String?, error: Throwable) {
            Timber.tag(tag)
            Timber.v(error, msg)
        }

        fun w(tag: String, msg: String?, error: Throwable) {
            Timber.tag(tag)
            Timber.w(error, msg)
        }
    }
}
