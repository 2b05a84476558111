/*
 * Shows one recipe chosen by the "ID" intent extra: onCreate reads its title, materials and
 * numbered steps from three bundled SQLite files, fills the layout and wires every button to
 * onClick. Materials that have a quantity become the str/flg pair, which the multi-choice dialog
 * edits in place. Confirming that dialog only sets writeFlg; the actual writes to the
 * shopping-list and checklist content providers happen later in onDestroy, under one fresh number.
 * The inner Timer_View runs a drawing thread on a SurfaceView, counts sumTime down in seconds and
 * plays the MediaPlayer at zero, while onClick adjusts it through setTime and its public fields.
 */
package yda.thmmy.CookHelper.CookHelper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CookRecipe_Activity extends Activity implements View.OnClickListener, Menu_Interface {

	// --チェックリスト処理関係--
	private int number;
	// --調理時間関係--
	// タイマー
	private Timer_View tv;
	/**
	 * Set only by the dialog's positive button; onDestroy checks it to decide whether anything is
	 * saved at all.
	 */
	private boolean writeFlg;
	private int data_id;
	private String title_text;
	/**
	 * Length of str and flg, fixed in onCreate from mate.size(); setCheckList loops up to it.
	 */
	private int element;
	/**
	 * Dialog labels, each "name\nquantity" for a material with a non-empty quantity; index i
	 * matches flg[i].
	 */
	private String[] str;
	/**
	 * Checked state per str entry. The same array is handed to setMultiChoiceItems, so ticks
	 * survive reopening the dialog and are what setCheckList saves.
	 */
	private boolean[] flg;
    // ヘルプページのモード
    private final byte KIRIKATA = 0;
    private final byte SAJIKAGEN = 1;
    private final byte SHOKUZAIKAISETU = 2;
    
    /**
     * Built in onCreate only as a staging list, then copied into str.
     */
    private List<String>mate = new ArrayList<String>();
	// URI
	protected final Uri URI_DB_SHOPPINGLIST = Uri.parse("content://yda.thmmy.CookHelper.CookHelper.shoppinglist/");
	protected final Uri URI_DB_CHECKLIST = Uri.parse("content://yda.thmmy.CookHelper.CookHelper.checklist/");

	@Override
	// Activity読み込み時
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		writeFlg = false; // フラグ（書き込み）
		Intent intent = getIntent();
		// Defaults to 0 when the extra is absent; every query below filters on this id.
		data_id = intent.getIntExtra("ID", 0); // IDを取得

		setContentView(R.layout.cook_start);
		String material_text = "～材料～" + "\n";
		String Amount_text = "～分量～" + "\n";
		String recipe_text = "";
		title_text = "";

		// タイマー用
		MediaPlayer mMediaPlayer = MediaPlayer
				.create(this, R.raw.clock);

		// top.dbを開く
		SQLiteDatabase db = new CopyDataBase(CookRecipe_Activity.this,
				"top.db").openDataBase();

		// topからタイトルを取得
		Cursor c = db.query("top", new String[] { "id", "title", "shozoku",
				"timer" }, "id=" + data_id, null, null, null, null);
		if (c.moveToFirst()) {
			do {
				// Each pass overwrites title_text, so only the last matching row's title is kept.
				title_text = c.getString(1);
			} while (c.moveToNext());
		}
		c.close();
		db.close();
		// material.dbを開く
		db = new CopyDataBase(CookRecipe_Activity.this,
				"material.db").openDataBase();

		// materialから材料をfetchし、分量も同時にfetch
		c = db.query("material", new String[] { "id", "name", "quantity" },
				"id=" + data_id, null, null, null, null);
		if (c.moveToFirst()) {
			do {
				material_text += c.getString(1) + "\n";
				Amount_text += c.getString(2) + "\n";
				// Every material is displayed, but only rows with a non-empty quantity become
				// selectable in the shopping-list dialog.
				if (!"".equals(c.getString(2))) {
					mate.add(c.getString(1) + "\n"
							+ c.getString(2));
				}
			} while (c.moveToNext());
		}
		c.close();
		db.close();
		// 配列の要素数を格納
		element = mate.size();
		// Arrays are sized once here; if no material has a quantity they are empty and the dialog
		// shows no items.
		str = new String[element];
		flg = new boolean[element];
		for (int cnt = 0; cnt < element; cnt++) {
			flg[cnt] = false;
			str[cnt] = mate.get(cnt);
		}
		// recepeをfetch
		byte num = 1;
		SQLiteDatabase db1 = new CopyDataBase(CookRecipe_Activity.this, "recipe.db")
				.openDataBase();
		c = db1.query("recipe", new String[] { "id", "recipe" }, "id="
				+ data_id, null, null, null, null);
		if (c.moveToFirst()) {
			do {
				// Steps are numbered in the order the query returns rows, e.g. the second row is
				// headed ～2～.
				recipe_text += "～" + num + "～" + "\n" + c.getString(1) + "\n"
						+ "\n";
				num++;
			} while (c.moveToNext());
		}
		c.close();

		// UIの呼び出し
		TextView text_title = (TextView) findViewById(R.id.title);
		// 値の格納
		text_title.setText(title_text);

		// 画像の読み込み
		ImageView img = (ImageView) findViewById(R.id.cs_img);
		// データIDから画像リソースIDを決定
		int img_number = R.drawable.img000 + data_id;
		// The resource ID is computed from data_id rather than looked up, so each recipe's image
		// has to sit at the matching offset from the base value.
		img.setImageResource(img_number);

		// UIの呼び出し
		TextView text_material = (TextView) findViewById(R.id.material);
		// 値の格納
		text_material.setText(material_text);

		// UIの呼び出し
		TextView text_Amount = (TextView) findViewById(R.id.Amount);
		// 値の格納
		text_Amount.setText(Amount_text);

		// UIの呼び出し
		TextView text_recipe = (TextView) findViewById(R.id.recipe);
		// 値の格納
		text_recipe.setText(recipe_text);

		// ボタン用意
		Button list_btn = (Button) findViewById(R.id.Cook_Start_listbtn);
		list_btn.setOnClickListener(this);

		// ShoppingListの件数の取得
		number = getShoppingListCount();

		// 画面サイズの取得
		Display disp = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();
		// Timer_View uses the width to centre the digits horizontally.
		int width = disp.getWidth();
		int height = disp.getHeight();

		// タイマー
		SurfaceView timer_view = (SurfaceView) findViewById(R.id.timer_view);
		// Timer_View registers itself as the surface callback, so its drawing thread starts only
		// once the SurfaceView's surface exists.
		tv = new Timer_View(this, timer_view, mMediaPlayer, width, height);

		// --Buttonの読込--
		Button tmin_up_btn = (Button) findViewById(R.id.tmin_up_btn);
		tmin_up_btn.setOnClickListener(this);
		Button min_up_btn = (Button) findViewById(R.id.min_up_btn);
		min_up_btn.setOnClickListener(this);
		Button tsec_up_btn = (Button) findViewById(R.id.tsec_up_btn);
		tsec_up_btn.setOnClickListener(this);
		Button sec_up_btn = (Button) findViewById(R.id.sec_up_btn);
		sec_up_btn.setOnClickListener(this);
		Button tmin_down_btn = (Button) findViewById(R.id.tmin_down_btn);
		tmin_down_btn.setOnClickListener(this);
		Button min_down_btn = (Button) findViewById(R.id.min_down_btn);
		min_down_btn.setOnClickListener(this);
		Button tsec_down_btn = (Button) findViewById(R.id.tsec_down_btn);
		tsec_down_btn.setOnClickListener(this);
		Button sec_down_btn = (Button) findViewById(R.id.sec_down_btn);
		sec_down_btn.setOnClickListener(this);
		Button start_btn = (Button) findViewById(R.id.timer_start_btn);
		start_btn.setOnClickListener(this);
		Button stop_btn = (Button) findViewById(R.id.timer_stop_btn);
		stop_btn.setOnClickListener(this);
		Button reset_btn = (Button) findViewById(R.id.timer_reset_btn);
		reset_btn.setOnClickListener(this);

		// データベースを閉じる
		db1.close();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// アラーム音を解放
		tv.sound.release();
		// Saving happens once per visit, however many times 記録する was pressed.
		if (writeFlg) {
			byte cnt = 0;
			// The candidate key is data_id followed by a counter, e.g. id 12 gives "120", then
			// "121" if "120" is already a shopping-list number.
			String dbNumber = "" + data_id + cnt;
			while (!checkInNumber(dbNumber)) {// 被っているかチェック
				cnt++;
				dbNumber = "" + data_id + cnt;
			}
			// The shopping-list row and its checklist rows share dbNumber, which is what links
			// them.
			addShoppingList(dbNumber, data_id, getTime());// ｓリスト（書き込み）
			// One checklist row per selectable material, ticked or not, so unticked items are
			// stored with flg 0.
			setCheckList(dbNumber); // チェックリスト（書き込み）
		}
	}

	/**
	 * Walks all shopping-list rows in provider order, bumping cnt while each row equals the
	 * current candidate and stopping at the first mismatch; e.g. rows "5_0", "5_1", "7_0" for id 5
	 * yield "5_2".
	 */
	public String checkNumber(int _id) {// CkeckNumber
		byte cnt = 0;
		String number = _id + "_" + cnt;

		// データベースから取ってくる。
		Cursor c = getContentResolver().query(URI_DB_SHOPPINGLIST,
				new String[] { "number", "id", "time" }, null, null, null);
		if (c.moveToFirst()) {
			do {
				if (number.equals(c.getString(0))) {
					cnt++;
					number = _id + "_" + cnt;
				} else {
					break;
				}
			} while (c.moveToNext());
		}

		c.close();
		return number;
	}

	// 数字がかぶっていないかチェック
	// かぶっていればfalse、被っていなければtrue
	private boolean checkInNumber(String number) {
		// Starts true and is flipped to false if the query returns any row; the loop body exists
		// only to mark that match.
		boolean flg = true;
		// データベースから取ってくる
		Cursor c = getContentResolver().query(URI_DB_SHOPPINGLIST,
				new String[] { "number", "id", "time" },
				"number='" + number + "'", null, null);

		if (c.moveToFirst()) {

			do {
				flg = false;
			} while (c.moveToNext());

		}
		c.close();
		return flg;

	}

	// ｓリストの件数を取得する
	// returnは件数
	protected int getShoppingListCount() {
		// データベースから取ってくる。
		Cursor c = getContentResolver().query(URI_DB_SHOPPINGLIST,
				new String[] { "number", "id", "time" }, null, null, null);
		// Row count of the whole shopping list.
		int number = c.getCount();
		c.close();
		return number;
	}

	// shopping list の追加
	protected void addShoppingList(String number, int id, String time) {
		ContentValues values = new ContentValues();

		values.put("number", number);
		values.put("id", id);
		values.put("time", time);

		getContentResolver().insert(URI_DB_SHOPPINGLIST, values);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		// number is the shopping-list row count taken once in onCreate, so rows added while this
		// screen is open don't count toward the limit.
		case R.id.Cook_Start_listbtn:
			// if文によってshoppinglistが20以上たまっているかで処理を分ける
			// 20個以上たまっている場合keikoku、20個未満ならradioDialogに分岐する。
			if (number < 20) {
				radioDialogShow();
			} else {
				keikokuDialogShow();
			}
			break;

		// Each button adds or subtracts seconds: 600 for the ten-minute digit, 60 for minutes, 10
		// and 1 for the second digits; setTime ignores them while the timer runs.
		case R.id.tmin_up_btn:
			tv.setTime(600);
			break;
		case R.id.tmin_down_btn:
			tv.setTime(-600);
			break;
		case R.id.min_up_btn:
			tv.setTime(60);
			break;
		case R.id.min_down_btn:
			tv.setTime(-60);
			break;
		case R.id.tsec_up_btn:
			tv.setTime(10);
			break;
		case R.id.tsec_down_btn:
			tv.setTime(-10);
			break;
		case R.id.sec_up_btn:
			tv.setTime(1);
			break;
		case R.id.sec_down_btn:
			tv.setTime(-1);
			break;
		case R.id.timer_start_btn:
			// With a 1000 ms sleep each run loop pass lasts about one second, so sumTime drops by
			// one per second while timerflg is ON.
			tv.sleep = 1000;
			tv.timerflg = tv.ON;
			break;
		case R.id.timer_stop_btn:
			// Stopping returns to 100 ms redraws without counting.
			tv.sleep = 100;
			tv.timerflg = tv.OFF;
			break;
		case R.id.timer_reset_btn:
			// Order matters: timerflg is cleared before setTime runs, as setTime acts only when
			// the timer is not ON.
			tv.sleep = 100;
			tv.timerflg = tv.OFF;
			tv.setTime(0);
			break;
		default:
			break;
		}
	}

	// 買い物リストが満杯の時に警告メッセージを表示
	public void keikokuDialogShow() {

		AlertDialog.Builder keikoku_dialog = new AlertDialog.Builder(this);
		// アイコンを設定
		keikoku_dialog.setIcon(android.R.drawable.ic_menu_close_clear_cancel);
		// タイトルを設定
		keikoku_dialog.setTitle("警告");
		// メッセージを設定
		keikoku_dialog.setMessage("買い物リストがいっぱいです。");

		// Only closes the dialog; the warning never changes writeFlg.
		keikoku_dialog.setNegativeButton("閉じる",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.cancel();
					}
				});

		// 表示
		keikoku_dialog.create();
		keikoku_dialog.show();

	}

	// 買い物リストに記録する材料を選ぶダイアログを表示
	public void radioDialogShow() {

		AlertDialog.Builder radio_dialog = new AlertDialog.Builder(this);
		// アイコンを設定
		radio_dialog.setIcon(android.R.drawable.ic_menu_agenda);
		// タイトルを設定
		radio_dialog.setTitle("買い物リスト");
		// 複数選択項目の内容、リスナーを設定
		radio_dialog.setMultiChoiceItems(str, flg,
				new DialogInterface.OnMultiChoiceClickListener() {
					public void onClick(DialogInterface dialog, int which,
							boolean isChecked) {
						flg[which] = isChecked;
					}

				});
		radio_dialog.setPositiveButton("記録する",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						// Only marks that a save is wanted; the rows are written in onDestroy.
						writeFlg = true;
					}
				});
		radio_dialog.setNegativeButton("閉じる",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.cancel();
					}
				});

		// 表示
		radio_dialog.create();
		radio_dialog.show();

	}

	private void setCheckList(String dbNumber) {
		for (int cnt = 0; cnt < element; cnt++) {
			// getInteger stores each tick as 1 and each blank as 0.
			addCheckList(dbNumber, str[cnt], getInteger(flg[cnt]));
		}
	}

	// checklist　の登録
	protected void addCheckList(String number, String sozai, int flg) {

		ContentValues values = new ContentValues();

		values.put("number", number);
		values.put("sozai", sozai);
		values.put("flg", flg);

		getContentResolver().insert(URI_DB_CHECKLIST, values);

	}

	protected int getInteger(boolean flg) {
		return ((flg == false) ? 0 : 1);
	}

	// 現在時間を取得
	private String getTime() {
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, hence the +1; minutes are not zero-padded, e.g. 9:05
		// becomes 9時5分.
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);

		return (year + "/" + month + "/" + day + " " + hour + "時" + minute + "分");
	}

	@Override
	// メニュー生成
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Item IDs 0–4 are what onOptionsItemSelected switches on, so renumbering here must be
		// mirrored there.
		MenuItem item0 = menu.add(0, MENU_ITEM0, 0, "さじ加減");
		item0.setIcon(android.R.drawable.ic_menu_zoom);

		MenuItem item1 = menu.add(0, MENU_ITEM1, 0, "切り方");
		item1.setIcon(android.R.drawable.ic_menu_zoom);

		MenuItem item2 = menu.add(0, MENU_ITEM2, 0, "材料解説");
		item2.setIcon(android.R.drawable.ic_menu_zoom);

		MenuItem item3 = menu.add(0, MENU_ITEM3, 0, "買い物リスト");
		item3.setIcon(android.R.drawable.ic_menu_agenda);

		MenuItem item4 = menu.add(0, MENU_ITEM4, 0, "共有");
		item4.setIcon(android.R.drawable.ic_menu_revert);
		return true;
	}

	@Override
	// メニューの項目をクリックした時
	public boolean onOptionsItemSelected(MenuItem item) {
		// 表示されたタイトルによって処理を変更
		switch (item.getItemId()) {
		case MENU_ITEM0:// さじ加減

			toHelpPage(SAJIKAGEN);

			break;
		case MENU_ITEM1:// 切り方

			toHelpPage(KIRIKATA);
			break;

		case MENU_ITEM2:// 材料解説

			toHelpPage(SHOKUZAIKAISETU);

			break;

		case MENU_ITEM3:
			// number is the count taken in onCreate; as with the button, 20 or more rows shows the
			// warning.
			if (number < 20) {
				radioDialogShow();
			} else {
				keikokuDialogShow();
			}
			break;
		case MENU_ITEM4:
			// The shared text embeds the recipe title loaded in onCreate.
			String sendText = getShareText(title_text); // 送信文字の取得
			appliShare(sendText);
			break;
		}

		return true;
	}

	private void appliShare(String sendText) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, sendText);
		// ACTION_SEND with text/plain lets the system offer any app that accepts shared text.
		startActivity(intent);
	}

	private String getShareText(String cookTitle) {
		String sendText = "クックヘルパーを使い 【" + cookTitle + " 】を作ったよ!!　"
				+ "http://share.example/recipe" + " @example_user ";
		return sendText;
	}

	// ページの移動
	private void toHelpPage(int mode) {
		Intent intent = new Intent(CookRecipe_Activity.this, Help_Activity.class);
		// The byte mode constant is widened and sent as an int extra under "MODE".
		intent.putExtra("MODE", mode);
		startActivity(intent);
	}

	// タイマー内部処理
	public class Timer_View implements SurfaceHolder.Callback, Runnable {
		// サーフェイスホルダ取得
		private SurfaceHolder holder;
		// スレッド取得
		private volatile Thread thread;
		// 調べたい時間
		private int min, sec;
		private int ten_min, ten_sec;
		// 色を設置
		private Paint black, white, noAlpher;
		// 桁サイズ
		private int strZeroSize, strKoronSize, strSpaceSize;
		// 文字描写開始X座標
		private int dispX;
		// スリープ時間・調べる時間・タイマーフラグ
		public volatile int sumTime, sleep;
		/**
		 * While true, each pass of run takes one second off sumTime.
		 */
		public volatile boolean timerflg;

		// OFF
		public static final boolean OFF = false;
		// ON
		public static final boolean ON = true;

		// なる音
		private MediaPlayer sound;

		// コンストラクタ（サーフェイスビュー登録、black/white用意）
		public Timer_View(Context context, SurfaceView tv,
				MediaPlayer mMediaPlayer, int width, int height) {
			holder = tv.getHolder();// SurfaceViewのホルダーを取得して、
			// Registering the callback is what later starts and stops the drawing thread.
			holder.addCallback(this);// callbackを登録

			// --色を用意--
			// 何もないところを塗りつぶす
			black = new Paint();
			black.setColor(Color.argb(255, 0, 0, 0));
			// 字の色
			white = new Paint();
			white.setTextSize(80); // text size
			white.setColor(Color.argb(255, 255, 255, 255));
			// 透明な部分
			noAlpher = new Paint();
			noAlpher.setColor(Color.argb(0, 0, 0, 0));
			noAlpher.setTextSize(40); // text size

			// --描写系の設定--
			// 文字の横幅を取得
			strZeroSize = (int) white.measureText("0");
			strKoronSize = (int) white.measureText(":");
			strSpaceSize = 30;

			// 文字列を生成する長さを決める（デフォルト値）
			int drawX = 0;

			// 数字分
			drawX = drawX + strZeroSize + strZeroSize + strSpaceSize;
			drawX += strSpaceSize;
			// 記号分
			drawX = drawX + strKoronSize + strZeroSize;
			drawX = drawX + strZeroSize + strSpaceSize;

			// 描写時の開始座標を決定
			dispX = width / 2 - drawX / 2;

			// 各時間の初期化
			sumTime = 0;
			// sleep時間（ミリ秒）
			sleep = 100;
			// タイマーのフラグ
			timerflg = false;

			// アラーム音
			sound = mMediaPlayer;
		}

		// ホルダーが作成された時に呼ばれる
		@Override
		public void surfaceCreated(SurfaceHolder holder) {
			// ノーマルスレッドの生成と開始
			thread = new Thread(this);
			// A new thread is made on each surface creation; run keeps looping while this field
			// points at a thread.
			thread.start();
		}

		// ホルダーが破棄される時に呼ばれる
		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
			// ノーマルスレッドを停止
			Thread t = thread;
			thread = null;
			// The surface goes once this returns, so wait until run has stopped drawing on it.
			t.interrupt();
			try {
				t.join();
			} catch (InterruptedException e) {
			}
		}

		// ホルダー内に変化があった時に呼ばれる
		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int w,
				int h) {
			// できることがないので何もしない
		}

		// 時間を表示
		public void displayDraw(Canvas c) {
			int drawX = dispX;

			// 塗りつぶす
			c.drawColor(Color.argb(255, 0, 0, 0));
			// アップしたものを表示
			c.drawText("" + ten_min, drawX, 90, white);
			// These advances must stay identical to the ones summed in the constructor, or the
			// centring computed in dispX drifts.
			drawX = drawX + strZeroSize + strSpaceSize;
			c.drawText("" + min, drawX, 90, white);
			drawX += strSpaceSize;
			c.drawText("：", drawX, 90, white);
			drawX = drawX + strKoronSize + strZeroSize;
			c.drawText("" + ten_sec, drawX, 90, white);
			drawX = drawX + strZeroSize + strSpaceSize;
			c.drawText("" + sec, drawX, 90, white);

		}

		// 時間計測
		@Override
		public void run() {
			// The only exit condition: the loop ends after surfaceDestroyed sets thread to null.
			while (thread != null) {// 永遠と回し続ける
				Canvas c = holder.lockCanvas();// 今からcを好きに描き換える事を伯所宣言

				// Counting happens only while timerflg is set; otherwise the loop just redraws.
				synchronized (this) {
					if (timerflg) {
						// カウントダウン
						if (sumTime > 0)
							sumTime--;
						// 時間切れでアラームを鳴らして停止
						else {
							// At zero the alarm plays, the timer turns itself off and redraws return
							// to 100 ms.
							sound.start();
							timerflg = OFF;
							sleep = 100;
						}

					}
				}

				// 時間を算出
				ten_min = sumTime / 600;
				// sumTime is in seconds; e.g. 754 gives ten_min 1, min (754−600)/60 = 2, ten_sec
				// (754−120−600)/10 = 3, sec 4, shown as 12:34.
				min = (sumTime - ten_min * 600) / 60;
				ten_sec = (sumTime - min * 60 - ten_min * 600) / 10;
				sec = sumTime % 10;

				// lockCanvas gives null while the surface is not there
				if (c != null) {
					displayDraw(c);

					// 描き替えた設定をコミットし反映
					holder.unlockCanvasAndPost(c);
				}
				try {
					// The sleep length sets the tick: 1000 ms while counting, 100 ms while idle;
					// an interruption is swallowed and the loop goes back to its check of thread.
					Thread.sleep(sleep);
				} catch (Exception e) {
				}
			}
		}

		// 時間の設定（タイマー停止中のみ）
		public synchronized void setTime(int number) {
			// Changes are refused while the timer runs.
			if (timerflg != ON) {

				// Reaching 6000 seconds subtracts 6000 instead; e.g. 5950 + 60 gives −50, which
				// the check below then sets to 0.
				if (sumTime + number >= 6000) {
					sumTime -= 6000;
				} else {
					sumTime += number;
				}

				// Negative totals are clamped to zero, and number 0 is the reset request.
				if (sumTime <= 0 || number == 0) {
					sumTime = 0;
				}

			}

		}
	}

}
