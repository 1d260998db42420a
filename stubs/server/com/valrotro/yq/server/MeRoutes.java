// Stand-in server paths for orders, reviews, balance and bank cards (jobs 19, 21, 22) (design/api.md).
package com.valrotro.yq.server;

final class MeRoutes {

    private MeRoutes() {
    }

    static void register(ShopServer s) {
    }
}
