/*
 * Stateless annimon Stream mapping function that turns each Gson JsonElement into its int value,
 * boxed as an Integer.
 */
package ca.lorsazo.customer.features.menuitem.ui;

import com.annimon.stream.function.Function;
import com.google.gson.JsonElement;

public final class MenuItemDetailsFragmentArgs_IA implements Function {
    public static final MenuItemDetailsFragmentArgs_IA INSTANCE = new MenuItemDetailsFragmentArgs_IA();

    /**
     * For example, the JSON number 3 yields Integer.valueOf(3).
     */
    public final Object apply(Object obj) {
        return Integer.valueOf(((JsonElement) obj).getAsInt());
    }
}
