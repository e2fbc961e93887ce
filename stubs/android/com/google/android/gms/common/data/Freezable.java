// Stand-in for Play services' Freezable: an item of a data buffer that can be copied out of it.
package com.google.android.gms.common.data;

public interface Freezable<T> {
    T freeze();
}
