/*
 * Covers the four search routes from KensakuTop_Activity: genre, keyword, random pick and leftover
 * ingredients, each ending in CookMenu_Activity or CookRecipe_Activity. Each next screen is
 * started with the intent the previous one queued, so one test checks both the extras sent and
 * what the next screen lists. setUp installs the bundled databases that hold the recipes.
 */
package yda.thmmy.CookHelper.CookHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	@Before
	public void setUp() {
		TestApp.installDatabases();
	}

	@Test
	public void searchTopButtonsOpenTheirScreens() {
		KensakuTop_Activity top = TestApp.start(KensakuTop_Activity.class, null);
		// started pops the queued intents in click order, so each button is matched to its own
		// screen.
		int[] buttons = {R.id.genre_btn, R.id.keyword_btn, R.id.kantan_btn, R.id.nokorimono_btn};
		Class<?>[] screens = {KensakuGenre_Activity.class, KensakuKeyword_Activity.class,
				KensakuKantan_Activity.class, KensakuNokorimono_Activity.class};
		for (int i = 0; i < buttons.length; i++) {
			top.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), TestApp.started(top));
		}
	}

	@Test
	public void genreTapListsThatGenreAndOpensRecipe() {
		KensakuGenre_Activity genres = TestApp.start(KensakuGenre_Activity.class, null);
		ListView genreList = TestApp.list(genres);
		// There are fourteen genre rows; the tapped position is sent as SHOKUZAI_KEY, and
		// KENSAKU_KEY is 0 here but 1 on the leftovers route below.
		assertEquals(14, genreList.getAdapter().getCount());

		TestApp.tap(genreList, 1);
		Intent menuIntent = TestApp.nextStarted(genres);
		assertEquals(0, menuIntent.getIntExtra("KENSAKU_KEY", -1));
		assertEquals(1, menuIntent.getIntExtra("SHOKUZAI_KEY", -1));

		CookMenu_Activity menu = TestApp.start(CookMenu_Activity.class, menuIntent);
		ListView recipes = TestApp.list(menu);
		assertEquals(Arrays.asList("サケのムニエル", "アジの塩焼き"), TestApp.column(recipes, "title"));
		// Genre 1 holds two recipes, and each row shows its cooking time as the message; tapping
		// the second row opens recipe ID 16.
		assertEquals(Arrays.asList("時間：15分", "時間：20分"), TestApp.column(recipes, "message"));

		TestApp.tap(recipes, 1);
		Intent recipe = TestApp.nextStarted(menu);
		assertEquals(CookRecipe_Activity.class.getName(), recipe.getComponent().getClassName());
		assertEquals(16, recipe.getIntExtra("ID", -1));

		TestApp.clickMenu(menu, "トップに戻る");
		// On the menu screen, トップに戻る sets RESULT_OK and finishes; on the genre screen it only
		// finishes.
		assertEquals(Activity.RESULT_OK, shadowOf(menu).getResultCode());
		assertTrue(menu.isFinishing());
		TestApp.clickMenu(genres, "トップに戻る");
		assertTrue(genres.isFinishing());
	}

	@Test
	public void keywordSearchListsTitlesHoldingTheWord() {
		KensakuKeyword_Activity empty = TestApp.start(KensakuKeyword_Activity.class, null);
		// The search button is found by the Integer tag 0. Pressing it relaunches the same
		// activity with the typed word as keyWord and finishes the current one.
		empty.editText.setText("豆腐");
		empty.getWindow().getDecorView().findViewWithTag(0).performClick();
		Intent again = TestApp.nextStarted(empty);
		assertEquals("豆腐", again.getStringExtra("keyWord"));
		assertTrue(empty.isFinishing());

		KensakuKeyword_Activity found = TestApp.start(KensakuKeyword_Activity.class, again);
		ListView list = TestApp.list(found);
		// Only titles that contain 豆腐 are listed, in this order, and row 1 opens ID 13.
		assertEquals(Arrays.asList("わかめと豆腐の味噌汁", "麻婆豆腐"), TestApp.column(list, "title"));
		TestApp.tap(list, 1);
		assertEquals(13, TestApp.nextStarted(found).getIntExtra("ID", -1));

		KensakuKeyword_Activity none = TestApp.start(KensakuKeyword_Activity.class,
				new Intent().putExtra("keyWord", "カレー"));
		// A word that no title holds gives an empty list.
		assertEquals(0, TestApp.list(none).getAdapter().getCount());
	}

	private static AlertDialog touch(Activity activity) {
		// An ACTION_DOWN on the screen draws a random recipe, and the dialog that shows the result
		// is the latest alert.
		long now = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 160, 300, 0));
		return TestApp.dialog();
	}

	@Test
	public void randomPickNamesARecipeAndGenreLimitsTheDraw() {
		KensakuKantan_Activity kantan = TestApp.start(KensakuKantan_Activity.class, null);
		AlertDialog drawn = touch(kantan);
		String title = shadowOf(drawn).getMessage().toString();
		TestApp.press(drawn, DialogInterface.BUTTON_POSITIVE);
		Intent recipe = TestApp.nextStarted(kantan);
		assertEquals(CookRecipe_Activity.class.getName(), recipe.getComponent().getClassName());
		assertFalse(title.isEmpty());
		// The dialog message is the drawn title, and get_title of the started ID gives the same
		// text, which ties the dialog to the recipe it opens.
		assertEquals(title, kantan.get_title(recipe.getIntExtra("ID", -1)));

		TestApp.clickMenu(kantan, "ジャンルの設定");
		AlertDialog genre = TestApp.dialog();
		TestApp.tap(genre.getListView(), 2); // お魚
		TestApp.press(genre, DialogInterface.BUTTON_POSITIVE);
		// With genre row 2 chosen, ten draws in a row each give one of the two recipes the genre
		// test found for genre 1.
		for (int i = 0; i < 10; i++) {
			String fish = shadowOf(touch(kantan)).getMessage().toString();
			assertTrue(fish, fish.equals("サケのムニエル") || fish.equals("アジの塩焼き"));
		}
		TestApp.clickMenu(kantan, "トップに戻る");
		assertTrue(kantan.isFinishing());
	}

	private static AlertDialog tickAndDecide(KensakuNokorimono_Activity nokori, int[][] ticks) {
		// Each pair is a tab index and a row in that tab's list, LAYOUT[tab], and the tab is made
		// current before its row is tapped.
		for (int[] tick : ticks) {
			nokori.getTabHost().setCurrentTab(tick[0]);
			TestApp.tap((ListView) nokori.findViewById(KensakuNokorimono_Interface.LAYOUT[tick[0]]), tick[1]);
		}
		// kettei_btn opens a dialog that lists the ticked names.
		nokori.findViewById(R.id.kettei_btn).performClick();
		return TestApp.dialog();
	}

	@Test
	public void leftoversListRecipesUsingTheTickedIngredients() {
		KensakuNokorimono_Activity nokori = TestApp.start(KensakuNokorimono_Activity.class, null);
		AlertDialog chosen = tickAndDecide(nokori, new int[][] {{0, 16}, {2, 4}});
		// Tab 0 row 16 and tab 2 row 4 give ハム and たまねぎ, in tick order.
		assertEquals(Arrays.asList("ハム", "たまねぎ"), Arrays.asList(shadowOf(chosen).getItems()));

		TestApp.press(chosen, DialogInterface.BUTTON_POSITIVE);
		Intent menuIntent = TestApp.nextStarted(nokori);
		// KENSAKU_KEY 1 marks this route. SHOKUZAI_NUM is the count of ticked names, and
		// SHOKUZAI_NAME1 holds the second of them.
		assertEquals(1, menuIntent.getIntExtra("KENSAKU_KEY", -1));
		assertEquals(2, menuIntent.getIntExtra("SHOKUZAI_NUM", -1));
		assertEquals("たまねぎ", menuIntent.getStringExtra("SHOKUZAI_NAME1"));

		CookMenu_Activity menu = TestApp.start(CookMenu_Activity.class, menuIntent);
		// For these two names the menu lists these six recipes in this order.
		assertEquals(Arrays.asList("豚の生姜焼き", "ハムチーズトースト", "親子丼", "肉じゃが", "ナポリタン", "ハムエッグ"),
				TestApp.column(TestApp.list(menu), "title"));
	}

	@Test
	public void leftoversKeepTheirTicksWhenTheScreenIsRecreated() {
		ActivityController<KensakuNokorimono_Activity> nokori = Robolectric.buildActivity(KensakuNokorimono_Activity.class).setup();
		tickAndDecide(nokori.get(), new int[][] {{0, 16}});
		// The tick made before recreate survives it, so tapping tab 0 row 16 again clears that
		// tick and only たまねぎ remains.
		AlertDialog chosen = tickAndDecide(nokori.recreate().get(), new int[][] {{0, 16}, {2, 4}});
		assertEquals(Arrays.asList("たまねぎ"), Arrays.asList(shadowOf(chosen).getItems()));
	}

	@Test
	public void leftoversStartOnlyWithOneToFiveTicks() {
		AlertDialog none = tickAndDecide(TestApp.start(KensakuNokorimono_Activity.class, null), new int[0][]);
		// With no ticks, the positive button is hidden.
		assertEquals(View.GONE, none.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());

		AlertDialog six = tickAndDecide(TestApp.start(KensakuNokorimono_Activity.class, null),
				new int[][] {{0, 0}, {0, 1}, {1, 0}, {2, 0}, {3, 0}, {4, 0}});
		// All six ticks are still listed, but with more than five the positive button is hidden as
		// well.
		assertEquals(6, shadowOf(six).getItems().length);
		assertEquals(View.GONE, six.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
	}
}
