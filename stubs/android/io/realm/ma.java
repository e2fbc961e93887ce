// Stand-in for the Realm-generated accessor interface that Transaction implements (its shrunk name kept): exactly the accessors Transaction overrides.
package io.realm;

import java.util.Date;

public interface ma {
    String a();
    void a(String id);
    String G();
    void t(String notes);
    String q();
    void u(String passengerId);
    Integer z();
    void g(Integer method);
    Integer b();
    void d(Integer type);
    Double m();
    void a(Double amount);
    Date n();
    void a(Date createdAt);
    Integer g();
    void f(Integer isSuccess);
}
