/*
 * Wraps one lazily opened Realm behind a process-wide instance and offers save, query and delete
 * helpers for RealmModel types. Every method goes through getRealm, which opens a default
 * configuration on first use with deleteRealmIfMigrationNeeded. A schema change therefore wipes
 * stored data instead of migrating it. Writes either bracket a call with beginTransaction and
 * commitTransaction, or hand a Realm.Transaction to executeTransaction. Some finders return
 * detached copies, while others return live managed results.
 */
package com.ralravik.bitcar.user.storage;

import com.ralravik.bitcar.user.model.Session;

import io.realm.ImportFlag;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.List;

/**
 * Manage Model class with Realm storage
 */
public class RealmManager<E extends RealmModel, L extends List<E>> {

    // region REALM DATABASE
    private static RealmManager instance;

    /**
     * Opened once and kept for the manager's lifetime. A Realm instance is bound to the thread
     * that opened it.
     */
    private Realm realm;

    private RealmManager() {
        getRealm();
    }

    /**
     * The first call creates the manager and so opens the Realm. Later calls return the same
     * object, typed raw.
     */
    public static RealmManager getInstance() {
        if (instance == null) {
            instance = new RealmManager();
        }

        return instance;
    }

    /**
     * limit is applied before findAll, so at most limit objects come back, as live managed
     * results.
     */
    public List<E> findLimited(Class<E> type, int limit) {
        final RealmQuery<E> query = getRealm().where(type);
        query.limit(limit);
        return query.findAll();
    }

    /**
     * Removes every object of every type in the Realm within one transaction.
     */
    public void clearAll() {
        getRealm().beginTransaction();
        getRealm().deleteAll();
        getRealm().commitTransaction();
    }

    public void saveItem(E item) {
        getRealm().beginTransaction();
        // Passing no ImportFlag values keeps the default copy behaviour, and an object whose
        // primary key already exists is overwritten.
        getRealm().copyToRealmOrUpdate(item, new ImportFlag[0]);
        getRealm().commitTransaction();
    }

    public void deleteAllOf(Class<E> type) {
        getRealm().beginTransaction();
        getRealm().delete(type);
        getRealm().commitTransaction();
    }

    public void deleteFirstWhere(Class<E> type, String field, String value) {
        // Unlike the bracketed writes, this transaction is committed by executeTransaction, which
        // cancels it if execute throws.
        getRealm().executeTransaction(new DeleteFirstTransaction(this, type, field, value));
    }

    public void saveList(L list) {
        getRealm().beginTransaction();
        getRealm().copyToRealmOrUpdate(list);
        getRealm().commitTransaction();
    }

    /**
     * Returns a detached copy of the first Session, or null when none is stored. The caller can
     * therefore keep and change the copy outside a transaction.
     */
    public Session findSession() {
        final Session session = getRealm().where(Session.class).findFirst();
        if (session != null) {
            return getRealm().copyFromRealm(session);
        }

        return null;
    }

    public E findFirst(Class<E> type) {
        final E first = getRealm().where(type).findFirst();
        if (first != null) {
            return getRealm().copyFromRealm(first);
        }

        return null;
    }

    /**
     * Unlike findFirst, this returns the managed object itself, which stays tied to this Realm, or
     * null when nothing matches.
     */
    public E findFirstWhere(Class<E> type, String field, String value) {
        RealmQuery<E> query = getRealm().where(type);
        query.equalTo(field, value);
        return query.findFirst();
    }

    /**
     * The item must be a managed object of this Realm, such as one returned by findFirstWhere. A
     * detached copy from findFirst or findSession cannot be deleted this way.
     */
    public void deleteItem(E item) {
        getRealm().beginTransaction();
        RealmObject.deleteFromRealm(item);
        getRealm().commitTransaction();
    }

    public void saveListAsync(L list) {
        // executeTransaction blocks the calling thread until InsertListTransaction has run and the
        // write has committed.
        getRealm().executeTransaction(new InsertListTransaction<>(this, list));
    }

    public List<E> findAll(Class<E> type) {
        return getRealm().where(type).findAll();
    }

    public Realm getRealm() {
        if (realm == null) {
            RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
            builder.deleteRealmIfMigrationNeeded();
            realm = Realm.getInstance(builder.build());
        }

        return realm;
    }

    // endregion


}
