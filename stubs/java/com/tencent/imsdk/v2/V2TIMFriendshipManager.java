// Stand-in for the Tencent IM SDK (not served here): blacklist add/remove through the relay.
package com.tencent.imsdk.v2;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

public class V2TIMFriendshipManager {
    V2TIMFriendshipManager() {}

    public void addToBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        change("add", userIDList, callback);
    }

    public void deleteFromBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        change("remove", userIDList, callback);
    }

    private void change(String op, List<String> ids, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        V2TIMManager.call(() -> {
            JsonObject body = new JsonObject();
            JsonArray a = new JsonArray();
            for (String id : ids) a.add(id);
            body.add("ids", a);
            V2TIMManager.getInstance().http("POST", "im/blacklist/" + op, body);
            List<V2TIMFriendOperationResult> out = new ArrayList<>();
            // Every id is reported with result code 0 and empty info once the POST returns. The
            // SDK reports each user's own result instead.
            for (String id : ids) out.add(new V2TIMFriendOperationResult(id, 0, ""));
            return out;
        }, callback);
    }
}
