package com.payu.crashlogger.request;

import java.util.UUID;

import kotlin.text.StringsKt;

public final class RequestId {
    // Builds an instance with the all-zero UUID; the result is not kept
    static {
        new RequestId(new UUID(0L, 0L));
    }

    public final UUID uuid;

    /**
     * @param uuid UUID of the request, If null then will generate a new one.
     */
    public RequestId(UUID uuid) {
        // Passing null never leaves uuid null, because a random UUID is generated instead. That is
        // why equals and hashCode dereference it unchecked.
        this.uuid = uuid == null ? UUID.randomUUID() : uuid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || RequestId.class != o.getClass()) {
            return false;
        }
        RequestId that = (RequestId) o;
        // compareTo returning 0 means the UUIDs are equal, consistent with hashCode.
        return uuid.compareTo(that.uuid) == 0;
    }

    @Override
    public int hashCode() {
        return uuid.hashCode();
    }

    @Override
    public String
    toString() {
        return StringsKt.replace(uuid.toString(), "-", "", false);
    }

}
