// Stand-in for ConvenientBanner 2.0.x (jcenter only, not served): a banner page was tapped.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {

    void onItemClick(int position);
}
