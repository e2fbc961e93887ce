// Stand-in for Realm Java's RealmList: a plain list in the in-memory Realm stand-in.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
