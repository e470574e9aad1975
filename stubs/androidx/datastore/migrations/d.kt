// Stand-in for DataStore's machine-named shared-preferences migration: a(data) tells whether it is to
// run, b migrates the data from a view of the preferences (opened lazily by e_2) over the keys f, and
// the clean-up removes those keys.
package androidx.datastore.migrations

import android.content.SharedPreferences

class d(
    @JvmField val e_2: Lazy<SharedPreferences>,
    @JvmField val f: Set<String>?,
    @JvmField val b: (androidx.datastore.migrations.f, Any?) -> Any?,
    private val shouldRun: (Any?) -> Boolean
) {
    fun a(data: Any?): Boolean = shouldRun(data)

    fun cleanUp(): Any? {
        val editor = e_2.value.edit()
        if (f == null) editor.clear() else f.forEach { editor.remove(it) }
        return editor.commit()
    }
}
