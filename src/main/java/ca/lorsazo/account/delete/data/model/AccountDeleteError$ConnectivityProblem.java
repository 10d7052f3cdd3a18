/*
 * Singleton error value for an account deletion that failed because of a connectivity problem.
 */
package ca.lorsazo.account.delete.data.model;

public final class AccountDeleteError$ConnectivityProblem extends AccountDeleteError {
    public static final AccountDeleteError$ConnectivityProblem INSTANCE = new AccountDeleteError$ConnectivityProblem();
}
