// Stand-in for DataStore's machine-named store: its initialisation (i_2.b_2), its update
// notifications (g().c) and the cache that each update reads the data into.
package androidx.datastore.core

import kotlinx.coroutines.flow.MutableSharedFlow

class P(@JvmField val read: () -> Any?) {
    class Init {
        @JvmField val b_2 = kotlinx.coroutines.CompletableDeferred<Unit>()
    }

    class Coordinator {
        @JvmField val c = MutableSharedFlow<Unit>(extraBufferCapacity = 16)
    }

    @JvmField val i_2 = Init()
    private val coordinator = Coordinator()
    @Volatile @JvmField var cache: Any? = null

    fun g() = coordinator
}
