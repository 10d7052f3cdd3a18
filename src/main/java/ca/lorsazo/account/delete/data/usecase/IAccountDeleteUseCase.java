/*
 * Use-case type for account deletion, invoked as a two-argument function.
 */
package ca.lorsazo.account.delete.data.usecase;

import kotlin.jvm.functions.Function2;

public interface IAccountDeleteUseCase extends Function2 {
}
