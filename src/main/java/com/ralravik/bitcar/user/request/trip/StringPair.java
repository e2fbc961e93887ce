/*
 * Holds two strings in public mutable fields and has no further behaviour.
 */
package com.ralravik.bitcar.user.request.trip;

public class StringPair {
    public String first;
    public String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
