/*
 * Holds one shared config map: Builder.build constructs a RemoteConfig and installs it as the
 * companion's instance, and getOrWarn hands it back, logging a debug message while nothing has
 * been built yet.
 */
package app.remoteconfig

import android.util.Log

class RemoteConfig private constructor(defaults: Map<String, Any>, configClass: Class<out RemoteConfigSource>?) {
    val values: Map<String, Any>

    init {
        // When a source class is given, the store is initialized with it first and its defaults
        // replace the map passed in; otherwise the passed map is used as is.
        this.values =
            if (configClass != null) {
                RemoteConfigStore.initialize(configClass)
                RemoteConfigStore.getInstance().defaults
            } else {
                defaults
            }
    }


    class Builder(private var defaults: Map<String, Any>?) {
        private var configClass: Class<out RemoteConfigSource>? = null


        fun build() {
            if (defaults == null) {
                defaults = HashMap()
            }
            install(
                RemoteConfig(
                    defaults!!,
                    configClass
                )
            )
        }
    }

    companion object {
        private var instance: RemoteConfig? = null

        private fun install(config: RemoteConfig): RemoteConfig? {
            instance = config
            return instance
        }

        fun getOrWarn(): RemoteConfig? {
            if (instance == null) {
                Log.d("MYM_RemoteConfigHelper", "You should initialize RemoteConfigApp!")
            }

            return instance
        }


    }
}
