// Stand-in for Firebase Remote Config's RemoteConfigComponent and its registrar (not served): one
// FirebaseRemoteConfig per namespace. The registrar makes it a component of FirebaseApp (for
// FirebaseApp.get(RemoteConfigComponent::class.java)) when the manifest's ComponentDiscoveryService lists
// com.google.firebase.remoteconfig.RemoteConfigRegistrar.
package com.google.firebase.remoteconfig

import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar

class RemoteConfigComponent private constructor() {

    private val instances = java.util.concurrent.ConcurrentHashMap<String, FirebaseRemoteConfig>()

    operator fun get(namespace: String): FirebaseRemoteConfig = instances.getOrPut(namespace) { FirebaseRemoteConfig() }

    companion object {
        const val DEFAULT_NAMESPACE = "firebase"

        internal val instance = RemoteConfigComponent()
    }
}

class RemoteConfigRegistrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> = listOf(
        Component.builder(RemoteConfigComponent::class.java)
            .name("fire-rc")
            .factory { RemoteConfigComponent.instance }
            .build()
    )
}
