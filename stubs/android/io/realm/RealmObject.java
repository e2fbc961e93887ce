// Stand-in for Realm Java's RealmObject: base class of stored models; remembers the in-memory Realm that holds it.
package io.realm;

public abstract class RealmObject implements RealmModel {
    // Set while the object is a row of a Realm (managed); transient so Gson never writes it.
    transient Realm realm;

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        Realm realm = object instanceof RealmObject ? ((RealmObject) object).realm : null;
        if (realm == null) throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        realm.remove((RealmObject) object);
    }
}
