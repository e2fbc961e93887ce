/*
 * Realm transaction that copies a list of objects into Realm, updating stored objects that share a
 * primary key. RealmManager.saveListAsync runs it through executeTransaction.
 */
package com.ralravik.bitcar.user.storage;

import io.realm.RealmModel;
import io.realm.Realm;
import io.realm.RealmList;

import java.util.AbstractList;
import java.util.List;

class InsertListTransaction<E extends RealmModel, L extends List<E>> implements Realm.Transaction {

    final RealmManager<E, L> manager;
    final List items;

    InsertListTransaction(RealmManager<E, L> manager, List items) {
        this.manager = manager;
        this.items = items;
    }

    @Override
    public void execute(Realm realm) {
        // The items are first gathered into a fresh RealmList, which is then passed to
        // copyToRealmOrUpdate. The list is raw, so element types are not checked at this point.
        AbstractList list = new RealmList<>();
        list.addAll(items);
        realm.copyToRealmOrUpdate(list);
    }
}
