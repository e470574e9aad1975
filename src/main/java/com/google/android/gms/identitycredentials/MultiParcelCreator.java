/*
 * Turns Android Parcel data back into objects for 29 numbered kinds plus a default, all through
 * one Parcelable.Creator whose behaviour is fixed by the kind passed to its constructor.
 * createFromParcel switches on kind and uses one of two reading styles. Cases 0–7 and 12 call
 * helpers on l to walk fields tagged with ids up to an end position. The other cases read values
 * in a fixed order, either directly or through the target type's own constructor. newArray uses
 * the same numbering to allocate a typed array, so both switches must map each kind to the same
 * type.
 */
package com.google.android.gms.identitycredentials;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.s;
import com.google.firebase.messaging.y;
import com.payu.custombrowser.bean.CustomBrowserConfig;
import com.payu.india.Model.E;
import com.payu.india.Model.H;
import com.payu.india.Model.Offer;
import com.payu.india.Model.U;
import com.payu.india.Model.V;
import com.payu.india.Model.v;
import com.payu.socketverification.socket.SocketPaymentResponse;
import okhttp3.internal.platform.l;

import java.util.ArrayList;

/**
 * A single class serves many types: each Parcelable CREATOR field elsewhere is expected to hold an
 * instance built with its own kind number.
 */
public final class MultiParcelCreator implements Parcelable.Creator {
  // Selects which parcelable type this creator reads and allocates.
  public final int kind;

