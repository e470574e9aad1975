package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *
 * Model class for the Zoned Geo-Location
 */
public final class ZonedGeoLocation extends GeoLocation {

    public static final Parcelable.Creator<ZonedGeoLocation> CREATOR = new com.google.android.gms.identitycredentials.MultiParcelCreator(22);

    public String zipCode;
    public double radius;

    /**
     * Constructor for the Zoned Geo-Location
     */
    public ZonedGeoLocation() {}

    /**
     * {@inheritDoc}
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(zipCode);
        dest.writeDouble(radius);
    }

    /**
     * Constructor for the parcel
     *
     * @param source parcel
     */
    public ZonedGeoLocation(Parcel source) {
        // Reads only what GeoLocation's Parcel constructor reads: address, latitude and longitude,
        // in that order.
        super(source);
    }
}
