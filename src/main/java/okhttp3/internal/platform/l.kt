/*
 * Collects helpers for a checkout flow, plus one shared progress dialog: showing and dismissing
 * that dialog, an event JSON payload, a cookie string, and the POST connection whose base URL
 * configureServiceUrls stores in ServiceConfig.SINGLETON. The Parcel readers share one scheme:
 * readSize turns a field's header int into a byte length, each reader returns null for a
 * zero-length field and afterwards jumps to start plus size, and readObjectHeader returns the end
 * offset that enforceNoOverread compares against. applyAdditionalCharges and addPaymentModes read
 * CheckoutProState.paymentDetails to price options and to append closed-loop modes. The remaining
 * members build log tags, join and split query strings, convert dp to px and register Flutter
 * channels.
 */
package okhttp3.internal.platform

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import androidx.fragment.app.E
import com.google.android.gms.ads.internal.util.K
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.base.models.SodexoCardOption
import com.payu.checkoutpro.utils.CheckoutProState
import com.payu.india.Model.PaymentModeOption
import com.payu.phonepe.PhonePe
import com.payu.socketverification.widgets.PayUProgressDialog
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec
import io.flutter.plugins.googlesignin.u
import io.flutter.plugins.webviewflutter.D
import io.flutter.plugins.webviewflutter.i
import org.json.JSONObject
import sdkcore.Container
import sdkservice.UatService
import java.net.URL
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.StringTokenizer
import javax.net.ssl.HttpsURLConnection

object l {

    /**
     * One dialog is shared by every caller: showProgressDialog creates it only while this is null,
     * and dismissProgressDialog always clears it, so the next show builds a new dialog for its own
     * activity.
     */
    @JvmField
    var progressDialog: PayUProgressDialog? = null

    @JvmStatic
    fun setDrawableTint(drawable: Drawable, color: Int) {
        drawable.setTint(color) // Applies tint to the drawable
    }

    /**
     * screenHeightDp comes from the current Configuration, so the result follows the current
     * orientation; the conversion rounds as in dpToPx.
     */
    @JvmStatic
    fun getScreenHeightPx(activity: Activity): Int =
        dpToPx(activity, activity.resources.configuration.screenHeightDp)

    /**
     * Orders null before any non-null value; the identity check returns 0 for two nulls or the
     * same object before compareTo runs, e.g. (null, 5) gives -1 and (5, null) gives 1.
     */
    @JvmStatic
    fun compareNullable(left: Comparable<Any>?, right: Comparable<Any>?): Int {
        if (left === right) {
            return 0
        }
        if (left == null) {
            return -1
        }
        if (right == null) {
            return 1
        }
        return left.compareTo(right)
    }

    /**
     * An existing dialog is reused, so customView only takes effect when the dialog is first
     * built; a null customView applies the default dialog settings on every call, even to an
     * existing dialog.
     */
    @JvmStatic
    fun showProgressDialog(activity: Activity, customView: View?) {
        if (progressDialog == null) {
            progressDialog = PayUProgressDialog(activity, customView)
        }
        if (customView == null) {
            progressDialog?.setPayUDialogSettings(activity)
        }
        // Not cancelable, so the dialog stays up until dismissProgressDialog runs.
        progressDialog?.setCancelable(false)
        progressDialog?.show()
    }

