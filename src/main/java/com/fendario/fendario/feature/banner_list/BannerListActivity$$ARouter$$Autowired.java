/*
 * Runs when BannerListActivity calls ARouter's inject at the start of initView. It copies the
 * "title" and "searchConditionEntity" extras into those fields, and an absent extra leaves its
 * field null.
 */
package com.fendario.fendario.feature.banner_list;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills title and searchConditionEntity from the launching Intent.
 */
public class BannerListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BannerListActivity substitute = (BannerListActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    // This object goes unchanged into every page request, so a null here is passed on to
    // DataManager.
    substitute.searchConditionEntity = substitute.getIntent().getParcelableExtra("searchConditionEntity");
  }
}
