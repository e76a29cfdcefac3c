// Stand-in for Umeng push's com.umeng.message.entity.UMessage (see PushAgent): a push message, of
// which the app reads its extra key/value pairs.
package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

public class UMessage {

    public Map<String, String> extra = new HashMap<>();
}
