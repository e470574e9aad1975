// Stand-in for Material's date-picker calendar constraints: start, end, validator and opening month (MultiParcelCreator kind 8).
package com.google.android.material.datepicker;

public final class b {
    public final l start;
    public final l end;
    public final c validator;
    public final l openAt;

    public b(l start, l end, c validator, l openAt) {
        this.start = start;
        this.end = end;
        this.validator = validator;
        this.openAt = openAt;
    }
}
