/*
 * Fills CarListActivity's topicId and topicTitle from the launching intent's extras when ARouter
 * injects it.
 */
package com.fendario.fendario.feature.car_list;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CarListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CarListActivity substitute = (CarListActivity)target;
    // A missing extra leaves topicId at its current value.
    substitute.topicId = substitute.getIntent().getIntExtra("topicId", substitute.topicId);
    // No default is given, so a missing extra sets topicTitle to null.
    substitute.topicTitle = substitute.getIntent().getStringExtra("topicTitle");
  }
}
