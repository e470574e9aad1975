/*
 * Round-trips many Parcelable models through an Android Parcel under Robolectric and compares each
 * copy with its original field by field. make builds every model by reflection and fills each
 * public, non-static, non-final field with a value taken from a shared counter, so no two fields
 * hold the same value; it recurses into nested models, lists and maps. roundTrip writes the model,
 * rewinds, reads it back through the class's CREATOR and checks that the whole parcel was
 * consumed. same then walks the original and the copy together. The RAW table and the LOCAL name
 * supply what reflection cannot find out on its own.
 */
package com.payu.india.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identitycredentials.MultiParcelCreator;
import com.payu.india.Model.Olw.FlagPair;
import com.payu.india.Model.QuickPay.QuickPayOption;
import com.payu.india.Model.QuickPay.QuickPayRecord;
import com.payu.india.Model.adsinformation.AdsInfo;
import com.payu.india.Model.binBaseDetails.BinBaseDetails;
import com.payu.india.Model.fetchConvenienceFee.ConvenienceFeeDetails;
import com.payu.india.Model.fetchConvenienceFee.ConvenienceFeeItem;
import com.payu.india.Model.fetchConvenienceFee.ConvenienceFeeResponse;
import com.payu.india.Model.validateOffer.OfferValidationDetails;
import com.payu.india.Model.validateOffer.OfferValidationItem;
import com.payu.paymentparamhelper.*;
import com.payu.paymentparamhelper.siparams.SiParams;
import com.payu.paymentparamhelper.siparams.SiPlanInfo;
import com.payu.paymentparamhelper.siparams.SiRequestDetails;
import com.payu.paymentparamhelper.threeDS2Params.ThreeDS2Billing;
import com.payu.paymentparamhelper.threeDS2Params.ThreeDS2Request;
import com.payu.paymentparamhelper.threeDS2Params.ThreeDS2Sdk;
import com.payu.socketverification.bean.PayUNetworkAsyncTaskData;
import com.payu.socketverification.socket.SocketPaymentResponse;
import com.payu.upisdk.bean.UpiConfig;
import com.payu.upisdk.upiintent.UpiIntentApp;
import com.payu.upisdk.upiintent.UpiIntentRequest;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each model is filled with distinct values in every field (nested models too), written to a
 * Parcel and read back through its own CREATOR: every value must come back and the reader must
 * stop exactly where the writer did.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelParcelTest {
    /** The element or value type of the raw lists and maps, as their readers take them. */
    private static final Map<String, Class<?>> RAW = Map.of(
            "ItemListHolder.items", ListItem.class, "OfferDetails.offers", Offer.class,
            "SavedCardInfo.cards", PaymentOption.class, "RecordCollection.records", StringRecord.class,
            "RecordCollection.stringList", String.class, "AggregateResponse.detailEntryMap", DetailEntry.class,
            "ItemListHolder.strings", String.class, "ParcelableWrapper.value", StringTriple.class);
    /** Kept out of the parcel by its model's layout. */
    private static final String LOCAL = "BankAccountInfo.isActive";
    /**
     * Shared by all make calls in one test, so generated values never repeat within a model; JUnit
     * 4 creates a new instance for each test method, so the count restarts at 0 for each test.
     */
    private int counter;

    @Test
    public void parcelCreatorModelsComeBack() throws Exception {
        // Each class is built and round-tripped in turn; a failure message names the class and the
        // path of the field that differed.
        roundTripAll(StringRecord.class, StringTriple.class, ItemListHolder.class, ListItem.class,
                RecordCollection.class, FlagSettings.class, TextDetails.class, EntryListPair.class,
                TaggedText.class, BaseTransactionResponse.class, FlagPair.class, OptionDetails.class,
                LabelTriple.class, OptionEntry.class, EntryRecord.class, NumberedRecord.class,
                IndexedRecord.class, DetailEntry.class, ItemDetails.class, GroupedItems.class,
                AggregateResponse.class, ItemGroup.class, QuickPayOption.class, QuickPayRecord.class,
                HelperParams.class, FlaggedRecord.class, ItemInfo.class, TextSet.class,
                CompositeRecord.class, TextBundle.class);
        // The optional flag travels as 0 (null), 1 (true) or 2 (false).
        OptionDetails details = new OptionDetails();
        // make only ever produces true for Boolean fields, so the null and false cases are checked
        // here by hand on a fresh OptionDetails.
        assertNull(((OptionDetails) roundTrip(details)).optionalFlag);
        details.optionalFlag = false;
        assertEquals(false, ((OptionDetails) roundTrip(details)).optionalFlag);
    }

    @Test
    public void payUParcelFactoryModelsComeBack() throws Exception {
        roundTripAll(SavedCardInfo.class, IssuerInfo.class, TransactionDetails.class, AdsInfo.class,
                BinBaseDetails.class, ConvenienceFeeItem.class, ConvenienceFeeDetails.class,
                ConvenienceFeeResponse.class, OfferValidationItem.class, OfferValidationDetails.class,
                PaymentParamsItem.class, PaymentHelperInfo.class, ParcelablePaymentParams.class,
                PaymentHelperConfig.class, PaymentHelperDetails.class, PaymentHelperPayload.class,
                PaymentHelperOption.class, PaymentHelperLocation.class, PaymentHelperAddress.class,
                SiParams.class, SiRequestDetails.class, SiPlanInfo.class, ThreeDS2Sdk.class,
                ThreeDS2Billing.class, ThreeDS2Request.class, PayUNetworkAsyncTaskData.class,
                SocketPaymentResponse.class, UpiConfig.class, UpiIntentApp.class, UpiIntentRequest.class);
    }

    @Test
    public void multiParcelCreatorCheckoutModelsComeBack() throws Exception {
        // Classes from other packages are included as well; roundTrip only needs each one to
        // expose a public static CREATOR.
        roundTripAll(com.payu.custombrowser.bean.CustomBrowserConfig.class, com.payu.custombrowser.bean.a.class,
                com.payu.gpay.j.class, ParcelableWrapper.class, OfferListPair.class, BnplOption.class,
                BankAccountInfo.class, g.class, GeoLocation.class, ZonedGeoLocation.class, OfferDetails.class,
                o.class, p.class, OfferDetailsListTriple.class, r.class, s.class, v.class);
        // Unset flags of a bank account go out as false.
        BankAccountInfo account = (BankAccountInfo) roundTrip(new BankAccountInfo());
        // A bare BankAccountInfo leaves these flags unset; the combined assertion fails if any
        // single one comes back true.
        assertFalse(account.isVerified || account.isDefault || account.isPrimary || account.isBlocked);
        // A wrapper whose value class cannot be loaded reads as null.
        Parcel parcel = Parcel.obtain();
        // Only a class name is written, and it names a class that cannot be loaded; the creator
        // must return null rather than throw.
        parcel.writeString("com.payu.Missing");
        parcel.setDataPosition(0);
        assertNull(new MultiParcelCreator(16).createFromParcel(parcel));
    }

    private void roundTripAll(Class<?>... classes) throws Exception {
        for (Class<?> type : classes) {
            // The top-level path is just the simple name; RAW and LOCAL keys are built from the
            // owning class and field name, so they match fields of top-level and nested models
            // alike.
            Object model = make(type, type, type.getSimpleName());
            same(type.getSimpleName(), model, roundTrip((Parcelable) model));
        }
    }

    private static Object roundTrip(Parcelable model) throws Exception {
        Parcel parcel = Parcel.obtain();
        model.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so reading without the rewind would start past
        // all the data.
        parcel.setDataPosition(0);
        // getField finds only a public field, and get(null) works because CREATOR is static.
        Parcelable.Creator<?> creator = (Parcelable.Creator<?>) model.getClass().getField("CREATOR").get(null);
        Object back = creator.createFromParcel(parcel);
        // If dataPosition does not equal dataSize, the reader skipped or over-read a field, even
        // when the values read happen to match.
        assertEquals(model.getClass().getSimpleName() + " read all", parcel.dataSize(), parcel.dataPosition());
        // newArray must create arrays of the model's own class, not of a parent or a different
        // type.
        assertEquals(model.getClass(), creator.newArray(1).getClass().getComponentType());
        parcel.recycle();
        return back;
    }

    /**
     * Strings, numbers and enums come from the counter: as the fifth value, a String becomes "s5",
     * an int 5, a long 5000 and a double 5.5. Booleans are always true. Lists get exactly one
     * element, and maps get exactly one entry.
     */
    private Object make(Class<?> type, Type generic, String path) throws Exception {
        // The counter also advances for collections and models, so the numbers inside them skip
        // values; only distinctness matters.
        int n = ++counter;
        if (type == String.class) return "s" + n;
        if (type == boolean.class || type == Boolean.class) return true;
        if (type == int.class) return n;
        if (type == long.class) return n * 1000L;
        if (type == double.class) return n + 0.5;
        // For example, with n = 7 and an enum of three constants, 7 % 3 selects the constant at
        // index 1.
        if (type.isEnum()) return type.getEnumConstants()[n % type.getEnumConstants().length];
        // path is "Owner.field" for fields, so a raw collection listed in RAW takes its element
        // class from the table. A list that is not listed must be declared with a type argument,
        // or the ParameterizedType cast fails.
        Class<?> raw = RAW.get(path);
        if (type == ArrayList.class) {
            ArrayList<Object> list = new ArrayList<>();
            Class<?> element = raw != null ? raw : (Class<?>) ((ParameterizedType) generic).getActualTypeArguments()[0];
            list.add(make(element, element, element.getSimpleName()));
            return list;
        }
        if (type == HashMap.class) {
            HashMap<Object, Object> map = new HashMap<>();
            // A map with no type arguments and no RAW entry gets String values; its keys are
            // always strings of the form "k" + n.
            Class<?> value = raw != null ? raw : generic instanceof ParameterizedType
                    ? (Class<?>) ((ParameterizedType) generic).getActualTypeArguments()[1] : String.class;
            map.put("k" + n, make(value, value, value.getSimpleName()));
            return map;
        }
        // For a non-collection field listed in RAW, such as ParcelableWrapper.value, the table's
        // class replaces the declared type, so the field still receives a concrete model.
        if (raw != null) type = raw;
        Object model;
        try {
            model = type.getConstructor().newInstance();
        } catch (NoSuchMethodException e) {
            try {
                model = type.getConstructor(int.class).newInstance(0);
            } catch (NoSuchMethodException e2) {
                // When the class has neither constructor, the model is read from an empty parcel
                // and starts with whatever values its reader gives for missing data.
                Parcel empty = Parcel.obtain();
                model = ((Parcelable.Creator<?>) type.getField("CREATOR").get(null)).createFromParcel(empty);
            }
        }
        for (Field field : fields(model)) {
            // The LOCAL field keeps its default, so same, which still compares it, expects the
            // default back.
            if (LOCAL.equals(type.getSimpleName() + "." + field.getName())) continue;
            field.set(model, make(field.getType(), field.getGenericType(), type.getSimpleName() + "." + field.getName()));
        }
        return model;
    }

    /**
     * Only public instance fields that are not final are kept, including those inherited through
     * getFields; make and same both use this list, so private state is neither filled nor
     * compared.
     */
    private static List<Field> fields(Object model) {
        List<Field> fields = new ArrayList<>();
        for (Field field : model.getClass().getFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) fields.add(field);
        }
        return fields;
    }

    /**
     * Lists are compared by index, maps by key, and non-enum com.payu. objects field by field;
     * everything else, including models from other packages, falls through to equals. The path
     * grows, for example "ItemListHolder.items[0].x", so a failure points at the exact field.
     */
    private static void same(String path, Object expected, Object actual) throws Exception {
        if (expected instanceof List) {
            assertEquals(path, ((List<?>) expected).size(), ((List<?>) actual).size());
            for (int i = 0; i < ((List<?>) expected).size(); i++) {
                same(path + "[" + i + "]", ((List<?>) expected).get(i), ((List<?>) actual).get(i));
            }
        } else if (expected instanceof Map) {
            // Key sets are compared first, so a lost or extra key fails before any value is looked
            // up.
            assertEquals(path, ((Map<?, ?>) expected).keySet(), ((Map<?, ?>) actual).keySet());
            for (Object key : ((Map<?, ?>) expected).keySet()) {
                same(path + "." + key, ((Map<?, ?>) expected).get(key), ((Map<?, ?>) actual).get(key));
            }
        } else if (expected != null && expected.getClass().getName().startsWith("com.payu.")
                && !expected.getClass().isEnum()) {
            // A null copy is compared as a null class, which fails with the path instead of
            // throwing when its fields are read.
            assertEquals(path, expected.getClass(), actual == null ? null : actual.getClass());
            for (Field field : fields(expected)) {
                same(path + "." + field.getName(), field.get(expected), field.get(actual));
            }
        } else {
            assertEquals(path, expected, actual);
        }
    }
}
