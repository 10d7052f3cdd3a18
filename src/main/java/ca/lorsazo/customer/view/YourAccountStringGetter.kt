/*
 * Wraps a Resources instance as a one-argument Kotlin function from a string resource id to its
 * text. It can be passed wherever an (Int) -> String is expected.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.services.Resources

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound reference to Resources.getString(Int).
internal class YourAccountStringGetter(private val resources: Resources) : FunctionReference(1, resources), (Int) -> String {
    override fun invoke(p1: Int): String = resources.getString(p1)
    override val name: String get() = "getString"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(Resources::class.java)
    /**
     * JVM descriptor for a method taking an int and returning a String.
     */
    override fun getSignature(): String = "getString(I)Ljava/lang/String;"
}
