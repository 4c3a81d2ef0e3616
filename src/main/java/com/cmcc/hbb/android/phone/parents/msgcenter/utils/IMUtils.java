/*
 * Turns an incoming chat SDK message into the data a notification is built from. The body becomes
 * display text, and the message's extension map is copied by reflection into an IMExtraDataEntity
 * to get the sender's name, avatar and relation. The conversation's unread count decides whether a
 * count prefix is added. convertMapToEntity is the reflective copier and works on any object, not
 * only this entity.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.utils;

import android.support.annotation.NonNull;

import com.cmcc.hbb.android.phone.parents.base.model.IMNotificationEntity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.telvavex.hbb.data.im.responseentity.IMExtraDataEntity;

import java.lang.reflect.Field;
import java.util.Map;

public class IMUtils {

    @NonNull
    public static IMNotificationEntity createNotificationEntity(EMMessage message) {
        // The conversation found by the message's id supplies the unread count and the chat type
        // that shape the text below.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(message.conversationId());

        // 消息体
        String content = "";
        // Message types other than voice, image and text leave the body as an empty string.
        if (message.getType() == EMMessage.Type.VOICE) {
            content = "[语音]";
        } else if (message.getType() == EMMessage.Type.IMAGE) {
            content = "[图片]";
        } else if (message.getType() == EMMessage.Type.TXT) {
            EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
            content = txtBody.getMessage();
        }

        IMExtraDataEntity extraDataEntity = new IMExtraDataEntity();//convert extra
        // 扩展字段转实体类 拿到对应的用户
        IMUtils.convertMapToEntity(message.ext(), extraDataEntity);

        // Group messages always get the sender's name before the body. One-to-one messages get it
        // only along with a count prefix, once more than one message is unread. For example, a
        // group with 3 unread where sender A says hi yields [3条]A：hi, and a group with 1 unread
        // yields A：hi.
        int count = conversation.getUnreadMsgCount();
        // 在通知中心 提醒 消息正文
        if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {
            if (count > 1) {
                content = "[" + count + "条]" + extraDataEntity.currentChatUser + "：" + content;
            } else {
                content = extraDataEntity.currentChatUser + "：" + content;
            }
        } else {
            if (count > 1) {
                content = "[" + count + "条]" + extraDataEntity.currentChatUser + "：" + content;
            }
        }
        IMNotificationEntity entity = new IMNotificationEntity(conversation.getType().ordinal(), message.conversationId(),
                extraDataEntity.currentChatUser, extraDataEntity.currentChatUserAvatar,
                extraDataEntity.relation, content, conversation.getUnreadMsgCount());
        return entity;
    }

    /**
     * 通过反射：
     * 遍历实体类（含父类）的所有字段  以字段名为key从map中取值
     * 然后设置实体类里面对应字段的value
     * @param map
     * @param entity
     * @param <T>
     */
    public static <T> void convertMapToEntity(Map<String, Object> map, T entity) {
        // Every declared field of the class and of each superclass up to Object is assigned
        // map.get(name), so fields with no matching key are set to null. A null map leaves the
        // entity untouched. Any exception, such as a value of the wrong type, stops the copy at
        // that field and is only printed.
        if (map != null) {
            Class<?> c = entity.getClass();
            try {
                while (c != Object.class) {
                    Field[] fields = c.getDeclaredFields();
                    for (Field f : fields) {
                        f.setAccessible(true);
                        String name = f.getName();
                        f.set(entity, map.get(name));
                    }
                    c = c.getSuperclass();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
