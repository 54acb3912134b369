package com.fendario.fendario.feature.buy_car;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills the router-annotated fields of BuyCarStep3Activity from its launch intent.
 */
public class BuyCarStep3Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast needs a BuyCarStep3Activity or a subclass. initView reads the field at once, so
    // launchers must supply the extra.
    BuyCarStep3Activity substitute = (BuyCarStep3Activity)target;
    // Reads the "createOrderResponse" parcelable extra; absent, the field becomes null.
    substitute.createOrderResponse = (com.fendario.fendario.feature.buy_car.step_2.CreateOrderResponse)substitute.getIntent().getParcelableExtra("createOrderResponse");
  }
}
