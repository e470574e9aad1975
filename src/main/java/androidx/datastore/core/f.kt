/*
 * Continuation object used by a.f. Each resume stores the result in c, sets the top bit of d and
 * calls a.f again with this object. Fields b and a_2 are not touched here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package androidx.datastore.core

import java.io.Serializable
import java.util.Iterator
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
class f(
    completion: Continuation<*>?
) : ContinuationImpl(completion as Continuation<Any?>?) {

    @JvmField var c: Any? = null
    @JvmField var d: Int = 0
    @JvmField var b: Iterator<*>? = null
    @JvmField var a_2: Serializable? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.c = result
        d = d or Int.MIN_VALUE
        return android.support.v4.media.session.a.f(null, null, this)
    }
}
