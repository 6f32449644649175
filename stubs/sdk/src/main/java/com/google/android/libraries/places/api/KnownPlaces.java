/*
 * Answers autocomplete and fetch calls from the fixed PLACES table by word-prefix matching,
 * whereas the SDK sends them to the Google Places service, which does its own matching and
 * ranking.
 */
package com.google.android.libraries.places.api;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The Places client of the stand-in (see Places): localities around the backend stand-in's stores (Mumbai, Pune,
 * Bengaluru, New Delhi). A prediction is a place where every typed word begins a word of its name or address,
 * places matched by name first, at most five, in the request's countries; fetchPlace gives the place's name and
 * position when asked for. Answers come through completed tasks, so listeners run on the main thread.
 */
final class KnownPlaces implements PlacesClient {
    private static final int MAX_PREDICTIONS = 5;

    /** Id, name, where it lies (the prediction's second line), country, latitude, longitude. */
    private static final Object[][] PLACES = {
            {"in-mum-colaba", "Colaba", "Mumbai, Maharashtra, India", "IN", 18.9150, 72.8258},
            {"in-mum-fort", "Fort", "Mumbai, Maharashtra, India", "IN", 18.9340, 72.8356},
            {"in-mum-churchgate", "Churchgate", "Mumbai, Maharashtra, India", "IN", 18.9322, 72.8264},
            {"in-mum-bandra-west", "Bandra West", "Mumbai, Maharashtra, India", "IN", 19.0596, 72.8295},
            {"in-mum-bkc", "Bandra Kurla Complex", "Bandra East, Mumbai, Maharashtra, India", "IN", 19.0674, 72.8684},
            {"in-mum-juhu", "Juhu", "Mumbai, Maharashtra, India", "IN", 19.1075, 72.8263},
            {"in-mum-andheri-east", "Andheri East", "Mumbai, Maharashtra, India", "IN", 19.1136, 72.8697},
            {"in-mum-andheri-west", "Andheri West", "Mumbai, Maharashtra, India", "IN", 19.1364, 72.8296},
            {"in-mum-powai", "Powai", "Mumbai, Maharashtra, India", "IN", 19.1176, 72.9060},
            {"in-pun-koregaon-park", "Koregaon Park", "Pune, Maharashtra, India", "IN", 18.5362, 73.8939},
            {"in-pun-shivajinagar", "Shivajinagar", "Pune, Maharashtra, India", "IN", 18.5308, 73.8475},
            {"in-blr-indiranagar", "Indiranagar", "Bengaluru, Karnataka, India", "IN", 12.9784, 77.6408},
            {"in-blr-koramangala", "Koramangala", "Bengaluru, Karnataka, India", "IN", 12.9352, 77.6245},
            {"in-blr-mg-road", "MG Road", "Bengaluru, Karnataka, India", "IN", 12.9756, 77.6050},
            {"in-del-connaught-place", "Connaught Place", "New Delhi, Delhi, India", "IN", 28.6315, 77.2167},
            {"in-del-karol-bagh", "Karol Bagh", "New Delhi, Delhi, India", "IN", 28.6519, 77.1909},
    };

    @Override
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        List<String> typed = words(request.getQuery());
        List<AutocompletePrediction> byName = new ArrayList<>();
        List<AutocompletePrediction> byAddress = new ArrayList<>();
        for (Object[] place : PLACES) {
            if (typed.isEmpty() || !request.getCountries().isEmpty() && !request.getCountries().contains(place[3])) continue;
            String name = (String) place[1];
            String address = (String) place[2];
            List<String> placeWords = words(name + " " + address);
            if (!typed.stream().allMatch(t -> placeWords.stream().anyMatch(w -> w.startsWith(t)))) continue;
            List<String> nameWords = words(name);
            boolean inName = typed.stream().anyMatch(t -> nameWords.stream().anyMatch(w -> w.startsWith(t)));
            (inName ? byName : byAddress).add(new AutocompletePrediction((String) place[0], name, address, typed));
        }
        byName.addAll(byAddress);
        // The returned task is already complete, whereas the SDK's task completes only after the
        // service replies.
        return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(
                byName.subList(0, Math.min(MAX_PREDICTIONS, byName.size()))));
    }

    /** The lower-case words of the text (letters and digits). */
    private static List<String> words(String text) {
        List<String> words = new ArrayList<>();
        for (String word : text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
            if (!word.isEmpty()) words.add(word);
        }
        return words;
    }

    @Override
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        for (Object[] place : PLACES) {
            if (place[0].equals(request.getPlaceId())) {
                List<Place.Field> fields = request.getPlaceFields();
                // Only DISPLAY_NAME and LOCATION are ever filled here, and ID or FORMATTED_ADDRESS
                // in the field list is ignored, while the SDK's Place carries each field that was
                // requested.
                return Tasks.forResult(FetchPlaceResponse.newInstance(new Place(
                        fields.contains(Place.Field.DISPLAY_NAME) ? (String) place[1] : null,
                        fields.contains(Place.Field.LOCATION) ? new LatLng((Double) place[4], (Double) place[5]) : null)));
            }
        }
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR, "NOT_FOUND: " + request.getPlaceId())));
    }
}
