// Stand-in for UMeng Share 6.0 (not served; an outside service): the share result listener (the app implements no method of it).
package com.umeng.socialize;

public interface UMShareListener {
}
