// Stand-in for the Realm-generated accessor interface of PaymentCard: the realmGet$/realmSet$ accessors that PaymentCard overrides.
package io.realm;

import com.ralravik.bitcar.user.model2.CardExpiry;

public interface com_ralravik_bitcar_user_model_PaymentCardRealmProxyInterface {
    String realmGet$id();
    void realmSet$id(String id);
    String realmGet$lastNumber();
    void realmSet$lastNumber(String lastNumber);
    String realmGet$paymentGateway();
    void realmSet$paymentGateway(String paymentGateway);
    String realmGet$supplier();
    void realmSet$supplier(String supplier);
    int realmGet$primary();
    void realmSet$primary(int primary);
    Integer realmGet$status();
    void realmSet$status(Integer status);
    Integer realmGet$ownerType();
    void realmSet$ownerType(Integer ownerType);
    String realmGet$owner();
    void realmSet$owner(String owner);
    CardExpiry realmGet$expDate();
    void realmSet$expDate(CardExpiry expDate);
    boolean realmGet$selected();
    void realmSet$selected(boolean selected);
}
