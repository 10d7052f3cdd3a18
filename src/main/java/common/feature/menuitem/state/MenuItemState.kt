/*
 * Models a menu-item screen as a chain of immutable states. A Startup (New or Update) is wrapped
 * in Loading, which then becomes either LoadingError with the network error, or Loaded built from
 * fetched details by Loaded.from. Every state exposes the same header fields, and Loading and
 * LoadingError forward these from the state they wrap. Loaded holds the editable option groups,
 * validates them, prices the item and builds the OrderItem. Done.from then copies the loaded
 * header together with the cart or order-item result.
 */
package common.feature.menuitem.state

import common.feature.menuitem.MenuItemFormatter
import common.feature.menuitem.model.MenuItemDetails
import common.feature.menuitem.network.MenuItemNetworkError
import common.model.Cart
import common.model.OrderItem
import common.model.PriceCategory
import types.Either
import java.util.UUID

sealed class MenuItemState {
    abstract val id: String
    abstract val name: String
    abstract val photo: String?
    abstract val restaurantId: String
    abstract val buttonState: MenuItemButtonState
    abstract val quantityState: MenuItemQuantitySelectorState
    /**
     * Null in New and in any Done built by Done.from. Update takes it from its order item, and
     * Loaded always has a non-null value.
     */
    abstract val orderItemId: String?

    sealed class Startup : MenuItemState() {
        abstract val showSpecialInstructions: Boolean
        abstract val freeItem: Boolean
        abstract val offerMinimum: Long?

        override val quantityState: MenuItemQuantitySelectorState = MenuItemQuantitySelectorState.Hidden

        // Button state defaults to isFromCart = false, and there is no order item id yet.
        data class New(
            override val id: String,
            override val name: String,
            override val photo: String?,
            override val restaurantId: String,
            override val showSpecialInstructions: Boolean,
            override val freeItem: Boolean,
            override val offerMinimum: Long?,
            override val buttonState: MenuItemButtonState =
                MenuItemButtonState.from(isFromCart = false)
        ) : Startup() {
            override val orderItemId: String? = null
        }

        // Wraps an existing OrderItem, and orderItemId defaults to that item's id. Loaded.from
        // treats this variant as coming from the cart and keeps that id.
        data class Update(
            override val id: String,
            override val name: String,
            override val photo: String?,
            override val restaurantId: String,
            override val showSpecialInstructions: Boolean,
            override val freeItem: Boolean,
            override val offerMinimum: Long?,
            override val buttonState: MenuItemButtonState =
                MenuItemButtonState.from(isFromCart = true),
            val orderItem: OrderItem,
            override val orderItemId: String? = orderItem.id
        ) : Startup()
    }

    /**
     * Keeps the whole startup, not just the header, because Loaded.from reads startup-only fields
     * such as freeItem and passes the startup to the group, quantity and special-instructions
     * builders.
     */
    data class Loading internal constructor(
        internal val startup: Startup
    ) : MenuItemState() {
        override val id = startup.id
        override val name = startup.name
        override val photo = startup.photo
        override val restaurantId = startup.restaurantId
        override val quantityState: MenuItemQuantitySelectorState = MenuItemQuantitySelectorState.Hidden
        override val buttonState = startup.buttonState
        override val orderItemId = startup.orderItemId
    }

