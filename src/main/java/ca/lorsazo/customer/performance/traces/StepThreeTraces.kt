/*
 * Names the step 3 trace points, from opening a restaurant or partner menu and their bottom
 * sheets, through opening a menu item and its suboptions, to adding it to the cart.
 */
package ca.lorsazo.customer.performance.traces

enum class StepThreeTraces(val value: String) {
    OPEN_RESTAURANT("step_3_open_restaurant"),
    OPEN_SERVICE_FEE_BOTTOM_SHEET("step_3_open_service_fee_bottom_sheet"),
    OPEN_HEADER_INFO_BOTTOM_SHEET("step_3_open_header_info_bottom_sheet"),
    OPEN_PARTNER_MENU("step_3_open_partner_menu"),
    OPEN_PARTNER_SERVICE_FEE_BOTTOM_SHEET("step_3_open_partner_service_fee_bottom_sheet"),
    OPEN_PARTNER_HEADER_INFO_BOTTOM_SHEET("step_3_open_partner_header_info_bottom_sheet"),
    OPEN_MENU_ITEM("step_3_open_menu_item"),
    OPEN_MENU_ITEM_SUBOPTIONS("step_3_open_menu_item_suboptions"),
    ADD_MENU_ITEM_TO_CART("step_3_add_menu_item_to_cart")
}
