// Stand-in for the Realm-generated accessor interface that Wallet implements (its shrunk name kept): exactly the accessors Wallet overrides.
package io.realm;

public interface oa {
    String a();
    void a(String id);
    String i();
    void b(String owner);
    double d();
    void a(double balance);
    Integer X();
    void h(Integer lockingBalance);
    String o();
    void o(String currencyCode);
    String b();
    void x(String type);
}
