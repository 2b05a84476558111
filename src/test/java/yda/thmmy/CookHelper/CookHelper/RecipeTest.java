/*
 * Exercises CookRecipe_Activity for recipe ID 0 and the shopping-list flow around it. Recipes are
 * opened with an ID extra, and the timer view is driven through its buttons while a SurfaceHolder
 * proxy records the drawing threads. Saved lists are read back through the provider by content
 * URI, which the test can name directly because it implements ShoppingList_Interface. The
 * assertions on list numbers expect each test to start with no saved lists.
 */
package yda.thmmy.CookHelper.CookHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class RecipeTest implements ShoppingList_Interface {

	private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

	@Before
	public void setUp() {
		// The recipe data lives in the copied databases, so they are installed before any recipe
		// is opened.
		TestApp.installDatabases();
		// The host's part: the device plays raw/clock.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
				+ RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.clock), new ShadowMediaPlayer.MediaInfo(500, 0));
	}

	private static ActivityController<CookRecipe_Activity> open(int id) {
		// setup runs create, start and resume, so the screen is filled in before the caller reads
		// its views.
		return Robolectric.buildActivity(CookRecipe_Activity.class, new Intent().putExtra("ID", id)).setup();
	}

	private static String text(CookRecipe_Activity recipe, int id) {
		return ((TextView) recipe.findViewById(id)).getText().toString();
	}

	/** One column of the provider's rows that match where. */
	private List<String> rows(Uri uri, String column, String where) {
		List<String> values = new ArrayList<>();
		// There are no selection arguments and no sort order; a null where matches every row.
		Cursor c = resolver.query(uri, new String[] {column}, where, null, null);
		while (c.moveToNext()) values.add(c.getString(0));
		c.close();
		return values;
	}

	/** Ticks the given shopping-list items of a recipe, 記録する, and leaves the screen. */
	private static AlertDialog save(int id, int... ticks) {
		ActivityController<CookRecipe_Activity> recipe = open(id);
		// The list button opens a multi-choice dialog of the recipe's ingredients, and each tick
		// index is a row in that dialog.
		recipe.get().findViewById(R.id.Cook_Start_listbtn).performClick();
		AlertDialog dialog = TestApp.dialog();
		for (int tick : ticks) TestApp.tap(dialog.getListView(), tick);
		TestApp.press(dialog, DialogInterface.BUTTON_POSITIVE);
		// The activity is torn down after the positive button so later reads show the rows outlive
		// the screen; the test that opens recipe 1 shows that closing without this button writes
		// nothing.
		recipe.pause().stop().destroy();
		return dialog;
	}

	@Test
	public void recipeShowsTitleMaterialsAndNumberedSteps() {
		CookRecipe_Activity recipe = open(0).get();

		assertEquals("豚の生姜焼き", text(recipe, R.id.title));
		// Materials and amounts are two parallel columns, each with its heading and one item per
		// line; キャベツ has an empty amount, which leaves a blank line before the final newline.
		assertEquals("～材料～\n豚薄切り肉\nたまねぎ\nしょうが\nしょうゆ\nみりん\nキャベツ\n", text(recipe, R.id.material));
		assertEquals("～分量～\n200g\n1/2個\n1かけ\n大さじ2\n大さじ2\n\n", text(recipe, R.id.Amount));
		String steps = text(recipe, R.id.recipe);
		assertTrue(steps, steps.startsWith("～1～\nしょうがをすりおろし"));
		// Steps are headed ～n～ and appear in number order.
		assertTrue(steps, steps.indexOf("～2～\nたまねぎを") > 0 && steps.indexOf("～3～\nタレを") > steps.indexOf("～2～"));
		ImageView image = (ImageView) recipe.findViewById(R.id.cs_img);
		assertEquals(R.drawable.img000, shadowOf(image.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void timerCountsDownOnceASecondAndRingsAtZero() throws Exception {
		CookRecipe_Activity recipe = open(0).get();
		// tv is the activity's Timer_View, and its holder is swapped for the proxy before any
		// drawing starts.
		CookRecipe_Activity.Timer_View timer = ReflectionHelpers.getField(recipe, "tv");
		// The host's part: a surface whose canvas draws on a bitmap, not yet there at the first lock.
		Canvas canvas = new Canvas(Bitmap.createBitmap(320, 110, Bitmap.Config.ARGB_8888));
		List<Thread> drawers = new CopyOnWriteArrayList<>();
		// The proxy answers only lockCanvas. It records the calling thread and returns null on the
		// first call and the bitmap canvas after that, so the draw loop has to get past a missing
		// canvas; every other method returns null.
		SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
				new Class<?>[] {SurfaceHolder.class}, (proxy, method, args) -> {
					if (!method.getName().equals("lockCanvas")) return null;
					drawers.add(Thread.currentThread());
					return drawers.size() == 1 ? null : canvas;
				});
		ReflectionHelpers.setField(timer, "holder", holder);

		int[] ups = {R.id.tmin_up_btn, R.id.min_up_btn, R.id.tsec_up_btn, R.id.sec_up_btn};
		int[] downs = {R.id.tmin_down_btn, R.id.min_down_btn, R.id.tsec_down_btn, R.id.sec_down_btn};
		for (int up : ups) recipe.findViewById(up).performClick();
		// One press of each up button gives 10 min + 1 min + 10 s + 1 s = 600 + 60 + 10 + 1 = 671
		// seconds.
		assertEquals(671, timer.sumTime);
		for (int down : downs) recipe.findViewById(down).performClick();
		// A fifth down press at zero keeps sumTime at 0, so the count does not go below zero.
		recipe.findViewById(R.id.sec_down_btn).performClick();
		assertEquals(0, timer.sumTime);

		recipe.findViewById(R.id.sec_up_btn).performClick();
		recipe.findViewById(R.id.sec_up_btn).performClick();
		recipe.findViewById(R.id.timer_start_btn).performClick();
		// min_up pressed while the timer runs leaves the time at 2, so the setting buttons have no
		// effect during a countdown.
		recipe.findViewById(R.id.min_up_btn).performClick();
		assertEquals(2, timer.sumTime);
		long started = System.currentTimeMillis();
		// surfaceCreated starts the drawing thread, and the loop then waits up to 5 s for timerflg
		// to clear. At one tick per second, two seconds take about 2000 ms; the check allows 100
		// ms of slack and uses 1900.
		timer.surfaceCreated(holder);
		while (timer.timerflg && System.currentTimeMillis() - started < 5000) Thread.sleep(20);
		assertTrue(System.currentTimeMillis() - started >= 1900);
		assertEquals(0, timer.sumTime);
		// At zero, the MediaPlayer for raw/clock registered in setUp is in the started state.
		MediaPlayer alarm = ReflectionHelpers.getField(timer, "sound");
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(alarm).getState());

		recipe.findViewById(R.id.tsec_up_btn).performClick();
		recipe.findViewById(R.id.timer_start_btn).performClick();
		while (timer.sumTime == 10) Thread.sleep(20);
		// Stop is pressed only after the count has dropped below 10, so it lands in the middle of
		// a countdown.
		recipe.findViewById(R.id.timer_stop_btn).performClick();
		int held = timer.sumTime;
		// 1300 ms is longer than one tick, so an unchanged sumTime shows that stop holds the
		// count.
		Thread.sleep(1300);
		assertEquals(held, timer.sumTime);
		recipe.findViewById(R.id.timer_start_btn).performClick();
		// Reset pressed while the timer runs clears both the time and timerflg.
		recipe.findViewById(R.id.timer_reset_btn).performClick();
		assertEquals(0, timer.sumTime);
		assertFalse(timer.timerflg);
		timer.surfaceDestroyed(holder);
		// The first thread that locked the canvas is the drawing thread, and it has ended once
		// surfaceDestroyed returns.
		assertFalse(drawers.get(0).isAlive());
	}

	@Test
	public void savingWritesOneListAndItsChecklist() {
		AlertDialog offered = save(0, 0, 2);
		// The dialog offers five of the six materials, each as a name and an amount on two lines;
		// キャベツ, which has no amount, is not among them.
		assertEquals(Arrays.asList("豚薄切り肉\n200g", "たまねぎ\n1/2個", "しょうが\n1かけ", "しょうゆ\n大さじ2", "みりん\n大さじ2"),
				Arrays.asList(shadowOf(offered).getItems()));
		// One shopping-list row numbered 00 for recipe id 0, and five checklist rows whose flg is
		// 1 at the ticked indexes 0 and 2.
		assertEquals(Arrays.asList("00"), rows(URI_DB_SHOPPINGLIST, "number", null));
		assertEquals(Arrays.asList("0"), rows(URI_DB_SHOPPINGLIST, "id", null));
		assertEquals(Arrays.asList("1", "0", "1", "0", "0"), rows(URI_DB_CHECKLIST, "flg", "number='00'"));

		save(0);
		// Saving the same recipe again adds a second list numbered 01 rather than replacing the
		// first.
		assertEquals(Arrays.asList("00", "01"), rows(URI_DB_SHOPPINGLIST, "number", null));

		// Opening and closing recipe 1 without using the list button adds no row.
		ActivityController<CookRecipe_Activity> closed = open(1);
		closed.pause().stop().destroy();
		assertEquals(2, rows(URI_DB_SHOPPINGLIST, "number", null).size());
	}

	@Test
	public void twentySavedListsShowTheWarning() {
		// Twenty lists are inserted straight through the provider with recipe id 1 and numbers '1'
		// + i, from 10 to 119.
		for (int i = 0; i < 20; i++) {
			ContentValues values = new ContentValues();
			values.put("number", "1" + i);
			values.put("id", 1);
			values.put("time", "");
			resolver.insert(URI_DB_SHOPPINGLIST, values);
		}
		CookRecipe_Activity recipe = open(0).get();
		recipe.findViewById(R.id.Cook_Start_listbtn).performClick();
		// With twenty stored lists, both the list button and the options item 買い物リスト open a dialog
		// titled 警告.
		assertEquals("警告", shadowOf(TestApp.dialog()).getTitle().toString());
		TestApp.clickMenu(recipe, "買い物リスト");
		assertEquals("警告", shadowOf(TestApp.dialog()).getTitle().toString());
	}

	@Test
	public void optionsOpenHelpPagesAndShare() {
		CookRecipe_Activity recipe = open(0).get();
		String[] items = {"さじ加減", "切り方", "材料解説"};
		// Menu titles map to Help_Activity modes: さじ加減 to 1, 切り方 to 0 and 材料解説 to 2; HelpTest
		// checks what each mode shows.
		int[] modes = {1, 0, 2};
		for (int i = 0; i < items.length; i++) {
			TestApp.clickMenu(recipe, items[i]);
			Intent help = TestApp.nextStarted(recipe);
			assertEquals(Help_Activity.class.getName(), help.getComponent().getClassName());
			assertEquals(modes[i], help.getIntExtra("MODE", -1));
		}
		TestApp.clickMenu(recipe, "共有");
		Intent share = TestApp.nextStarted(recipe);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		// 共有 starts an ACTION_SEND whose text includes the recipe title.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("豚の生姜焼き"));
	}

	@Test
	public void shoppingListEditsStartsAndDeletesEntries() {
		// Saves list 00 for recipe 0 with item 0 ticked and list 50 for recipe 5 with no ticks;
		// the list screen shows them in that order under their recipe titles.
		save(0, 0);
		save(5);
		ShoppingList_Activity shopping = TestApp.start(ShoppingList_Activity.class, null);
		ListView list = TestApp.list(shopping);
		assertEquals(Arrays.asList("豚の生姜焼き", "トマトとレタスのサラダ"), TestApp.column(list, "title"));
		assertTrue(TestApp.column(list, "message").get(1).toString().startsWith("保存日時:"));

		// Tapping a list opens its checklist. Ticking item 1 and pressing the neutral button
		// writes the flags back and keeps the earlier tick on item 0.
		TestApp.tap(list, 0);
		AlertDialog checklist = TestApp.dialog();
		TestApp.tap(checklist.getListView(), 1);
		TestApp.press(checklist, DialogInterface.BUTTON_NEUTRAL);
		assertEquals(Arrays.asList("1", "1", "0", "0", "0"), rows(URI_DB_CHECKLIST, "flg", "number='00'"));

		// The positive button of the same dialog opens recipe 0 again through its ID extra.
		TestApp.tap(list, 0);
		TestApp.press(TestApp.dialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals(0, TestApp.nextStarted(shopping).getIntExtra("ID", -1));

		// After データ削除, a tap on row 1 opens a dialog whose positive button deletes list 50
		// together with its checklist rows, while list 00 keeps all five of its rows.
		TestApp.clickMenu(shopping, "データ削除");
		TestApp.tap(list, 1);
		TestApp.press(TestApp.dialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals(Arrays.asList("00"), rows(URI_DB_SHOPPINGLIST, "number", null));
		assertEquals(0, rows(URI_DB_CHECKLIST, "flg", "number='50'").size());
		assertEquals(5, rows(URI_DB_CHECKLIST, "flg", "number='00'").size());
	}
}
