// Stand-in for the Realm-generated accessor interface that AuthToken implements (its shrunk name kept): exactly the accessors AuthToken overrides.
package io.realm;

public interface W {
    String F();
    void q(String accessToken);
    Integer ha();
    void e(Integer expiresIn);
    String O();
    void e(String refreshToken);
    String qa();
    void L(String tokenType);
}
