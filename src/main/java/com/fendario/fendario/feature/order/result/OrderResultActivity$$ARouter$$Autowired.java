/*
 * Copies the orderId and state extras from the launching intent into the OrderResultActivity
 * passed to inject. It is reached through ARouter's inject(this) call in that activity's initView.
 */
package com.fendario.fendario.feature.order.result;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderResultActivity substitute = (OrderResultActivity)target;
    // Each getter falls back to the field's current value, so a missing key leaves the field
    // unchanged, which is 0 on a fresh activity.
    substitute.orderId = substitute.getIntent().getLongExtra("orderId", substitute.orderId);
    substitute.state = substitute.getIntent().getIntExtra("state", substitute.state);
  }
}
