/*
 * Fills the @Autowired orderId field of OrderAdditionalInfoActivity from the launching intent when
 * ARouter injects into that activity.
 */
package com.fendario.fendario.feature.order.additional;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderAdditionalInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderAdditionalInfoActivity substitute = (OrderAdditionalInfoActivity)target;
    // If the intent has no "orderId" extra, the field keeps its current value, which is 0 unless
    // it was already set.
    substitute.orderId = substitute.getIntent().getLongExtra("orderId", substitute.orderId);
  }
}
