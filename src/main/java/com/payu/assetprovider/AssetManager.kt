/*
 * Resolves image assets for payment options and delivers them as bitmaps through a BitmapCallback,
 * either from bundled drawables or from image URLs. One shared instance, created through the
 * companion's getInstance, keeps the Context that every lookup reads. Key-based lookups map a
 * string key to a drawable resource id, fall back to a placeholder id, and answer synchronously on
 * the calling thread. URL lookups hand work to ImageLoader's executor. The parameterised URL
 * variant first records its callback in the shared PendingCallbacks map, so that repeated requests
 * for the same image URL queue one download rather than several.
 */
package com.payu.assetprovider

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.annotation.Keep
import com.payu.assetprovider.completionmanager.PendingCallbacks
import com.payu.assetprovider.enums.DrawableType
import com.payu.assetprovider.model.ImageDetails
import com.payu.crashlogger.DrawableHelper

/**
 * Instances come only through the private constructor, so callers obtain the shared one via
 * getInstance.
 */
class AssetManager {

    /**
     * Context used for drawable lookups and handed to the download task. It is a public var, so
     * reassigning it changes the context that every later call on the shared instance uses.
     */
    var _context: Context

    /**
     * Private, which leaves the companion's getInstance as the only way to build an instance.
     */
    private constructor(context: Context) {
        this._context = context
    }

    @Keep companion object {


        /**
         * Holds the single instance once created; nothing here ever resets it to null.
         */
        private var instance: AssetManager? = null
        /**
         * Synchronized on the companion, so two threads calling at once cannot both see null and
         * build two instances. Only the first call's context is stored; later calls return the
         * existing instance and ignore the context they pass. For example, a first call with
         * context A followed by a call with context B still yields a manager whose _context is A.
         */
        @Synchronized fun getInstance(context: Context): AssetManager = instance ?: AssetManager(context).also { instance = it }
    }

    /**
     * Operator form that allows manager[key, callback]. It delegates to the three-argument get
     * with the default placeholder id, so a key that matches no branch still yields the
     * placeholder's bitmap.
     */
    operator fun get(key: String, onBitmapReceived: BitmapCallback) = get(key, DrawableIds.payu_placeholder, onBitmapReceived)

    /**
     * Requests a bitmap for resourceName with an expiry and a preferred width, sharing one
     * download among requests for the same image URL. It returns at once; any download runs on
     * ImageLoader's executor.
     */
    fun getBitmapFromURL(resourceName: String?, expiry: Long, preferredWidth: Int, onBitmapReceived: BitmapCallback) {
        // Copied into a local so the task queued below uses the context current at call time, even
        // if _context is reassigned before the task runs.
        val context = _context
        // isNullOrEmpty covers both null and "", and both skip the download path and reach the
        // immediate callback at the end.
        if (!resourceName.isNullOrEmpty()) {
            val imageDetails = ImageDetails(resourceName, preferredWidth, expiry)
            // Shared map from image URL to the callbacks waiting on it; this method reads an entry
            // and writes it back.
            val pending = PendingCallbacks.callbacks
            // The key is the imageUrl that ImageDetails exposes for this name and width, so two
            // requests share a list only when they produce the same imageUrl.
            var callbacks = pending[imageDetails.imageUrl]
            // Only the first request for a URL starts a download; later requests just wait for its result
            val isFirstRequest: Boolean
            // Example: the first request for a URL finds no entry, creates an empty list and is
            // marked first. A second request that finds that list still in the map is not marked
            // first.
            if (callbacks == null) {
                callbacks = ArrayList()
                isFirstRequest = true
            } else {
                isFirstRequest = false
            }
            // Every request is appended, first or not, so after two requests for one URL the list
            // reads [first callback, second callback].
            callbacks.add(onBitmapReceived)
            // Written back so a newly created list is visible to later requests; for an existing
            // list this stores the same list again.
            pending[imageDetails.imageUrl] = callbacks
            if (isFirstRequest) {
                // Only the first request queues a download, and it passes the captured context and
                // this request's own callback. Later requests for the same URL queue nothing and
                // only add to the list.
                ImageLoader.executor.execute { ImageLoader.downloadImage(imageDetails, context, onBitmapReceived) }
            }
            // Returns here so the empty-name callback below is not also invoked.
            return
        }
        // Reached for a null or empty resourceName: the callback is answered synchronously on the
        // caller's thread with an empty key and a default ImageDetails, and no download is queued.
        onBitmapReceived.onBitmapReceived("", ImageDetails())
    }

