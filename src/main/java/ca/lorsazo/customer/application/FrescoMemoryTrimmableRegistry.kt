/*
 * Keeps a list of Fresco memory trimmables and lets the app trim them all in one call. Register,
 * unregister and trim are synchronized on the instance, so the list cannot change while trim walks
 * it and clears the pipeline's memory caches.
 */
package ca.lorsazo.customer.application

import com.facebook.common.memory.MemoryTrimType
import com.facebook.common.memory.MemoryTrimmable
import com.facebook.common.memory.MemoryTrimmableRegistry
import com.facebook.imagepipeline.core.ImagePipelineFactory
import java.util.LinkedList

class FrescoMemoryTrimmableRegistry : MemoryTrimmableRegistry {
    val trimmables = LinkedList<MemoryTrimmable>()
    @Synchronized
    override fun registerMemoryTrimmable(trimmable: MemoryTrimmable) {
        trimmables.add(trimmable)
    }

    @Synchronized
    override fun unregisterMemoryTrimmable(trimmable: MemoryTrimmable) {
        trimmables.remove(trimmable)
    }

    @Synchronized
    fun trim(trimType: MemoryTrimType) {
        // Trims all registered trimmables and empties Fresco's memory caches; failures are ignored
        runCatching {
            trimmables.map { it.trim(trimType) }
            // Runs only after every trimmable has been trimmed. Because both steps share one
            // runCatching, a throw from any trimmable skips this cache clear.
            ImagePipelineFactory.getInstance().imagePipeline.clearMemoryCaches()
        }
    }

}
