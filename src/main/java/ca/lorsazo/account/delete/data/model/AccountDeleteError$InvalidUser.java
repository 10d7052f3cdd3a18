/*
 * Singleton error value reporting that the user is not valid for account deletion.
 */
package ca.lorsazo.account.delete.data.model;

public final class AccountDeleteError$InvalidUser extends AccountDeleteError {
    public static final AccountDeleteError$InvalidUser INSTANCE = new AccountDeleteError$InvalidUser();
}
