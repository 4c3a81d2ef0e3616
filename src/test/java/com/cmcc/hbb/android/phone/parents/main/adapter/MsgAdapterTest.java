/*
 * Exercises the messages-tab adapter under Robolectric. Two message-centre rows are set, an unread
 * update is pushed for one of them, and then the list is cleared and refilled with a single chat
 * conversation. The test expects the centre rows to come back ahead of the chat row in their
 * original order. It also expects the number last reported to the change listener to stay at the
 * pushed unread total.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.main.model.CenterMsgEntity;
import com.cmcc.hbb.android.phone.parents.main.model.MsgEntity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.telvavex.hbb.data.msgcenter.responseentity.GroupPushMsgEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MsgAdapterTest {

    /**
     * The messages tab: the message centre rows stay first whatever happens to the conversations
     * (also after the list was cleared on a baby switch), and the tab badge hears the unread total.
     */
    @Test
    public void centreRowsStayFirstAndTheBadgeHearsTheUnreadTotal() {
        MsgAdapter adapter = new MsgAdapter(RuntimeEnvironment.getApplication());
        // Collects every number the adapter reports, in order, and the assertions read only the
        // last element.
        final List<Integer> badge = new ArrayList<>();
        adapter.setMsgNumChagneListener(new MsgAdapter.onMsgNumChagneListener() {
            @Override
            public void onChange(int number) {
                badge.add(number);
            }
        });
        MsgEntity news = new MsgEntity(MsgEntity.TYPE_CENTRE_MGS, new CenterMsgEntity(1, 11, -1, 0, R.string.tab_home, 0));
        MsgEntity like = new MsgEntity(MsgEntity.TYPE_CENTRE_MGS, new CenterMsgEntity(4, 1, -1, 0, R.string.tab_mine, 0));
        adapter.setCenterMsg(Arrays.asList(news, like));

        GroupPushMsgEntity likes = new GroupPushMsgEntity(4);
        likes.unReadMsgCount = 2;
        // Pushes an unread count of 2 for group 4, the value the second centre row was built with,
        // so the listener's latest report must then be 2.
        adapter.changeCenterMsgs(Collections.singletonList(likes));
        assertEquals(2, (int) badge.get(badge.size() - 1));

        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("teacher1", EMConversation.EMConversationType.Chat, true);
        MsgEntity chat = new MsgEntity(MsgEntity.TYPE_CHAT_MSG, conversation);

        // Clearing and then replacing the chat data must not drop the centre rows, so the list is
        // expected to hold three items: the two centre rows and then the chat.
        adapter.clear();
        adapter.replaceAllIMDatas(Collections.singletonList(chat));
        assertEquals(3, adapter.getItemCount());
        assertSame(news, adapter.getDatas().get(0));
        assertSame(like, adapter.getDatas().get(1));
        assertSame(chat, adapter.getDatas().get(2));
        // Neither the clear nor the replacement may change the last reported total, so it still
        // reads 2.
        assertEquals(2, (int) badge.get(badge.size() - 1));
    }
}
