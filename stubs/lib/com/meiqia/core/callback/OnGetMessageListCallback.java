// Stand-in for the Meiqia SDK's com.meiqia.core.callback.OnGetMessageListCallback (not served here): told a list of
// messages, or the failure code and message.
package com.meiqia.core.callback;

import com.meiqia.core.bean.MQMessage;

import java.util.List;

public interface OnGetMessageListCallback {

    void onSuccess(List<MQMessage> messageList);

    void onFailure(int code, String message);
}
