// Stand-in for Banner 1.4's com.youth.banner.listener.OnBannerListener (not served here): told the position of the
// banner page the user taps.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
