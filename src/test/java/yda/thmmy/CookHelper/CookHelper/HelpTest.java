/*
 * Drives the help screens under Robolectric. Help_Activity is started with a MODE extra, and its
 * list rows and tap dialogs are checked against the Help_Interface tables. HowTo_Activity's topics
 * are checked against HowTo_Interface. Implementing Help_Interface lets the tests name
 * KIRIKATA_TITLE, KIRIKATA_MESSAGE and KAISETU_TITLE unqualified.
 */
package yda.thmmy.CookHelper.CookHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HelpTest implements Help_Interface {

	/**
	 * Starts Help_Activity with the given MODE and returns the first ListView found in its window;
	 * modes 0, 1 and 2 are the three pages tested below.
	 */
	private static ListView help(int mode) {
		return TestApp.list(TestApp.start(Help_Activity.class, new Intent().putExtra("MODE", mode)));
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** The text of the first TextView in the view. */
	private static CharSequence firstText(View view) {
		// Searches depth first with children in order, so the first TextView met wins; null means
		// the subtree holds none.
		if (view instanceof TextView) return ((TextView) view).getText();
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				CharSequence found = firstText(((ViewGroup) view).getChildAt(i));
				if (found != null) return found;
			}
		return null;
	}

	@Test
	public void cutsListShortMessagesAndOpenTheWholeOne() {
		ListView cuts = help(0);
		assertEquals(Arrays.asList((Object[]) KIRIKATA_TITLE), TestApp.column(cuts, "title"));
		// Row 4's list message is cut short and ends in an ellipsis, while the dialog opened below
		// shows the whole of KIRIKATA_MESSAGE[4].
		assertEquals("細長い円筒形の素材を...", TestApp.column(cuts, "message").get(4));

		TestApp.tap(cuts, 4);
		View detail = shadowOf(TestApp.dialog()).getView();
		assertEquals(KIRIKATA_TITLE[4], text(detail, R.id.kaisetu_title));
		assertEquals(KIRIKATA_MESSAGE[4], text(detail, R.id.kaisetu_coment));
		ImageView image = (ImageView) detail.findViewById(R.id.kaisetu_image);
		assertEquals(R.drawable.kirikata_sogi, shadowOf(image.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void spoonsOpenTheirOwnLayoutsAndIngredientsAreListed() {
		ListView spoons = help(1);
		assertEquals(3, spoons.getAdapter().getCount());
		int[] roots = {R.id.kosaji_layout, R.id.oosaji_layout, R.id.tekiryo_layout};
		String[] measures = {"5ml", "15ml", "適量"};
		for (int i = 0; i < roots.length; i++) {
			TestApp.tap(spoons, i);
			View body = shadowOf(TestApp.dialog()).getView();
			// Each row opens a dialog whose root view is that row's own layout, matched by id,
			// rather than one shared title-and-message view.
			assertEquals(roots[i], body.getId());
			assertTrue(firstText(body).toString().contains(measures[i]));
		}
		// Mode 2 lists KAISETU_TITLE in its order.
		assertEquals(Arrays.asList((Object[]) KAISETU_TITLE), TestApp.column(help(2), "title"));
	}

	@Test
	public void howToShowsEachTopicAndCloses() {
		// HowTo_Activity is started with no intent extras at all.
		HowTo_Activity howTo = TestApp.start(HowTo_Activity.class, null);
		ListView topics = TestApp.list(howTo);
		assertEquals(Arrays.asList((Object[]) HowTo_Interface.TITLE), TestApp.column(topics, "title"));

		TestApp.tap(topics, 2);
		AlertDialog topic = TestApp.dialog();
		assertEquals(HowTo_Interface.TITLE[2], shadowOf(topic).getTitle().toString());
		assertEquals(HowTo_Interface.MESSAGE[2], shadowOf(topic).getMessage().toString());

		// The options item トップに戻る only has to finish the activity, so isFinishing is checked
		// rather than a started intent.
		TestApp.clickMenu(howTo, "トップに戻る");
		assertTrue(howTo.isFinishing());
	}
}
