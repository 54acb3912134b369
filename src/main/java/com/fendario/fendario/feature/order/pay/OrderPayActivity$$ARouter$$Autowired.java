/*
 * Runs when ARouter.inject is called on OrderPayActivity, reading its two @Autowired entities from
 * the Intent that started it. Each is taken as a Parcelable extra under its field name. An absent
 * extra leaves that field null, and the activity relies on this to choose between the list entity
 * and the detail entity.
 */
package com.fendario.fendario.feature.order.pay;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fendario.fendario.feature.order.detail.OrderDetailEntity;
import com.fendario.fendario.feature.order.list.OrderListEntity;

public class OrderPayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderPayActivity substitute = (OrderPayActivity)target;
    substitute.orderListEntity = (OrderListEntity)substitute.getIntent().getParcelableExtra("orderListEntity");
    substitute.orderDetailEntity = (OrderDetailEntity)substitute.getIntent().getParcelableExtra("orderDetailEntity");
  }
}
