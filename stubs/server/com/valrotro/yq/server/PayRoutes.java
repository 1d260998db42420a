// Stand-in server paths for merchant detail, coupons and payment (jobs 6-8) (design/api.md).
package com.valrotro.yq.server;

final class PayRoutes {

    private PayRoutes() {
    }

    static void register(ShopServer s) {
    }
}
