/*
 * Provides a user id provider that never has an id: fetchUserId always returns null, and
 * updateUserId discards whatever value it receives.
 */
package ca.lorsazo.cookie.consent.fake;

import ca.lorsazo.customer.network.interceptors.userId.UserIdProvider;

public final class FakeUserIdProvider implements UserIdProvider {
    @Override // ca.lorsazo.customer.network.interceptors.userId.UserIdProvider
    public final String fetchUserId() {
        return null;
    }

    @Override // ca.lorsazo.customer.network.interceptors.userId.UserIdProvider
    public final void updateUserId(String str) {
    }
}
