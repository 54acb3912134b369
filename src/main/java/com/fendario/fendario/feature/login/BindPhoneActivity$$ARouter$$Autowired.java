/*
 * Reads the launching Intent's extras nickname, icon, data and type into the matching fields of a
 * BindPhoneActivity when that activity calls ARouter's inject. A missing type extra keeps the
 * field's current value, so an unset int field stays 0.
 */
package com.fendario.fendario.feature.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BindPhoneActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BindPhoneActivity substitute = (BindPhoneActivity)target;
    substitute.nickname = substitute.getIntent().getStringExtra("nickname");
    substitute.icon = substitute.getIntent().getStringExtra("icon");
    substitute.data = substitute.getIntent().getStringExtra("data");
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
