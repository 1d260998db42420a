// Stand-in server paths for u-circle posts, user home pages and follows (jobs 11-15) (design/api.md).
package com.valrotro.yq.server;

final class CircleRoutes {

    private CircleRoutes() {
    }

    static void register(ShopServer s) {
    }
}
