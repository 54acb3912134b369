/*
 * Reads the takeCarInfoBean parcelable from the launching intent into the OrderTakeCarInfoActivity
 * passed to inject. That activity triggers this through ARouter's inject call in initView.
 */
package com.fendario.fendario.feature.order.take_car;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fendario.fendario.feature.order.list.OrderListEntity;

public class OrderTakeCarInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderTakeCarInfoActivity substitute = (OrderTakeCarInfoActivity)target;
    // When the key is missing, getParcelableExtra gives null, which overwrites whatever the field
    // held before.
    substitute.takeCarInfoBean = (OrderListEntity.TakeCarInfoBean) substitute.getIntent().getParcelableExtra("takeCarInfoBean");
  }
}
