// Stand-in for the Realm-generated accessor interface that Invitation implements (its shrunk name kept): exactly the accessors Invitation overrides.
package io.realm;

import java.util.Date;

public interface ia {
    String a();
    String x();
    Date ba();
    void a(String id);
    void D(String invitee);
    void b(Date date);
}
