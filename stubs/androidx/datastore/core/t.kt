// Stand-in for DataStore's machine-named update collector: kind 1 reads the store's data into its cache.
package androidx.datastore.core

import kotlinx.coroutines.flow.FlowCollector

class t(private val store: P, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        store.cache = store.read()
    }
}
