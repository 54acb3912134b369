/*
 * Adds the web route to the caller's route map, so the path /web/WebActivity resolves to
 * WebActivity within group web.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fendario.fendario.feature.web.WebActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Route group "web": WebActivity with string extras "title" and "url".
 */
public class ARouter$$Group$$web implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The parameter map is an anonymous HashMap subclass filled by an instance initializer, and
    // both keys carry the same code.
    atlas.put("/web/WebActivity", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/web/webactivity", "web", new HashMap<String, Integer>() {{put("title", 8); put("url", 8); }}, -1, -2147483648));
  }
}
