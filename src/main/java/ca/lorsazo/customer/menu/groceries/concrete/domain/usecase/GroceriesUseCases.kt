/*
 * Bundles five groceries use cases into one IGroceriesUseCases object, so consumers can take a
 * single dependency. Each property exposes the instance passed to the constructor, and
 * GetPartnerDialogInformationUseCase is not part of this bundle.
 */
package ca.lorsazo.customer.menu.groceries.concrete.domain.usecase

import ca.lorsazo.customer.menu.groceries.api.domain.usecase.IGetMenuInformationHeaderUseCase
import ca.lorsazo.customer.menu.groceries.api.domain.usecase.IGetPartnerCategoriesUseCase
import ca.lorsazo.customer.menu.groceries.api.domain.usecase.IGetPartnerCategoryProductsUseCase
import ca.lorsazo.customer.menu.groceries.api.domain.usecase.IGetPartnerCategorySubCategoriesUseCase
import ca.lorsazo.customer.menu.groceries.api.domain.usecase.IGroceriesButtonsEnabledUseCase
import ca.lorsazo.customer.menu.groceries.api.domain.usecase.IGroceriesUseCases

/**
 * Holds no logic or state of its own; to swap an implementation, pass a different instance here.
 */
internal class GroceriesUseCases(
    override val getMenuInformationHeaderUseCase: IGetMenuInformationHeaderUseCase,
    override val getPartnerCategorySubCategoryUseCase: IGetPartnerCategorySubCategoriesUseCase,
    override val getPartnerCategoryProductsUseCase: IGetPartnerCategoryProductsUseCase,
    override val getPartnerCategoriesUseCase: IGetPartnerCategoriesUseCase,
    override val groceriesButtonsEnabledUseCase: IGroceriesButtonsEnabledUseCase
) : IGroceriesUseCases
