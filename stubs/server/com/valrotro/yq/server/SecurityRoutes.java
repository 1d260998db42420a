// Stand-in server paths for passwords, phone and talent tasks (jobs 23, 24) (design/api.md).
package com.valrotro.yq.server;

final class SecurityRoutes {

    private SecurityRoutes() {
    }

    static void register(ShopServer s) {
    }
}
