/*
 * Groups the five groceries use-case contracts as read-only properties, so one object can be
 * injected and each use case reached by name.
 */
package ca.lorsazo.customer.menu.groceries.api.domain.usecase

interface IGroceriesUseCases {
    val getPartnerCategoriesUseCase: IGetPartnerCategoriesUseCase
    val getMenuInformationHeaderUseCase: IGetMenuInformationHeaderUseCase
    val getPartnerCategoryProductsUseCase: IGetPartnerCategoryProductsUseCase
    val getPartnerCategorySubCategoryUseCase: IGetPartnerCategorySubCategoriesUseCase
    val groceriesButtonsEnabledUseCase: IGroceriesButtonsEnabledUseCase
}
