/*
 * Fills a FeaturedCarListActivity's topicId from the int extra "topicId" of the Intent that
 * launched it.
 */
package com.fendario.fendario.feature.main.home.featured;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FeaturedCarListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FeaturedCarListActivity substitute = (FeaturedCarListActivity)target;
    // The field's current value is the fallback, so an absent extra leaves topicId unchanged,
    // which is 0 if it was never set.
    substitute.topicId = substitute.getIntent().getIntExtra("topicId", substitute.topicId);
  }
}
