// Stand-in for TUIKit TUICore (not served here): a service reachable by name through TUICore.callService.
package com.tencent.qcloud.tuicore.interfaces;

import java.util.Map;

public interface ITUIService {
    Object onCall(String method, Map<String, Object> param);
}
