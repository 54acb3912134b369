/*
 * Copies the launching intent's "orderId" long extra into OrderAppraiseActivity.orderId when
 * ARouter.inject(activity) runs, which initView does before it reads orderId.
 */
package com.fendario.fendario.feature.order.appraise;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderAppraiseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderAppraiseActivity substitute = (OrderAppraiseActivity)target;
    // A missing extra keeps the field's current value, which is 0 unless it was set earlier.
    substitute.orderId = substitute.getIntent().getLongExtra("orderId", substitute.orderId);
  }
}
