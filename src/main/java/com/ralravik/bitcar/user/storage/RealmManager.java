package com.ralravik.bitcar.user.storage;

import com.ralravik.bitcar.user.model.Session;

import io.realm.RealmModel;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.ImportFlag;

import java.util.List;

/**
 * Manage Model class with Realm storage
 */
public class RealmManager<E extends F, L extends List<E>> {

    // region REALM DATABASE
    private static RealmManager instance;

    /**
     * One shared Realm is opened lazily and reused, so it stays tied to the thread that first
     * called getRealm().
     */
    private Realm realm;

    private RealmManager() {
        getRealm();
    }

    /**
     * This method is not synchronized, so calls from several threads at once can each create an
     * instance.
     */
    public static RealmManager getInstance() {
        if (instance == null) {
            instance = new RealmManager();
        }

        return instance;
    }

    public List<E> findLimited(Class<E> type, int limit) {
        final RealmQuery<E> query = getRealm().c(type);
        query.a(limit);
        return query.a();
    }

    public void clearAll() {
        // The delete is wrapped in a begin and a commit on the shared realm; a throw between them
        // leaves the transaction open.
        getRealm().a();
        getRealm().q();
        getRealm().p();
    }

    public void saveItem(E item) {
        getRealm().a();
        // An empty array is passed for the extra flag parameters.
        ImportFlag[] m = new ImportFlag[0];
        getRealm().b(item, m);
        getRealm().p();
    }

    public void deleteAllOf(Class<E> type) {
        getRealm().a();
        getRealm().a(type);
        getRealm().p();
    }

    public void deleteFirstWhere(Class<E> type, String field, String value) {
        // Runs through a Transaction object, so the realm handles begin and commit instead of this
        // method calling them.
        getRealm().a(new DeleteFirstTransaction(this, type, field, value));
    }

    public void saveList(L list) {
        getRealm().a();
        getRealm().b(list);
        getRealm().p();
    }

    /**
     * Returns a copy of the first stored Session, or null when none is stored.
     */
    public Session findSavedTrip() {
        final Session savedTrip = getRealm().c(Session.class).b();
        if (savedTrip != null) {
            return getRealm().a(savedTrip);
        }

        return null;
    }

    public E findFirst(Class<E> type) {
        final E fObject = getRealm().c(type).b();
        if (fObject != null) {
            // The copy is returned so that the caller gets an object it can use apart from the
            // shared realm.
            return getRealm().a(fObject);
        }

        return null;
    }

    /**
     * Unlike findFirst, this returns the realm-bound object and not a copy.
     */
    public F findFirstWhere(Class<E> type, String field, String value) {
        RealmQuery<E> query = getRealm().c(type);
        query.a(field, value);
        return query.b();
    }

    public void deleteItem(E item) {
        getRealm().a();
        getRealm().b(item);
        getRealm().p();
    }

    public void saveListAsync(L list) {
        // The whole list is handed to the transaction, which copies it before writing.
        getRealm().a(new InsertListTransaction<>(this, list));
    }

    public List<E> findAll(Class<E> type) {
        return getRealm().c(type).a();
    }

    public Realm getRealm() {
        if (realm == null) {
            // The configuration is built only once, on first use; after that the cached realm is
            // returned.
            RealmConfiguration.Builder newBuilder = new RealmConfiguration.Builder();
            newBuilder.b();
            realm = Realm.b(newBuilder.a());
        }

        return realm;
    }

    // endregion


}
