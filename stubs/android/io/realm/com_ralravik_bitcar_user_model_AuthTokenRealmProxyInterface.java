// Stand-in for the Realm-generated accessor interface of AuthToken: the realmGet$/realmSet$ accessors that AuthToken overrides.
package io.realm;

public interface com_ralravik_bitcar_user_model_AuthTokenRealmProxyInterface {
    String realmGet$accessToken();
    void realmSet$accessToken(String accessToken);
    Integer realmGet$expiresIn();
    void realmSet$expiresIn(Integer expiresIn);
    String realmGet$refreshToken();
    void realmSet$refreshToken(String refreshToken);
    String realmGet$tokenType();
    void realmSet$tokenType(String tokenType);
}
