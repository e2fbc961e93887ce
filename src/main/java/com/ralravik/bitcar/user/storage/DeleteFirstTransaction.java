/*
 * Realm transaction that finds the first object of a type whose named field equals a string value
 * and deletes it, doing nothing when no object matches. RealmManager.deleteFirstWhere runs it
 * through executeTransaction. That call supplies the Realm and wraps execute in a write
 * transaction.
 */
package com.ralravik.bitcar.user.storage;

import io.realm.RealmModel;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;

import java.util.List;

class DeleteFirstTransaction<E extends RealmModel, L extends List<E>> implements Realm.Transaction {

    final RealmManager<E, L> manager;
    final Class<E> type;
    final String field;
    final String value;

    DeleteFirstTransaction(RealmManager<E, L> manager, Class<E> type, String field, String value) {
        this.manager = manager;
        this.type = type;
        this.field = field;
        this.value = value;
    }

    @Override
    public void execute(Realm realm) {
        RealmQuery<E> query = realm.where(type);
        query.equalTo(this.field, this.value);
        // findFirst returns null when nothing matches, which is why the null check comes before
        // deleteFromRealm.
        final RealmModel first = query.findFirst();
        if (first != null) {
            RealmObject.deleteFromRealm(first);
        }
    }
}
