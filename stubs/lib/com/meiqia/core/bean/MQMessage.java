// Stand-in for the Meiqia SDK's com.meiqia.core.bean.MQMessage (not served here): a chat message; the app only counts
// them, and the stand-in MQManager reports none.
package com.meiqia.core.bean;

public class MQMessage {
}
