/*
 * Stand-in for kotlin.text.t_2, an obfuscated Kotlin helper that no registry serves: k9 tells
 * whether the two strings are equal, handing on to the JDK.
 */
package kotlin.text;

import java.util.Objects;

public final class t_2 {
    private t_2() {
    }

    public static boolean k9(String a, String b) {
        return Objects.equals(a, b);
    }
}
