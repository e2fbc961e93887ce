// Stand-in for Realm Java's ImportFlag: accepted by the copy methods of the in-memory Realm stand-in, which ignores it.
package io.realm;

public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
