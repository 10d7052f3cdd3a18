/*
 * Singleton error value signalling that account deletion cannot go ahead because an order is still
 * active.
 */
package ca.lorsazo.account.delete.data.model;

public final class AccountDeleteError$ActiveOrderInProgress extends AccountDeleteError {
    public static final AccountDeleteError$ActiveOrderInProgress INSTANCE = new AccountDeleteError$ActiveOrderInProgress();
}
