/*
 * Groceries-enabled check, called like a function through its invoke operator.
 */
package common.feature.groceries.usecase

public interface GroceriesEnabledUseCase {
    public operator fun invoke(): Boolean
}
