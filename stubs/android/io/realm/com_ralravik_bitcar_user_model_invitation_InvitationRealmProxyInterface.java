// Stand-in for the Realm-generated accessor interface of Invitation: the realmGet$/realmSet$ accessors that Invitation overrides.
package io.realm;

import java.util.Date;

public interface com_ralravik_bitcar_user_model_invitation_InvitationRealmProxyInterface {
    String realmGet$id();
    String realmGet$invitee();
    Date realmGet$date();
    void realmSet$id(String id);
    void realmSet$invitee(String invitee);
    void realmSet$date(Date date);
}
