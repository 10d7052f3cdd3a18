/*
 * Pairs a message type and optional text with required content.
 */
package common.model

data class CartMessage(val type: String, val text: String?, val content: Content)
