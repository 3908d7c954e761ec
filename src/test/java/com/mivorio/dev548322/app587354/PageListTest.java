/*
 * Checks that the launcher lists eight pages, from Page 362173 at position 0 to Page 362863 at
 * position 7 in declared order, and that tapping position 4 opens Custompage362856.
 */
package com.mivorio.dev548322.app587354;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PageListTest {

	@Test
	public void listsTheEightPagesAndOpensTheOneTapped() {
		PageList list = Robolectric.setupActivity(PageList.class);
		ListAdapter adapter = list.getListAdapter();
		// The count is eight, not nine, because PageList leaves itself out.
		assertEquals(8, adapter.getCount());
		assertEquals("Page 362173", adapter.getItem(0).toString());
		assertEquals("Page 362863", adapter.getItem(7).toString());

		shadowOf(list.getListView()).performItemClick(4);
		Intent started = shadowOf(list).getNextStartedActivity();
		assertEquals(Custompage362856.class.getName(), started.getComponent().getClassName());
	}
}
