/*
 * Abstract checked-exception base that the account deletion error singletons extend.
 */
package ca.lorsazo.account.delete.data.model;

public abstract class AccountDeleteError extends Exception {}
