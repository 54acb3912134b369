/*
 * Copies the "orderId" extra from the launching Intent into OrderChangeInfoActivity.orderId when
 * ARouter injects it.
 */
package com.fendario.fendario.feature.order.change;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderChangeInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderChangeInfoActivity substitute = (OrderChangeInfoActivity)target;
    // The field's current value is the default, so a missing extra leaves it unchanged, which is 0
    // before any injection.
    substitute.orderId = substitute.getIntent().getLongExtra("orderId", substitute.orderId);
  }
}
