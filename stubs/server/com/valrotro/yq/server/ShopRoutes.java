// Stand-in server paths for shop lists, search and filters (jobs 3-5) (design/api.md).
package com.valrotro.yq.server;

final class ShopRoutes {

    private ShopRoutes() {
    }

    static void register(ShopServer s) {
    }
}
