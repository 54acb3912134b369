/*
 * Copies the route extras nickName, money and isWx from the launching Intent into a
 * WithdrawConfirmActivity when ARouter's inject is called on it.
 */
package com.fendario.fendario.feature.main.my.wallet.withdraw;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WithdrawConfirmActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WithdrawConfirmActivity substitute = (WithdrawConfirmActivity)target;
    substitute.nickName = substitute.getIntent().getStringExtra("nickName");
    // The field's current value is the fallback for money and isWx, so a missing extra leaves them
    // as they were (0.0 and false by default).
    substitute.money = substitute.getIntent().getDoubleExtra("money", substitute.money);
    substitute.isWx = substitute.getIntent().getBooleanExtra("isWx", substitute.isWx);
  }
}
