/*
 * Registers the splash-screen route in the caller's route map, so the path /splash/WelcomeActivity
 * resolves to WelcomeActivity as an activity in group splash.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fendario.fendario.feature.splash.WelcomeActivity;

import java.util.Map;

/**
 * 闪屏功能
 */
public class ARouter$$Group$$splash implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps its mixed case, while the stored path is lowercased.
    atlas.put("/splash/WelcomeActivity", RouteMeta.build(RouteType.ACTIVITY, WelcomeActivity.class, "/splash/welcomeactivity", "splash", null, -1, -2147483648));
  }
}
