/*
 * Provides a setup() function that callers invoke on the class itself, through its companion
 * object.
 */
package common.lifecycle

class CommonLifecycle {

    companion object {

        fun setup() {}
    }
}
