/*
 * Pins down the two ChunqiuStrings entry points. getLocalizedString passes get a flag telling
 * whether the context's locale language matches. formatLocalizedString returns the string
 * untouched when no arguments are given, and otherwise formats it with US number rules whatever
 * the default locale is.
 */
package com.callevio;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.Configuration;

import com.sw.yckt;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
public class ChunqiuStringsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void getLocalizedStringHandsGetTheLanguageFlag() {
        // The application's own configuration counts as a mismatch, hence the trailing minus.
        assertEquals("#5-", ChunqiuStrings.getLocalizedString(context, ChunqiuStrings.STRING_ID_5));

        Configuration matching = new Configuration(context.getResources().getConfiguration());
        // A locale whose language comes from this yckt.au id is accepted as matching, which the
        // trailing plus shows.
        matching.setLocale(new Locale(yckt.au(3622681238912699343L)));
        Context localized = context.createConfigurationContext(matching);
        assertEquals("#5+", ChunqiuStrings.getLocalizedString(localized, ChunqiuStrings.STRING_ID_5));
    }

    @Test
    @Config(shadows = FormatStrings.class)
    public void formatLocalizedStringFormatsOnlyWithArgumentsAndInLocaleUs() {
        // Under a German default, 1.5 would print as 1,5. The expected 1.5 shows that formatting
        // ignores the default locale.
        Locale.setDefault(Locale.GERMANY);
        // With no arguments the pattern comes back as is, its doubled percent sign not collapsed.
        assertEquals("%.1f%%", ChunqiuStrings.formatLocalizedString(context, ChunqiuStrings.STRING_ID_7));
        assertEquals("1.5%", ChunqiuStrings.formatLocalizedString(context, ChunqiuStrings.STRING_ID_7, 1.5));
    }

    @Implements(ChunqiuStrings.class)
    public static class FormatStrings {
        @Implementation
        protected static String get(int stringId, boolean languageMatch) {
            return "%.1f%%";
        }
    }
}
