// Stand-in for the Realm-generated accessor interface that Session implements (its shrunk name kept): exactly the accessors Session overrides.
package io.realm;

import com.ralravik.bitcar.user.model.AuthToken;
import com.ralravik.bitcar.user.ride.profile.UserProfile;

public interface U {
    AuthToken v();
    UserProfile f();
    int K();
    boolean g();
    void a(AuthToken tokens);
    void c(int code);
    void a(UserProfile passenger);
    void a(boolean success);
}
