// Stand-in for the Realm-generated accessor interface of Session: the realmGet$/realmSet$ accessors that Session overrides.
package io.realm;

import com.ralravik.bitcar.user.model.AuthToken;
import com.ralravik.bitcar.user.ride.profile.UserProfile;

public interface com_ralravik_bitcar_user_model_SessionRealmProxyInterface {
    AuthToken realmGet$tokens();
    UserProfile realmGet$passenger();
    int realmGet$code();
    boolean realmGet$success();
    void realmSet$tokens(AuthToken tokens);
    void realmSet$code(int code);
    void realmSet$passenger(UserProfile passenger);
    void realmSet$success(boolean success);
}
