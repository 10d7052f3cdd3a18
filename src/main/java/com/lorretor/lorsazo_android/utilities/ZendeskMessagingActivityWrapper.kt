/*
 * Subclasses the Zendesk MessagingActivity without adding or overriding anything.
 */
package com.lorretor.lorsazo_android.utilities

import zendesk.messaging.MessagingActivity

class ZendeskMessagingActivityWrapper : MessagingActivity()
