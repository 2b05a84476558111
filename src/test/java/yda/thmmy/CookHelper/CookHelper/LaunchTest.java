/*
 * Checks first start-up. The manifest's launcher intent opens Top_Activity, which copies the
 * bundled top, material and recipe databases into DB_PATH, and a touch moves on to
 * SubTop_Activity. SubTop_Activity's buttons and menu then lead to the next screens, and a missing
 * bundled file must end in an Error.
 */
package yda.thmmy.CookHelper.CookHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	private final Context context = RuntimeEnvironment.getApplication();

	private Top_Activity launch() {
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// DB_PATH must point at the app's databases folder before setup, because the copy runs
		// while the activity is being created.
		TestApp.useAppDatabases();
		return Robolectric.buildActivity(Top_Activity.class, launcher).setup().get();
	}

	private int count(String db, String table) {
		// Opens the copied file read-only straight from DB_PATH, so the count comes from the copy
		// itself and not through any provider; the cursor and the database are both closed before
		// returning.
		SQLiteDatabase database = SQLiteDatabase.openDatabase(CopyDataBase.DB_PATH + db, null, SQLiteDatabase.OPEN_READONLY);
		Cursor c = database.rawQuery("SELECT count(*) FROM " + table, null);
		c.moveToFirst();
		int n = c.getInt(0);
		c.close();
		database.close();
		return n;
	}

	@Test
	public void launcherCopiesDatabasesAndTouchOpensMenu() {
		Top_Activity top = launch();

		// These are the row counts of the three copied tables, so a partial or empty copy fails
		// here.
		assertEquals(17, count("top.db", "top"));
		assertEquals(83, count("material.db", "material"));
		assertEquals(44, count("recipe.db", "recipe"));

		long now = SystemClock.uptimeMillis();
		// One ACTION_DOWN at (160, 240) is enough to leave the top screen: it starts
		// SubTop_Activity and finishes itself.
		top.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 160, 240, 0));
		assertEquals(SubTop_Activity.class.getName(), TestApp.started(top));
		assertTrue(top.isFinishing());
	}

	@Test
	public void bannerOpensItsWebAddress() {
		Top_Activity top = launch();
		// The banner is the first child of the layout that was set as content.
		ViewGroup layout = (ViewGroup) ((ViewGroup) top.findViewById(android.R.id.content)).getChildAt(0);

		layout.getChildAt(0).performClick();

		Intent view = TestApp.nextStarted(top);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://banner.example/index.html", view.getDataString());
	}

	@Test(expected = Error.class)
	public void missingBundledDatabaseEndsInError() throws Exception {
		TestApp.useAppDatabases();
		// No bundled file named missing.db is present, so createEmptyDataBase ends in an Error
		// rather than in a checked exception.
		new CopyDataBase(context, "missing.db").createEmptyDataBase();
	}

	@Test
	public void menuButtonsOpenTheirScreensAndExitCloses() {
		TestApp.installDatabases();
		SubTop_Activity menu = Robolectric.buildActivity(SubTop_Activity.class).setup().get();
		int[] buttons = {R.id.top_button_menu, R.id.top_button_howto, R.id.top_button_list};
		Class<?>[] screens = {KensakuTop_Activity.class, HowTo_Activity.class, ShoppingList_Activity.class};

		for (int i = 0; i < buttons.length; i++) {
			menu.findViewById(buttons[i]).performClick();
			// started pops the next queued intent, so each click is checked against its own screen
			// in click order.
			assertEquals(screens[i].getName(), TestApp.started(menu));
		}
		TestApp.clickMenu(menu, "アプリ終了");
		assertTrue(menu.isFinishing());
	}
}
