/*
 * Reads and writes a messages tile action, made of a required messageType string and a required
 * nested action object. The action value is passed to the adapter Moshi supplies for
 * ActionOnMessages, which reads the nested object itself. Errors inside that object, such as a
 * missing status, are therefore thrown from that call. Unknown keys at this level are skipped.
 */
package ca.lorsazo.customer.features.rewardsnew.data.response.model.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MessagesTileActionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MessagesTileAction>() {
  private val options: JsonReader.Options = JsonReader.Options.of("messageType", "action")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "messageType")

  /**
   * Resolved once here, so every nested action object reuses this adapter instead of a lookup per
   * call.
   */
  private val actionOnMessagesAdapter: JsonAdapter<ActionOnMessages> =
      moshi.adapter(ActionOnMessages::class.java, emptySet(), "action")

  /**
   * 40 = 21 prefix characters + 18 for the type name + 1 parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("MessagesTileAction").append(')') }

  override fun fromJson(reader: JsonReader): MessagesTileAction {
    var messageType: String? = null
    var action: ActionOnMessages? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> messageType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageType",
            "messageType", reader)
        1 -> action = actionOnMessagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action",
            "action", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MessagesTileAction(
        messageType = messageType ?: throw Util.missingProperty("messageType", "messageType",
            reader),
        action = action ?: throw Util.missingProperty("action", "action", reader),
    )
  }

  /**
   * A null value is rejected before anything is written, so no half-open object is left in the
   * writer.
   */
  override fun toJson(writer: JsonWriter, value: MessagesTileAction?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("messageType")
    stringAdapter.toJson(writer, value.messageType)
    writer.name("action")
    actionOnMessagesAdapter.toJson(writer, value.action)
    writer.endObject()
  }
}
