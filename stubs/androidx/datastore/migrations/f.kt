// Stand-in for DataStore's machine-named view of shared preferences: the values of the keys given
// (all keys when none are given).
package androidx.datastore.migrations

import android.content.SharedPreferences

class f(private val prefs: SharedPreferences, private val keys: Set<String>?) {
    fun getAll(): Map<String, Any?> = prefs.all.filterKeys { keys == null || it in keys }
}
