/*
 * Copies the "recordId" intent extra into TurnoverDetailActivity's recordId field when ARouter's
 * inject is called on it. If the extra is absent, getStringExtra returns null and the field is set
 * to null.
 */
package com.fendario.fendario.feature.main.my.wallet.turnover;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TurnoverDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TurnoverDetailActivity substitute = (TurnoverDetailActivity)target;
    substitute.recordId = substitute.getIntent().getStringExtra("recordId");
  }
}
