package androidx.datastore.core

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.buffer

internal class z(
    private val b: P,
) {
    // Waits until initialization has finished, then forwards the conflated updates to the handler.
    suspend fun invoke() {
        b.i_2.b_2.await()
        b
            .g()
            .c
            .buffer(capacity = 0, onBufferOverflow = BufferOverflow.DROP_OLDEST)
            .collect(t(b, 1))
    }
}
