package com.wq.bdxq;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * <code>message ChatInfo { repeated UserInfo userInfos = 1; }</code>: the cached profiles of chat partners.
 */
public final class ChatInfo extends
    GeneratedMessageLite<ChatInfo, ChatInfo.Builder> implements MessageLiteOrBuilder {
  private ChatInfo() {
  }

  public static final int USERINFOS_FIELD_NUMBER = 1;
  private Internal.ProtobufList<UserInfo> userInfos_ = emptyProtobufList();
  public List<UserInfo> getUserInfosList() {
    return userInfos_;
  }
  public int getUserInfosCount() {
    return userInfos_.size();
  }
  public UserInfo getUserInfos(int index) {
    return userInfos_.get(index);
  }
  private void ensureUserInfosIsMutable() {
    Internal.ProtobufList<UserInfo> tmp = userInfos_;
    if (!tmp.isModifiable()) {
      userInfos_ = GeneratedMessageLite.mutableCopy(tmp);
    }
  }
  private void setUserInfos(int index, UserInfo value) {
    value.getClass();
    ensureUserInfosIsMutable();
    userInfos_.set(index, value);
  }
  private void addUserInfos(UserInfo value) {
    value.getClass();
    ensureUserInfosIsMutable();
    userInfos_.add(value);
  }
  private void removeUserInfos(int index) {
    ensureUserInfosIsMutable();
    userInfos_.remove(index);
  }

  public static ChatInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ChatInfo parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<ChatInfo, Builder> implements MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public List<UserInfo> getUserInfosList() {
      return Collections.unmodifiableList(instance.getUserInfosList());
    }
    public int getUserInfosCount() {
      return instance.getUserInfosCount();
    }
    public Builder setUserInfos(int index, UserInfo value) {
      copyOnWrite();
      instance.setUserInfos(index, value);
      return this;
    }
    public Builder addUserInfos(UserInfo value) {
      copyOnWrite();
      instance.addUserInfos(value);
      return this;
    }
    public Builder removeUserInfos(int index) {
      copyOnWrite();
      instance.removeUserInfos(index);
      return this;
    }
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ChatInfo();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
          "userInfos_",
          UserInfo.class,
        };
        String info =
            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<ChatInfo> parser = PARSER;
        if (parser == null) {
          synchronized (ChatInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<ChatInfo>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }

  private static final ChatInfo DEFAULT_INSTANCE;
  static {
    ChatInfo defaultInstance = new ChatInfo();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(ChatInfo.class, defaultInstance);
  }

  public static ChatInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<ChatInfo> PARSER;
}
