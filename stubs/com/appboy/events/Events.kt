// Stand-in for the legacy Appboy API's events (com.appboy.events): each name hands on to the Braze SDK's class
// (com.braze.events, served and on the class path).
package com.appboy.events

typealias FeedUpdatedEvent = com.braze.events.FeedUpdatedEvent

typealias IEventSubscriber<T> = com.braze.events.IEventSubscriber<T>

typealias SimpleValueCallback<T> = com.braze.events.SimpleValueCallback<T>
