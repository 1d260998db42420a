// Stand-in for ConvenientBanner 2.0.x (jcenter only, not served): makes a Holder for each page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {

    H createHolder();
}
