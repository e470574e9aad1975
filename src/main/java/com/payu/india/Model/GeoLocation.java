/*
 * Holds a free-text address with a latitude and longitude and flattens them into a Parcel; the
 * Parcel constructor reads the three values back in the same order that writeToParcel wrote them.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *
 * Model class for the Geo-Location
 */
public class GeoLocation implements Parcelable {

    public static final Creator<GeoLocation> CREATOR = new com.google.android.gms.identitycredentials.MultiParcelCreator(21);

    public String address;
    public double latitude;
    public double longitude;

    /**
     * Constructor for the Geo-Location
     */
    public GeoLocation() {}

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
        // ZonedGeoLocation calls this first and then appends zipCode and radius, so these three
        // writes also form the start of its layout.
        dest.writeString(address);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    /**
     * Constructor for the parcel
     *
     * @param source parcel
     */
    public GeoLocation(Parcel source) {
        this.address = source.readString();
        this.latitude = source.readDouble();
        this.longitude = source.readDouble();
    }
}
