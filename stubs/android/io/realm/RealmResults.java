// Stand-in for Realm Java's RealmResults: a snapshot list of the rows a query matched in the in-memory Realm stand-in.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class RealmResults<E> extends ArrayList<E> {
    RealmResults(Collection<E> rows) {
        super(rows);
    }
}
