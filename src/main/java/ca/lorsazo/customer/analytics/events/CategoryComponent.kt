/*
 * Lists the category screen components, each with the id string sent as component_id.
 */
package ca.lorsazo.customer.analytics.events

enum class CategoryComponent(val id: String) {
    ITEM_CAROUSEL("itemcarousel"),
    CATEGORY_LIST("categorylist"),
    BREADCRUMBS("breadcrumb")
}
