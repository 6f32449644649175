package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

/** Stand-in for the Places SDK's place (see api.Places): the fields the app asks for and reads. */
public final class Place {

    /** The fields a fetch can ask for; a field not asked for comes back null. */
    public enum Field {
        ID, DISPLAY_NAME, FORMATTED_ADDRESS, LOCATION
    }

    private final String displayName;
    private final LatLng location;

    public Place(String displayName, LatLng location) {
        this.displayName = displayName;
        this.location = location;
    }

    public String getDisplayName() {
        return displayName;
    }

    public LatLng getLocation() {
        return location;
    }
}
