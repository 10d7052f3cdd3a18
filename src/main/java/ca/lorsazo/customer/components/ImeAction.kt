/*
 * Names the keyboard action kinds that imeAction streams carry.
 */
package ca.lorsazo.customer.components

enum class ImeAction {
    None, Unspecified, Go, Search, Send, Next, Previous, Done
}
