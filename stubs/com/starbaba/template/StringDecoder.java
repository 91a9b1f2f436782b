package com.starbaba.template;

/**
 * Stand-in for the string decoder that the code hides its strings with: it decodes nothing and
 * hands its argument back as it came.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String value) {
        return value;
    }
}
