/*
 * Supplies the smartcard list file from the app's files directory. download returns
 * smartcard_list.txt if it already exists. Otherwise it fetches the file over HTTP from the first
 * URL given and writes it there. It deletes any partial file and returns null when the response is
 * not 200, when the copy loop sees cancelled, or when any exception is thrown. execute moves state
 * from PENDING to RUNNING and stores the URL in worker.params. It then runs future and reads its
 * value on the single-thread executor, and posts that value back through the main-looper handler.
 */
package com.payu.nfc.tasks

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.internal.util.C
import com.payu.nfc.tasks.base.TaskState
import com.payu.nfc.utils.NfcUtils
import com.payu.upisdk.util.UpiSettings
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import org.slf4j.helpers.NOPLogger

class SmartcardListDownloadTask(
    @JvmField val context: Context,
    @JvmField val settings: UpiSettings
) {
    /**
     * Set by download before the connection opens; both cleanup paths delete the file through this
     * field.
     */
    @JvmField
    var outputFile: File? = null

    @JvmField
    val LOG: NOPLogger

    init {
        org.slf4j.LoggerFactory.getLogger(NfcUtils::class.java.name)
        LOG = org.slf4j.helpers.NOPLogger.NOP_LOGGER
    }

    /**
     * Volatile because execute writes RUNNING on the caller's thread and FINISHED on the main
     * thread; the shown code only moves it PENDING, RUNNING, FINISHED.
     */
    @Volatile
    @JvmField
    var state: TaskState = TaskState.PENDING

    /**
     * Read once per chunk in the copy loop of download; once it is true, the download stops and
     * returns null.
     */
    @JvmField
    val cancelled = AtomicBoolean()

    @JvmField
    val running = AtomicBoolean()

    /**
     * A single thread, so queued work runs one job at a time.
     */
    @JvmField
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    @JvmField
    val worker = C(this, 21)

    @JvmField
    val future = androidx.loader.content.c(this, worker, 4)

    @JvmField
    val LOG2: NOPLogger

    init {
        org.slf4j.LoggerFactory.getLogger(SmartcardListDownloadTask::class.java.name)
        LOG2 = LOG
    }

    /**
     * Starts the task, once: the worker downloads the list from url on executor, and onResult gets the
     * file (null when the list could not be had) on the main thread.
     */
    fun execute(url: String?, onResult: (File?) -> Unit) {
        // check throws IllegalStateException when state is not PENDING, so a second call on the
        // same instance fails before anything runs.
        check(state == TaskState.PENDING) { "Cannot execute task: the task has already been started" }
        state = TaskState.RUNNING
        // The URL is stored as a one-element array in worker.params before future runs.
        worker.params = arrayOf(url)
        executor.execute {
            future.run()
            val file = future.get()
            // state becomes FINISHED on the main thread just before the callback, so onResult sees
            // a finished task.
            mainHandler.post {
                state = TaskState.FINISHED
                onResult(file)
            }
        }
    }

    /**
     * Needs a String or null at params[0]; a null URL returns null without any network access,
     * unless a cached file exists.
     */
    @Suppress("UNCHECKED_CAST")
    fun download(params: Array<Any?>): File? {
        val urls = params as Array<String?>
        val file = File(context.filesDir, "smartcard_list.txt")
        // Reuses any file left by an earlier run as it is, even an empty one; deleting it is the
        // only way to force a fresh download.
        val existingFile: File? = if (file.exists()) file else null
        if(existingFile != null) return existingFile

        val urlString = urls[0] ?: return null
        var inputStream: BufferedInputStream? = null
        var outputStream: FileOutputStream? = null

        return try {
            // The same path as the cache check, so a completed download is returned by the early
            // exit on later calls.
            outputFile = File(context.filesDir, "smartcard_list.txt")
            val url = URL(urlString)
            val connection = url.openConnection() as HttpURLConnection
            connection.connect()

            // Only exactly 200 counts; any other code, including 204 or 206, returns null before
            // the output file is opened, so nothing is written.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                // The response code and message are only read, never reported
                connection.responseCode
                connection.responseMessage
                return null
            }

            inputStream = BufferedInputStream(connection.inputStream)
            outputStream = FileOutputStream(outputFile)

            // The file download
            val data = ByteArray(4096)
            // count holds the bytes of each read, which can be fewer than 4096; a 10000-byte body
            // arrives as 4096, 4096 and 1808, and read returns -1 at the end.
            var count: Int

            while (inputStream.read(data).also { count = it } != -1) {
                // Cancellation is checked after each read but before the write, so a cancelled
                // download deletes what was written so far and yields null.
                if (cancelled.get()) {
                    inputStream.close()
                    outputStream.close()
                    outputFile?.let { file ->
                        if (file.exists()) {
                            file.delete()
                        }
                    }
                    return null
                }

                outputStream.write(data, 0, count)
            }

            // On success, both streams are closed before the file is returned.
            outputStream.close()
            inputStream.close()
            outputFile
        } catch (e: Exception) {
            // Any exception closes the streams, removes the partial file for the same reason and yields null.
            runCatching { outputStream?.close() }
            runCatching { inputStream?.close() }
            outputFile?.let { file ->
                if (file.exists()) {
                    file.delete()
                }
            }
            null
        }
    }
}
