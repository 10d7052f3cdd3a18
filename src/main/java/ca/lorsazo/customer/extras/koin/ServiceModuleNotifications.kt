/*
 * Builds a NotificationsImpl for Koin from the legacy network, analytics, a FirebaseInstanceId,
 * NotificationManagerCompat and the Adjust wrapper, all taken from the scope.
 */
package ca.lorsazo.customer.extras.koin

import androidx.core.app.NotificationManagerCompat

import ca.lorsazo.customer.services.AdjustWrapper
import ca.lorsazo.customer.services.NotificationsImpl
import ca.lorsazo.customer.services.analytics.Analytics
import ca.lorsazo.customer.services.network.LegacyNetwork

import com.google.firebase.iid.FirebaseInstanceId

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * No lookup here uses a qualifier, so each one takes the scope's unnamed definition of its type,
 * and definition parameters are ignored.
 */
internal val ServiceModuleNotifications =
    { scope: Scope, _: DefinitionParameters ->
        NotificationsImpl(
            scope.get<LegacyNetwork>(),
            scope.get<Analytics>(),
            scope.get<FirebaseInstanceId>(),
            scope.get<NotificationManagerCompat>(),
            scope.get<AdjustWrapper>(),
        )
    }
