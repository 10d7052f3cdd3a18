/*
 * Reads and writes CategoryJson as a stream, handing each value to an adapter that is fetched once
 * from the Moshi instance when this adapter is built. Reading accepts the four known names in any
 * order, skips any other names, and requires id and name. Writing puts out the four fields in a
 * fixed order.
 */
package ca.lorsazo.customer.menu.groceries.api.domain.model.category

import ca.lorsazo.customer.menu.groceries.api.domain.model.product.Product
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

// The adapter moshi-kotlin-codegen makes for CategoryJsonAdapter.CategoryJson (the build runs no annotation processor).
class CategoryJsonAdapter_CategoryJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryJsonAdapter.CategoryJson>() {
  /**
   * The position of each name is what selectName returns below: 0 id, 1 name, 2 productCount, 3
   * productsPreview. A name not in this list gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "productCount", "productsPreview")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Int::class.javaObjectType asks Moshi for the boxed Integer adapter, so a JSON null reads as
   * null instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "productCount")

  /**
   * Preview products are read and written by whichever Product adapter the same Moshi instance
   * holds.
   */
  private val nullableListOfProductAdapter: JsonAdapter<List<Product>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Product::class.java), emptySet(), "productsPreview")

  override fun toString(): String = "GeneratedJsonAdapter(CategoryJsonAdapter.CategoryJson)"

  override fun fromJson(reader: JsonReader): CategoryJsonAdapter.CategoryJson {
    var id: String? = null
    var name: String? = null
    var productCount: Int? = null
    var productsPreview: List<Product>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for id or name fails at once, naming the field and the reader
        // path. A repeated name just overwrites the earlier value.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        2 -> productCount = nullableIntAdapter.fromJson(reader)
        3 -> productsPreview = nullableListOfProductAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unknown name unread, so the name and then its whole value, nested
          // content included, are skipped before the next field.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing id or name is only detected here, after the whole object is read. Absent optional
    // fields stay null, and CategoryJsonAdapter turns them into 0 and an empty list.
    return CategoryJsonAdapter.CategoryJson(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        productCount = productCount,
        productsPreview = productsPreview
    )
  }

  override fun toJson(writer: JsonWriter, value_: CategoryJsonAdapter.CategoryJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("productCount")
    nullableIntAdapter.toJson(writer, value_.productCount)
    writer.name("productsPreview")
    nullableListOfProductAdapter.toJson(writer, value_.productsPreview)
    writer.endObject()
  }
}
