/*
 * Fills the two @Autowired fields of OrderPriceMatchActivity when ARouter's inject is called on
 * that activity, reading each as a Parcelable extra of its launching Intent under a key equal to
 * the field name. An extra the caller did not supply leaves its field null, which is how the
 * activity tells which of the two sources it was opened with.
 */
package com.fendario.fendario.feature.order.match;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fendario.fendario.feature.order.detail.OrderDetailEntity;
import com.fendario.fendario.feature.order.list.OrderListEntity;

public class OrderPriceMatchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderPriceMatchActivity substitute = (OrderPriceMatchActivity)target;
    substitute.orderListEntity = (OrderListEntity)substitute.getIntent().getParcelableExtra("orderListEntity");
    substitute.orderDetailEntity = (OrderDetailEntity)substitute.getIntent().getParcelableExtra("orderDetailEntity");
  }
}
