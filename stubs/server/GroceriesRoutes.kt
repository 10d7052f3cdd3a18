/*
 * Stand-in for the app's API servers (groceries): the BFF's retail-partner menu
 * (ca/lorsazo/customer/menu/groceries/concrete/data/network/IGroceriesNetwork): the partner's header and information,
 * its catalog's categories and each category's products. Handlers of ApiStandInServer's routes, reading the partner's
 * entry in the data file: its menu groups are the catalog's categories, their items the products.
 */
package stubs.server

import okhttp3.mockwebserver.MockResponse

private fun ApiStandInServer.partner(id: String) = state.data.restaurant(id)

private fun groups(partner: Map<*, *>): List<Map<*, *>> =
    ((partner["menu"] as? Map<*, *>)?.get("groups") as? List<*>).orEmpty().filterIsInstance<Map<*, *>>()

private fun items(group: Map<*, *>): List<Map<*, *>> = (group["items"] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>()

// ProductJsonAdapter.ProductJson: an item with its price in cents, addable straight to the cart (no options)
private fun product(item: Map<*, *>) = linkedMapOf(
    "id" to item["id"], "name" to item["name"], "description" to item["description"],
    "price" to (item["priceCents"] as Number).toLong(), "imageUrl" to null, "available" to true, "crossout" to null,
    "cartDetails" to linkedMapOf("canInstantAdd" to true, "menuV1OptionInfo" to null),
)

// CategoryJsonAdapter.CategoryJson
private fun category(group: Map<*, *>) = linkedMapOf(
    "id" to group["id"], "name" to group["name"], "productCount" to items(group).size,
    "productsPreview" to items(group).map(::product),
)

// GET v1/partner/{partnerId}?lat&long&order_type (BFF) -> MenuInformationHeaderJson for the partner; 404 for none
fun ApiStandInServer.groceriesPartner(call: ApiStandInServer.Call): MockResponse {
    val partner = partner(call.path(1)) ?: return error(404, "NOT_FOUND", "No partner ${call.path(1)}")
    return json(linkedMapOf(
        "id" to partner["id"], "name" to partner["name"], "timeZone" to "America/Toronto",
        "location" to partner["streetAddress"],
        "availability" to linkedMapOf("available" to (partner["isOpen"] == true), "opensAt" to null, "unavailableReason" to null),
        "offers" to linkedMapOf("freeItems" to emptyList<Any>(), "bonuses" to emptyList<Any>(), "flatDiscountOffers" to emptyList<Any>()),
        "upcomingSchedule" to emptyList<Any>(),
        "allowsSpecialInstructions" to (partner["menuItemSpecialInstructions"] == true),
    ))
}

// GET v1/partner/{partnerId}/information (BFF) -> PartnerDialogInformationJson: the partner's address as its one cell
fun ApiStandInServer.groceriesPartnerInformation(call: ApiStandInServer.Call): MockResponse {
    val partner = partner(call.path(1)) ?: return error(404, "NOT_FOUND", "No partner ${call.path(1)}")
    val address = (partner["location"] as? Map<*, *>)?.get("address") ?: partner["streetAddress"]
    return json(linkedMapOf("infoCells" to listOf(linkedMapOf("title" to "Address", "description" to address, "badge" to null))))
}

// GET v1/catalogs/{catalogId}/categories (BFF; the catalog is the partner's id) -> GroceriesCategoriesResponse
fun ApiStandInServer.groceriesCategories(call: ApiStandInServer.Call): MockResponse {
    val partner = partner(call.path(1)) ?: return error(404, "NOT_FOUND", "No catalog ${call.path(1)}")
    return json(linkedMapOf("categories" to groups(partner).map(::category)))
}

// GET v1/catalogs/{catalogId}/categories/{categoryId}/products -> GroceriesProductResponse
fun ApiStandInServer.groceriesCategoryProducts(call: ApiStandInServer.Call): MockResponse {
    val group = partner(call.path(1))?.let(::groups)?.firstOrNull { it["id"] == call.path(2) }
        ?: return error(404, "NOT_FOUND", "No category ${call.path(2)}")
    return json(linkedMapOf("products" to items(group).map(::product)))
}

// GET v1/catalogs/{catalogId}/categories/{categoryId}/categories -> GroceriesCategoriesResponse (the data's groups have no children)
fun ApiStandInServer.groceriesSubCategories(call: ApiStandInServer.Call): MockResponse {
    partner(call.path(1))?.let(::groups)?.firstOrNull { it["id"] == call.path(2) }
        ?: return error(404, "NOT_FOUND", "No category ${call.path(2)}")
    return json(linkedMapOf("categories" to emptyList<Any>()))
}
