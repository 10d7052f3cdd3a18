package ca.lorsazo.customer.features.cart.model

/**
 * Converts to the Java model. The content enum is passed by its name.
 */
fun CartMessage.toJava(): com.lorretor.lorsazo_android.model.CartMessage =
        com.lorretor.lorsazo_android.model.CartMessage(type = type, text = text, content = content.name)
