/*
 * Fills a caller-supplied map with fifteen route group names, each keyed to the group class that
 * adds that group's routes, as the splash and web classes do. Classes rather than instances are
 * stored, and a group's own loadInto must still be called to add its routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Maps each route group name to its group class.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Each key matches the group name that group passes to RouteMeta.build, as splash and web
    // show, and the entries run in alphabetical order.
    routes.put("area", ARouter$$Group$$area.class);
    routes.put("buy", ARouter$$Group$$buy.class);
    routes.put("camera", ARouter$$Group$$camera.class);
    routes.put("detail", ARouter$$Group$$detail.class);
    routes.put("home", ARouter$$Group$$home.class);
    routes.put("list", ARouter$$Group$$list.class);
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("message", ARouter$$Group$$message.class);
    routes.put("my", ARouter$$Group$$my.class);
    routes.put("order", ARouter$$Group$$order.class);
    routes.put("result", ARouter$$Group$$result.class);
    routes.put("search", ARouter$$Group$$search.class);
    routes.put("splash", ARouter$$Group$$splash.class);
    routes.put("web", ARouter$$Group$$web.class);
  }
}
