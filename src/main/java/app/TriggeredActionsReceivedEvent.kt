/*
 * Event value carrying the list of received triggered actions.
 */
package app

data class TriggeredActionsReceivedEvent(val triggeredActions: List<TriggeredAction>)
