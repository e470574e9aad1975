/*
 * Flattens the aggregated payment-details response by writing each of its 48 fields once, in a
 * fixed sequence. The reader takes the values back in that same sequence. Adding, removing or
 * moving a field therefore means changing both sides together, or every later field is read from
 * the wrong bytes.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.QuickPay.QuickPayOption;
import com.payu.india.Model.QuickPay.QuickPayRecord;
import com.payu.india.Model.adsinformation.AdsInfo;
import com.payu.india.Model.binBaseDetails.BinBaseDetails;
import com.payu.india.Model.validateOffer.OfferValidationDetails;

import java.util.ArrayList;
import java.util.HashMap;

/** Built by ParcelCreator with tag 20, which reads the fields in the order written below. */
public class AggregateResponse implements Parcelable {
    public static final Parcelable.Creator<AggregateResponse> CREATOR = new ParcelCreator(20);

    public ArrayList<ItemInfo> itemInfos;
    public ArrayList<EntryItem> firstEntryItems;
    public ArrayList<EntryItem> secondEntryItems;
    public ArrayList<EntryItem> thirdEntryItems;
    public ArrayList<EntryItem> fourthEntryItems;
    public ArrayList<EntryItem> fifthEntryItems;
    public ArrayList<OptionEntry> firstOptionEntries;
    public ArrayList<OptionEntry> secondOptionEntries;
    public ArrayList<OptionEntry> thirdOptionEntries;
    public ArrayList<OptionEntry> fourthOptionEntries;
    public ArrayList<OptionEntry> fifthOptionEntries;
    public ArrayList<OptionEntry> sixthOptionEntries;
    public ArrayList<OptionEntry> seventhOptionEntries;
    public ArrayList<OptionEntry> eighthOptionEntries;
    public ArrayList<OptionEntry> ninthOptionEntries;
    public ExtraDetails extraDetails;
    public AdditionalInfo additionalInfo;
    public SupplementaryInfo supplementaryInfo;
    public ItemListHolder itemListHolder;
    public TextSet textSet;
    public ItemDetails itemDetails;
    public ArrayList<TextBundle> textBundles;
    public ArrayList<ItemDetails> itemDetailsList;
    public GroupedItems groupedItems;
    public HashMap detailEntryMap;
    public ArrayList<ListedRecord> listedRecords;
    public ArrayList<OptionEntry> tenthOptionEntries;
    public ArrayList<OptionEntry> eleventhOptionEntries;
    public ArrayList<String> firstStringList;
    public ArrayList<OptionEntry> twelfthOptionEntries;
    public CompositeRecord compositeRecord;
    public FlaggedRecord flaggedRecord;
    public RecordCollection recordCollection;
    public ArrayList<String> secondStringList;
    public ArrayList<String> thirdStringList;
    public AuxiliaryInfo auxiliaryInfo;
    public OfferValidationDetails offerValidationDetails;
    public AdsInfo adsInfo;
    public ArrayList<ExtraEntry> extraEntries;
    public ArrayList<QuickPayOption> quickPayOptions;
    public ArrayList<QuickPayRecord> quickPayRecords;
    public ArrayList<OptionEntry> thirteenthOptionEntries;
    public boolean firstFlag;
    public boolean secondFlag;
    public BinBaseDetails binBaseDetails;
    public HashMap firstMap;
    public HashMap secondMap;
    public HashMap thirdMap;

    public AggregateResponse(int i) {
    }

    /**
     * 0 means none of the contents are file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes a count and then each element's own fields, without its class
        // name, so the reader must know the element type of each slot. A null list is written as a
        // count of -1 and can come back as null rather than empty.
        dest.writeTypedList(itemInfos);
        dest.writeTypedList(firstEntryItems);
        dest.writeTypedList(secondEntryItems);
        dest.writeTypedList(thirdEntryItems);
        dest.writeTypedList(fourthEntryItems);
        dest.writeTypedList(fifthEntryItems);
        dest.writeTypedList(firstOptionEntries);
        dest.writeTypedList(secondOptionEntries);
        dest.writeTypedList(thirdOptionEntries);
        dest.writeTypedList(fourthOptionEntries);
        dest.writeTypedList(fifthOptionEntries);
        dest.writeTypedList(sixthOptionEntries);
        dest.writeTypedList(seventhOptionEntries);
        dest.writeTypedList(eighthOptionEntries);
        dest.writeTypedList(ninthOptionEntries);
        // Unlike the lists, each single part goes through writeParcelable, which puts the class
        // name before the contents and writes a null part as a null name.
        dest.writeParcelable(extraDetails, flags);
        dest.writeParcelable(additionalInfo, flags);
        dest.writeParcelable(supplementaryInfo, flags);
        dest.writeParcelable(itemListHolder, flags);
        dest.writeParcelable(textSet, flags);
        dest.writeParcelable(itemDetails, flags);
        // These two are lists again, so no element class name is written here.
        dest.writeTypedList(textBundles);
        dest.writeTypedList(itemDetailsList);
        dest.writeParcelable(groupedItems, flags);
        // writeMap writes the size and then each key and value through writeValue, so every entry
        // must be a type Parcel can write, or the call throws.
        dest.writeMap(detailEntryMap);
        dest.writeTypedList(listedRecords);
        dest.writeTypedList(tenthOptionEntries);
        dest.writeTypedList(eleventhOptionEntries);
        // A null string list is written as a count of -1, like the typed lists.
        dest.writeStringList(firstStringList);
        dest.writeTypedList(twelfthOptionEntries);
        dest.writeParcelable(compositeRecord, flags);
        dest.writeParcelable(flaggedRecord, flags);
        dest.writeParcelable(recordCollection, flags);
        dest.writeStringList(secondStringList);
        dest.writeStringList(thirdStringList);
        dest.writeParcelable(auxiliaryInfo, flags);
        dest.writeParcelable(offerValidationDetails, flags);
        dest.writeParcelable(adsInfo, flags);
        dest.writeTypedList(extraEntries);
        dest.writeTypedList(quickPayOptions);
        dest.writeTypedList(quickPayRecords);
        dest.writeTypedList(thirteenthOptionEntries);
        // The two flags come after thirteenthOptionEntries and before binBaseDetails, one byte
        // each: 1 for true and 0 for false.
        dest.writeByte((byte) (firstFlag ? 1 : 0));
        dest.writeByte((byte) (secondFlag ? 1 : 0));
        dest.writeParcelable(binBaseDetails, flags);
        // These three maps go through Java serialization as whole objects, so every key and value
        // inside them must be Serializable, or the write fails at runtime.
        dest.writeSerializable(firstMap);
        dest.writeSerializable(secondMap);
        dest.writeSerializable(thirdMap);
    }
}
