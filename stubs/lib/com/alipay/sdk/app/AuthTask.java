// Stand-in for the Alipay SDK's com.alipay.sdk.app.AuthTask (not served here; an outside sign-in service), written from
// the app's callers: authV2 signs in a stand-in Alipay account at once and answers as a successful authorisation:
//   resultStatus "9000", result "success=true&result_code=200&auth_code=STANDIN_ALIPAY_AUTH_2088000000000001", memo "".
// Auth codes made by this stand-in start with AUTH_CODE_PREFIX ("STANDIN_ALIPAY_AUTH_"), followed by the stand-in
// account's Alipay user id (2088000000000001). The backend replacement accepts (only) auth codes with this prefix and
// treats the rest of the code as the Alipay user id.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    public static final String AUTH_CODE_PREFIX = "STANDIN_ALIPAY_AUTH_";
    public static final String STANDIN_USER_ID = "2088000000000001";

    public AuthTask(Activity activity) {
    }

    /**
     * authInfo is ignored and the same result comes back at once, while the SDK's authV2 blocks
     * until the user finishes in Alipay.
     */
    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("result", "success=true&result_code=200&auth_code=" + AUTH_CODE_PREFIX + STANDIN_USER_ID);
        result.put("memo", "");
        return result;
    }
}
