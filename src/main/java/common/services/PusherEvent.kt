/*
 * One received event, holding its identifier and its raw string payload.
 */
package common.services

data class PusherEvent(
    val id: String,
    val data: String
)
