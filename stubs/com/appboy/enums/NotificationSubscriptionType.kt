// Stand-in for the legacy Appboy API's NotificationSubscriptionType: hands on to the Braze SDK's enum (served).
package com.appboy.enums

typealias NotificationSubscriptionType = com.braze.enums.NotificationSubscriptionType
