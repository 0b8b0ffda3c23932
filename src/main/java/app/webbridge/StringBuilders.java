/*
 * Starts a StringBuilder holding the given text so callers can chain appends; a null argument
 * becomes "null".
 */
package app.webbridge;

public final class StringBuilders{
    public static StringBuilder newStringBuilder(String str) {
        return new StringBuilder().append(str);
    }
}