  /**
   * No range check is made. Any int is accepted, and a value outside 0–28, negative ones included,
   * falls through to the default branch of both switches.
   */
  public MultiParcelCreator(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // In the tagged cases the value from l.readObjectHeader is used as an end position: fields are
    // read while dataPosition is below it, and then l.enforceNoOverread is called with that same
    // value.
    switch (this.kind) {
      case 0 -> {
        int header = l.readObjectHeader(parcel);
        PendingIntent pendingIntent = null;
        while (parcel.dataPosition() < header) {
          int field = parcel.readInt();
          // The cast keeps only the low 16 bits of the tag as the field id. For example,
          // 0x00040001 becomes 1, so its PendingIntent is read. If id 1 never appears, m is built
          // with null.
          if ((char) field != 1) {
            l.skipUnknownField(parcel, field);
          } else {
            pendingIntent = l.readParcelable(parcel, field, PendingIntent.CREATOR);
          }
        }
        l.enforceNoOverread(parcel, header);
        return new m(pendingIntent);
      }
      case 1 -> {
        int header = l.readObjectHeader(parcel);
        // No field is kept here, yet the loop must still run so every tagged field is passed to
        // l.skipUnknownField before o is created with no data. Cases 2 to 4 repeat this for p, q
        // and r.
        while (parcel.dataPosition() < header) {
          l.skipUnknownField(parcel, parcel.readInt());
        }
        l.enforceNoOverread(parcel, header);
        return new o();
      }
      case 2 -> {
        int header = l.readObjectHeader(parcel);
        while (parcel.dataPosition() < header) {
          l.skipUnknownField(parcel, parcel.readInt());
        }
        l.enforceNoOverread(parcel, header);
        return new p();
      }
      case 3 -> {
        int header = l.readObjectHeader(parcel);
        while (parcel.dataPosition() < header) {
          l.skipUnknownField(parcel, parcel.readInt());
        }
        l.enforceNoOverread(parcel, header);
        return new q();
      }
      case 4 -> {
        int header = l.readObjectHeader(parcel);
        while (parcel.dataPosition() < header) {
          l.skipUnknownField(parcel, parcel.readInt());
        }
        l.enforceNoOverread(parcel, header);
        return new r();
      }
      case 5 -> {
        int header = l.readObjectHeader(parcel);
        // Ids 1 and 2 fill one and two, and id 3 fills intent. A missing id leaves 0 or null. A
        // repeated id keeps the last value read.
        int one = 0;
        int two = 0;
        Intent intent = null;
        while (parcel.dataPosition() < header) {
          int field = parcel.readInt();
          char id = (char) field;
          // For example, the tag 0x00080002 gives id 2 after the char cast, so it is read as the
          // second int.
          if (id != 1) {
            if (id != 2) {
              if (id != 3) {
                l.skipUnknownField(parcel, field);
              } else {
                intent = l.readParcelable(parcel, field, Intent.CREATOR);
              }
            } else {
              two = l.readInt(parcel, field);
            }
          } else {
            one = l.readInt(parcel, field);
          }
        }
        l.enforceNoOverread(parcel, header);
        // The arguments follow the field ids: id 1, then id 2, then id 3.
        return new com.google.android.gms.signin.internal.b(one, two, intent);
      }
      case 6 -> {
        int header = l.readObjectHeader(parcel);
        ArrayList list = null;
        String string = null;
        while (parcel.dataPosition() < header) {
          int field = parcel.readInt();
          char id = (char) field;
          // Id 1 is the string list and id 2 is the string, but the constructor below takes the
          // string first.
          if (id != 1) {
            if (id != 2) {
              l.skipUnknownField(parcel, field);
            } else {
              string = l.readString(parcel, field);
            }
          } else {
            list = l.readStringList(parcel, field);
          }
        }
        l.enforceNoOverread(parcel, header);
        return new com.google.android.gms.signin.internal.e(string, list);
      }
      case 7 -> {
        int header = l.readObjectHeader(parcel);
        int one = 0;
        s internalValue = null;
        com.google.android.gms.common.b commonValue = null;
        while (parcel.dataPosition() < header) {
          int field = parcel.readInt();
          char id = (char) field;
          // Id 2 (commonValue) and id 3 (internalValue) are passed to the constructor in id order,
          // after the int from id 1. The local variables are declared in a different order from
          // that.
          if (id != 1) {
            if (id != 2) {
              if (id != 3) {
                l.skipUnknownField(parcel, field);
              } else {
                internalValue = l.readParcelable(parcel, field, s.CREATOR);
              }
            } else {
              commonValue = l.readParcelable(parcel, field, com.google.android.gms.common.b.CREATOR);
            }
          } else {
            one = l.readInt(parcel, field);
          }
        }
        l.enforceNoOverread(parcel, header);
        return new com.google.android.gms.signin.internal.f(one, commonValue, internalValue);
      }
      case 8 -> {
        // No tagged fields here: four parcelables are read strictly in sequence. The constructor
        // receives them as first, second, fourth, third, so the third read and the fourth read
        // must not be swapped.
        ClassLoader classLoader = com.google.android.material.datepicker.l.class.getClassLoader();
        com.google.android.material.datepicker.l first = (com.google.android.material.datepicker.l) parcel.readParcelable(classLoader);
        com.google.android.material.datepicker.l second = (com.google.android.material.datepicker.l) parcel.readParcelable(classLoader);
        com.google.android.material.datepicker.l third = (com.google.android.material.datepicker.l) parcel.readParcelable(classLoader);
        ClassLoader otherClassLoader = com.google.android.material.datepicker.c.class.getClassLoader();
        com.google.android.material.datepicker.c fourth = (com.google.android.material.datepicker.c) parcel.readParcelable(otherClassLoader);
        return new com.google.android.material.datepicker.b(first, second, fourth, third);
      }
      case 9 -> {
        // A single long is read, so the writer must put exactly one long at this position.
        return new com.google.android.material.datepicker.c(parcel.readLong());
      }
      case 10 -> {
        // Java evaluates arguments left to right, so the first int read becomes the first argument
        // of l.b.
        return com.google.android.material.datepicker.l.b(parcel.readInt(), parcel.readInt());
      }
      case 11 -> {
        // The constructor reads the parcel itself, so the field order is set inside that class.
        return new com.google.android.play.core.hsdp.protocol.a(parcel);
      }
      case 12 -> {
        int header = l.readObjectHeader(parcel);
        Bundle bundle = null;
        while (parcel.dataPosition() < header) {
          int field = parcel.readInt();
          // Only field id 2 is kept. Any id 1 field is skipped like an unknown one.
          if ((char) field != 2) {
            l.skipUnknownField(parcel, field);
          } else {
            bundle = l.readBundle(parcel, field);
          }
        }
        l.enforceNoOverread(parcel, header);
        return new y(bundle);
      }
      case 13 -> {
        return new CustomBrowserConfig(parcel);
      }
      case 14 -> {
        com.payu.custombrowser.bean.a bean = new com.payu.custombrowser.bean.a();
        // Four strings are read in order into a through d.
        bean.a = parcel.readString();
        bean.b = parcel.readString();
        bean.c = parcel.readString();
        bean.d = parcel.readString();
        return bean;
      }
      case 15 -> {
        com.payu.gpay.j gpayData = new com.payu.gpay.j();
        gpayData.a = parcel.readString();
        gpayData.b = parcel.readString();
        gpayData.c = parcel.readString();
        gpayData.d = parcel.readString();
        gpayData.e = parcel.readString();
        gpayData.f = parcel.readString();
        gpayData.g = parcel.readString();
        // Field i is read before h: a string for i, then the SocketPaymentResponse for h. Reading
        // them in alphabetical order would misread the parcel.
        gpayData.i = parcel.readString();
        gpayData.h = (SocketPaymentResponse) parcel.readParcelable(SocketPaymentResponse.class.getClassLoader());
        return gpayData;
      }
      case 16 -> {
        com.payu.india.Model.ParcelableWrapper resultWrapper;
        try {
          // The wrapped value's class name is written first to pick its class loader.
          Class<?> wrappedClass = Class.forName(parcel.readString());
          resultWrapper = new com.payu.india.Model.ParcelableWrapper();
          // U is read with its own class loader. Only the wrapped value uses the loader of the
          // class named in the parcel.
          resultWrapper.a = (U) parcel.readParcelable(U.class.getClassLoader());
          resultWrapper.value = parcel.readParcelable(wrappedClass.getClassLoader());
          resultWrapper.c = parcel.readInt();
        } catch (Exception e) {
          resultWrapper = null;
        }
        return resultWrapper;
      }
      case 17 -> {
        com.payu.india.Model.OfferListPair itemLists = new com.payu.india.Model.OfferListPair();
        // Both lists use the same Offer CREATOR, so they can only be told apart by their order.
        itemLists.firstOffers = parcel.createTypedArrayList(Offer.CREATOR);
        itemLists.secondOffers = parcel.createTypedArrayList(Offer.CREATOR);
        return itemLists;
      }
      case 18 -> {
        com.payu.india.Model.BnplOption paymentInfo = new com.payu.india.Model.BnplOption();
        // Nine strings come first, then two bytes read as booleans (any non-zero byte is true),
        // then one final string.
        paymentInfo.title = parcel.readString();
        paymentInfo.bankCode = parcel.readString();
        paymentInfo.f = parcel.readString();
        paymentInfo.g = parcel.readString();
        paymentInfo.h = parcel.readString();
        paymentInfo.i = parcel.readString();
        paymentInfo.j = parcel.readString();
        paymentInfo.k = parcel.readString();
        paymentInfo.additionalCharge = parcel.readString();
        paymentInfo.m = parcel.readByte() != 0;
        paymentInfo.n = parcel.readByte() != 0;
        paymentInfo.o = parcel.readString();
        return paymentInfo;
      }
      case 19 -> {
        com.payu.india.Model.BankAccountInfo bankAccountInfo = new com.payu.india.Model.BankAccountInfo();
        bankAccountInfo.bankName = parcel.readString();
        bankAccountInfo.bankCode = parcel.readString();
        bankAccountInfo.accountNumber = parcel.readString();
        // The five strings come before the four flags, as BankAccountInfo writes them.
        bankAccountInfo.ifscCode = parcel.readString();
        bankAccountInfo.branchName = parcel.readString();
        bankAccountInfo.isVerified = parcel.readByte() != 0;
        bankAccountInfo.isDefault = parcel.readByte() != 0;
        bankAccountInfo.isPrimary = parcel.readByte() != 0;
        bankAccountInfo.isBlocked = parcel.readByte() != 0;
        // After the first four flags, three more strings are read, then one last flag byte for
        // isSaved.
        bankAccountInfo.customerId = parcel.readString();
        bankAccountInfo.mobile = parcel.readString();
        bankAccountInfo.email = parcel.readString();
        bankAccountInfo.isSaved = parcel.readByte() != 0;
        return bankAccountInfo;
      }
      case 20 -> {
        com.payu.india.Model.g paymentSummary = new com.payu.india.Model.g();
        // Each nested object is read with the class loader of its expected type, and the result is
        // cast to that type.
        paymentSummary.a = (com.payu.india.Model.OfferListPair) parcel.readParcelable(com.payu.india.Model.OfferListPair.class.getClassLoader());
        paymentSummary.b = (E) parcel.readParcelable(E.class.getClassLoader());
        return paymentSummary;
      }
      case 21 -> {
        // GeoLocation reads all of its fields in its own constructor.
        return new com.payu.india.Model.GeoLocation(parcel);
      }
      case 22 -> {
        // The constructor consumes its part of the parcel first. zipCode and radius must follow
        // it in the parcel.
        com.payu.india.Model.ZonedGeoLocation zonedGeoLocation = new com.payu.india.Model.ZonedGeoLocation(parcel);
        zonedGeoLocation.zipCode = parcel.readString();
        zonedGeoLocation.radius = parcel.readDouble();
        return zonedGeoLocation;
      }
      case 23 -> {
        com.payu.india.Model.OfferDetails offerDetails = new com.payu.india.Model.OfferDetails();
        // The two strings come before the typed list of offers.
        offerDetails.offerKey = parcel.readString();
        offerDetails.offerType = parcel.readString();
        offerDetails.offers = parcel.createTypedArrayList(Offer.CREATOR);
        return offerDetails;
      }
      case 24 -> {
        com.payu.india.Model.o listEntry = new com.payu.india.Model.o();
        // The order is string a, int c, string list b, then int d, which is not the alphabetical
        // order of the fields.
        listEntry.a = parcel.readString();
        listEntry.c = parcel.readInt();
        listEntry.b = parcel.createStringArrayList();
        listEntry.d = parcel.readInt();
        return listEntry;
      }
      case 25 -> {
        com.payu.india.Model.p paymentModes = new com.payu.india.Model.p();
        // e is read before d, and h comes after k. The sequence has to match the writer exactly,
        // not the field names.
        paymentModes.e = parcel.readString();
        paymentModes.d = parcel.readString();
        paymentModes.f = parcel.readString();
        paymentModes.g = parcel.readString();
        paymentModes.i = parcel.readString();
        paymentModes.j = parcel.readString();
        paymentModes.k = parcel.readString();
        paymentModes.h = parcel.readString();
        // After eight strings come a typed list of H, one boolean byte, a string, and a string
        // list.
        paymentModes.l = parcel.createTypedArrayList(H.CREATOR);
        paymentModes.m = parcel.readByte() != 0;
        paymentModes.n = parcel.readString();
        paymentModes.o = parcel.createStringArrayList();
        return paymentModes;
      }
      case 26 -> {
        com.payu.india.Model.OfferDetailsListTriple offerGroups = new com.payu.india.Model.OfferDetailsListTriple();
        // Three lists of OfferDetails are read with that class's own CREATOR, in the same way as
        // case 23 reads a single one.
        offerGroups.firstOfferDetails = parcel.createTypedArrayList(com.payu.india.Model.OfferDetails.CREATOR);
        offerGroups.secondOfferDetails = parcel.createTypedArrayList(com.payu.india.Model.OfferDetails.CREATOR);
        offerGroups.thirdOfferDetails = parcel.createTypedArrayList(com.payu.india.Model.OfferDetails.CREATOR);
        return offerGroups;
      }
      case 27 -> {
        // As in case 22, the constructor reads its own share first. B, C and D must come right
        // after that share in the parcel.
        com.payu.india.Model.r promoInfo = new com.payu.india.Model.r(parcel);
        promoInfo.B = parcel.readString();
        promoInfo.C = parcel.readByte() != 0;
        promoInfo.D = parcel.readByte() != 0;
        return promoInfo;
      }
      case 28 -> {
        com.payu.india.Model.s resultGroup = new com.payu.india.Model.s();
        // A list of r is read first, then a list of V, then two flag bytes read as booleans.
        resultGroup.a = parcel.createTypedArrayList(com.payu.india.Model.r.CREATOR);
        resultGroup.b = parcel.createTypedArrayList(V.CREATOR);
        resultGroup.c = parcel.readByte() != 0;
        resultGroup.d = parcel.readByte() != 0;
        return resultGroup;
      }
      default -> {
        // Ten strings are read in order into a through j. This branch catches every kind not
        // matched above.
        v responseFields = new v();
        responseFields.a = parcel.readString();
        responseFields.b = parcel.readString();
        responseFields.c = parcel.readString();
        responseFields.d = parcel.readString();
        responseFields.e = parcel.readString();
        responseFields.f = parcel.readString();
        responseFields.g = parcel.readString();
        responseFields.h = parcel.readString();
        responseFields.i = parcel.readString();
        responseFields.j = parcel.readString();
        return responseFields;
      }
    }
  }

