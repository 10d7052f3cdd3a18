/*
 * Separates clicks on the breadcrumb trail from clicks in the category list.
 */
package ca.lorsazo.customer.menu.groceries.concrete.view

enum class ViewAllCategoriesClickSource {
    BREADCRUMBS,
    CATEGORIES_LIST,
}
