/*
 * Stand-in for the strings that the native library serves to ChunqiuStrings.get, as a Robolectric
 * shadow: it answers a placeholder made from the id and the flag, never real text.
 */
package nativestub;

import com.callevio.ChunqiuStrings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ChunqiuStrings.class)
public class ShadowChunqiuStrings {
    @Implementation
    protected static String get(int stringId, boolean languageMatch) {
        return "#" + stringId + (languageMatch ? "+" : "-");
    }
}
