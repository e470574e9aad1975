/*
 * Callback object whose branch is picked by a, with b and c_2 holding captured values whose types
 * change per branch. Branch 0 handles the end of a scope by failing every message still queued in
 * a channel. Branch 1 forwards a finished deferred to a futures completer. Branches 2 to 4 and the
 * default drive checkout: mapping a wallet balance reply, paying with a card option, picking an
 * offer to apply and choosing a wallet payment path. Each branch ends by returning Unit.
 */
package androidx.datastore.core

import android.content.Context
import android.os.Handler
import com.payu.base.models.BaseApiLayer
import com.payu.base.models.FetchOfferDetails
import com.payu.base.models.InternalConfig
import com.payu.base.models.MPinAction
import com.payu.base.models.OfferInfo
import com.payu.base.models.OlwPaymentOption
import com.payu.base.models.PayUPaymentParams
import com.payu.base.models.SodexoCardOption
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.models.SnackBarModel
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.MultipleClickHandler
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

/**
 * The value of a must match the casts of b and c_2 in its branch, or invoke throws
 * ClassCastException; any a other than 0 to 4 takes the default branch.
 */
class g0(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c_2: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (a) {
            0 -> {
                // The cause may be null; the message completion below then falls back to a new
                // CancellationException.
                val throwable = value as Throwable?
                (b as L).invoke(throwable)

                // The c_2 value must be an h tracker whose own c_2 field holds the channel being
                // drained.
                val channel = (c_2 as androidx.work.impl.constraints.trackers.h).c_2 as kotlinx.coroutines.channels.c

                channel.h(throwable, false)

                // fail every message still queued with the cancellation cause
                var delivered: Unit?
                do {
                    // Each pass rereads both counters, so messages sent while draining are also
                    // picked up.
                    val receiversUpdater = kotlinx.coroutines.channels.c.c_2
                    val receiversCur = receiversUpdater.get(channel)
                    val sendersUpdater = kotlinx.coroutines.channels.c.b_2
                    val sendersCur = sendersUpdater.get(channel)

                    // When r is true for the send counter, no receive is tried and the result
                    // comes from m().
                    var result: Any? = if (channel.r(sendersCur, true)) {
                        kotlinx.coroutines.channels.h(channel.m())
                    } else {
                        // When the masked counters are equal, such as 4 and 4, nothing is queued
                        // and failed is returned at once.
                        val failed = kotlinx.coroutines.channels.j.a_2
                        // mask off the status bits kept above the counter
                        if (receiversCur < (sendersCur and 0xfffffffffffffffL)) {
                            run receive@{
                                val token = kotlinx.coroutines.channels.e.k
                                var segment = kotlinx.coroutines.channels.c.g.get(channel) as kotlinx.coroutines.channels.k
                                while (!channel.r(sendersUpdater.get(channel), true)) {
                                    // Claiming an index advances the receive counter even if the
                                    // cell yields nothing; if the segment size were 32, index 70
                                    // would map to segment 2, cell 6.
                                    val index = receiversUpdater.getAndIncrement(channel)
                                    val segmentSize = kotlinx.coroutines.channels.e.b
                                    val segmentId = index / segmentSize
                                    val cellIndex = (index % segmentSize).toInt()

                                    if (segment.c != segmentId) {
                                        // When no segment is found for the id, continue rechecks r
                                        // and claims the next index.
                                        segment = channel.l(segmentId, segment) ?: continue
                                    }

                                    val cellResult = channel.A(segment, cellIndex, index, token)

                                    // On the m marker, a q0 token is given the cell, C gets the
                                    // index and segment.h runs before failed is returned.
                                    if (cellResult === kotlinx.coroutines.channels.e.m) {
                                        (token as? kotlinx.coroutines.q0)?.a(segment, cellIndex)
                                        channel.C(index)
                                        segment.h()
                                        return@receive failed
                                    }
                                    // Any result other than o is the received message, except n,
                                    // which is rejected as an impossible state.
                                    if (cellResult !== kotlinx.coroutines.channels.e.o) {
                                        if (cellResult === kotlinx.coroutines.channels.e.n) {
                                            throw IllegalStateException("unexpected")
                                        }
                                        segment.a()
                                        return@receive cellResult
                                    }
                                    // On o the cell gave nothing; segment.a runs only for indexes
                                    // below p(), then the next index is claimed.
                                    if (index < channel.p()) {
                                        segment.a()
                                    }
                                }
                                // Leaving the loop means r turned true for the current send
                                // counter.
                                kotlinx.coroutines.channels.h(channel.m())
                            }
                        } else {
                            failed
                        }
                    }

                    // Results of type i become null, and a null result ends the drain.
                    if (result is kotlinx.coroutines.channels.i) {
                        result = null
                    }
                    delivered = null
                    // Each message is a c0 whose b is completed with the cause, and delivered
                    // becomes non-null so another pass runs.
                    if (result != null) {
                        (result as c0).b.completeExceptionally(
                            throwable ?: CancellationException(
                                "DataStore scope was cancelled before updateData could complete"
                            )
                        )
                        delivered = Unit
                    }
                } while (delivered != null)
            }
            1 -> {
                // The value is the deferred's failure cause, or null on success.
                val throwable = value as Throwable?
                val completer = b as androidx.concurrent.futures.i

                if (throwable != null) {
                    // failure
                    if (throwable is CancellationException) {
                        // The d flag is set even when the cancel below fails.
                        completer.d = true
                        val future = completer.b
                        if (future != null && future.b.cancel(true)) {
                            // Fields a, b and c are cleared only after cancel(true) returns true;
                            // otherwise they stay set.
                            completer.a = null
                            completer.b = null
                            completer.c = null
                        }
                    } else {
                        // Any failure other than cancellation is passed to the completer's b
                        // method.
                        completer.b(throwable)
                    }
                } else {
                    // success
                    val deferred = c_2 as kotlinx.coroutines.CompletableDeferred<*>

                    // The deferred must already be complete here; an active state is rejected.
                    // A failed completion rethrows its original cause instead of returning a
                    // value.
                    completer.a(deferred.getCompleted())
                }
            }
            2 -> {
                // The value is a payment detail reply that may be null; every field is read
                // through safe calls, so a null reply yields defaults.
                val olwPaymentOption = b as OlwPaymentOption?
                val paymentDetails = value as com.payu.india.Model.PaymentRelatedDetails?
                val walletBalance = paymentDetails?.run {
                    walletBalance
                }

                // Comparing with true turns a missing status or flag into false.
                olwPaymentOption?.isMPinSet = walletBalance?.registrationStatus?.firstFlag == true

                olwPaymentOption?.customerRegistered = walletBalance?.registrationStatus?.secondFlag == true
                // A missing balance becomes the empty string, which the default branch parses as
                // 0.0.
                olwPaymentOption?.balance = walletBalance?.balance ?: ""

                // A fetchedStatus of 1 marks a reply carrying a registration status; the default
                // branch compares balances only in that state.
                if (walletBalance?.registrationStatus != null) {
                    olwPaymentOption?.fetchedStatus = 1

                } else {
                    olwPaymentOption?.fetchedStatus = 0
                    // With no status, the reply's error message, possibly null, is kept for the
                    // default branch's checks.
                    olwPaymentOption?.errorMessage = walletBalance?.errorMessage
                }

                (c_2 as (OlwPaymentOption?) -> Any?).invoke(olwPaymentOption)
            }
            3 -> {
                // The value must be a Number; an Int 250 becomes 250.0 and is stored below as the
                // string "250.0".
                val loadedAmount = (value as Number).toDouble()

                // Nothing happens unless isSafeOnClickListener returns true, and a null option is
                // skipped as well.
                if (MultipleClickHandler.isSafeOnClickListener()) {
                    val option = b as SodexoCardOption?
                    if (option != null) {
                        val fragment = c_2 as com.payu.ui.view.fragments.SodexoCardFragment
                        option.setLoadAmount("$loadedAmount")
                        fragment.viewModel?.pay(option)
                    }
                }
            }
            4 -> {
                var offerList = value as FetchOfferDetails?
                var viewModel = c_2 as com.payu.ui.viewmodel.CheckoutViewModel

                // A Handler built without a looper uses the calling thread's looper, so this
                // thread must have one; the task runs after the current message.
                Handler().postDelayed(com.payu.ui.viewmodel.ShowChangeOfferViewTask(viewModel, 0), 0)
                // The previous coupon key is cleared before a new offer is chosen.
                InternalConfig.setAppliedCouponOfferKey(null)

                // Priority goes to the first entry of payuOfferArrayList, then
                // payuRewardOfferArrayList, then payuSkuOfferList; an empty list gives null from
                // firstOrNull and falls through, so an empty offer list with a reward list of two
                // picks the first reward.
                val selectedOffer: OfferInfo? = viewModel.run {
                    var listOffers = offerList?.run { payuOfferArrayList }
                    var bestOffer = listOffers?.run { firstOrNull() }

                    when {
                        offerList != null && listOffers != null && bestOffer != null -> bestOffer
                        offerList != null -> offerList.run {
                            var listRewardOffer = payuRewardOfferArrayList
                            var bestRewardOffer = listRewardOffer?.run { firstOrNull() }

                            when {
                                offerList != null && listRewardOffer != null && bestRewardOffer != null -> bestRewardOffer
                                offerList != null -> offerList.run {
                                    var listSkuOffer = payuSkuOfferList
                                    listSkuOffer?.run {
                                        var bestSkuOffer = firstOrNull()
                                        bestSkuOffer?.run {
                                            bestSkuOffer
                                        }
                                    }
                                }
                                else -> null
                            }
                        }
                        else -> null
                    }
                }
                (b as kotlin.jvm.internal.Ref.ObjectRef<OfferInfo?>).element = selectedOffer
                // The chosen offer is also written into b's ObjectRef, and autoApplyOffer receives
                // it even when null.
                viewModel.autoApplyOffer(selectedOffer)
            }
            else -> {
                // The value is the wallet option whose fetched status and flags choose the path;
                // c_2 supplies strings and the context for showMPinAction.
                val context = c_2 as Context
                val walletOption = value as OlwPaymentOption?
                val viewModel = b as com.payu.ui.viewmodel.CheckoutViewModel

                var showLoader = viewModel.showLoader
                val paymentOptionLiveData = viewModel.paymentOptionLiveData
                val mContext = viewModel.app

                // The loader is shown before any path is chosen; no branch here sets it back to
                // false.
                showLoader.setValue(true)

                // Bank name and payment type come from the currently selected option, with an
                // empty name when none is selected.
                walletOption?.setBankName(viewModel.selectedPaymentOption?.getBankName() ?: "")

                walletOption?.setPaymentType(viewModel.selectedPaymentOption?.getPaymentType())

                when {

                    // The order amount is compared with the wallet balance only when the fetched
                    // status is 1.
                    walletOption != null && walletOption.getFetchedStatus() == 1 -> {


                        val zero = 0.0
                        val apiLayer: BaseApiLayer? = SdkUiInitializer.apiLayer
                        val payUPaymentParams: PayUPaymentParams? = apiLayer?.payUPaymentParams
                        val amountString = payUPaymentParams?.amount
                        // A missing or unparsable amount counts as 0.0, as does the balance, so an
                        // amount of 500 against a balance of 300 sets isMoneyRequired.
                        val amount = amountString?.run {
                            toDoubleOrNull()
                        } ?: zero

                        val amountBalance: Double = walletOption.getBalance().toDoubleOrNull() ?: zero

                        val isMoneyRequired = amount > amountBalance


                        // Checks run in order: an unregistered customer first, then the MPIN
                        // cases, then the balance test, so later branches only see registered
                        // customers.
                        when {
                            !walletOption.customerRegistered -> {

                                // Logs the wallet name and mobile number before showing the
                                // not-registered error.
                                AnalyticsUtils.logKibanaInfoEvent(
                                    mContext.getApplicationContext(),
                                    "olw_unregistered_user",
                                    JSONObject().apply {
                                        put("wallet_name", walletOption.getBankName())
                                        put("mobile", viewModel.getMobileNumber())
                                    }
                                )

                                viewModel.selectedPaymentOption?.let {
                                    it.setError(
                                        mContext.getString(
                                            R.string.number_not_registered_with_bank,
                                            it.getBankName()
                                        )
                                    )
                                }


                                // Posting the selected option again lets observers show the error
                                // just set.
                                paymentOptionLiveData.setValue(viewModel.selectedPaymentOption)

                            }
                            // With no MPIN and enough balance, the set-MPIN action starts with
                            // this option.
                            !walletOption.isMPinSet && !isMoneyRequired -> {
                                viewModel.showMPinAction(
                                    context,
                                    MPinAction.SETMPIN,
                                    walletOption
                                )

                            }
                            // With no MPIN and too little balance, money is added before paying.
                            !walletOption.isMPinSet && isMoneyRequired -> {

                                viewModel.addMoneyAndPay(walletOption)

                            }
                            // An amount equal to the balance, such as 300 and 300, is paid from it.
                            amount <= amountBalance -> {

                                viewModel.payFromBalance(walletOption)

                            }
                            else -> {

                                // With an MPIN set and the amount above the balance, money is
                                // added before paying.
                                viewModel.addMoneyAndPay(walletOption)

                            }
                        }


                    }

                    // getErrorMessage is null && !isCustomerRegistered
                    walletOption != null && walletOption.getErrorMessage() == null && !walletOption.customerRegistered -> {

                        // Reached when the status is not 1: no error message and no registration
                        // give the same error as above, without the log event.
                        viewModel.selectedPaymentOption?.let {
                            it.setError(
                                mContext.getString(
                                    R.string.number_not_registered_with_bank,
                                    it.getBankName()
                                )
                            )
                        }

                        paymentOptionLiveData.setValue(viewModel.selectedPaymentOption)

                    }

                    else -> {

                        // Any other case, including a null option or a reply with an error
                        // message, shows a retry snackbar.
                        viewModel.snackBarEvent.value = SnackBarModel(
                            context.getString(R.string.payu_please_try_again),
                            R.drawable.ic_hexagonal_warning_red
                        )

                    }
                }

            }
        }
        return Unit
    }
}
