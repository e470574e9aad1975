/*
 * Runs each migration in f whose a check accepts the current data, adds a g entry for it to g, and
 * feeds its output to the next; returns the last value.
 */
package androidx.datastore.core

import android.content.SharedPreferences

class h(
    @JvmField val f: List<androidx.datastore.migrations.d>,
    @JvmField val g: ArrayList<Any?>
) : suspend (Any?) -> Any? {

    override suspend fun invoke(initialValue: Any?): Any? {
        var currentData = initialValue

        f.forEach {

            if (it.a(currentData)) {
                g.add(androidx.datastore.core.g(it, null))

                val sharedPrefs = it.e_2.value as SharedPreferences
                currentData = it.b.invoke(androidx.datastore.migrations.f(sharedPrefs, it.f), currentData)
            }
        }
        
        return currentData
    }
}