    /**
     * Maps key to a bundled drawable id, turns the drawable into a bitmap and calls back
     * synchronously on the calling thread with the same key and a Bitmap-typed ImageDetails. Keys
     * that match no branch use placeHolderResID.
     */
    fun get(key: String, placeHolderResID: Int, onBitmapReceived: BitmapCallback) {
        // Branches are tried top to bottom and the first match wins, each comparing key with a
        // string built by ImageLoader.paymentKey. Several payment types share one drawable, and
        // some drawables are reached from more than one branch.
        val resID = when (key) {
            ImageLoader.paymentKey(PaymentTypes.ALLB) -> DrawableIds.payu_allahabadbank
            // The comma-separated conditions are alternatives: a key equal to any of these three
            // payment keys selects the same resource id.
            ImageLoader.paymentKey(PaymentTypes.ADBB), ImageLoader.paymentKey(PaymentTypes.ANDBENCC), ImageLoader.paymentKey(PaymentTypes.ABNBTPV) -> DrawableIds.payu_andhrabank
            ImageLoader.paymentKey(PaymentTypes.ABIRLA) -> DrawableIds.payu_aditya_birla_payments
            ImageLoader.paymentKey(PaymentTypes.AXISCNB), ImageLoader.paymentKey(PaymentTypes.AXIS), ImageLoader.paymentKey(PaymentTypes.AXIB), ImageLoader.paymentKey(PaymentTypes.UTIBENCC), ImageLoader.paymentKey(PaymentTypes.AXNBTPV), ImageLoader.paymentKey(PaymentTypes.AXISD) -> DrawableIds.payu_axisbank
            ImageLoader.paymentKey(PaymentTypes.AIRNB), ImageLoader.paymentKey(PaymentTypes.AMON) -> DrawableIds.payu_airtel
            ImageLoader.paymentKey(PaymentTypes.BBRB), ImageLoader.paymentKey(PaymentTypes.BOB), ImageLoader.paymentKey(PaymentTypes.BBCB), ImageLoader.paymentKey(PaymentTypes.BARBENCC), ImageLoader.paymentKey(PaymentTypes.BOBD), -> DrawableIds.payu_bank_of_baroda
            ImageLoader.paymentKey(PaymentTypes.BBKB) -> DrawableIds.payu_bankofbahrainkuwait
            ImageLoader.paymentKey(PaymentTypes.BHNB) -> DrawableIds.payu_the_bharat_co_op_bank_ltd
            ImageLoader.paymentKey(PaymentTypes.BMNN) -> DrawableIds.payu_payzapp
            ImageLoader.paymentKey(PaymentTypes.BOIB), ImageLoader.paymentKey(PaymentTypes.BKIDENCC) -> DrawableIds.payu_bank_of_india
            ImageLoader.paymentKey(PaymentTypes.BOMB), ImageLoader.paymentKey(PaymentTypes.MAHBENCC) -> DrawableIds.payu_bank_of_maharastra
            ImageLoader.paymentKey(PaymentTypes.CABB), ImageLoader.paymentKey(PaymentTypes.CNRBENCC), ImageLoader.paymentKey(PaymentTypes.CBNBTPV) -> DrawableIds.payu_canara_bank
            ImageLoader.paymentKey(PaymentTypes.CBIB), ImageLoader.paymentKey(PaymentTypes.CBINENCC) -> DrawableIds.payu_central_bank_of_india
            ImageLoader.paymentKey(PaymentTypes.CITNB), ImageLoader.paymentKey(PaymentTypes.CITIRDR), ImageLoader.paymentKey(PaymentTypes.CITI)-> DrawableIds.payu_citi
            ImageLoader.paymentKey(PaymentTypes.CORP), ImageLoader.paymentKey(PaymentTypes.CRPB), ImageLoader.paymentKey(PaymentTypes.CRBP) -> DrawableIds.payu_corporation_bank
            ImageLoader.paymentKey(PaymentTypes.CSBN), ImageLoader.paymentKey(PaymentTypes.CSBNBTPV) -> DrawableIds.payu_catholic_syrianbank
            ImageLoader.paymentKey(PaymentTypes.CSMSNB), ImageLoader.paymentKey(PaymentTypes.COSBENCC) -> DrawableIds.payu_cosmos_bank
            ImageLoader.paymentKey(PaymentTypes.CUBB), ImageLoader.paymentKey(PaymentTypes.CIUBENCC) -> DrawableIds.payu_city_union_bank
            ImageLoader.paymentKey(PaymentTypes.DBSB), ImageLoader.paymentKey(PaymentTypes.DBSSENCC) -> DrawableIds.payu_dbs_bank
            ImageLoader.paymentKey(PaymentTypes.DCBB), ImageLoader.paymentKey(PaymentTypes.DCBLENCC), ImageLoader.paymentKey(PaymentTypes.DCBCORP) -> DrawableIds.payu_dcb
            ImageLoader.paymentKey(PaymentTypes.DENN) -> DrawableIds.payu_dena_bank
            ImageLoader.paymentKey(PaymentTypes.DLSB), ImageLoader.paymentKey(PaymentTypes.DLXBENCC), ImageLoader.paymentKey(PaymentTypes.DLSBCORP), ImageLoader.paymentKey(PaymentTypes.DLSNBTPV) -> DrawableIds.payu_dhanlaxmi_bank
            ImageLoader.paymentKey(PaymentTypes.DSHB), ImageLoader.paymentKey(PaymentTypes.DEUTENCC) -> DrawableIds.payu_deutsche_bank
            ImageLoader.paymentKey(PaymentTypes.FEDB), ImageLoader.paymentKey(PaymentTypes.FDRLENCC), ImageLoader.paymentKey(PaymentTypes.FEDERAL), ImageLoader.paymentKey(PaymentTypes.FEDED) -> DrawableIds.payu_federal_bank
            ImageLoader.paymentKey(PaymentTypes.HDFB), ImageLoader.paymentKey(PaymentTypes.HDFCENCC), ImageLoader.paymentKey(PaymentTypes.HDFCCONB), ImageLoader.paymentKey(PaymentTypes.HDFC), ImageLoader.paymentKey(PaymentTypes.HDFCD), ImageLoader.paymentKey(PaymentTypes.HDFNBTPV) -> DrawableIds.payu_hdfc_bank
            ImageLoader.paymentKey(PaymentTypes.ICIB), ImageLoader.paymentKey(PaymentTypes.ICICB), ImageLoader.paymentKey(PaymentTypes.ICICENCC), ImageLoader.paymentKey(PaymentTypes.ICICICNB), ImageLoader.paymentKey(PaymentTypes.ICICI), ImageLoader.paymentKey(PaymentTypes.ICICID), ImageLoader.paymentKey(PaymentTypes.ICINBTPV) -> DrawableIds.payu_icici_bank
            ImageLoader.paymentKey(PaymentTypes.IDBB),ImageLoader.paymentKey(PaymentTypes.IBKLENCC),ImageLoader.paymentKey(PaymentTypes.IDBC)->DrawableIds.payu_idbi
            ImageLoader.paymentKey(PaymentTypes.IDFCNB), ImageLoader.paymentKey(PaymentTypes.IDFBENCC), ImageLoader.paymentKey(PaymentTypes.IDFNBTPV) -> DrawableIds.payu_idfc_bank
            ImageLoader.paymentKey(PaymentTypes.INDB) -> DrawableIds.payu_indian_bank
            ImageLoader.paymentKey(PaymentTypes.INGB) -> DrawableIds.payu_ing_vysya_bank
            ImageLoader.paymentKey(PaymentTypes.INIB), ImageLoader.paymentKey(PaymentTypes.INDUS), ImageLoader.paymentKey(PaymentTypes.INDBENCC) -> DrawableIds.payu_indus_ind_bank
            ImageLoader.paymentKey(PaymentTypes.INOB), ImageLoader.paymentKey(PaymentTypes.IOBAENCC), ImageLoader.paymentKey(PaymentTypes.IOB), ImageLoader.paymentKey(PaymentTypes.IOBNBTPV) -> DrawableIds.payu_indian_overseas_bank
            ImageLoader.paymentKey(PaymentTypes.JAKB) -> DrawableIds.payu_j_k_bank
            ImageLoader.paymentKey(PaymentTypes.JSBNB) -> DrawableIds.payu_janata_sahakari_bank_pune
            ImageLoader.paymentKey(PaymentTypes.KRKB), ImageLoader.paymentKey(PaymentTypes.KARBENCC) -> DrawableIds.payu_karnataka_bank
            ImageLoader.paymentKey(PaymentTypes.KRVB), ImageLoader.paymentKey(PaymentTypes.KVBLENCC), ImageLoader.paymentKey(PaymentTypes.KRVBC), ImageLoader.paymentKey(PaymentTypes.KVBNBTPV) -> DrawableIds.payu_karur_vysya_bank
            ImageLoader.paymentKey(PaymentTypes.LAZYPAY) -> DrawableIds.payu_emi_lazy_pay
            ImageLoader.paymentKey(PaymentTypes.LVBD), ImageLoader.paymentKey(PaymentTypes.LVRB), ImageLoader.paymentKey(PaymentTypes.LVBNBTPV), ImageLoader.paymentKey(PaymentTypes.LVCB) -> DrawableIds.payu_laxmi_vilas_bank
            ImageLoader.paymentKey(PaymentTypes.OBCB), ImageLoader.paymentKey(PaymentTypes.ORBCENCC), ImageLoader.paymentKey(PaymentTypes.OBCNBTPV) -> DrawableIds.payu_oriental_bank_of_commerce
            ImageLoader.paymentKey(PaymentTypes.PMNB) -> DrawableIds.payu_punjab_maharashtra_co_operative_bank_limited
            ImageLoader.paymentKey(PaymentTypes.PNBB), ImageLoader.paymentKey(PaymentTypes.PUNBENCC), ImageLoader.paymentKey(PaymentTypes.PNBNBTPV), ImageLoader.paymentKey(PaymentTypes.CPNB) -> DrawableIds.payu_punjab_national_bank
            ImageLoader.paymentKey(PaymentTypes.PSBNB), ImageLoader.paymentKey(PaymentTypes.PSIBENCC) -> DrawableIds.payu_punjab_sind_bank
            ImageLoader.paymentKey(PaymentTypes.RBL), ImageLoader.paymentKey(PaymentTypes.RATNENCC), ImageLoader.paymentKey(PaymentTypes.RTN) -> DrawableIds.payu_rbl
            ImageLoader.paymentKey(PaymentTypes.RYBS) -> DrawableIds.payu_royal_bank_of_scotland
            ImageLoader.paymentKey(PaymentTypes.SBBJB), ImageLoader.paymentKey(PaymentTypes.SBNCORP), ImageLoader.paymentKey(PaymentTypes.SBTB), ImageLoader.paymentKey(PaymentTypes.SBI), ImageLoader.paymentKey(PaymentTypes.SBPB), ImageLoader.paymentKey(PaymentTypes.SBINBTPV), ImageLoader.paymentKey(PaymentTypes.SBMB), ImageLoader.paymentKey(PaymentTypes.SBIB), ImageLoader.paymentKey(PaymentTypes.SBINENCC), ImageLoader.paymentKey(PaymentTypes.SBHB) -> DrawableIds.payu_state_bank_of_india_corporate
            ImageLoader.paymentKey(PaymentTypes.SCBNB), ImageLoader.paymentKey(PaymentTypes.SDCB), ImageLoader.paymentKey(PaymentTypes.SCB), ImageLoader.paymentKey(PaymentTypes.SCBLENCC), ImageLoader.paymentKey(PaymentTypes.SCBNBTPV) -> DrawableIds.payu_standard_chartered_bank
            ImageLoader.paymentKey(PaymentTypes.SOIB), ImageLoader.paymentKey(PaymentTypes.SIBLENCC) -> DrawableIds.payu_south_india_bank
            ImageLoader.paymentKey(PaymentTypes.SRSWT) -> DrawableIds.payu_saraswat_bank
            ImageLoader.paymentKey(PaymentTypes.SVCB), ImageLoader.paymentKey(PaymentTypes.SVCNB) -> DrawableIds.payu_shamrao_vithal
            ImageLoader.paymentKey(PaymentTypes.SYDB), ImageLoader.paymentKey(PaymentTypes.SYNBENCC), ImageLoader.paymentKey(PaymentTypes.SYNDB) -> DrawableIds.payu_syndicate_bank
            ImageLoader.paymentKey(PaymentTypes.TBON) -> DrawableIds.payu_the_nainital_bank
            ImageLoader.paymentKey(PaymentTypes.TMBB), ImageLoader.paymentKey(PaymentTypes.TMBLENCC) -> DrawableIds.payu_tamilnad_mercantile_bank
            ImageLoader.paymentKey(PaymentTypes.UBIB), ImageLoader.paymentKey(PaymentTypes.UBINENCC), ImageLoader.paymentKey(PaymentTypes.UBIBC) -> DrawableIds.payu_union_bankof_india
            ImageLoader.paymentKey(PaymentTypes.UCOB), ImageLoader.paymentKey(PaymentTypes.UCBAENCC) -> DrawableIds.payu_uco_bank
            ImageLoader.paymentKey(PaymentTypes.UNIB), ImageLoader.paymentKey(PaymentTypes.UTBIENCC) -> DrawableIds.payu_united_bank_of_india
            ImageLoader.paymentKey(PaymentTypes.VJYB) -> DrawableIds.payu_vijaya_bank
            ImageLoader.paymentKey(PaymentTypes.YESB), ImageLoader.paymentKey(PaymentTypes.YES), ImageLoader.paymentKey(PaymentTypes.YESBENCC), ImageLoader.paymentKey(PaymentTypes.YESNBTPV) -> DrawableIds.payu_yes_bank
            ImageLoader.paymentKey(PaymentTypes.HSBC) -> DrawableIds.payu_hsbc
            ImageLoader.paymentKey(PaymentTypes.ONEC) -> DrawableIds.payu_one_card
            ImageLoader.paymentKey(PaymentTypes.AUSF) -> DrawableIds.payu_au_bank
            ImageLoader.paymentKey(PaymentTypes.AMZPAY) -> DrawableIds.payu_amazon
            ImageLoader.paymentKey(PaymentTypes.BKASH) -> DrawableIds.payu_bkash
            // Shares its drawable with an earlier branch; a key arrives here only if none of the
            // earlier branches matched it.
            ImageLoader.paymentKey(PaymentTypes.CPMC),ImageLoader.paymentKey(PaymentTypes.CITIENCC) -> DrawableIds.payu_citi
            ImageLoader.paymentKey(PaymentTypes.DONE) -> DrawableIds.payu_done_card
            ImageLoader.paymentKey(PaymentTypes.FREC) -> DrawableIds.payu_freecharge
            ImageLoader.paymentKey(PaymentTypes.ICASH), ImageLoader.paymentKey(PaymentTypes.IDM) -> DrawableIds.payu_icash
            ImageLoader.paymentKey(PaymentTypes.ITZC) -> DrawableIds.payu_itzcash
            ImageLoader.paymentKey(PaymentTypes.JIOM) -> DrawableIds.payu_jio_money
            ImageLoader.paymentKey(PaymentTypes.OLAM) -> DrawableIds.payu_ola_money
            ImageLoader.paymentKey(PaymentTypes.OXICASH) -> DrawableIds.payu_oxigen
            ImageLoader.paymentKey(PaymentTypes.PAYCASH) -> DrawableIds.payu_paycash
            ImageLoader.paymentKey(PaymentTypes.PAYTM), ImageLoader.paymentKey(PaymentTypes.PYTMENCC) -> DrawableIds.payu_paytm
            ImageLoader.paymentKey(PaymentTypes.PAYZ), ImageLoader.paymentKey(PaymentTypes.ZIPCASH) -> DrawableIds.payu_payzapp
            ImageLoader.paymentKey(PaymentTypes.PHONEPE), ImageLoader.paymentKey(PaymentTypes.PPINAPP), ImageLoader.paymentKey(PaymentTypes.PPINTENT), ImageLoader.paymentKey(PaymentTypes.PPSDKLES) -> DrawableIds.payu_phonepe
            // Besides the paymentKey value, this branch also matches a plain string literal, so
            // callers can pass either form and get the same drawable.
            ImageLoader.paymentKey(PaymentTypes.TEZ), "google_pay" -> DrawableIds.payu_google_pay
            ImageLoader.paymentKey(PaymentTypes.YESW) -> DrawableIds.payu_yespay
            "162b", ImageLoader.paymentKey(PaymentTypes.KOTAK), ImageLoader.paymentKey(PaymentTypes.KKBKENCC), ImageLoader.paymentKey(PaymentTypes.KOTAKD) -> DrawableIds.payu_kotak
            ImageLoader.paymentKey(PaymentTypes.VISA) -> DrawableIds.payu_visa
            ImageLoader.paymentKey(PaymentTypes.DISCOVER) -> DrawableIds.payu_discover
            ImageLoader.paymentKey(PaymentTypes.MAST) -> DrawableIds.payu_master_card
            ImageLoader.paymentKey(PaymentTypes.MAES), ImageLoader.paymentKey(PaymentTypes.SMAE) -> DrawableIds.payu_maestro
            ImageLoader.paymentKey(PaymentTypes.JCB) -> DrawableIds.payu_jcb
            ImageLoader.paymentKey(PaymentTypes.RUPAY), ImageLoader.paymentKey(PaymentTypes.RUPAYCC) -> DrawableIds.payu_rupay
            ImageLoader.paymentKey(PaymentTypes.AMEX) -> DrawableIds.payu_amex
            ImageLoader.paymentKey(PaymentTypes.DINR) -> DrawableIds.payu_dinersclub
            ImageLoader.paymentKey(PaymentTypes.USFBENCC) -> DrawableIds.payu_ujjivan_bank
            ImageLoader.paymentKey(PaymentTypes.AUBLENCC) -> DrawableIds.payu_au_bank
            ImageLoader.paymentKey(PaymentTypes.ESFBENCC) -> DrawableIds.payu_equitas_bank
            ImageLoader.paymentKey(PaymentTypes.JSFBENCC),ImageLoader.paymentKey(PaymentTypes.JANANB) -> DrawableIds.payu_jana_bank
            ImageLoader.paymentKey(PaymentTypes.USD) -> DrawableIds.payu_usd
            ImageLoader.paymentKey(PaymentTypes.EUR) -> DrawableIds.payu_eur
            ImageLoader.paymentKey(PaymentTypes.JPY) -> DrawableIds.payu_jpy
            ImageLoader.paymentKey(PaymentTypes.GBP) -> DrawableIds.payu_gbp
            ImageLoader.paymentKey(PaymentTypes.CHF) -> DrawableIds.payu_chf
            ImageLoader.paymentKey(PaymentTypes.SEK) -> DrawableIds.payu_sek
            ImageLoader.paymentKey(PaymentTypes.DKK) -> DrawableIds.payu_dkk
            ImageLoader.paymentKey(PaymentTypes.NOK) -> DrawableIds.payu_nok
            ImageLoader.paymentKey(PaymentTypes.SGD) -> DrawableIds.payu_sgd
            ImageLoader.paymentKey(PaymentTypes.AUD) -> DrawableIds.payu_aud
            ImageLoader.paymentKey(PaymentTypes.CAD) -> DrawableIds.payu_cad
            ImageLoader.paymentKey(PaymentTypes.AED) -> DrawableIds.payu_aed
            ImageLoader.paymentKey(PaymentTypes.HKD) -> DrawableIds.payu_hkd
            ImageLoader.paymentKey(PaymentTypes.QAR) -> DrawableIds.payu_qar
            ImageLoader.paymentKey(PaymentTypes.SAR) -> DrawableIds.payu_sar
            ImageLoader.paymentKey(PaymentTypes.OMR) -> DrawableIds.payu_omr
            ImageLoader.paymentKey(PaymentTypes.ZAR) -> DrawableIds.payu_zar
            ImageLoader.paymentKey(PaymentTypes.MYR) -> DrawableIds.payu_myr
            ImageLoader.paymentKey(PaymentTypes.KWD) -> DrawableIds.payu_kwd
            ImageLoader.paymentKey(PaymentTypes.MUR) -> DrawableIds.payu_mur
            ImageLoader.paymentKey(PaymentTypes.LKR) -> DrawableIds.payu_lkr
            ImageLoader.paymentKey(PaymentTypes.KES) -> DrawableIds.payu_kes
            ImageLoader.paymentKey(PaymentTypes.NZD) -> DrawableIds.payu_nzd
            ImageLoader.paymentKey(PaymentTypes.THB) -> DrawableIds.payu_thb
            ImageLoader.paymentKey(PaymentTypes.BDT) -> DrawableIds.payu_bdt
            ImageLoader.paymentKey(PaymentTypes.CNY) -> DrawableIds.payu_cny
            ImageLoader.paymentKey(PaymentTypes.NPR) -> DrawableIds.payu_npr
            ImageLoader.paymentKey(PaymentTypes.BHD) -> DrawableIds.payu_bhd
            ImageLoader.paymentKey(PaymentTypes.INR) -> DrawableIds.payu_inr
            ImageLoader.paymentKey(PaymentTypes.BAJFIN)-> DrawableIds.payu_emi_bajaj_finserv
            ImageLoader.paymentKey(PaymentTypes.TWID)-> DrawableIds.payu_rewards_twid
            ImageLoader.paymentKey(PaymentTypes.BDBLENCC)-> DrawableIds.payu_bandhan_bank
            ImageLoader.paymentKey(PaymentTypes.SODEXO)-> DrawableIds.payu_sodexo
            ImageLoader.paymentKey(PaymentTypes.PLUXEE)-> DrawableIds.payu_pluxee
            ImageLoader.paymentKey(PaymentTypes.ZESTMONEY) -> DrawableIds.payu_emi_zest_money
            ImageLoader.paymentKey(PaymentTypes.SIMPL) -> DrawableIds.payu_simpl
            else -> placeHolderResID
        }


        // The result is nullable, and the let below skips the bitmap step when it is null.
        val drawable: Drawable? = DrawableHelper.getDrawable(context = _context, drawableId = resID)
        // Passes a non-null drawable to b.p, and its result becomes the bitmap. A null drawable
        // leaves bitMap null without that call.
        val bitMap: Bitmap? = drawable?.let { org.chromium.support_lib_boundary.util.b.p(it) }

        // The callback fires even when bitMap is null, so receivers can see an icon of null for a
        // missing drawable; drawableType is always Bitmap on this path.
        onBitmapReceived.onBitmapReceived(key, ImageDetails(drawableType = DrawableType.Bitmap, icon = bitMap))
    }

    /**
     * Simpler URL variant with no expiry, width or sharing: each call queues its own task, so two
     * calls for one URL make two fetches.
     */
    fun getBitmapFromURL(url: String, onBitmapReceived: BitmapCallback) {
        // ImageLoader.getBitmapFromURL is called inside the queued task, and the callback runs in
        // that same task on the executor's thread rather than the caller's. The URL itself is
        // passed back as the key, and the icon is whatever that call returns.
        ImageLoader.executor.execute { onBitmapReceived.onBitmapReceived(url, ImageDetails(icon = ImageLoader.getBitmapFromURL(url))) }
    }
}
