package com.valdafen.xloan.module.myaccountinfo.activity;

import static org.junit.Assert.*;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valdafen.xloan.AppDriver;
import com.valdafen.xloan.MainActivity;
import com.valdafen.xloan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Messages from home: an announcement and a personal message listed unread, each opened in its detail, and listed read afterwards. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest
{
	@Test
	public void openedMessagesAreRead() throws Exception
	{
		MainActivity main = AppDriver.launch();
		AppDriver.backend.announce("春节放假通知", "春节期间客服暂停服务。");
		AppDriver.backend.seedUser("13800138000", "abc12345"); // the backend welcomes a new user with a personal message
		AppDriver.logIn("13800138000", "abc12345");

		MyMsgActivity messages = open(main);
		assertEquals(View.VISIBLE, firstRow(messages, 0).findViewById(R.id.iv_read).getVisibility());
		assertEquals(View.VISIBLE, firstRow(messages, 1).findViewById(R.id.iv_read).getVisibility());
		assertTrue(firstRow(messages, 0).performClick());
		NoticePublicDetailActivity notice = AppDriver.next(NoticePublicDetailActivity.class);
		assertTrue(AppDriver.texts(notice).contains("春节放假通知\n"));
		assertTrue(AppDriver.texts(notice).contains("春节期间客服暂停服务。"));
		AppDriver.settle();
		assertTrue(firstRow(messages, 1).performClick());
		PersonMsgDetailActivity personal = AppDriver.next(PersonMsgDetailActivity.class);
		assertTrue(AppDriver.texts(personal).contains("注册成功"));
		AppDriver.settle();

		messages = open(main);
		assertEquals(View.INVISIBLE, firstRow(messages, 0).findViewById(R.id.iv_read).getVisibility());
		assertEquals(View.INVISIBLE, firstRow(messages, 1).findViewById(R.id.iv_read).getVisibility());
	}

	/** Opens the messages from home's message button and waits until both lists are loaded. */
	private static MyMsgActivity open(MainActivity main) throws Exception
	{
		AppDriver.tap(main, R.id.ib_message);
		MyMsgActivity messages = AppDriver.next(MyMsgActivity.class);
		AppDriver.waitUntil(() -> AppDriver.texts(messages).contains("春节放假通知") && AppDriver.texts(messages).contains("注册成功"));
		return messages;
	}

	/** The first row of the announcements (page 0) or the personal messages (page 1). */
	private static View firstRow(MyMsgActivity messages, int page)
	{
		View list = messages.getSupportFragmentManager().getFragments().get(page).getView();
		return ((RecyclerView) list.findViewById(R.id.rv_noticepublic)).getChildAt(0);
	}
}
