/*
 * Declares analytics callbacks for view-all taps on a category, told apart by where the tap came
 * from, plus a tap on the all-categories icon.
 */
package ca.lorsazo.customer.menu.groceries.api.analytics

interface IGroceriesAnalyticsDelegate {
    fun onCategoryViewAllClickedFromBreadcrumbs(categoryId: String, level: Int)
    fun onCategoryViewAllClickedFromCategoryList(categoryId: String, level: Int)
    fun onCategoryViewAllClickedFromItemCarousel(categoryId: String, level: Int)
    fun onViewAllCategoriesIconClicked()
}
