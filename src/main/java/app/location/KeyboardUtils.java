/*
 * Static UI helpers with no state of their own. They hide the soft keyboard for whatever activity
 * a context wraps, shorten counts with K and M suffixes, and map an ISO alpha-3 country code to a
 * flag emoji or a flag drawable resource.
 */
package app.location;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import java.util.Locale;

/**
 * Keyboard, counter and country-flag helpers for the UI.
 */
public class KeyboardUtils {

    public static void hideKeyboard(Context context) {
        // Contexts such as a themed wrapper are unwrapped layer by layer until an Activity is
        // found. If none is found, the method returns without doing anything.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        View view = activity.getCurrentFocus();
        // When no view has focus, the decor view's token is used, so the keyboard can still be
        // hidden.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // 950 -> "950", 1200 -> "1.2K", 3400000 -> "3.4M"
    public static String formatCount(int count) {
        if (count < 1000) {
            return String.valueOf(count);
        }
        if (count < 1000000) {
            // Locale.US fixes the decimal separator as a dot. For example, 1250 gives 1.25, which
            // prints as "1.3K" with one decimal.
            return String.format(Locale.US, "%.1fK", count / 1000.0);
        }
        // Counts of one million or more always use M, for example 3400000 gives "3.4M". Negative
        // counts are below 1000 and are printed unchanged.
        return String.format(Locale.US, "%.1fM", count / 1000000.0);
    }

    // Regional indicator pair of the country whose ISO 3166 alpha-3 code is given ("CRI" -> CR flag)
    public static String getFlagEmoji(String iso3) {
        String iso2 = toIso2(iso3);
        if (iso2.length() != 2) {
            return "";
        }
        // toIso2 always returns upper-case letters, so each one is offset into the regional
        // indicator block. For example, 'C' gives 2 + 0x1F1E6 = 0x1F1E8 and 'R' gives 17 + 0x1F1E6
        // = 0x1F1F7.
        int first = Character.codePointAt(iso2, 0) - 'A' + 0x1F1E6;
        int second = Character.codePointAt(iso2, 1) - 'A' + 0x1F1E6;
        return new String(Character.toChars(first)) + new String(Character.toChars(second));
    }

    // Drawable "flag_<alpha-3 in lower case>", or null when the app has none
    public static Drawable getFlagDrawable(Context context, String iso3) {
        if (context == null || iso3 == null) {
            return null;
        }
        // getIdentifier returns 0 when the app has no drawable with that name, and that case is
        // turned into null. For example, "CRI" looks up flag_cri.
        int id = context.getResources().getIdentifier("flag_" + iso3.toLowerCase(Locale.US), "drawable", context.getPackageName());
        return id == 0 ? null : ContextCompat.getDrawable(context, id);
    }

    private static String toIso2(String iso3) {
        if (iso3 == null) {
            return "";
        }
        // This is a linear scan over every ISO country, comparing each country's three-letter code
        // without regard to case. It runs on every call, with no cache.
        for (String iso2 : Locale.getISOCountries()) {
            if (new Locale("", iso2).getISO3Country().equalsIgnoreCase(iso3)) {
                return iso2;
            }
        }
        // A code that matches no country is returned upper-cased only if it already has two
        // letters, for example "cr" gives "CR". Anything else becomes "", so the flag emoji is
        // empty.
        return iso3.length() == 2 ? iso3.toUpperCase(Locale.US) : "";
    }
}
