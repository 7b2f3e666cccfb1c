/*
 * Wires HomeTabFragment's pager and tab strip to an inflated layout and routes page selection to
 * the fragment. The constructor finds and casts both views, and it keeps the pager and its
 * listener so that unbind can detach them. Analytics calls surround each selection callback, while
 * scroll and scroll-state events are ignored. unbind can succeed only once.
 */
package com.bs.ecommerce.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.bs.ecommerce.utils.custom_controls.LockableViewPager;
import com.google.android.material.tabs.TabLayout;
import com.pfcti.clubpromerica.R;

import butterknife.internal.Utils;

import app.timing.Analytics;

public class HomeTabFragment_ViewBinding implements Unbinder {
  public HomeTabFragment target;

  public View pagerView;

  public ViewPager.OnPageChangeListener pagerOnPageChangeListener;

  @UiThread
  public HomeTabFragment_ViewBinding(HomeTabFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.vp_Home, "field 'vpHome' and method 'onPageScrollStateChanged'");
    target.vpHome = Utils.castView(view, R.id.vp_Home, "field 'vpHome'", LockableViewPager.class);
    // Kept so unbind can remove the listener from this same pager after the fragment's own field
    // has been nulled.
    pagerView = view;
    pagerOnPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        Analytics.trackScreen();
        try {
            // The selected position is passed as the fragment method's only argument. The
            // PageSelected event is ended on both the normal and the failing path, and any
            // exception is rethrown after that.
            target.onPageScrollStateChanged(position);
            Analytics.endEvent(Analytics.AnalyticsEvent.PageSelected);
        } catch (Throwable t) {
            Analytics.endEvent(Analytics.AnalyticsEvent.PageSelected);
            throw t;
        }
      }

      @Override
      public void onPageScrolled(int position, float positionOffset,
          int positionOffsetPixels) {
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(pagerOnPageChangeListener);
    target.tlHome = Utils.castView(Utils.findRequiredView(source, R.id.tl_Home, "field 'tlHome'"), R.id.tl_Home, "field 'tlHome'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTabFragment target = this.target;
    // A second call throws, so the pager listener is removed at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment fields are cleared first; pagerView still holds the pager for removing the
    // listener afterwards.
    target.vpHome = null;
    target.tlHome = null;

    ((ViewPager) pagerView).removeOnPageChangeListener(pagerOnPageChangeListener);
    pagerOnPageChangeListener = null;
    pagerView = null;
  }
}
