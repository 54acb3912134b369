/*
 * Injects the route extras into CarDetailActivity: it reads the "carId" int from the activity's
 * launch intent and keeps the field's current value as the default when that extra is absent.
 */
package com.fendario.fendario.feature.car_detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CarDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CarDetailActivity substitute = (CarDetailActivity) target;
    substitute.carId = substitute.getIntent().getIntExtra("carId", substitute.carId);
  }
}
