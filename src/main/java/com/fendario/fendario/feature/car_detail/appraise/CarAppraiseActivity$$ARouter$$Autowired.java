/*
 * Copies the spuId extra from the launching intent into a CarAppraiseActivity when ARouter injects
 * it.
 */
package com.fendario.fendario.feature.car_detail.appraise;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CarAppraiseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not a CarAppraiseActivity.
    CarAppraiseActivity substitute = (CarAppraiseActivity)target;
    // The field's current value is the default, so a missing extra leaves spuId unchanged.
    substitute.spuId = substitute.getIntent().getIntExtra("spuId", substitute.spuId);
  }
}
