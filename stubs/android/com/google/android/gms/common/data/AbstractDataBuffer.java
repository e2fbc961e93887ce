// Stand-in for Play services' AbstractDataBuffer: a data buffer over a list that is emptied on release.
package com.google.android.gms.common.data;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class AbstractDataBuffer<T> implements DataBuffer<T> {
    private final List<T> items;

    protected AbstractDataBuffer(List<T> items) {
        this.items = new ArrayList<>(items);
    }

    @Override public int getCount() {
        return items.size();
    }

    @Override public T get(int position) {
        return items.get(position);
    }

    @Override public Iterator<T> iterator() {
        return items.iterator();
    }

    @Override public void release() {
        items.clear();
    }

    @Override public void close() {
        release();
    }
}
