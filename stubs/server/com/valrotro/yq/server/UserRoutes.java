// Stand-in server paths for messages, profile, hobby tags and settings (jobs 16-18, 25) (design/api.md).
package com.valrotro.yq.server;

final class UserRoutes {

    private UserRoutes() {
    }

    static void register(ShopServer s) {
    }
}
