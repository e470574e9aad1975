/*
 * Checks RequestId's value semantics. Equal UUIDs give equal ids and hash codes, and the text form
 * is the UUID's 32 hex digits without hyphens. A null UUID is replaced by a fresh random one, so
 * two ids built from null differ.
 */
package com.payu.crashlogger.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import java.util.UUID;

import org.junit.Test;

public class RequestIdTest {
    @Test
    public void idFromUuid() {
        UUID uuid = UUID.fromString("123e4567-e89b-12d3-a456-426614174000");
        assertEquals(new RequestId(uuid), new RequestId(UUID.fromString(uuid.toString())));
        assertEquals(new RequestId(uuid).hashCode(), new RequestId(uuid).hashCode());
        assertEquals("123e4567e89b12d3a456426614174000", new RequestId(uuid).toString());
    }

    @Test
    public void nullGivesFreshRandomId() {
        RequestId first = new RequestId(null);
        assertNotNull(first.uuid);
        assertNotEquals(first, new RequestId(null));
        assertEquals(32, first.toString().length());
    }
}