  @Override
  public final Object[] newArray(int size) {
    // This switch has to stay in step with the one in createFromParcel, and unmatched kinds also
    // fall to v here. For example, a creator built with kind 19 returns BankAccountInfo objects
    // and BankAccountInfo arrays.
    switch (this.kind) {
      case 0:
        return new m[size];
      case 1:
        return new o[size];
      case 2:
        return new p[size];
      case 3:
        return new q[size];
      case 4:
        return new r[size];
      case 5:
        return new com.google.android.gms.signin.internal.b[size];
      case 6:
        return new com.google.android.gms.signin.internal.e[size];
      case 7:
        return new com.google.android.gms.signin.internal.f[size];
      case 8:
        return new com.google.android.material.datepicker.b[size];
      case 9:
        return new com.google.android.material.datepicker.c[size];
      case 10:
        return new com.google.android.material.datepicker.l[size];
      case 11:
        return new com.google.android.play.core.hsdp.protocol.a[size];
      case 12:
        return new y[size];
      case 13:
        return new CustomBrowserConfig[size];
      case 14:
        return new com.payu.custombrowser.bean.a[size];
      case 15:
        return new com.payu.gpay.j[size];
      case 16:
        return new com.payu.india.Model.ParcelableWrapper[size];
      case 17:
        return new com.payu.india.Model.OfferListPair[size];
      case 18:
        return new com.payu.india.Model.BnplOption[size];
      case 19:
        return new com.payu.india.Model.BankAccountInfo[size];
      case 20:
        return new com.payu.india.Model.g[size];
      case 21:
        return new com.payu.india.Model.GeoLocation[size];
      case 22:
        return new com.payu.india.Model.ZonedGeoLocation[size];
      case 23:
        return new com.payu.india.Model.OfferDetails[size];
      case 24:
        return new com.payu.india.Model.o[size];
      case 25:
        return new com.payu.india.Model.p[size];
      case 26:
        return new com.payu.india.Model.OfferDetailsListTriple[size];
      case 27:
        return new com.payu.india.Model.r[size];
      case 28:
        return new com.payu.india.Model.s[size];
      default:
        return new v[size];
    }
  }
}
