// Stand-in for Realm Java's RealmObjectProxy: the in-memory Realm stand-in makes no proxies, so no model instance implements it.
package io.realm.internal;

/**
 * Realm's own interface also declares realmGet$proxyState(); this stub declares only
 * realm$injectObjectContext().
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
