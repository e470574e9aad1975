// Stand-in for DataStore's machine-named migration clean-up: it runs the migration's clean-up.
package androidx.datastore.core

import kotlin.coroutines.Continuation

class g(@JvmField val a: androidx.datastore.migrations.d, completion: Continuation<*>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = a.cleanUp()
}
