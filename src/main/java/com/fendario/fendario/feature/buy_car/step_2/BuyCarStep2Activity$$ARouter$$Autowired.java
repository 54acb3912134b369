/*
 * Copies the parcelable extra "createOrderEntity" from the target activity's launch intent into
 * its createOrderEntity field. The activity triggers this by calling ARouter's inject in initView,
 * so the field is set before any handler reads it.
 */
package com.fendario.fendario.feature.buy_car.step_2;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BuyCarStep2Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BuyCarStep2Activity substitute = (BuyCarStep2Activity)target;
    substitute.createOrderEntity = (com.fendario.fendario.feature.buy_car.step_2.CreateOrderEntity)substitute.getIntent().getParcelableExtra("createOrderEntity");
  }
}