    /**
     * Any failure inside is caught by the outer handler, e.g. URLEncoder.encode receiving a null
     * eventValue, and yields the literal "{}" instead of a partial payload.
     */
    @JvmStatic
    fun buildEventPayload(
        context: Context,
        eventKey: String?,
        eventValue: String?,
        merchantKey: String?,
        txnId: String?
    ): String {
        try {
            val payload = JSONObject()
            payload.put("txnid", txnId)
            payload.put("merchant_key", merchantKey)
            payload.put("event_key", eventKey)
            // Only event_value is URL-encoded as UTF-8, so a space becomes + and & becomes %26;
            // every other field goes in raw.
            payload.put("event_value", URLEncoder.encode(eventValue, "UTF-8"))
            payload.put("package_name", context.packageName)
            var timestamp: String
            try {
                val date = Date(System.currentTimeMillis())
                // Formats local device time in the default time zone with a 24-hour HH field, e.g.
                // 2 pm gives hour 14; if formatting fails, ts is an empty string.
                timestamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)
            } catch (e: Exception) {
                K.q(e, StringBuilder("Exception "), "e")
                timestamp = ""
            }
            payload.put("ts", timestamp)
            var versionName: String?
            try {
                // A failed version lookup leaves application_version empty rather than dropping
                // the whole payload.
                versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                Log.d("e", "Exception " + e.message)
                versionName = ""
            }
            payload.put("application_version", versionName)
            // The two optional keys are written only when their static values are non-empty.
            if (!TextUtils.isEmpty(PhonePe.upi_sdk_version)) {
                payload.put("upi_sdk_version", PhonePe.upi_sdk_version)
            }
            payload.put("phonepe_sdk_version", "1.8.9")
            if (!TextUtils.isEmpty(PhonePe.cb_version_name)) {
                payload.put("cb_version_name", PhonePe.cb_version_name)
            }
            return payload.toString()
        } catch (e: Exception) {
            K.q(e, StringBuilder("Exception "), "e")
            return "{}"
        }
    }

    /**
     * Rebuilds the WebView cookie header for the payment host as name=value pairs joined by ';'
     * with the trailing ';' removed; when there are no cookies, the result is an empty string.
     */
    @JvmStatic
    fun getCookieString(): String {
        var cookiesString = ""
        try {
            val cookieManager = CookieManager.getInstance()
            val cookies = cookieManager.getCookie("https://secure.payu.in")

            if (cookies != null) {
                // dropLastWhile removes an empty last piece left by a trailing ';'; the space
                // after each "; " stays attached to the next name, so "a=1; b=2" comes back
                // unchanged.
                val splitCookies = cookies.split(";".toRegex()).dropLastWhile { it.isEmpty() }
                for (cookie in splitCookies) {
                    // Split at the first "=" only: a value may be empty or hold "=".
                    val cookieParts = cookie.split("=", limit = 2)
                    cookiesString += cookieParts[0] + "=" + cookieParts[1] + ";"
                }
            }
            // Strips the ';' appended after the last pair.
            if (cookiesString.isNotEmpty()) {
                cookiesString = cookiesString.substring(0, cookiesString.length - 1)
            }
        } catch (e: Exception) {
            K.q(e, StringBuilder("Exception "), "e")
        }
        return cookiesString
    }

    /**
     * Dismisses only while the dialog is showing and its activity is neither finishing nor
     * destroyed; the field is reset to null in every case, so the next showProgressDialog creates
     * a fresh dialog.
     */
    @JvmStatic
    fun dismissProgressDialog(activity: Activity) {
        progressDialog?.let {
            if (it.isShowing && !activity.isFinishing && !activity.isDestroyed) {
                it.dismiss()
            }
        }
        progressDialog = null
    }

    /**
     * Prepares the connection but writes nothing: the caller writes the form body, which doOutput
     * allows. An absolute path replaces the base path, e.g. a base ending in /_payment resolves to
     * the same host with /paytxn. A null return means building the URL or the connection threw.
     */
    @JvmStatic
    fun openPaymentConnection(cookieString: String?): HttpsURLConnection? {
        try {
            // /paytxn lives on the server that the app's payu_post_url names.
            val postURL = URL(URL(com.payu.phonepe.ServiceConfig.SINGLETON.postUrl), "/paytxn")
            // The HttpsURLConnection cast throws for a plain http base URL, and the catch turns
            // that into null.
            val httpsConnection = postURL.openConnection() as HttpsURLConnection
            httpsConnection.requestMethod = "POST"
            httpsConnection.setRequestProperty(
                "Content-Type", "application/x-www-form-urlencoded"
            )
            // A null cookieString sends no Cookie header, while an empty string still sends an
            // empty one.
            if (cookieString != null) {
                httpsConnection.setRequestProperty("Cookie", cookieString)
            }
            httpsConnection.doOutput = true
            return httpsConnection
        } catch (e: Exception) {
            K.q(e, StringBuilder("Exception "), "e")
            return null
        }
    }

    /**
     * Stores both endpoint URLs in ServiceConfig.SINGLETON, which openPaymentConnection reads, so
     * this has to run before it. Each URL is a manifest meta-data string, or a built-in default
     * host when the key is absent, plus a fixed path suffix.
     */
    @JvmStatic
    fun configureServiceUrls(activity: Activity) {
        try {
            // Without GET_META_DATA, metaData is not filled in.
            // An app with no meta-data at all has a null metaData: it gets the defaults.
            val bundle = activity.packageManager.getApplicationInfo(activity.packageName, PackageManager.GET_META_DATA).metaData ?: Bundle()

            // getString's default applies only when the key is absent; the suffix is appended to
            // whatever string is found there.
            val webServiceUrl = bundle.getString("payu_web_service_url", "https://info.payu.in") +
                    "/merchant/postservice.php?form=2"

            val postUrl = bundle.getString("payu_post_url", "https://secure.payu.in") +
                    "/_payment"
            val serviceConfig = com.payu.phonepe.ServiceConfig.SINGLETON
            serviceConfig.setWebServiceUrl(webServiceUrl)
            serviceConfig.setPostUrl(postUrl)
        } catch (e: PackageManager.NameNotFoundException) {
            Log.d("e", "NameNotFoundException " + e.message)
        }
    }

    /**
     * Prefixes the tag with "TRuntime." and, below API 26, cuts the result to 23 characters, which
     * leaves room for 14 characters of the tag, e.g. a 20-character tag loses its last 6.
     */
    @JvmStatic
    fun getLogTag(tag: String): String =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            val base = "TRuntime." + tag
            if (base.length > 23) base.substring(0, 23) else base
        } else "TRuntime." + tag

    /**
     * Returns true for null, after the call to b.g(); any other value returns false with no call.
     */
    @JvmStatic
    fun isNullAndReport(value: Any?, message: String): Boolean {
        if (value == null) {
            org.chromium.support_lib_boundary.util.b.g()
            return true
        }
        return false
    }

    /**
     * The loggable check and the write use the same prefixed, possibly truncated tag, so the check
     * matches what is written.
     */
    @JvmStatic
    fun logError(tag: String, message: String, throwable: Exception?) {
        val TAG = getLogTag(tag)
        if (Log.isLoggable(TAG, Log.ERROR)) {
            Log.e(TAG, message, throwable)
        }
    }

    /**
     * Trims every char at or below a space, which covers tabs, newlines and other control chars,
     * so "\t \n" is blank, and null is blank too.
     */
    @JvmStatic
    fun isBlank(value: String?): Boolean = value == null || value.trim { it <= ' ' }.isEmpty()

    /**
     * Adding 0.5 before toInt rounds positive results half up, e.g. 3 dp at density 1.5 gives 4.5
     * + 0.5 = 5 px, while 10 dp at 2.625 gives 26.75, which truncates to 26.
     */
    @JvmStatic
    fun dpToPx(activity: Activity, dp: Int): Int =
        (dp * activity.resources.displayMetrics.density + 0.5f).toInt()

    /**
     * Never returns normally: every call throws IllegalArgumentException naming the key.
     */
    @JvmStatic
    fun throwMissingSavedState(key: String) {
        throw IllegalArgumentException(
            "No valid saved state was found for the key '" + key + "'. " +
                    "It may be missing, null, or not of the expected type. " +
                    "This can occur if the value was saved with a different type or if the saved " +
                    "state was modified unexpectedly."
        )
    }

    /**
     * message is a format string filled with the single formatted argument using the default
     * locale; formatting runs only when DEBUG is loggable for the tag.
     */
    @JvmStatic
    fun logDebug(tag: String, message: String, formatted: Any?) {
        val TAG = getLogTag(tag)
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, String.format(message, formatted))
        }
    }

    @JvmStatic
    fun resultCodeMessage(resultCode: Int): String =
        "activity with result code: $resultCode indicating not RESULT_OK"

    // Helper function to enforce size in Parcel
    @JvmStatic
    fun enforceSize(parcel: Parcel, position: Int, size: Int) {
        // readSize may consume an extra int when the header carries the long-size marker, so this
        // check can advance the parcel position.
        val actualSize = readSize(parcel, position)
        // e.g. a header of 0x00040005 checked against 8 throws with "Expected size 8 got 4 (0x4)".
        if (actualSize != size) {
            throw E(
                "Expected size $size got $actualSize (0x${Integer.toHexString(actualSize)})",
                parcel
            )
        }
    }

    // Helper function to read the size from the Parcel
    @JvmStatic
    fun readSize(parcel: Parcel, position: Int): Int {
        val mask = -0x10000  // Correct hexadecimal value for 0xFFFF0000
        // When the high 16 bits are not all ones they are the size, e.g. 0x00080003 gives 8 and
        // reads nothing; when they are 0xFFFF, as in 0xFFFF0003, the size is the next int in the
        // parcel, which moves the position by 4.
        return if ((position and mask) != mask) {
            (position shr 16) and 0xFFFF
        } else {
            parcel.readInt()
        }
    }

    /**
     * Throws an [E] if the current parcel position is different from the expected end of the object.
     *
     * @param parcel The parcel that has been read
     * @param objectEnd The position at which the object being read should end
     */
    @JvmStatic
    fun enforceNoOverread(parcel: Parcel, objectEnd: Int) {
        val dataPosition = parcel.dataPosition()
        // A position short of the end or past it both throw; readObjectHeader returns such an end
        // offset.
        if (dataPosition != objectEnd) {
            throw E("Overread allowed size end=$objectEnd", parcel)
        }
    }

    /**
     * Advances the parcel position by the size of the amount of bytes for the next field.
     *
     * @param parcel The parcel object that is getting read.
     * @param position An integer with the position of the field.
     */
    @JvmStatic
    fun skipUnknownField(parcel: Parcel, position: Int) {
        // Skips the field's bytes without reading them; for a long-form header, readSize has
        // already consumed the size int, so the jump starts after it.
        val size = readSize(parcel, position)
        val newPosition = parcel.dataPosition() + size
        parcel.setDataPosition(newPosition)
    }

    @JvmStatic
    fun <T : Any> readTypedList(parcel: Parcel, position: Int, creator: Parcelable.Creator<T>): ArrayList<T>? {
        val size = readSize(parcel, position)
        // start is taken after readSize, so start + size is the first byte past this field's
        // payload.
        val start = parcel.dataPosition()
        // A zero size returns null after consuming only the size int, if there is one, which is
        // already the field's end.
        if (size == 0) return null
        val result = parcel.createTypedArrayList(creator)
        // The position is reset to the field end whatever the creator consumed, so a reader that
        // stops short or runs on still leaves the next field aligned.
        parcel.setDataPosition(start + size)
        return result
    }

    /**
     * Reads the header int, then its size, which may be a second int. The header's low 16 bits
     * must equal the fixed marker compared below, and the payload must fit in the data. Returns
     * the end offset for a later enforceNoOverread.
     */
    @JvmStatic
    fun readObjectHeader(parcel: Parcel): Int {
        val header = parcel.readInt()
        // The size is read before the marker check, so a bad header can still consume a long-form
        // size int before the throw.
        val size = readSize(parcel, header)
        val start = parcel.dataPosition()
        if ((header.toChar()) != '\u4f45') {
            throw E(
                "Expected object header. Got " + "0x" + Integer.toHexString(header), parcel
            )
        }
        val end = start + size
        // end below start means start + size overflowed an Int; end above dataSize means the size
        // runs past the data.
        if (end < start || end > parcel.dataSize()) {
            throw E(
                "Size read is invalid start=$start end=$end", parcel
            )
        }
        return end
    }

    /**
     * The second argument is the field header, not a byte count: its size must be exactly 8, or
     * enforceSize throws before anything is read.
     */
    @JvmStatic
    fun readLong(parcel: Parcel, size: Int): Long {
        enforceSize(parcel, size, 8)
        return parcel.readLong()
    }

    /**
     * The header must encode exactly 4 bytes.
     */
    @JvmStatic
    fun readInt(parcel: Parcel, size: Int): Int {
        enforceSize(parcel, size, 4)
        return parcel.readInt()
    }

    /**
     * Stored as a 4-byte int; any non-zero value, not only 1, reads as true.
     */
    @JvmStatic
    fun readBoolean(parcel: Parcel, size: Int): Boolean {
        enforceSize(parcel, size, 4)
        return parcel.readInt() != 0
    }

    /**
     * Same null-on-zero and realign-to-end pattern as readTypedList, around readStrongBinder.
     */
    @JvmStatic
    fun readIBinder(parcel: Parcel, position: Int): IBinder? {
        val size = readSize(parcel, position)
        val start = parcel.dataPosition()
        if (size == 0) return null
        val binder = parcel.readStrongBinder()

        parcel.setDataPosition(start + size)

        return binder
    }

    /**
     * Same null-on-zero and realign-to-end pattern as readTypedList, around Parcel.readBundle.
     */
    @JvmStatic
    fun readBundle(parcel: Parcel, position: Int): Bundle? {
        val size = readSize(parcel, position)
        val start = parcel.dataPosition()
        if (size == 0) return null
        val bundle = parcel.readBundle()

        parcel.setDataPosition(start + size)

        return bundle
    }

    /**
     * createByteArray reads its own length prefix inside the payload, while the outer size still
     * decides where the position ends.
     */
    @JvmStatic
    fun readByteArray(parcel: Parcel, position: Int): ByteArray? {
        val size = readSize(parcel, position)
        val start = parcel.dataPosition()
        if (size == 0) return null
        val bytes = parcel.createByteArray()

        parcel.setDataPosition(start + size)

        return bytes
    }

    /**
     * The creator reads straight from the payload with no class name before it, unlike
     * Parcel.readParcelable, so a zero size is the only null signal.
     */
    @JvmStatic
    fun <T : Parcelable> readParcelable(parcel: Parcel, position: Int, creator: Parcelable.Creator<T>): T? {
        val size = readSize(parcel, position)
        val start = parcel.dataPosition()
        if (size == 0) return null
        val parcelable = creator.createFromParcel(parcel)

        parcel.setDataPosition(start + size)

        return parcelable
    }

    /**
     * Only a zero size maps to null here; a non-zero payload is left entirely to readString.
     */
    @JvmStatic
    fun readString(parcel: Parcel, position: Int): String? {
        val size = readSize(parcel, position)
        val start = parcel.dataPosition()
        if (size == 0) return null
        val string = parcel.readString()

        parcel.setDataPosition(start + size)

        return string
    }

    /**
     * Same null-on-zero and realign-to-end pattern as readTypedList.
     */
    @JvmStatic
    fun readStringList(parcel: Parcel, position: Int): ArrayList<String>? {
        val size = readSize(parcel, position)
        val start = parcel.dataPosition()
        if (size == 0) return null
        val stringArray = parcel.createStringArrayList()

        parcel.setDataPosition(start + size)

        return stringArray
    }

    /**
     * Same null-on-zero and realign-to-end pattern as readTypedList.
     */
    @JvmStatic
    fun readStringArray(parcel: Parcel, position: Int): Array<String>? {
        val size = readSize(parcel, position)
        val start = parcel.dataPosition()
        if (size == 0) return null
        val stringArray = parcel.createStringArray()

        parcel.setDataPosition(start + size)

        return stringArray
    }

    /**
     * Same pattern as readTypedList, but builds an array through the creator.
     */
    @JvmStatic
    fun <T : Any> readTypedArray(parcel: Parcel, position: Int, creator: Parcelable.Creator<T>): Array<T>? {
        val size = readSize(parcel, position)
        val start = parcel.dataPosition()
        if (size == 0) return null
        val array = parcel.createTypedArray(creator)

        parcel.setDataPosition(start + size)

        return array
    }

    /**
     * Copies the charge and GST rate for the option's type from CheckoutProState.paymentDetails,
     * then sets gstValue to charge times rate over 100, e.g. a charge of 20.0 at 18 gives 3.6.
     * That last step runs for every type, including ones with no branch here, using whatever
     * charge is already set.
     */
    @JvmStatic
    fun applyAdditionalCharges(paymentType: PaymentType, paymentOption: PaymentOption) {
        when (paymentType) {
            PaymentType.NB -> {
                // A null paymentDetails or list means no loop, so earlier values on the option
                // stay in place.
                val banks: List<*> = CheckoutProState.paymentDetails?.netBanking ?: ArrayList<Any>()
                for (item in banks) {
                    // Each element is cast, so an element of another type throws
                    // ClassCastException out of this method.
                    val bank = item as PaymentModeOption
                    // Only the first matching bank is applied
                    if (paymentOption.bankCode.equals(bank.bankCode, false)) {
                        // A missing or unparsable charge becomes 0.0, and the same holds for the
                        // GST rate.
                        paymentOption.additionalCharge = bank.additionalCharge?.toDoubleOrNull() ?: 0.0
                        paymentOption.gstPercentageValue = CheckoutProState.paymentDetails?.taxSpecification?.netBanking?.toDoubleOrNull() ?: 0.0
                        break
                    }
                }
            }
            PaymentType.UPI, PaymentType.UPI_INTENT -> {
                // UPI and UPI_INTENT share one charge with no per-option matching.
                paymentOption.additionalCharge = CheckoutProState.paymentDetails?.upi?.additionalCharge?.toDoubleOrNull() ?: 0.0
                paymentOption.gstPercentageValue = CheckoutProState.paymentDetails?.taxSpecification?.upi?.toDoubleOrNull() ?: 0.0
            }
            PaymentType.BNPL -> {
                val bnplItems: List<*> = CheckoutProState.paymentDetails?.bnplOptions ?: ArrayList<Any>()
                // There is no break here, unlike NB, so when several items match, the last match's
                // values remain.
                for (item in bnplItems) {
                    val bnpl = item as com.payu.india.Model.BnplOption
                    if (paymentOption.bankCode.equals(bnpl.bankCode, false)) {
                        paymentOption.additionalCharge = bnpl.additionalCharge?.toDoubleOrNull() ?: 0.0
                        paymentOption.gstPercentageValue = CheckoutProState.paymentDetails?.taxSpecification?.bnpl?.toDoubleOrNull() ?: 0.0
                    }
                }
            }
            PaymentType.WALLET -> {
                val wallets: List<*> = CheckoutProState.paymentDetails?.wallets ?: ArrayList<Any>()
                // As with BNPL, the last matching wallet wins.
                for (item in wallets) {
                    val wallet = item as PaymentModeOption
                    if (paymentOption.bankCode.equals(wallet.bankCode, false)) {
                        paymentOption.additionalCharge = wallet.additionalCharge?.toDoubleOrNull() ?: 0.0
                        paymentOption.gstPercentageValue = CheckoutProState.paymentDetails?.taxSpecification?.wallet?.toDoubleOrNull() ?: 0.0
                    }
                }
            }
            else -> {
            }
        }
        // The GST amount is the charge's GST percentage.
        paymentOption.additionalCharge?.let { paymentOption.gstValue = it * (paymentOption.gstPercentageValue ?: 0.0) / 100 }
    }

    /**
     * Appends up to two closed-loop modes to the end of paymentModes, first the one built here
     * from closedLoopWallets, then the one from CheckoutProState.sodexoMode; existing entries are
     * neither removed nor reordered.
     */
    @JvmStatic
    fun addPaymentModes(paymentModes: ArrayList<PaymentMode>) {
        // The first closed-loop wallet mode needs wallet items in closedLoopWallets, a wallet name other than the
        // text "null", a non-empty walletUrn param, and CheckoutProState.closedLoopDisabled false.
        if (CheckoutProState.paymentDetails != null && !CheckoutProState.paymentDetails?.closedLoopWallets.isNullOrEmpty()
            && !CheckoutProState.paymentDetails?.closedLoopWallet?.bankCode.isNullOrEmpty() && CheckoutProState.paymentDetails?.closedLoopWallet?.bankCode != "null"
            && !CheckoutProState.apiLayer?.payUPaymentParams?.additionalParams?.get("walletUrn")?.toString().isNullOrEmpty()
            && !CheckoutProState.closedLoopDisabled
        ) {

            val pInfo = CheckoutProState.paymentDetails
            val virtualOption = SodexoCardOption()
            val otherParams = HashMap<String, Any?>()
            val closedLoopModeNew = PaymentMode()

            val walletName: String? = pInfo?.closedLoopWallet?.bankCode?.lowercase(Locale.ROOT)
            // e.g. a bank code "ABCD" is lowercased to "abcd" and shown as "Abcd Wallet"; "Wallet"
            // alone is used for a null, empty or "null" code.
            val displayName: String = if (!walletName.isNullOrEmpty() && walletName != "null") {
                walletName.replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                } + " Wallet"
            } else {
                "Wallet"
            }

            closedLoopModeNew.type = PaymentType.CLOSED_LOOP_WALLET
            closedLoopModeNew.name = displayName
            closedLoopModeNew.isBankDown = false

            if (!CheckoutProState.paymentDetails?.closedLoopWallets.isNullOrEmpty()) {
                // The bank code here and the category set further down both come from the first
                // closedLoopWallets item only.
                val bankCodeNow: String? = (CheckoutProState.paymentDetails?.closedLoopWallets?.firstOrNull() as PaymentModeOption?)?.bankCode
                otherParams["bankCode"] = bankCodeNow
                otherParams["pg"] = "CLW"

                val bankItems = CheckoutProState.paymentDetails?.closedLoopWallets
                if (bankItems != null) {
                    virtualOption.additionalCharge = com.payu.checkoutpro.utils.CheckoutProUtils.additionalCharge(
                        (bankItems.firstOrNull() as PaymentModeOption?)?.bankCode, bankItems
                    )
                }
            }

            virtualOption.otherParams = otherParams
            virtualOption.paymentType = PaymentType.CLOSED_LOOP_WALLET

            virtualOption.bankName = displayName

            // The GST rate is set only when the configured text parses; otherwise the option keeps
            // its own default.
            CheckoutProState.paymentDetails?.taxSpecification?.closedLoopWallet?.toDoubleOrNull()?.let { closedLoopGst ->
                virtualOption.gstPercentageValue = closedLoopGst
            }

            // walletUrn is copied in its toString form, and only when the key is present and not
            // blank.
            if (CheckoutProState.apiLayer?.payUPaymentParams?.additionalParams?.containsKey("walletUrn") == true
                && !CheckoutProState.apiLayer?.payUPaymentParams?.additionalParams!!["walletUrn"].toString().isBlank()) {
                virtualOption.walletUrn = CheckoutProState.apiLayer?.payUPaymentParams?.additionalParams!!["walletUrn"].toString()
            }

            virtualOption.fetchedStatus = 0

            val balance = pInfo?.walletBalance?.balance
            if (balance != null) {
                virtualOption.balance = balance
                virtualOption.fetchedStatus = 1
            }

            val paymentOptionsNew = ArrayList<PaymentOption>()

            if (!pInfo?.closedLoopWallets.isNullOrEmpty()) {
                virtualOption.category = (pInfo?.closedLoopWallets?.firstOrNull() as PaymentModeOption?)?.category
            }

            paymentOptionsNew.add(virtualOption)

            closedLoopModeNew.optionDetail = paymentOptionsNew
            (closedLoopModeNew.optionDetail?.get(0) as? SodexoCardOption)?.fetchedStatus = -1
            paymentModes.add(closedLoopModeNew)

        }

        val isEnabled: Boolean = CheckoutProState.paymentDetails?.hasClosedLoopCards() == true

        // This second closed-loop mode needs CheckoutProState.paymentDetails?.hasClosedLoopCards() true, a non-empty CheckoutProState.sodexoSourceId and CheckoutProState.closedLoopDisabled false; it
        // can be added alongside the first one.
        val hasPendingSavedCardInfo: Boolean = isEnabled && !CheckoutProState.sodexoSourceId.isNullOrEmpty() && !CheckoutProState.closedLoopDisabled

        if (hasPendingSavedCardInfo) {

            // sodexoMode builds the mode from paymentDetails; only its first option is updated,
            // and only when it is a SodexoCardOption.
            val closedLoopMode = CheckoutProState.sodexoMode(CheckoutProState.paymentDetails)
            val virtualOption = closedLoopMode.optionDetail?.get(0) as? SodexoCardOption
            virtualOption?.fetchedStatus = -1

            // Cards match on exact bank code and, with no break, the last matching card wins; the
            // charge and GST rate default to 0.0 when unparsable.
            if (virtualOption != null) {
                val otherBanks: List<*> = CheckoutProState.paymentDetails?.closedLoopCards ?: ArrayList<Any>()
                for (item in otherBanks) {
                    val bank = item as PaymentModeOption
                    if (bank.bankCode == virtualOption.bankCode) {
                        virtualOption.additionalCharge = bank.additionalCharge?.toDoubleOrNull() ?: 0.0
                        virtualOption.gstPercentageValue = CheckoutProState.paymentDetails?.taxSpecification?.closedLoopCard?.toDoubleOrNull() ?: 0.0
                    }
                }
            }

            // The mode is appended even when its first option is missing or of another type.
            paymentModes.add(closedLoopMode)

        }
    }

    /**
     * Joins entries as key=value pairs with '&' in HashMap iteration order, which is unspecified,
     * and with no URL encoding, so a null value appears as the text null. An empty map makes
     * lastIndexOf return -1, and substring then throws StringIndexOutOfBoundsException.
     */
    @JvmStatic
    fun mapToQueryString(payUHashMap: HashMap<String, String?>): String {
        val stringBuilder = StringBuilder()
        for (key in payUHashMap.keys) {
            stringBuilder.append(key).append("=").append(payUHashMap[key]).append("&")
        }
        return stringBuilder.substring(0, stringBuilder.lastIndexOf("&"))
    }

    /**
     * Splits on '&' and then on '=', with no URL decoding; a null url gives an empty map, and a
     * repeated key keeps its last value.
     */
    @JvmStatic
    fun parseQueryString(url: String?): HashMap<String, String> {
        val hashMap = HashMap<String, String>()
        if (url != null) {
            // StringTokenizer skips empty tokens, so "a=1&&b=2" yields just a and b.
            val st = StringTokenizer(url, "&")
            while (st.hasMoreTokens()) {
                val element = st.nextToken()
                // dropLastWhile removes trailing empty parts: "a=" becomes [a] and maps to an
                // empty string, a lone "=" leaves no parts and is skipped, and "a=b=c" keeps only
                // b.
                val array = element.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (array.isNotEmpty()) {
                    val key = array[0]
                    if (array.size > 1) {
                        val value = array[1]
                        hashMap[key] = value
                    } else {
                        hashMap[key] = ""
                    }
                }
            }
        }
        return hashMap
    }

    /**
     * Registers three channels, named cancel, ignore and proceed, on the messenger with one shared
     * codec; each is given D(holder, n), with n being 0, 1 and 2 in that order, or null when
     * clientCertHolder is null.
     */
    @JvmStatic
    fun registerClientCertChannels(binaryMessenger: BinaryMessenger, clientCertHolder: i?) {
        val registrar = clientCertHolder?.a
        // The codec comes from the holder's a when both exist, otherwise from u(2).
        val codec: MessageCodec<Any?> = if (registrar != null) registrar.getCodec() else u(2)
        var cancelChannel: androidx.work.impl.constraints.trackers.h
        var ignoreChannel: androidx.work.impl.constraints.trackers.h
        var proceedChannel: androidx.work.impl.constraints.trackers.h
        cancelChannel = androidx.work.impl.constraints.trackers.h(
                binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.ClientCertRequest.cancel", codec, null
            )
        if (clientCertHolder != null) {
            cancelChannel.m(D(clientCertHolder, 0))
        } else {
            cancelChannel.m(null)
        }
        ignoreChannel = androidx.work.impl.constraints.trackers.h(
                binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.ClientCertRequest.ignore", codec, null
            )
        if (clientCertHolder != null) {
            ignoreChannel.m(D(clientCertHolder, 1))
        } else {
            ignoreChannel.m(null)
        }
        proceedChannel = androidx.work.impl.constraints.trackers.h(
                binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.ClientCertRequest.proceed", codec, null
            )
        if (clientCertHolder != null) {
            proceedChannel.m(D(clientCertHolder, 2))
        } else {
            proceedChannel.m(null)
        }
    }

    /**
     * Reads the UAT flag through the static Container lookup, where a null or false flag counts as
     * production; the result of either container lookup is discarded, so the call acts only as a
     * check. A flag value that isn't a Boolean throws at the cast.
     */
    @JvmStatic
    fun checkUatMode(container: Container) {
        val isUAT: Boolean? = Container.lookup("com.phonepe.android.sdk.isUAT") as Boolean?
        // UAT mode needs the container's UAT service; production mode takes one only if it is held.
        if (isUAT != null && isUAT) {
            // Non-null cast: when no UatService is held, this throws instead of returning.
            container.get(UatService::class.java) as UatService
        } else {
            container.get(UatService::class.java) as UatService?
        }
    }

    /**
     * Queries the package manager of the static Container.context; MATCH_DEFAULT_ONLY keeps only
     * activities that accept CATEGORY_DEFAULT, and any exception gives an empty list instead of
     * propagating.
     */
    @JvmStatic
    fun resolveActivities(container: Container, intent: Intent): List<ResolveInfo?> {
        try {
            return Container.context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        } catch (e: Exception) {
            return emptyList()
        }
    }
}
