// Stand-in for the Realm-generated accessor interface of Transaction: the realmGet$/realmSet$ accessors that Transaction overrides.
package io.realm;

import java.util.Date;

public interface com_ralravik_bitcar_user_payment_TransactionRealmProxyInterface {
    String realmGet$id();
    void realmSet$id(String id);
    String realmGet$notes();
    void realmSet$notes(String notes);
    String realmGet$passengerId();
    void realmSet$passengerId(String passengerId);
    Integer realmGet$method();
    void realmSet$method(Integer method);
    Integer realmGet$type();
    void realmSet$type(Integer type);
    Double realmGet$amount();
    void realmSet$amount(Double amount);
    Date realmGet$createdAt();
    void realmSet$createdAt(Date createdAt);
    Integer realmGet$isSuccess();
    void realmSet$isSuccess(Integer isSuccess);
}
