// Stand-in for Realm Java's RealmConfiguration: names the in-memory store a Realm stand-in opens.
package io.realm;

public class RealmConfiguration {
    final String name;

    RealmConfiguration(String name) {
        this.name = name;
    }

    public static class Builder {
        private final String name = "default.realm";

        public Builder() {
            if (Realm.context == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
        }

        // Nothing is migrated in memory, so there is never anything to delete.
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(name);
        }
    }
}
