package yda.thmmy.CookHelper.CookHelper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The host's part shared by the tests: databases folder, lists, menus and dialogs. */
final class TestApp {

	private TestApp() {
	}

	/** The host's part: points DB_PATH at the app's databases folder instead of the device's. */
	static void useAppDatabases() {
		CopyDataBase.DB_PATH = RuntimeEnvironment.getApplication().getDatabasePath("top.db").getParent() + "/";
	}

	/** Lets Top_Activity copy the bundled files, as at launch. */
	static void installDatabases() {
		useAppDatabases();
		Robolectric.buildActivity(Top_Activity.class).setup();
	}

	static <T extends Activity> T start(Class<T> cls, Intent intent) {
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	static Intent nextStarted(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	static String started(Activity activity) {
		return nextStarted(activity).getComponent().getClassName();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static ListView findList(View view) {
		if (view instanceof ListView) return (ListView) view;
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				ListView found = findList(((ViewGroup) view).getChildAt(i));
				if (found != null) return found;
			}
		}
		return null;
	}

	static ListView list(Activity activity) {
		return findList(activity.getWindow().getDecorView());
	}

	/** The values a Base_ListView row shows under the key ("title" or "message"). */
	static List<Object> column(ListView list, String key) {
		List<Object> values = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			values.add(((Map<?, ?>) list.getItemAtPosition(i)).get(key));
		return values;
	}

	static void tap(ListView list, int position) {
		list.performItemClick(null, position, list.getItemIdAtPosition(position));
		idle();
	}

	/** Builds the activity's options menu as the window would and selects the item with that title. */
	static void clickMenu(Activity activity, String title) {
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		activity.onPrepareOptionsMenu(menu);
		for (int i = 0; i < menu.size(); i++) {
			MenuItem item = menu.getItem(i);
			if (title.equals(item.getTitle().toString())) {
				activity.onOptionsItemSelected(item);
				idle();
				return;
			}
		}
		throw new AssertionError("no menu item " + title);
	}

	static AlertDialog dialog() {
		idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static void press(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		idle();
	}
}
