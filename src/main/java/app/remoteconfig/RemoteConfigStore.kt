package app.remoteconfig

/** A class that lists remote-config defaults. */
interface RemoteConfigSource {
    val defaults: Map<String, Any>
}

/** Holds the defaults of the [RemoteConfigSource] class given to [initialize]. */
class RemoteConfigStore private constructor(val defaults: Map<String, Any>) {
    companion object {
        private var instance: RemoteConfigStore? = null

        fun initialize(sourceClass: Class<out RemoteConfigSource>) {
            instance = RemoteConfigStore(sourceClass.getDeclaredConstructor().newInstance().defaults)
        }

        fun getInstance(): RemoteConfigStore =
            instance ?: throw IllegalStateException("RemoteConfigStore.initialize was not called")
    }
}
