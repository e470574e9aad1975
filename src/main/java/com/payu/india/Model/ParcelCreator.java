/*
 * A single Parcelable.Creator serves many model classes, and the integer given at construction
 * chooses which one it builds. Each model's static CREATOR holds an instance with its own code,
 * such as 2 for ItemListHolder and 0 for StringRecord, and both newArray and createFromParcel
 * switch on that same code. createFromParcel makes an empty object and fills its public fields by
 * reading the parcel in one fixed order, so each case must mirror the order that model's
 * writeToParcel uses. Nested models are read through their own CREATOR or readParcelable, which
 * hands off to that model's creator.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.Olw.FlagPair;
import com.payu.india.Model.QuickPay.QuickPayOption;
import com.payu.india.Model.QuickPay.QuickPayRecord;
import com.payu.india.Model.adsinformation.AdsInfo;
import com.payu.india.Model.binBaseDetails.BinBaseDetails;
import com.payu.india.Model.validateOffer.OfferValidationDetails;
import com.payu.paymentparamhelper.PaymentHelperLocation;
import com.payu.paymentparamhelper.PaymentHelperOption;

import java.util.HashMap;

/**
 * The code-to-type table appears twice, once in each switch, so adding or renumbering a model
 * means changing the same case number in both methods; otherwise arrays and objects of different
 * types would come from one code.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Set once in the constructor and never changed, so an instance always makes the same model
     * type; the two switches read nothing else to decide what to build.
     */
    public final int type;

    /**
     * No range check: any int is accepted. Codes outside 0 to 28 are only noticed by falling to
     * the TextBundle default, and nothing fails at construction.
     */
    public ParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Allocates an array of the model type for the code, with every slot null. For example, code 2
     * and size 3 return an ItemListHolder[3] holding three nulls. Parcel's typed-array reads call
     * this to get storage before filling the slots through createFromParcel.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 0: return new StringRecord[size];
            case 1: return new StringTriple[size];
            case 2: return new ItemListHolder[size];
            case 3: return new ListItem[size];
            case 4: return new RecordCollection[size];
            case 5: return new FlagSettings[size];
            case 6: return new TextDetails[size];
            case 7: return new EntryListPair[size];
            case 8: return new TaggedText[size];
            case 9: return new BaseTransactionResponse[size];
            case 10: return new FlagPair[size];
            case 11: return new OptionDetails[size];
            case 12: return new LabelTriple[size];
            case 13: return new OptionEntry[size];
            case 14: return new EntryRecord[size];
            case 15: return new NumberedRecord[size];
            case 16: return new IndexedRecord[size];
            case 17: return new DetailEntry[size];
            case 18: return new ItemDetails[size];
            case 19: return new GroupedItems[size];
            case 20: return new AggregateResponse[size];
            case 21: return new ItemGroup[size];
            case 22: return new QuickPayOption[size];
            case 23: return new QuickPayRecord[size];
            case 24: return new HelperParams[size];
            case 25: return new FlaggedRecord[size];
            case 26: return new ItemInfo[size];
            case 27: return new TextSet[size];
            case 28: return new CompositeRecord[size];
            // Code 29 and every unlisted code, negatives included, land here, which matches the
            // default branch of createFromParcel.
            default: return new TextBundle[size];
        }
    }

    /**
     * Reads one object of the code's model from the current parcel position. Parcel values carry
     * no names, so each readX call takes the next value in sequence. If a case reads a field out
     * of the writer's order, that field and every later one get the wrong data or a type mismatch.
     */
    @Override
    public final Object createFromParcel(Parcel in) {
        // Every case ends in a return, so no case falls through into the next one.
        switch (this.type) {
            case 0: {
                // Reads first to fifth, the same order StringRecord.writeToParcel writes them; a
                // reorder on either side would shuffle the five strings.
                StringRecord record = new StringRecord(0);
                record.first = in.readString();
                record.second = in.readString();
                record.third = in.readString();
                record.fourth = in.readString();
                record.fifth = in.readString();
                return record;
            }
            case 1: {
                StringTriple stringTriple = new StringTriple();
                stringTriple.first = in.readString();
                stringTriple.second = in.readString();
                stringTriple.third = in.readString();
                return stringTriple;
            }
            case 2: {
                // Reads strings before items, the order ItemListHolder.writeToParcel uses. Either
                // list comes back null when null was written, because the writer's -1 length marks
                // a null list.
                ItemListHolder holder = new ItemListHolder();
                holder.strings = in.createStringArrayList();
                // Each element is built by ListItem.CREATOR, so this list is only correct if
                // ListItem's reads line up with its writes.
                holder.items = in.createTypedArrayList(ListItem.CREATOR);
                return holder;
            }
            case 3: {
                ListItem listItem = new ListItem();
                listItem.first = in.readString();
                listItem.second = in.readString();
                listItem.third = in.readString();
                listItem.fourth = in.readString();
                listItem.fifth = in.readString();
                return listItem;
            }
            case 4: {
                // Mixes strings, an int, a nested FlagSettings and two untyped lists.
                // readArrayList expects the layout Parcel.writeList produces, where each element
                // carries its own type tag, so the matching writer must use writeList for
                // stringList and records rather than writeStringList or writeTypedList.
                RecordCollection recordCollection = new RecordCollection(0);
                recordCollection.firstText = in.readString();
                recordCollection.secondText = in.readString();
                recordCollection.number = in.readInt();
                // readParcelable returns null when null was written, so flagSettings may be null
                // after this read.
                recordCollection.flagSettings = (FlagSettings) in.readParcelable(FlagSettings.class.getClassLoader());
                recordCollection.stringList = in.readArrayList(String.class.getClassLoader());
                recordCollection.thirdText = in.readString();
                recordCollection.records = in.readArrayList(StringRecord.class.getClassLoader());
                return recordCollection;
            }
            case 5: {
                // Booleans travel as single bytes, and any nonzero byte reads as true: a byte of 1
                // or 2 both give true, and only 0 gives false. Thirteen flags are interleaved with
                // three string lists and a typed list, so each flag must be written with one byte
                // write at the matching position for the later lists to stay aligned.
                FlagSettings flagSettings = new FlagSettings(0);
                flagSettings.firstFlag = in.readByte() != 0;
                flagSettings.secondFlag = in.readByte() != 0;
                flagSettings.thirdFlag = in.readByte() != 0;
                flagSettings.fourthFlag = in.readByte() != 0;
                flagSettings.fifthFlag = in.readByte() != 0;
                flagSettings.firstStringList = in.createStringArrayList();
                flagSettings.sixthFlag = in.readByte() != 0;
                flagSettings.seventhFlag = in.readByte() != 0;
                flagSettings.eighthFlag = in.readByte() != 0;
                flagSettings.ninthFlag = in.readByte() != 0;
                flagSettings.tenthFlag = in.readByte() != 0;
                // Nested SettingEntry objects come through SettingEntry.CREATOR. A mismatch inside
                // any one entry shifts every field read after this list, including the string
                // lists, text, map and double below.
                flagSettings.settingEntries = in.createTypedArrayList(SettingEntry.CREATOR);
                flagSettings.secondStringList = in.createStringArrayList();
                flagSettings.eleventhFlag = in.readByte() != 0;
                flagSettings.twelfthFlag = in.readByte() != 0;
                flagSettings.thirdStringList = in.createStringArrayList();
                flagSettings.thirteenthFlag = in.readByte() != 0;
                flagSettings.text = in.readString();
                // readSerializable deserializes a Java object, and the cast assumes a HashMap. A
                // different serialized type throws ClassCastException here, while a written null
                // passes the cast as null.
                flagSettings.map = (HashMap) in.readSerializable();
                flagSettings.numericValue = in.readDouble();
                return flagSettings;
            }
            case 6: {
                TextDetails textDetails = new TextDetails();
                // second is read before first, so the writer must emit them in that same swapped
                // order; the reads go by position, not by name.
                textDetails.second = in.readString();
                textDetails.first = in.readString();
                textDetails.third = in.readString();
                textDetails.fourth = in.readString();
                textDetails.fifth = in.readString();
                textDetails.sixth = in.readString();
                textDetails.seventh = in.readString();
                textDetails.eighth = in.readString();
                textDetails.ninth = in.readString();
                textDetails.tenth = in.readString();
                textDetails.eleventh = in.readString();
                textDetails.twelfth = in.readString();
                textDetails.thirteenth = in.readString();
                textDetails.fourteenth = in.readString();
                textDetails.fifteenth = in.readString();
                textDetails.sixteenth = in.readString();
                textDetails.seventeenth = in.readString();
                textDetails.eighteenth = in.readString();
                return textDetails;
            }
            case 7: {
                EntryListPair entryListPair = new EntryListPair();
                // The first list is read as a count followed by that many EntryRecords, and the
                // second list starts right after its last element.
                entryListPair.firstEntries = in.createTypedArrayList(EntryRecord.CREATOR);
                entryListPair.secondEntries = in.createTypedArrayList(EntryRecord.CREATOR);
                return entryListPair;
            }
            case 8: {
                TaggedText taggedText = new TaggedText();
                taggedText.first = in.readString();
                taggedText.second = in.readString();
                taggedText.third = in.readString();
                // The flag follows the three strings, so it must be the fourth value written for
                // this object.
                taggedText.flag = in.readByte() != 0;
                return taggedText;
            }
            case 9:
                // The only case that hands reading to the model's own Parcel constructor, so the
                // field order for this type is set in BaseTransactionResponse and not here.
                return new BaseTransactionResponse(in);
            case 10: {
                FlagPair flagPair = new FlagPair();
                // Bytes 1 and 0 on the wire give firstFlag true and secondFlag false.
                flagPair.firstFlag = in.readByte() != 0;
                flagPair.secondFlag = in.readByte() != 0;
                return flagPair;
            }
            case 11: {
                OptionDetails optionDetails = new OptionDetails();
                optionDetails.firstText = in.readString();
                optionDetails.secondText = in.readString();
                optionDetails.thirdText = in.readString();
                optionDetails.fourthText = in.readString();
                optionDetails.fifthText = in.readString();
                optionDetails.sixthText = in.readString();
                optionDetails.seventhText = in.readString();
                optionDetails.eighthText = in.readString();
                optionDetails.ninthText = in.readString();
                optionDetails.tenthText = in.readString();
                optionDetails.flag = in.readByte() != 0;
                // This list must be fully consumed before the tri-state byte below can be read at
                // the right position.
                optionDetails.itemDetailsList = in.createTypedArrayList(ItemDetails.CREATOR);
                // 0 means no value, 1 means true, anything else false
                byte tmpMisc = in.readByte();
                optionDetails.optionalFlag = tmpMisc == 0 ? null : Boolean.valueOf(tmpMisc == 1);
                optionDetails.eleventhText = in.readString();
                return optionDetails;
            }
            case 12: {
                LabelTriple labelTriple = new LabelTriple();
                labelTriple.first = in.readString();
                labelTriple.second = in.readString();
                labelTriple.third = in.readString();
                return labelTriple;
            }
            case 13: {
                OptionEntry optionEntry = new OptionEntry();
                // As in case 6, second is read before first.
                optionEntry.secondText = in.readString();
                optionEntry.firstText = in.readString();
                optionEntry.thirdText = in.readString();
                optionEntry.fourthText = in.readString();
                optionEntry.fifthText = in.readString();
                optionEntry.firstFlag = in.readByte() != 0;
                optionEntry.itemDetailsList = in.createTypedArrayList(ItemDetails.CREATOR);
                optionEntry.stringList = in.createStringArrayList();
                optionEntry.secondFlag = in.readByte() != 0;
                optionEntry.sixthText = in.readString();
                return optionEntry;
            }
            case 14: {
                EntryRecord entryRecord = new EntryRecord();
                entryRecord.first = in.readString();
                entryRecord.second = in.readString();
                entryRecord.third = in.readString();
                return entryRecord;
            }
            case 15: {
                NumberedRecord numberedRecord = new NumberedRecord();
                numberedRecord.first = in.readString();
                numberedRecord.second = in.readString();
                // readLong consumes a 64-bit value, unlike the 32-bit readInt, so the writer must
                // use writeLong for this field or every later value shifts.
                numberedRecord.number = in.readLong();
                return numberedRecord;
            }
            case 16: {
                IndexedRecord indexedRecord = new IndexedRecord();
                indexedRecord.secondNumber = -1;
                indexedRecord.text = in.readString();
                indexedRecord.firstNumber = in.readInt();
                indexedRecord.secondNumber = in.readInt();
                return indexedRecord;
            }
            case 17: {
                DetailEntry detailEntry = new DetailEntry();
                detailEntry.first = in.readString();
                detailEntry.second = in.readString();
                detailEntry.third = in.readString();
                detailEntry.fourth = in.readString();
                detailEntry.fifth = in.readString();
                detailEntry.sixth = in.readString();
                detailEntry.seventh = in.readString();
                detailEntry.eighth = in.readString();
                return detailEntry;
            }
            case 18: {
                // Fifteen strings, with a string list placed after the ninth; the list must be
                // written at exactly that position.
                ItemDetails itemDetails = new ItemDetails(0);
                itemDetails.first = in.readString();
                itemDetails.second = in.readString();
                itemDetails.third = in.readString();
                itemDetails.fourth = in.readString();
                itemDetails.fifth = in.readString();
                itemDetails.sixth = in.readString();
                itemDetails.seventh = in.readString();
                itemDetails.eighth = in.readString();
                itemDetails.ninth = in.readString();
                itemDetails.stringList = in.createStringArrayList();
                itemDetails.tenth = in.readString();
                itemDetails.eleventh = in.readString();
                itemDetails.twelfth = in.readString();
                itemDetails.thirteenth = in.readString();
                itemDetails.fourteenth = in.readString();
                itemDetails.fifteenth = in.readString();
                return itemDetails;
            }
            case 19: {
                GroupedItems groupedItems = new GroupedItems();
                // itemGroups come first. Case 21 builds an ItemGroup from a nested ItemInfo and a
                // list of ItemDetails, so this read can nest three levels deep.
                groupedItems.itemGroups = in.createTypedArrayList(ItemGroup.CREATOR);
                groupedItems.itemDetailsList = in.createTypedArrayList(ItemDetails.CREATOR);
                return groupedItems;
            }
            case 20: {
                // The largest case reads forty-eight fields in one fixed sequence: typed lists,
                // nested parcelables, string lists, a map, two flags and three serialized maps. A
                // single mismatch anywhere shifts everything after it, so any field added to the
                // writer needs a read at the identical position here.
                AggregateResponse response = new AggregateResponse(0);
                response.itemInfos = in.createTypedArrayList(ItemInfo.CREATOR);
                response.firstEntryItems = in.createTypedArrayList(EntryItem.CREATOR);
                response.secondEntryItems = in.createTypedArrayList(EntryItem.CREATOR);
                response.thirdEntryItems = in.createTypedArrayList(EntryItem.CREATOR);
                response.fourthEntryItems = in.createTypedArrayList(EntryItem.CREATOR);
                response.fifthEntryItems = in.createTypedArrayList(EntryItem.CREATOR);
                response.firstOptionEntries = in.createTypedArrayList(OptionEntry.CREATOR);
                response.secondOptionEntries = in.createTypedArrayList(OptionEntry.CREATOR);
                response.thirdOptionEntries = in.createTypedArrayList(OptionEntry.CREATOR);
                response.fourthOptionEntries = in.createTypedArrayList(OptionEntry.CREATOR);
                response.fifthOptionEntries = in.createTypedArrayList(OptionEntry.CREATOR);
                response.sixthOptionEntries = in.createTypedArrayList(OptionEntry.CREATOR);
                response.seventhOptionEntries = in.createTypedArrayList(OptionEntry.CREATOR);
                response.eighthOptionEntries = in.createTypedArrayList(OptionEntry.CREATOR);
                response.ninthOptionEntries = in.createTypedArrayList(OptionEntry.CREATOR);
                // Objects read with readParcelable come back null when null was written, so any of
                // these nested fields can be missing after reading.
                response.extraDetails = (ExtraDetails) in.readParcelable(ExtraDetails.class.getClassLoader());
                response.additionalInfo = (AdditionalInfo) in.readParcelable(AdditionalInfo.class.getClassLoader());
                response.supplementaryInfo = (SupplementaryInfo) in.readParcelable(SupplementaryInfo.class.getClassLoader());
                // ItemListHolder's CREATOR is ParcelCreator(2), so this read goes back through
                // case 2 for its string list and item list.
                response.itemListHolder = (ItemListHolder) in.readParcelable(ItemListHolder.class.getClassLoader());
                response.textSet = (TextSet) in.readParcelable(TextSet.class.getClassLoader());
                response.itemDetails = (ItemDetails) in.readParcelable(ItemDetails.class.getClassLoader());
                response.textBundles = in.createTypedArrayList(TextBundle.CREATOR);
                response.itemDetailsList = in.createTypedArrayList(ItemDetails.CREATOR);
                response.groupedItems = (GroupedItems) in.readParcelable(GroupedItems.class.getClassLoader());
                // readHashMap expects the layout Parcel.writeMap writes, with a tagged key and
                // value for each entry. The DetailEntry class loader resolves any parcelable
                // values in the map.
                response.detailEntryMap = in.readHashMap(DetailEntry.class.getClassLoader());
                response.listedRecords = in.createTypedArrayList(ListedRecord.CREATOR);
                response.tenthOptionEntries = in.createTypedArrayList(OptionEntry.CREATOR);
                response.eleventhOptionEntries = in.createTypedArrayList(OptionEntry.CREATOR);
                response.firstStringList = in.createStringArrayList();
                response.twelfthOptionEntries = in.createTypedArrayList(OptionEntry.CREATOR);
                response.compositeRecord = (CompositeRecord) in.readParcelable(CompositeRecord.class.getClassLoader());
                response.flaggedRecord = (FlaggedRecord) in.readParcelable(FlaggedRecord.class.getClassLoader());
                response.recordCollection = (RecordCollection) in.readParcelable(RecordCollection.class.getClassLoader());
                response.secondStringList = in.createStringArrayList();
                response.thirdStringList = in.createStringArrayList();
                response.auxiliaryInfo = (AuxiliaryInfo) in.readParcelable(AuxiliaryInfo.class.getClassLoader());
                response.offerValidationDetails = (OfferValidationDetails) in.readParcelable(OfferValidationDetails.class.getClassLoader());
                response.adsInfo = (AdsInfo) in.readParcelable(AdsInfo.class.getClassLoader());
                response.extraEntries = in.createTypedArrayList(ExtraEntry.CREATOR);
                response.quickPayOptions = in.createTypedArrayList(QuickPayOption.CREATOR);
                response.quickPayRecords = in.createTypedArrayList(QuickPayRecord.CREATOR);
                response.thirteenthOptionEntries = in.createTypedArrayList(OptionEntry.CREATOR);
                // Two byte flags sit between a typed list and a parcelable, so each must be
                // written with a single byte write at this position.
                response.firstFlag = in.readByte() != 0;
                response.secondFlag = in.readByte() != 0;
                response.binBaseDetails = (BinBaseDetails) in.readParcelable(BinBaseDetails.class.getClassLoader());
                // Three serialized maps close the object. As in case 5, a payload that is not a
                // HashMap fails the cast.
                response.firstMap = (HashMap) in.readSerializable();
                response.secondMap = (HashMap) in.readSerializable();
                response.thirdMap = (HashMap) in.readSerializable();
                return response;
            }
            case 21: {
                ItemGroup itemGroup = new ItemGroup();
                // A nested parcelable written with writeParcelable carries its class name, unlike
                // the typed list below, whose elements carry none and rely on ItemDetails.CREATOR.
                itemGroup.itemInfo = (ItemInfo) in.readParcelable(ItemInfo.class.getClassLoader());
                itemGroup.itemDetailsList = in.createTypedArrayList(ItemDetails.CREATOR);
                return itemGroup;
            }
            case 22: {
                QuickPayOption quickPayOption = new QuickPayOption();
                quickPayOption.firstText = in.readString();
                quickPayOption.secondText = in.readString();
                quickPayOption.thirdText = in.readString();
                quickPayOption.fourthText = in.readString();
                quickPayOption.fifthText = in.readString();
                quickPayOption.firstFlag = in.readByte() != 0;
                quickPayOption.secondFlag = in.readByte() != 0;
                quickPayOption.thirdFlag = in.readByte() != 0;
                quickPayOption.sixthText = in.readString();
                return quickPayOption;
            }
            case 23: {
                QuickPayRecord quickPayRecord = new QuickPayRecord();
                quickPayRecord.firstText = in.readString();
                quickPayRecord.secondText = in.readString();
                quickPayRecord.thirdText = in.readString();
                quickPayRecord.fourthText = in.readString();
                quickPayRecord.fifthText = in.readString();
                quickPayRecord.sixthText = in.readString();
                quickPayRecord.flag = in.readByte() != 0;
                quickPayRecord.seventhText = in.readString();
                quickPayRecord.eighthText = in.readString();
                quickPayRecord.ninthText = in.readString();
                return quickPayRecord;
            }
            case 24: {
                HelperParams helperParams = new HelperParams();
                // The two helper types are resolved with their own classes' loaders, and either
                // comes back null if null was written.
                helperParams.option = (PaymentHelperOption) in.readParcelable(PaymentHelperOption.class.getClassLoader());
                helperParams.paramEntries = in.createTypedArrayList(ParamEntry.CREATOR);
                helperParams.location = (PaymentHelperLocation) in.readParcelable(PaymentHelperLocation.class.getClassLoader());
                return helperParams;
            }
            case 25: {
                FlaggedRecord flaggedRecord = new FlaggedRecord();
                flaggedRecord.first = in.readString();
                flaggedRecord.second = in.readString();
                flaggedRecord.third = in.readString();
                flaggedRecord.fourth = in.readString();
                flaggedRecord.flagPair = (FlagPair) in.readParcelable(FlagPair.class.getClassLoader());
                return flaggedRecord;
            }
            case 26: {
                ItemInfo itemInfo = new ItemInfo();
                itemInfo.first = in.readString();
                itemInfo.second = in.readString();
                itemInfo.third = in.readString();
                itemInfo.fourth = in.readString();
                itemInfo.fifth = in.readString();
                itemInfo.sixth = in.readString();
                itemInfo.seventh = in.readString();
                itemInfo.eighth = in.readString();
                itemInfo.ninth = in.readString();
                itemInfo.tenth = in.readString();
                itemInfo.eleventh = in.readString();
                itemInfo.twelfth = in.readString();
                itemInfo.thirteenth = in.readString();
                // An int sits between the thirteenth and fourteenth strings, so writing it
                // anywhere else would shift the last string and the TaggedText.
                itemInfo.number = in.readInt();
                itemInfo.fourteenth = in.readString();
                itemInfo.taggedText = (TaggedText) in.readParcelable(TaggedText.class.getClassLoader());
                return itemInfo;
            }
            case 27: {
                TextSet textSet = new TextSet(0);
                textSet.first = in.readString();
                textSet.second = in.readString();
                textSet.third = in.readString();
                textSet.fourth = in.readString();
                textSet.fifth = in.readString();
                textSet.sixth = in.readString();
                textSet.seventh = in.readString();
                textSet.eighth = in.readString();
                textSet.ninth = in.readString();
                textSet.tenth = in.readString();
                textSet.eleventh = in.readString();
                textSet.thirteenth = in.readString();
                return textSet;
            }
            case 28: {
                CompositeRecord compositeRecord = new CompositeRecord();
                compositeRecord.first = in.readString();
                compositeRecord.second = in.readString();
                compositeRecord.third = in.readString();
                compositeRecord.fourth = in.readString();
                compositeRecord.fifth = in.readString();
                compositeRecord.sixth = in.readString();
                compositeRecord.seventh = in.readString();
                compositeRecord.eighth = in.readString();
                // Two nested parcelables end the record. Cases 1 and 8 read those types as three
                // strings, and as three strings plus a flag.
                compositeRecord.stringTriple = (StringTriple) in.readParcelable(StringTriple.class.getClassLoader());
                compositeRecord.taggedText = (TaggedText) in.readParcelable(TaggedText.class.getClassLoader());
                return compositeRecord;
            }
            // Serves code 29 and any unlisted code. It reads forty-eight strings in order, the
            // longest flat case. With a wrong code, this branch reads forty-eight strings from
            // data laid out for another type.
            default: {
                TextBundle textBundle = new TextBundle(0);
                textBundle.first = in.readString();
                textBundle.second = in.readString();
                textBundle.third = in.readString();
                textBundle.fourth = in.readString();
                textBundle.fifth = in.readString();
                textBundle.sixth = in.readString();
                textBundle.seventh = in.readString();
                textBundle.eighth = in.readString();
                textBundle.ninth = in.readString();
                textBundle.tenth = in.readString();
                textBundle.eleventh = in.readString();
                textBundle.twelfth = in.readString();
                textBundle.thirteenth = in.readString();
                textBundle.fourteenth = in.readString();
                textBundle.fifteenth = in.readString();
                textBundle.sixteenth = in.readString();
                textBundle.seventeenth = in.readString();
                textBundle.eighteenth = in.readString();
                textBundle.nineteenth = in.readString();
                textBundle.twentieth = in.readString();
                textBundle.twentyFirst = in.readString();
                textBundle.twentySecond = in.readString();
                textBundle.twentyThird = in.readString();
                textBundle.twentyFourth = in.readString();
                textBundle.twentyFifth = in.readString();
                textBundle.twentySixth = in.readString();
                textBundle.twentySeventh = in.readString();
                textBundle.twentyEighth = in.readString();
                textBundle.twentyNinth = in.readString();
                textBundle.thirtieth = in.readString();
                textBundle.thirtyFirst = in.readString();
                textBundle.thirtySecond = in.readString();
                textBundle.thirtyThird = in.readString();
                textBundle.thirtyFourth = in.readString();
                textBundle.thirtyFifth = in.readString();
                textBundle.thirtySixth = in.readString();
                textBundle.thirtySeventh = in.readString();
                textBundle.thirtyEighth = in.readString();
                textBundle.thirtyNinth = in.readString();
                textBundle.fortieth = in.readString();
                textBundle.fortyFirst = in.readString();
                textBundle.fortySecond = in.readString();
                textBundle.fortyThird = in.readString();
                textBundle.fortyFourth = in.readString();
                textBundle.fortyFifth = in.readString();
                textBundle.fortySixth = in.readString();
                textBundle.fortySeventh = in.readString();
                textBundle.fortyEighth = in.readString();
                return textBundle;
            }
        }
    }
}
