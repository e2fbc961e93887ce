// Stand-in for the Realm-generated accessor interface that PaymentCard implements (its shrunk name kept): exactly the accessors PaymentCard overrides.
package io.realm;

import com.ralravik.bitcar.user.model2.CardExpiry;

public interface S {
    String a();
    void a(String id);
    String t();
    void A(String lastNumber);
    String u();
    void H(String paymentGateway);
    String V();
    void i(String supplier);
    int s();
    void b(int primary);
    Integer e();
    void a(Integer status);
    Integer N();
    void c(Integer ownerType);
    String i();
    void b(String owner);
    CardExpiry W();
    void a(CardExpiry expDate);
    boolean D();
    void c(boolean selected);
}
