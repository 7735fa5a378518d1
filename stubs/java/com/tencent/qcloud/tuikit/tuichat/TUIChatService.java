// Stand-in for TUIKit TUIChat (not served here): custom-message registry (bean + view holder per businessID), the chat page fragment, and the "TUIChatService" display-string service.
package com.tencent.qcloud.tuikit.tuichat;

import android.view.View;
import android.view.ViewGroup;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.interfaces.ITUIService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIBaseChatFragment;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageBaseHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.TextMessageHolder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUIChatService implements ITUIService {
    public static final String BUSINESS_ID_KEY = "businessID";
    private static final TUIChatService INSTANCE = new TUIChatService();
    private static final Map<String, Class<? extends TUIMessageBean>> BEANS = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Class<? extends MessageBaseHolder>> HOLDERS = new ConcurrentHashMap<>();
    private static final List<Class<? extends MessageBaseHolder>> VIEW_TYPES = new CopyOnWriteArrayList<>();
    private static volatile Class<? extends TUIBaseChatFragment> chatFragment;

    static {
        VIEW_TYPES.add(TextMessageHolder.class);
        TUICore.registerService("TUIChatService", INSTANCE);
    }

    public static TUIChatService getInstance() { return INSTANCE; }

    /**
     * Custom messages whose JSON has {"businessID": businessID} become {@code beanClass} (public no-arg constructor)
     * and are drawn by {@code holderClass} (public constructor taking the item View).
     */
    public static void registerCustomMessage(String businessID, Class<? extends TUIMessageBean> beanClass,
                                             Class<? extends MessageBaseHolder> holderClass) {
        BEANS.put(businessID, beanClass);
        HOLDERS.put(beanClass, holderClass);
        if (!VIEW_TYPES.contains(holderClass)) VIEW_TYPES.add(holderClass);
    }

    /** The fragment TUIC2CChatActivity hosts; it gets the ChatInfo as argument "chatInfo". */
    public static void setChatFragment(Class<? extends TUIBaseChatFragment> fragmentClass) { chatFragment = fragmentClass; }

    public static TUIBaseChatFragment newChatFragment() {
        Class<? extends TUIBaseChatFragment> c = chatFragment;
        try {
            return c == null ? new TUIC2CChatActivity.DefaultChatFragment() : c.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + c, e);
        }
    }

    public static TUIMessageBean parse(V2TIMMessage message) {
        if (message == null) return null;
        TUIMessageBean bean = null;
        if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            Class<? extends TUIMessageBean> c = BEANS.get(businessId(new String(message.getCustomElem().getData(), StandardCharsets.UTF_8)));
            try {
                if (c != null) bean = c.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException ignored) { }
        }
        if (bean == null) bean = new TextMessageBean();
        bean.setCommonAttribute(message);
        bean.onProcessMessage(message);
        return bean;
    }

    public static String getDisplayString(V2TIMMessage message) {
        TUIMessageBean b = parse(message);
        return b == null ? null : b.onGetDisplayString();
    }

    public static int getViewType(TUIMessageBean bean) {
        Class<? extends MessageBaseHolder> h = bean == null ? null : HOLDERS.get(bean.getClass());
        int i = h == null ? -1 : VIEW_TYPES.indexOf(h);
        return Math.max(i, 0);
    }

    public static MessageBaseHolder createHolder(ViewGroup parent, int viewType) {
        View item = MessageBaseHolder.createItemView(parent.getContext());
        Class<? extends MessageBaseHolder> c = viewType < VIEW_TYPES.size() ? VIEW_TYPES.get(viewType) : TextMessageHolder.class;
        try {
            return c.getConstructor(View.class).newInstance(item);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + c, e);
        }
    }

    private static String businessId(String json) {
        try {
            JsonElement e = JsonParser.parseString(json);
            JsonElement id = e.isJsonObject() ? e.getAsJsonObject().get(BUSINESS_ID_KEY) : null;
            return id == null || id.isJsonNull() ? "" : id.getAsString();
        } catch (RuntimeException e) {
            return "";
        }
    }

    @Override
    public Object onCall(String method, Map<String, Object> param) {
        if ("getDisplayString".equals(method) && param != null && param.get("v2TIMMessage") instanceof V2TIMMessage)
            return getDisplayString((V2TIMMessage) param.get("v2TIMMessage"));
        return null;
    }
}
