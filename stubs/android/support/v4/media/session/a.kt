// Stand-in for a machine-named merged helper (not a framework class despite its package): c gives the
// app's shared checkout analytics (one for the app's context), stored and uploaded to the server named by the app's meta-data
// payu_analytics_url; f is DataStore's run of the migrations' clean-ups, each in turn, the first
// failure kept (the later ones added to it) and thrown once all ran. Its frame is
// androidx.datastore.core.f, re-entered with the result of a clean-up.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package android.support.v4.media.session

import android.content.Context
import android.content.pm.PackageManager
import com.payu.payuanalytics.analytics.model.PayUAnalytics
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref

object a {
    private var analytics: PayUAnalytics? = null

    @JvmStatic
    @Synchronized
    fun c(context: Context): PayUAnalytics = analytics?.takeIf { it.context == context.applicationContext } ?: PayUAnalytics(
        context.applicationContext,
        try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData?.getString("payu_analytics_url")
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    ).also { analytics = it }

    @JvmStatic
    fun f(cleanUps: Any?, unused: Any?, continuation: Continuation<*>): Any? {
        val frame = continuation as? androidx.datastore.core.f
        val resumed = frame != null && frame.d and Int.MIN_VALUE != 0
        val state = if (resumed) frame!!.also { it.d -= Int.MIN_VALUE } else androidx.datastore.core.f(continuation)
        @Suppress("UNCHECKED_CAST")
        val failure = (if (resumed) state.a_2 else Ref.ObjectRef<Throwable?>().also { state.a_2 = it }) as Ref.ObjectRef<Throwable?>
        if (resumed) {
            (state.c as Result<Any?>).exceptionOrNull()?.let { record(failure, it) }
        } else {
            state.b = (cleanUps as List<*>).iterator() as java.util.Iterator<*>
        }
        val iterator = state.b!!
        while (iterator.hasNext()) {
            @Suppress("UNCHECKED_CAST")
            val cleanUp = iterator.next() as suspend () -> Any?
            state.d = 1
            try {
                @Suppress("UNCHECKED_CAST")
                val result = (cleanUp as (Continuation<Any?>) -> Any?).invoke(state as Continuation<Any?>)
                if (result === COROUTINE_SUSPENDED) return result
            } catch (e: Throwable) {
                record(failure, e)
            }
        }
        failure.element?.let { throw it }
        return Unit
    }

    private fun record(failure: Ref.ObjectRef<Throwable?>, e: Throwable) {
        val first = failure.element
        if (first == null) failure.element = e else first.addSuppressed(e)
    }
}
