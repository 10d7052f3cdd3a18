/*
 * Subclass of the Zendesk MessagingActivity that adds no behavior of its own.
 */
package ca.lorsazo.customer.services.zendesk

import zendesk.messaging.MessagingActivity

class ZendeskMessagingActivityWrapper : MessagingActivity()
