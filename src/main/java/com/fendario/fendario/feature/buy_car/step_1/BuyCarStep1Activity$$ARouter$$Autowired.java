/*
 * Fills BuyCarStep1Activity's spuId from its launching intent when ARouter injection runs, and
 * also looks up ARouter's SerializationService.
 */
package com.fendario.fendario.feature.buy_car.step_1;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BuyCarStep1Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BuyCarStep1Activity substitute = (BuyCarStep1Activity)target;
    // Reads the "spuId" int extra and falls back to the field's current value when the extra is
    // absent, so by default it stays 0.
    substitute.spuId = substitute.getIntent().getIntExtra("spuId", substitute.spuId);
  }
}
