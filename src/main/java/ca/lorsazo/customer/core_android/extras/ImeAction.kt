/*
 * Keyboard editor actions a component can report, including None.
 */
package ca.lorsazo.customer.core_android.extras

enum class ImeAction {
    None,
    Unspecified,
    Go,
    Search,
    Send,
    Next,
    Previous,
    Done
}
