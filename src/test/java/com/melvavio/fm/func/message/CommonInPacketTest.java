/*
 * Checks that CommonInPacket maps a JSON reply onto a root entity, with code and msg at the top
 * and RESULT holding nested data, and that it yields null instead of throwing when the reply is
 * not JSON.
 */
package com.melvavio.fm.func.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.quavanex.hairMajordomo.model.UserRootEntity;

import org.junit.Test;

public class CommonInPacketTest {

	@Test
	public void mapsCodeMsgAndNestedResultOntoTheRootEntity() {
		// The snake_case keys map onto getters of the same spelling, such as getPage_num_total and
		// isPush_flg.
		String reply = "{\"code\":0,\"msg\":\"ok\",\"RESULT\":{\"page_num_total\":3,"
				+ "\"data\":{\"id\":\"7\",\"name\":\"张三\",\"push_flg\":true}}}";
		UserRootEntity root = new CommonInPacket<UserRootEntity>(reply).parseData(UserRootEntity.class);
		assertEquals(0, root.getCode());
		assertEquals("ok", root.getMsg());
		assertEquals(3, root.getRESULT().getPage_num_total());
		assertEquals("张三", root.getRESULT().getData().getName());
		assertEquals(true, root.getRESULT().getData().isPush_flg());
	}

	@Test
	public void givesNullForAReplyThatDoesNotParse() {
		// Both an HTML error page and an empty string count as not parsing.
		assertNull(new CommonInPacket<UserRootEntity>("<html>502</html>").parseData(UserRootEntity.class));
		assertNull(new CommonInPacket<UserRootEntity>("").parseData(UserRootEntity.class));
	}
}
