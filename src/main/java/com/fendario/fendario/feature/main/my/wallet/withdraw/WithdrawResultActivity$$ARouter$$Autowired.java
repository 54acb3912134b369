/*
 * Fills a WithdrawResultActivity's resultEntity and nickName from the launching Intent's extras
 * when ARouter's inject is called on it.
 */
package com.fendario.fendario.feature.main.my.wallet.withdraw;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fendario.fendario.feature.main.my.wallet.withdraw.entity.WithdrawResultEntity;

public class WithdrawResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WithdrawResultActivity substitute = (WithdrawResultActivity)target;
    // Returns null when the extra is absent, as on the confirm screen's failure route, and that
    // null is what selects the failure panel.
    substitute.resultEntity = (WithdrawResultEntity) substitute.getIntent().getParcelableExtra("resultEntity");
    substitute.nickName = substitute.getIntent().getStringExtra("nickName");
  }
}
