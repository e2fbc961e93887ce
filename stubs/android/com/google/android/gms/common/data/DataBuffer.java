// Stand-in for Play services' DataBuffer: a releasable, indexed list of results.
package com.google.android.gms.common.data;

import com.google.android.gms.common.api.Releasable;

public interface DataBuffer<T> extends Iterable<T>, Releasable {
    int getCount();

    T get(int position);

    void close();
}
