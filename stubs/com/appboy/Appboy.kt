// Stand-in for the legacy Appboy API (com.appboy), which no served Braze version has any more: each name hands on
// to the Braze SDK class that does the work (com.braze, served and on the class path).
package com.appboy

typealias Appboy = com.braze.Braze

typealias AppboyLifecycleCallbackListener = com.braze.BrazeActivityLifecycleCallbackListener

typealias AppboyFirebaseMessagingService = com.braze.push.BrazeFirebaseMessagingService
