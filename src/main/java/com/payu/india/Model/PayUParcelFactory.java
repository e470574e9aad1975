/*
 * Rebuilds many of the SDK's model objects from Android Parcels, with one Creator class serving
 * all of them: each instance holds an int type fixed at construction, and both newArray and
 * createFromParcel switch on it to pick the class. Model classes install an instance as their
 * CREATOR, as SavedCardInfo, IssuerInfo and TransactionDetails do with 0, 1 and 2. Each case reads
 * fields in a fixed sequence that must mirror the matching writeToParcel, and it rebuilds nested
 * values through other Creators via readParcelable and createTypedArrayList. Types 0 to 28 each
 * have a case, and any other value falls to UpiIntentRequest.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.adsinformation.AdsInfo;
import com.payu.india.Model.binBaseDetails.BinBaseDetails;
import com.payu.india.Model.fetchConvenienceFee.ConvenienceFeeDetails;
import com.payu.india.Model.fetchConvenienceFee.ConvenienceFeeItem;
import com.payu.india.Model.fetchConvenienceFee.ConvenienceFeeResponse;
import com.payu.india.Model.validateOffer.OfferValidationDetails;
import com.payu.india.Model.validateOffer.OfferValidationItem;
import com.payu.paymentparamhelper.ParcelablePaymentParams;
import com.payu.paymentparamhelper.PaymentHelperAddress;
import com.payu.paymentparamhelper.PaymentHelperConfig;
import com.payu.paymentparamhelper.PaymentHelperDetails;
import com.payu.paymentparamhelper.PaymentHelperInfo;
import com.payu.paymentparamhelper.PaymentHelperLocation;
import com.payu.paymentparamhelper.PaymentHelperOption;
import com.payu.paymentparamhelper.PaymentHelperPayload;
import com.payu.paymentparamhelper.PaymentParamsItem;
import com.payu.paymentparamhelper.siparams.SiParams;
import com.payu.paymentparamhelper.siparams.SiPlanInfo;
import com.payu.paymentparamhelper.siparams.SiRequestDetails;
import com.payu.paymentparamhelper.siparams.enums.SiBillingCycle;
import com.payu.paymentparamhelper.siparams.enums.SiPlanType;
import com.payu.paymentparamhelper.siparams.enums.SiStatus;
import com.payu.paymentparamhelper.siparams.enums.SiType;
import com.payu.paymentparamhelper.threeDS2Params.ThreeDS2Billing;
import com.payu.paymentparamhelper.threeDS2Params.ThreeDS2Request;
import com.payu.paymentparamhelper.threeDS2Params.ThreeDS2Sdk;
import com.payu.socketverification.bean.PayUNetworkAsyncTaskData;
import com.payu.socketverification.socket.SocketPaymentResponse;
import com.payu.upisdk.bean.UpiConfig;
import com.payu.upisdk.upiintent.UpiIntentApp;
import com.payu.upisdk.upiintent.UpiIntentRequest;

import java.util.HashMap;

public final class PayUParcelFactory implements Parcelable.Creator {

    /**
     * This value picks the class for every call on this instance; because it is final, one
     * instance always builds the same class.
     */
    public final int type;

    public PayUParcelFactory(int type) {
        this.type = type;
    }

    /**
     * Returns an empty array of the selected class, every slot null. For example, new
     * PayUParcelFactory(1).newArray(3) gives an IssuerInfo[3], and a type of 29 or -1 gives a
     * UpiIntentRequest[3] through default; a negative size throws NegativeArraySizeException.
     */
    @Override
    public Object[] newArray(int size) {
        switch (type) {
            case 0:
                return new SavedCardInfo[size];
            case 1:
                return new IssuerInfo[size];
            case 2:
                return new TransactionDetails[size];
            case 3:
                return new AdsInfo[size];
            case 4:
                return new BinBaseDetails[size];
            case 5:
                return new ConvenienceFeeItem[size];
            case 6:
                return new ConvenienceFeeDetails[size];
            case 7:
                return new ConvenienceFeeResponse[size];
            case 8:
                return new OfferValidationItem[size];
            case 9:
                return new OfferValidationDetails[size];
            case 10:
                return new PaymentParamsItem[size];
            case 11:
                return new PaymentHelperInfo[size];
            case 12:
                return new ParcelablePaymentParams[size];
            case 13:
                return new PaymentHelperConfig[size];
            case 14:
                return new PaymentHelperDetails[size];
            case 15:
                return new PaymentHelperPayload[size];
            case 16:
                return new PaymentHelperOption[size];
            case 17:
                return new PaymentHelperLocation[size];
            case 18:
                return new PaymentHelperAddress[size];
            case 19:
                return new SiParams[size];
            case 20:
                return new SiRequestDetails[size];
            case 21:
                return new SiPlanInfo[size];
            case 22:
                return new ThreeDS2Sdk[size];
            case 23:
                return new ThreeDS2Billing[size];
            case 24:
                return new ThreeDS2Request[size];
            case 25:
                return new PayUNetworkAsyncTaskData[size];
            case 26:
                return new SocketPaymentResponse[size];
            case 27:
                return new UpiConfig[size];
            case 28:
                return new UpiIntentApp[size];
            // This branch catches every value outside 0 to 28, so a mistyped type number does not
            // fail here but yields UpiIntentRequest arrays.
            default:
                return new UpiIntentRequest[size];
        }
    }


    /**
     * Builds one object from the parcel's current read position. A Parcel carries no field names,
     * so each read takes the next value in sequence; each case must read the same kinds of values
     * in the same order that the class's writeToParcel wrote them, or every later field shifts and
     * a string may be read where a byte was written.
     */
    @Override
    public Object createFromParcel(Parcel parcel) {

        switch (type) {
            case 0:
                // Mirrors SavedCardInfo.writeToParcel: five strings, the isDefault byte, then the
                // cards list. The int constructor is the one marked for parcel reads, and it does
                // not use its argument.
                SavedCardInfo savedCardInfo = new SavedCardInfo(0);
                savedCardInfo.cardToken = parcel.readString();
                savedCardInfo.cardBin = parcel.readString();
                savedCardInfo.cardType = parcel.readString();
                savedCardInfo.cardScheme = parcel.readString();
                savedCardInfo.cardLabel = parcel.readString();
                // Any non-zero byte counts as true, which matches the 1 or 0 written on the other
                // side.
                savedCardInfo.isDefault = parcel.readByte() != 0;
                // The typed list is rebuilt with PaymentOption.CREATOR, so each written element is
                // expected to be a PaymentOption; a length of -1, written for a null list, reads
                // back as null.
                savedCardInfo.cards = parcel.createTypedArrayList(PaymentOption.CREATOR);
                return savedCardInfo;

            case 1:
                // Reads the four strings that IssuerInfo.writeToParcel writes, in the order name,
                // code, type and logo.
                IssuerInfo issuerInfo = new IssuerInfo(0);
                issuerInfo.issuerName = parcel.readString();
                issuerInfo.issuerCode = parcel.readString();
                issuerInfo.issuerType = parcel.readString();
                issuerInfo.issuerLogo = parcel.readString();
                return issuerInfo;

            case 2:
                // The parcel constructor hands the parcel to the BaseTransactionResponse
                // constructor first, so anything that constructor reads comes off the parcel
                // before the fields below, which follow TransactionDetails.writeToParcel.
                TransactionDetails transactionDetails = new TransactionDetails(parcel);
                transactionDetails.paymentId = parcel.readString();
                transactionDetails.orderId = parcel.readString();
                transactionDetails.bankRefNum = parcel.readString();
                // amount is read as a double and the four flags as bytes, which matches
                // writeDouble and writeByte on the write side.
                transactionDetails.amount = parcel.readDouble();
                transactionDetails.productInfo = parcel.readString();
                transactionDetails.isSuccessful = parcel.readByte() != 0;
                transactionDetails.isPending = parcel.readByte() != 0;
                transactionDetails.errorMessage = parcel.readString();
                transactionDetails.errorCode = parcel.readString();
                transactionDetails.isRefund = parcel.readByte() != 0;
                transactionDetails.isDuplicate = parcel.readByte() != 0;
                // writeParcelable stores the runtime class name, so readParcelable can rebuild the
                // written class, with ZonedGeoLocation's class loader used to find it; a null
                // written there reads back as null.
                transactionDetails.geoLocation = parcel.readParcelable(ZonedGeoLocation.class.getClassLoader());
                return transactionDetails;

            case 3:
                com.payu.india.Model.adsinformation.AdsInfo mAdsInfo = new com.payu.india.Model.adsinformation.AdsInfo();
                mAdsInfo.adTitle = parcel.readString();
                mAdsInfo.adDescription = parcel.readString();
                mAdsInfo.adImageUrl = parcel.readString();
                return mAdsInfo;


            case 4:
                BinBaseDetails mBinBaseDetails = new BinBaseDetails();
                // BankAccountInfo and OfferValidationDetails are read as self-describing
                // parcelables, and each is rebuilt by the CREATOR of the class that was written.
                mBinBaseDetails.bankAccountInfo = parcel.readParcelable(BankAccountInfo.class.getClassLoader());
                mBinBaseDetails.offerValidationDetails = parcel.readParcelable(OfferValidationDetails.class.getClassLoader());
                // Each map is stored as an int count followed by that many key-then-value pairs;
                // with a count of 2 the reads go string, parcelable, string, parcelable. A
                // negative count makes the HashMap constructor throw IllegalArgumentException, and
                // a repeated key keeps only its last value.
                int cfdSize = parcel.readInt();
                mBinBaseDetails.convenienceFeeDetailsMap = new HashMap<String, ConvenienceFeeDetails>(cfdSize);
                for (int i = 0; i < cfdSize; i++) {
                    String key = parcel.readString();
                    ConvenienceFeeDetails value = parcel.readParcelable(ConvenienceFeeDetails.class.getClassLoader());
                    mBinBaseDetails.convenienceFeeDetailsMap.put(key, value);
                }

                // The second map uses the same count-then-pairs layout and must come after the
                // first, because its count is read from wherever the first loop stopped.
                int cfaltdSize = parcel.readInt();
                mBinBaseDetails.alternateConvenienceFeeDetailsMap = new HashMap<String, ConvenienceFeeDetails>(cfaltdSize);
                for (int i = 0; i < cfaltdSize; i++) {
                    String key = parcel.readString();
                    ConvenienceFeeDetails value = parcel.readParcelable(ConvenienceFeeDetails.class.getClassLoader());
                    mBinBaseDetails.alternateConvenienceFeeDetailsMap.put(key, value);
                }
                return mBinBaseDetails;

            case 5:
                ConvenienceFeeItem mConvenienceFeeItem = new ConvenienceFeeItem();
                mConvenienceFeeItem.itemId = parcel.readString();
                mConvenienceFeeItem.itemName = parcel.readString();
                mConvenienceFeeItem.minValue = parcel.readDouble();
                mConvenienceFeeItem.maxValue = parcel.readDouble();
                mConvenienceFeeItem.itemType = parcel.readString();
                return mConvenienceFeeItem;

            case 6:
                ConvenienceFeeDetails mConvenienceFeeDetails = new ConvenienceFeeDetails();
                mConvenienceFeeDetails.paymentMode = parcel.readString();
                mConvenienceFeeDetails.bankCode = parcel.readString();
                mConvenienceFeeDetails.feeText = parcel.readString();
                // feeItems is read last, after the three strings, with ConvenienceFeeItem's own
                // CREATOR for each element.
                mConvenienceFeeDetails.feeItems = parcel.createTypedArrayList(ConvenienceFeeItem.CREATOR);
                return mConvenienceFeeDetails;

            case 7:
                ConvenienceFeeResponse mConvenienceFeeResponse = new ConvenienceFeeResponse();
                mConvenienceFeeResponse.offerValidationDetails = parcel.readParcelable(OfferValidationDetails.class.getClassLoader());
                // Both maps come back through Java serialization, so the parcel must hold
                // serialized maps at these two positions; the cast is unchecked against the
                // generic types, and an object that is not a HashMap fails here with
                // ClassCastException.
                mConvenienceFeeResponse.responseFeeMap = (HashMap<String, ConvenienceFeeDetails>) parcel.readSerializable();
                mConvenienceFeeResponse.responseFeeDetailsMap = (HashMap<String, ConvenienceFeeDetails>) parcel.readSerializable();
                mConvenienceFeeResponse.status = parcel.readString();
                mConvenienceFeeResponse.message = parcel.readString();
                return mConvenienceFeeResponse;

            case 8:
                OfferValidationItem mOfferValidationItem = new OfferValidationItem();
                // TransactionDetails.CREATOR is PayUParcelFactory type 2, so each list element
                // goes through case 2 of this same method.
                mOfferValidationItem.transactions = parcel.createTypedArrayList(TransactionDetails.CREATOR);
                mOfferValidationItem.isValid = parcel.readByte() != 0;
                // The class loaders only locate the classes named in the parcel; the class that
                // was written decides what is rebuilt.
                mOfferValidationItem.paymentOption = parcel.readParcelable(PaymentHelperOption.class.getClassLoader());
                mOfferValidationItem.location = parcel.readParcelable(PaymentHelperLocation.class.getClassLoader());
                return mOfferValidationItem;

            case 9:
                OfferValidationDetails mOfferValidationDetails = new OfferValidationDetails();
                // The order is offerCount, the transaction list, three amounts, the item list, the
                // title and two flag bytes; the transaction list again goes through case 2, and
                // the item list goes through OfferValidationItem's CREATOR.
                mOfferValidationDetails.offerCount = parcel.readInt();
                mOfferValidationDetails.transactions = parcel.createTypedArrayList(TransactionDetails.CREATOR);
                mOfferValidationDetails.originalAmount = parcel.readDouble();
                mOfferValidationDetails.discountAmount = parcel.readDouble();
                mOfferValidationDetails.finalAmount = parcel.readDouble();
                mOfferValidationDetails.offerItems = parcel.createTypedArrayList(OfferValidationItem.CREATOR);
                mOfferValidationDetails.offerTitle = parcel.readString();
                mOfferValidationDetails.isOfferApplied = parcel.readByte() != 0;
                mOfferValidationDetails.isOfferValid = parcel.readByte() != 0;
                return mOfferValidationDetails;

            case 10:
                // Some classes read themselves through a Parcel constructor, so their field order
                // lives in that constructor rather than here.
                return new PaymentParamsItem(parcel);

            case 11:
                PaymentHelperInfo info = new PaymentHelperInfo();
                info.sdkVersion = parcel.readString();
                info.merchantKey = parcel.readString();
                info.appName = parcel.readString();
                info.environment = parcel.readString();
                return info;


            case 12:
                return new ParcelablePaymentParams(parcel);

            case 13:
                return new PaymentHelperConfig(parcel);

            case 14:
                PaymentHelperDetails details = new PaymentHelperDetails();
                details.merchantName = parcel.readString();
                details.merchantAddress = parcel.readString();
                details.merchantPhone = parcel.readString();
                details.merchantEmail = parcel.readString();
                details.merchantCity = parcel.readString();
                details.merchantState = parcel.readString();
                details.merchantCountry = parcel.readString();
                details.merchantZip = parcel.readString();
                details.merchantCode = parcel.readString();
                details.merchantCategory = parcel.readString();
                details.merchantSite = parcel.readString();
                details.merchantLogo = parcel.readString();
                return details;

            case 15:
                PaymentHelperPayload paymentHelperPayload = new PaymentHelperPayload();
                paymentHelperPayload.payloadKey = parcel.readString();
                paymentHelperPayload.paymentParams = parcel.createTypedArrayList(PaymentParamsItem.CREATOR);
                paymentHelperPayload.payloadVersion = parcel.readString();
                paymentHelperPayload.payloadSource = parcel.readString();
                return paymentHelperPayload;


            case 16:
                PaymentHelperOption paymentHelperOption = new PaymentHelperOption();
                paymentHelperOption.optionId = parcel.readString();
                paymentHelperOption.optionName = parcel.readString();
                // optionIndex is the only int in this sequence and sits between the name and the
                // enabled byte.
                paymentHelperOption.optionIndex = parcel.readInt();
                paymentHelperOption.isOptionEnabled = parcel.readByte() != 0;
                paymentHelperOption.optionValue = parcel.readString();
                return paymentHelperOption;

            case 17:
                PaymentHelperLocation paymentHelperLocation = new PaymentHelperLocation();
                // Three doubles follow in fixed order: latitude, longitude, altitude.
                paymentHelperLocation.latitude = parcel.readDouble();
                paymentHelperLocation.longitude = parcel.readDouble();
                paymentHelperLocation.altitude = parcel.readDouble();
                return paymentHelperLocation;

            case 18:
                PaymentHelperAddress paymentHelperAddress = new PaymentHelperAddress();
                paymentHelperAddress.addressLine = parcel.readString();
                paymentHelperAddress.city = parcel.readString();
                paymentHelperAddress.state = parcel.readString();
                paymentHelperAddress.zipCode = parcel.readString();
                return paymentHelperAddress;

            case 19:
                SiParams siParams = new SiParams();
                siParams.siId = parcel.readString();
                siParams.siName = parcel.readString();
                siParams.siDescription = parcel.readString();
                // The enum travels as its name, so a null string makes valueOf throw
                // NullPointerException and an unknown name throws IllegalArgumentException;
                // reading fails unless the parcel holds a valid SiType name here.
                siParams.siType = SiType.valueOf(parcel.readString());
                siParams.siReference = parcel.readString();
                return siParams;

            case 20:
                SiRequestDetails requestDetails = new SiRequestDetails(0);
                requestDetails.requestId = null;
                requestDetails.requestVersion = "1";
                requestDetails.requestId = parcel.readString();
                requestDetails.requestVersion = parcel.readString();
                requestDetails.isRecurring = parcel.readByte() != 0;
                // planInfo and siParams are nested parcelables, each rebuilt by the CREATOR of the
                // class that was written.
                requestDetails.planInfo = parcel.readParcelable(SiPlanInfo.class.getClassLoader());
                requestDetails.siParams = parcel.readParcelable(SiParams.class.getClassLoader());
                requestDetails.requestStartDate = parcel.readString();
                requestDetails.requestEndDate = parcel.readString();
                return requestDetails;


            case 21:
                SiPlanInfo planInfo = new SiPlanInfo(0);
                planInfo.currency = "INR";
                // planAmount is read as an int, so it holds only a whole number.
                planInfo.planAmount = parcel.readInt();
                planInfo.planName = parcel.readString();
                planInfo.currency = parcel.readString();
                planInfo.planDescription = parcel.readString();
                planInfo.planId = parcel.readString();
                planInfo.planCode = parcel.readString();
                // Three enum names are read in a row under the same valueOf rule as case 19, so
                // each must be a valid constant name or reading stops with an exception.
                planInfo.planType = SiPlanType.valueOf(parcel.readString());
                planInfo.billingCycle = SiBillingCycle.valueOf(parcel.readString());
                planInfo.status = SiStatus.valueOf(parcel.readString());
                planInfo.planEndDate = parcel.readString();
                // These two flags are stored as ints rather than bytes, and only the exact value 1
                // counts as true, so 2 or -1 read as false.
                planInfo.isActive = parcel.readInt() == 1;
                planInfo.isTrialAvailable = parcel.readInt() == 1;
                return planInfo;

            case 22:
                ThreeDS2Sdk threeDS2Sdk = new ThreeDS2Sdk();
                threeDS2Sdk.sdkAppId = parcel.readString();
                // createStringArrayList reads a count and then that many strings, and a count of
                // -1 gives null.
                threeDS2Sdk.sdkSupportedVersions = parcel.createStringArrayList();
                return threeDS2Sdk;

            case 23:
                ThreeDS2Billing threeDS2Billing = new ThreeDS2Billing();
                threeDS2Billing.billingAddress = parcel.readString();
                threeDS2Billing.billingCity = parcel.readString();
                threeDS2Billing.billingCountry = parcel.readString();
                threeDS2Billing.billingZip = parcel.readString();
                return threeDS2Billing;

            case 24:
                ThreeDS2Request threeDS2Request = new ThreeDS2Request();
                threeDS2Request.requestId = parcel.readString();
                threeDS2Request.requestType = parcel.readString();
                threeDS2Request.requestVersion = parcel.readString();
                threeDS2Request.requestTime = parcel.readString();
                threeDS2Request.requestChannel = parcel.readString();
                // billing and sdk are read with readParcelable, so each must have been written
                // with writeParcelable, which records the class name in front of the contents.
                threeDS2Request.billing = parcel.readParcelable(ThreeDS2Billing.class.getClassLoader());
                threeDS2Request.sdk = parcel.readParcelable(ThreeDS2Sdk.class.getClassLoader());
                return threeDS2Request;


            case 25:
                // The network task data, the socket response and the UPI config also read
                // themselves through their Parcel constructors.
                return new PayUNetworkAsyncTaskData(parcel);

            case 26:
                return new SocketPaymentResponse(parcel);

            case 27:
                return new UpiConfig(parcel);

            case 28:
                UpiIntentApp upiIntentApp = new UpiIntentApp();
                upiIntentApp.appName = parcel.readString();
                upiIntentApp.packageName = parcel.readString();
                upiIntentApp.iconUrl = parcel.readString();
                return upiIntentApp;

            // Handles type 29 and every other value outside 0 to 28 by rebuilding a
            // UpiIntentRequest.
            default:
                UpiIntentRequest upiIntentRequest = new UpiIntentRequest();
                upiIntentRequest.txnRef = "0";
                upiIntentRequest.txnId = parcel.readString();
                upiIntentRequest.payeeAddress = parcel.readString();
                upiIntentRequest.payeeName = parcel.readString();
                upiIntentRequest.amount = parcel.readString();
                upiIntentRequest.currency = parcel.readString();
                upiIntentRequest.transactionNote = parcel.readString();
                upiIntentRequest.merchantCode = parcel.readString();
                upiIntentRequest.txnRef = parcel.readString();
                upiIntentRequest.orderId = parcel.readString();
                upiIntentRequest.callbackUrl = parcel.readString();
                // apps is rebuilt element by element with UpiIntentApp.CREATOR in the middle of
                // the sequence, so the returnUrl read that follows depends on the whole list being
                // consumed first.
                upiIntentRequest.apps = parcel.createTypedArrayList(UpiIntentApp.CREATOR);
                upiIntentRequest.returnUrl = parcel.readString();
                upiIntentRequest.transactionType = parcel.readString();
                // requestCode is the only int in this sequence, and socketResponse, read last, is
                // a nested parcelable.
                upiIntentRequest.requestCode = parcel.readInt();
                upiIntentRequest.socketResponse = parcel.readParcelable(SocketPaymentResponse.class.getClassLoader());
                return upiIntentRequest;
        }
    }
}
