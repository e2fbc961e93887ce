// Stand-in for the Realm-generated accessor interface of Wallet: the realmGet$/realmSet$ accessors that Wallet overrides.
package io.realm;

public interface com_ralravik_bitcar_user_payment_WalletRealmProxyInterface {
    String realmGet$id();
    void realmSet$id(String id);
    String realmGet$owner();
    void realmSet$owner(String owner);
    double realmGet$balance();
    void realmSet$balance(double balance);
    Integer realmGet$lockingBalance();
    void realmSet$lockingBalance(Integer lockingBalance);
    String realmGet$currencyCode();
    void realmSet$currencyCode(String currencyCode);
    String realmGet$type();
    void realmSet$type(String type);
}