    data class Loaded(
        override val id: String,
        override val name: String,
        override val photo: String?,
        override val restaurantId: String,
        override val quantityState: MenuItemQuantitySelectorState,
        override val buttonState: MenuItemButtonState,
        override val orderItemId: String,
        private val priceCategory: PriceCategory,
        val isFromCart: Boolean,
        val description: String?,
        val optionGroups: List<MenuItemOptionGroupState>,
        val specialInstructions: MenuItemSpecialInstructionsState,
        val price: Long,
        val rfoBannerState: MenuItemRFOBannerState,
        val available: Boolean,
        val cartError: String? = null,
        val freeItem : Boolean
    ) : MenuItemState() {
        /**
         * An empty group list yields true. A validation that is neither Valid nor Invalid makes
         * this false while adding nothing to errorCount.
         */
        val isValid: Boolean
            get() = optionGroups.all { it.validation is MenuItemOptionGroupValidation.Valid }

        fun errorCount(): Int = optionGroups.count { it.validation is MenuItemOptionGroupValidation.Invalid }

        /**
         * A paid item multiplies quantity by base price plus modifiers: quantity 2, price 500,
         * modifiers 150 gives 2 × 650 = 1300. A free item ignores quantity and base price and
         * returns only the modifiers, here 150.
         */
        fun eval(): Long {
            val priceModifiers = optionGroups.sumOf { it.eval() }
            return if (freeItem) priceModifiers.toLong() else quantityState.quantity.value.toLong() * (price + priceModifiers)
        }

        fun orderItem(): OrderItem {
            val itemOptions = optionGroups.flatMap { it.itemOptions() }
            val quantity = quantityState.quantity.value
            val price = eval()
            // Subtotal and total both equal eval(). For a paid item priceEach is base plus
            // modifiers (650 above); for a free item it equals eval(). totalDiscounts sums only
            // negative option prices, so it is zero or negative. Special instructions are sent
            // only for the Regular variant, otherwise as an empty string.
            return OrderItem(
                menuItemId = id,
                id = orderItemId,
                name = name,
                quantity = quantity,
                subtotal = price,
                priceEach = if (freeItem) price else this.price + optionGroups.sumOf { it.eval() },
                totalDiscounts = itemOptions.filter { it.priceEach < 0 }.sumOf { it.priceEach }.toLong(),
                options = itemOptions,
                specialInstructions = (specialInstructions as? MenuItemSpecialInstructionsState.Regular)?.data.orEmpty(),
                total = price,
                priceCategory = priceCategory
            )
        }

        /**
         * Allows state modification on group by groupId, automagically casting the group to the correct [MenuItemOptionGroupState].
         * This method will recreate the optionGroup list from this [MenuItemState] and invoke [updateFn] on the group with the matching [groupId].
         * WARNING: updateFn implementations MUST NOT mutate the instance!
         *
         * @param groupId: Id of the option group to modify.
         * @param updateFn: Function to modify the current state object.
         */
        internal inline fun <reified T : MenuItemOptionGroupState> updateGroup(
            groupId: String,
            updateFn: (T) -> MenuItemOptionGroupState
        ): Loaded {
            val updatedGroups = optionGroups.map {
                if (it.groupId == groupId) {
                    // The reified T makes this cast checked at runtime. A group whose id matches
                    // but whose type isn't T throws IllegalStateException. If no id matches, a
                    // copy with identical groups is returned.
                    updateFn(it as? T ?: throw IllegalStateException())
                } else {
                    it
                }
            }
            return copy(optionGroups = updatedGroups)
        }

        fun validate(): Loaded {
            // Returns a new Loaded, so callers must use the result. Validation results then drive
            // isValid and errorCount.
            val validatedGroups = optionGroups.map { it.validate() }
            return copy(optionGroups = validatedGroups)
        }

        companion object {
            internal fun from(
                loading: Loading,
                details: MenuItemDetails,
                formatter: MenuItemFormatter
            ): Loaded {
                // Photo falls back from the startup photo to imageUrl, then mediumImageUrl. A New
                // startup gets a random UUID as orderItemId, so each call to from yields a
                // different id. Missing priceCategory becomes UNKNOWN.
                return Loaded(
                    id = loading.startup.id,
                    name = loading.startup.name,
                    photo = loading.startup.photo ?: details.imageUrl ?: details.mediumImageUrl,
                    restaurantId = loading.startup.restaurantId,
                    description = details.description,
                    optionGroups = buildOptionGroupState(loading.startup, details, formatter),
                    quantityState = buildQuantityState(loading.startup, details),
                    price = details.centsPrice,
                    specialInstructions = buildSpecialInstructionsState(loading.startup, details),
                    buttonState = buildButtonState(
                        details,
                        isFromCart = loading.startup is Startup.Update,
                        formatter = formatter
                    ),
                    rfoBannerState = buildRFOBannerState(loading.startup, formatter),
                    available = details.available,
                    priceCategory = details.priceCategory ?: PriceCategory.UNKNOWN,
                    isFromCart = loading.startup is Startup.Update,
                    orderItemId = loading.startup.orderItemId ?: UUID.randomUUID().toString(),
                    freeItem = loading.startup.freeItem
                )
            }
        }
    }

    /**
     * Holds the Loading it failed from, and through it the original startup, forwarding the header
     * fields from it.
     */
    data class LoadingError(
        internal val loading: Loading,
        val networkError: MenuItemNetworkError
    ) : MenuItemState() {
        override val id = loading.id
        override val name = loading.name
        override val photo = loading.photo
        override val restaurantId = loading.restaurantId
        override val quantityState: MenuItemQuantitySelectorState = MenuItemQuantitySelectorState.Hidden
        override val buttonState = loading.buttonState
        override val orderItemId = loading.orderItemId
    }

    data class Done(
        override val id: String,
        override val name: String,
        override val photo: String?,
        override val restaurantId: String,
        override val quantityState: MenuItemQuantitySelectorState,
        override val orderItemId: String? = null,
        val result: Either<Cart, OrderItem>
    ) : MenuItemState() {
        /**
         * Fixed to Loading whatever the button state of the Loaded it came from.
         */
        override val buttonState: MenuItemButtonState = MenuItemButtonState.Loading

        companion object {
            /**
             * Only the header and quantity state are carried over; orderItemId is not passed, so a
             * Done built here has null there even though Loaded had an id.
             */
            internal fun from(loaded: Loaded, result: Either<Cart, OrderItem>): Done = Done(
                id = loaded.id,
                name = loaded.name,
                photo = loaded.photo,
                restaurantId = loaded.restaurantId,
                quantityState = loaded.quantityState,
                result = result
            )
        }
    }
}
