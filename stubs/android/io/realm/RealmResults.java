// Stand-in for Realm Java's RealmResults: the rows a query matches in the in-memory Realm stand-in, live as Realm's
// results are (each read runs the query again, so later writes show); an iterator walks a snapshot, as Realm's does.
package io.realm;

import java.util.AbstractList;
import java.util.Iterator;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final RealmQuery<E> query;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    @Override
    public E get(int location) {
        return query.rows().get(location);
    }

    @Override
    public int size() {
        return query.rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return query.rows().iterator();
    }
}
