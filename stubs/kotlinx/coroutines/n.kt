// Stand-in for a machine-named kotlinx class: a one-time signal that P() waits for, given by complete().
package kotlinx.coroutines

class n {
    private val done = CompletableDeferred<Unit>()

    suspend fun P() = done.await()

    fun complete() = done.complete(Unit)
}
