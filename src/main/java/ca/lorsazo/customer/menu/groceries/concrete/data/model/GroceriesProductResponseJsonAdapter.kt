/*
 * Converts GroceriesProductResponse to and from a JSON object with one required products array.
 * Each element is handed to the Product adapter obtained from the supplied Moshi.
 */
package ca.lorsazo.customer.menu.groceries.concrete.data.model

import ca.lorsazo.customer.menu.groceries.api.domain.model.product.Product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import com.squareup.moshi.Types

class GroceriesProductResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GroceriesProductResponse>() {

    /**
     * selectName returns 0 for the products key and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("products")

    /**
     * Resolved once per adapter instance for the parameterized type List<Product>.
     */
    private val listOfProductAdapter: JsonAdapter<List<Product>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Product::class.java),
        emptySet(),
        "products"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(GroceriesProductResponse)"
    }

    override fun fromJson(reader: JsonReader): GroceriesProductResponse {
        // Stays null until the key is read; a repeated key overwrites the earlier list.
        var products: List<Product>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // "products": null fails here, separately from a missing key, which is
                    // reported after the object ends.
                    products = listOfProductAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "products",
                        "products",
                        reader
                    )
                }
                -1 -> {
                    // Both the name and its value are consumed so the reader stays aligned on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // For example, {"x":1} throws missingProperty, and {"products":[]} gives an empty list.
        return GroceriesProductResponse(
            products = products ?: throw Util.missingProperty("products", "products", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: GroceriesProductResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The written object always holds a single products key.
        writer.beginObject()
        writer.name("products")
        listOfProductAdapter.toJson(writer, value_.products)
        writer.endObject()
    }
    
}
