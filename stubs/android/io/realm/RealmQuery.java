// Stand-in for Realm Java's RealmQuery: filters the rows of one class of the in-memory Realm stand-in, reading fields by reflection.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> type;
    private final List<String> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();
    private long limit = Long.MAX_VALUE;

    RealmQuery(Realm realm, Class<E> type) {
        this.realm = realm;
        this.type = type;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        // Only the field's existence is checked, so a field that is not a String never equals the
        // value here, whereas Realm throws IllegalArgumentException for the type mismatch.
        Realm.field(type, fieldName);
        fields.add(fieldName);
        values.add(value);
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        if (limit < 1) throw new IllegalArgumentException("Only positive numbers above 0 are allowed. Yours was: " + limit);
        this.limit = limit;
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    List<E> rows() {
        List<E> found = new ArrayList<>();
        for (E row : realm.rows(type)) {
            if (found.size() >= limit) break;
            if (matches(row)) found.add(row);
        }
        return found;
    }

    public E findFirst() {
        for (E row : realm.rows(type)) {
            if (matches(row)) return row;
        }
        return null;
    }

    private boolean matches(E row) {
        for (int i = 0; i < fields.size(); i++) {
            Object v = Realm.get(Realm.field(type, fields.get(i)), row);
            if (v == null ? values.get(i) != null : !v.equals(values.get(i))) return false;
        }
        return true;
    }
}
