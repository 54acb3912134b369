/*
 * Fills CxeCertificationActivity's isFail field from the launching intent's boolean isFail extra
 * when ARouter injection runs.
 */
package com.fendario.fendario.feature.main.my.info.cxe;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CxeCertificationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CxeCertificationActivity substitute = (CxeCertificationActivity)target;
    // The current field value is the default, so a missing extra leaves isFail unchanged.
    substitute.isFail = substitute.getIntent().getBooleanExtra("isFail", substitute.isFail);
  }
}
