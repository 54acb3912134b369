/*
 * Fills WithdrawBindActivity's money, isWx and myIndexEntity from the launching intent's extras,
 * using the keys that WithdrawActivity sends.
 */
package com.fendario.fendario.feature.main.my.wallet.withdraw;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fendario.fendario.feature.main.my.MyIndexEntity;

public class WithdrawBindActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WithdrawBindActivity substitute = (WithdrawBindActivity)target;
    // A missing primitive extra keeps the field's current value, so money stays 0.0 if unset; a
    // missing myIndexEntity becomes null.
    substitute.money = substitute.getIntent().getDoubleExtra("money", substitute.money);
    substitute.isWx = substitute.getIntent().getBooleanExtra("isWx", substitute.isWx);
    substitute.myIndexEntity = (MyIndexEntity) substitute.getIntent().getParcelableExtra("myIndexEntity");
  }
}
