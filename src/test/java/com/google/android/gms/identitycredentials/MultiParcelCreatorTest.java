/*
 * Builds parcels by hand and reads them back through MultiParcelCreator, whose constructor kind
 * picks the type that is created. begin, end, intField and unknownField append safe-parcel headers
 * and fields to the shared parcel. read rewinds that parcel, creates one object and checks that
 * newArray makes arrays of the same class. Each test empties the parcel with setDataSize(0) before
 * building the next object, because every helper writes at the current position. The last test
 * sends one object of every kind inside an Intent extra, so each writer must match its reader.
 */
package com.google.android.gms.identitycredentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.E;

import com.google.android.material.datepicker.c;
import com.google.android.material.datepicker.l;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Play services kinds 0-12: safe-parcel objects (a header with the object's size, then fields
 * with an id and a size each) read through l.kt's helpers, and the positional date-picker kinds.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiParcelCreatorTest {
    /**
     * Shared by all the helpers within a test; JUnit makes a new test instance, and so a new
     * parcel, for each test.
     */
    private final Parcel parcel = Parcel.obtain();

    /** Writes the header of an object or field whose size follows in the next int; returns where its payload starts. */
    private int begin(int id) {
        // All 16 high bits set means the size follows in the next int; the low 16 bits hold the
        // id, and the tests use 0x4F45 for object headers, as the refusal of 0x1234 shows.
        parcel.writeInt(0xFFFF0000 | id);
        // Placeholder size, overwritten by end once the payload is written.
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /**
     * Goes back to the size int just before start, writes the payload length and returns to the
     * end. Example: begin at 0 returns 8; after one int the end is 12, so 4 is written at position
     * 4.
     */
    private void end(int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    private void intField(int id, int value) {
        // An int field packs its size 4 into the high 16 bits and its id into the low bits, so no
        // separate size int follows.
        parcel.writeInt((4 << 16) | id);
        parcel.writeInt(value);
    }

    /**
     * An 8-byte field under an id the reader does not expect, used to check that readers skip
     * fields by their declared size.
     */
    private void unknownField(int id) {
        int field = begin(id);
        parcel.writeLong(7);
        end(field);
    }

    private Object read(int kind) {
        // Rewinds to 0, so the whole object must already be written.
        parcel.setDataPosition(0);
        MultiParcelCreator creator = new MultiParcelCreator(kind);
        Object value = creator.createFromParcel(parcel);
        // newArray(1) must give an array whose element class is the class of the created object.
        assertEquals(value.getClass(), creator.newArray(1).getClass().getComponentType());
        return value;
    }

    @Test
    public void safeParcelKindsReadTheirFieldsAndSkipOthers() {
        PendingIntent pendingIntent = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0,
                new Intent("open"), PendingIntent.FLAG_IMMUTABLE);
        // Kind 0: unknown field 9 comes before field 1, so the reader has to skip it to reach the
        // PendingIntent.
        int object = begin(0x4F45);
        unknownField(9);
        int field = begin(1);
        pendingIntent.writeToParcel(parcel, 0);
        end(field);
        end(object);
        assertEquals(pendingIntent, ((m) read(0)).pendingIntent);

        // Kinds 1 to 4 create fieldless types whose simple names are o, p, q and r in that order;
        // the field with id 1 is skipped in each.
        for (int kind = 1; kind <= 4; kind++) {
            parcel.setDataSize(0);
            object = begin(0x4F45);
            unknownField(1);
            end(object);
            assertEquals("opqr".substring(kind - 1, kind), read(kind).getClass().getSimpleName());
        }

        parcel.setDataSize(0);
        object = begin(0x4F45);
        // Kind 5: fields are written as 2 then 1 and still land in two and one, so fields are
        // matched by id and not by position.
        intField(2, 4);
        intField(1, 3);
        field = begin(3);
        new Intent("signed-in").writeToParcel(parcel, 0);
        end(field);
        end(object);
        com.google.android.gms.signin.internal.b result = (com.google.android.gms.signin.internal.b) read(5);
        assertEquals(3, result.one);
        assertEquals(4, result.two);
        assertEquals("signed-in", result.intent.getAction());

        parcel.setDataSize(0);
        object = begin(0x4F45);
        // Kind 6: field 1 holds the string list and field 2 the string.
        field = begin(1);
        parcel.writeStringList(Arrays.asList("email", "profile"));
        end(field);
        field = begin(2);
        parcel.writeString("account");
        end(field);
        end(object);
        com.google.android.gms.signin.internal.e scopes = (com.google.android.gms.signin.internal.e) read(6);
        assertEquals("account", scopes.string);
        assertEquals(Arrays.asList("email", "profile"), scopes.list);

        // The two parcelables carry no fields: their payload is passed over by its declared size.
        parcel.setDataSize(0);
        object = begin(0x4F45);
        intField(1, 1);
        for (int id = 2; id <= 3; id++) {
            field = begin(id);
            parcel.writeInt(0);
            end(field);
        }
        end(object);
        com.google.android.gms.signin.internal.f response = (com.google.android.gms.signin.internal.f) read(7);
        assertEquals(1, response.one);
        assertNotNull(response.commonValue);
        assertNotNull(response.internalValue);

        parcel.setDataSize(0);
        Bundle bundle = new Bundle();
        bundle.putString("from", "sender");
        object = begin(0x4F45);
        // Kind 12: field 1's string is passed over and only field 2's Bundle is kept.
        field = begin(1);
        parcel.writeString("skipped");
        end(field);
        field = begin(2);
        parcel.writeBundle(bundle);
        end(field);
        end(object);
        assertEquals("sender", ((com.google.firebase.messaging.y) read(12)).bundle.getString("from"));
    }

    @Test
    public void malformedSafeParcelsAreRefused() {
        // An id other than the object-header id is refused, and the message shows the whole header
        // in hex.
        parcel.writeInt(0xFFFF0000 | 0x1234);
        parcel.writeInt(0);
        assertTrue(assertThrows(E.class, () -> read(1)).getMessage().startsWith("Expected object header. Got 0xffff1234"));

        parcel.setDataSize(0);
        parcel.writeInt(0xFFFF0000 | 0x4F45);
        // A declared size of 1000 from payload start 8 gives end 1008, far past the 8-byte parcel.
        parcel.writeInt(1000);
        assertTrue(assertThrows(E.class, () -> read(1)).getMessage().startsWith("Size read is invalid start=8 end=1008"));

        // An int field declared 8 bytes long.
        parcel.setDataSize(0);
        int object = begin(0x4F45);
        // Kind 5's int reader requires size 4 and reports the 8 it got.
        parcel.writeInt((8 << 16) | 1);
        parcel.writeLong(3);
        end(object);
        assertTrue(assertThrows(E.class, () -> read(5)).getMessage().startsWith("Expected size 4 got 8 (0x8)"));

        // An object declared 4 bytes long whose int field runs past its end.
        parcel.setDataSize(0);
        object = begin(0x4F45);
        intField(1, 3);
        // The size becomes 4, so the object ends at 12, but the tag and value fill 8 to 16 and
        // reading the value ends at 16.
        parcel.setDataPosition(object - 4);
        parcel.writeInt(4);
        assertEquals("Overread allowed size end=12 Parcel: pos=16 size=16",
                assertThrows(E.class, () -> read(5)).getMessage());
    }

    @Test
    public void datePickerKindsArePositional() {
        // Kind 8 has no safe-parcel header: four parcelables are read in write order as start,
        // end, opening month and validator, while the constructor in the last test takes the
        // validator before the opening month.
        l start = l.b(2024, 1);
        l last = l.b(2025, 11);
        l opening = l.b(2024, 6);
        parcel.writeParcelable(start, 0);
        parcel.writeParcelable(last, 0);
        parcel.writeParcelable(opening, 0);
        parcel.writeParcelable(new c(1700000000000L), 0);
        com.google.android.material.datepicker.b constraints = (com.google.android.material.datepicker.b) read(8);
        assertEquals(2024, constraints.start.year);
        assertEquals(11, constraints.end.month);
        assertEquals(6, constraints.openAt.month);
        assertEquals(1700000000000L, constraints.validator.point);
    }

    @Test
    public void objectsComeBackFromAnIntentExtra() {
        PendingIntent pendingIntent = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0,
                new Intent("open"), PendingIntent.FLAG_IMMUTABLE);
        Bundle bundle = new Bundle();
        bundle.putString("from", "sender");
        // One object of each kind, in creator-kind order, except that the array is one shorter
        // than the kinds; indexes 5 to 8 and 10 are checked field by field below.
        Parcelable[] sent = {new m(pendingIntent), new o(), new p(), new q(), new r(),
                new com.google.android.gms.signin.internal.b(3, 4, new Intent("signed-in")),
                new com.google.android.gms.signin.internal.e("account", new ArrayList<>(Arrays.asList("email"))),
                new com.google.android.gms.signin.internal.f(1, new com.google.android.gms.common.b(), new com.google.android.gms.common.internal.s()),
                new com.google.android.material.datepicker.b(l.b(2024, 1), l.b(2025, 11), new c(5L), l.b(2024, 6)),
                new com.google.android.play.core.hsdp.protocol.a(parcel), new com.google.firebase.messaging.y(bundle)};
        // The parcel is rewound after writing so the Intent is read from its first byte.
        new Intent().putExtra("sent", sent).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Parcelable[] read = Intent.CREATOR.createFromParcel(parcel).getParcelableArrayExtra("sent");
        for (int i = 0; i < sent.length; i++) {
            // Every element must come back as the same class; the richer kinds then have their
            // fields compared.
            assertEquals(sent[i].getClass(), read[i].getClass());
        }
        assertEquals(pendingIntent, ((m) read[0]).pendingIntent);
        com.google.android.gms.signin.internal.b result = (com.google.android.gms.signin.internal.b) read[5];
        assertEquals(Arrays.asList(3, 4, "signed-in"), Arrays.asList(result.one, result.two, result.intent.getAction()));
        com.google.android.gms.signin.internal.e scopes = (com.google.android.gms.signin.internal.e) read[6];
        assertEquals(Arrays.asList("account", Arrays.asList("email")), Arrays.asList(scopes.string, scopes.list));
        assertNotNull(((com.google.android.gms.signin.internal.f) read[7]).internalValue);
        com.google.android.material.datepicker.b constraints = (com.google.android.material.datepicker.b) read[8];
        assertEquals(Arrays.asList(11, 6, 5L), Arrays.asList(constraints.end.month, constraints.openAt.month, constraints.validator.point));
        assertEquals("sender", ((com.google.firebase.messaging.y) read[10]).bundle.getString("from"));
    }
}
