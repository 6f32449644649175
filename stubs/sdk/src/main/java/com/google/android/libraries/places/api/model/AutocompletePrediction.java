package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the Places SDK's prediction (see api.Places): a place's id, its name (primary text) and where it
 * lies (secondary text); the texts come back with the given style over the beginnings of their words that the
 * typed words (lower case) match.
 */
public final class AutocompletePrediction {
    private final String placeId;
    private final String primaryText;
    private final String secondaryText;
    private final List<String> typed;

    public AutocompletePrediction(String placeId, String primaryText, String secondaryText, List<String> typed) {
        this.placeId = placeId;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.typed = typed;
    }

    public String getPlaceId() {
        return placeId;
    }

    public SpannableString getPrimaryText(CharacterStyle matchStyle) {
        return styled(primaryText, matchStyle);
    }

    public SpannableString getSecondaryText(CharacterStyle matchStyle) {
        return styled(secondaryText, matchStyle);
    }

    private SpannableString styled(String text, CharacterStyle matchStyle) {
        SpannableString styled = new SpannableString(text);
        String lower = text.toLowerCase(Locale.ROOT);
        for (int start = 0; start < lower.length(); start++) {
            boolean wordStart = Character.isLetterOrDigit(lower.charAt(start))
                    && (start == 0 || !Character.isLetterOrDigit(lower.charAt(start - 1)));
            if (!wordStart || matchStyle == null) continue;
            for (String word : typed) {
                if (lower.startsWith(word, start)) {
                    styled.setSpan(CharacterStyle.wrap(matchStyle), start, start + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                }
            }
        }
        return styled;
    }

    @Override
    public String toString() {
        return "AutocompletePrediction{placeId=" + placeId + ", primaryText=" + primaryText + ", secondaryText=" + secondaryText + "}";
    }
}
