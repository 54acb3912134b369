/*
 * Fills an OrderCancelActivity's orderCancelEntity field from the intent's Parcelable extra keyed
 * "orderCancelEntity". inject receives the activity as a plain Object and casts it.
 */
package com.fendario.fendario.feature.order.cancel;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderCancelActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderCancelActivity substitute = (OrderCancelActivity)target;
    // getParcelableExtra gives null when the launching intent lacks this extra.
    substitute.orderCancelEntity = (com.fendario.fendario.feature.order.cancel.OrderCancelEntity)substitute.getIntent().getParcelableExtra("orderCancelEntity");
  }
}
