package unnamed;

public final class TextSanitizer {
    // Strips the white space and line breaks around a typed value.
    public static String sanitize(String text) {
        // trim removes only characters up to U+0020; null text throws NullPointerException.
        return text.trim();
    }
}
