/*
 * Runs a random recipe picker: every touch on the screen draws a recipe id, shows its title in a
 * dialog, and the dialog's start button opens the recipe screen for that id. The options menu
 * offers a genre choice that fills a list of ids in that genre, and with 全て selected the draw is
 * made over the whole table instead. One database handle, opened when the object is built and
 * closed in onDestroy, serves the record count, the genre lists and the title lookups.
 */
package yda.thmmy.CookHelper.CookHelper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Random;

public class KensakuKantan_Activity extends Activity implements LayoutParam_Interface ,Menu_Interface ,DialogInterface.OnClickListener{
	/**
	 * Index into items of the chosen genre; 0 means all genres and is also the entry preselected
	 * in the genre dialog.
	 */
	private int select_number;
	private Random ran = new Random();
	private final static int REQUEST_ID = 5;
	// 項目名
	private static final String[] items = {
		"全て",
		"お肉",
		"お魚",
		"野菜",
		"サラダ",
		"パン",
		"ご飯物",
		"鍋物",
		"丼物",
		"煮物",
		"パスタ・麺類",
		"汁物・スープ",
		"中華料理",
		"朝食",
		"その他"
	};
	/**
	 * Recipe id drawn by the last touch, kept so the start button opens the same recipe whose
	 * title was shown.
	 */
	private int id;
	
	private SQLiteDatabase db;
	/**
	 * Row count of the top table, taken once at construction and used as the bound for draws over
	 * all genres.
	 */
	private int db_record;
	
	/**
	 * Ids of the recipes in the chosen genre, filled by ListSet and drawn from by Return_ID.
	 */
	private ArrayList<Integer> dataArray;

	/**
	 * Opens the database and counts the rows before onCreate runs, so the handle and the count are
	 * ready for the first touch.
	 */
	public KensakuKantan_Activity(){
		CopyDataBase mDbHelper = new CopyDataBase( this, "top.db" );
		db = mDbHelper.openDataBase();
		Cursor c = db.query("top", new String[]{"id","title","shozoku","timer"}, null, null, null, null, null);
		db_record = c.getCount();
		c.close();
		dataArray = new ArrayList<Integer>();
	}
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        select_number = 0;
        id = 0;
        LinearLayout back_layout = new LinearLayout(this);
        LinearLayout.LayoutParams lp_back = new  LinearLayout.LayoutParams( LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT );
        back_layout.setLayoutParams(lp_back);
        back_layout.setOrientation(LinearLayout.VERTICAL);
        back_layout.setBackgroundColor(Color.WHITE);
        
        ImageView top_bar = new ImageView(this);
        top_bar.setBackgroundResource(R.drawable.topbar_gacha);
        top_bar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        back_layout.addView(top_bar);
        
        TextView msg = new TextView(this);
        msg.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        msg.setGravity(Gravity.CENTER);
        msg.setText("画面をタッチしてください。");
        msg.setTextSize(16.0f);
        msg.setTextColor(Color.rgb(0, 0, 0));
        msg.setBackgroundColor(Color.WHITE);
        back_layout.addView(msg);
        
        ImageView back_img = new ImageView(this);
        back_img.setBackgroundResource(R.drawable.back_gacha);
        back_img.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        back_layout.addView(back_img);
        
        setContentView(back_layout);
    }
    
    @Override
    public void onDestroy(){
    	db.close();
    	super.onDestroy();
    }
    
    
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent){
    	if(requestCode == REQUEST_ID && resultCode == RESULT_OK){
    		finish();
    	}
    }
    
    
    @Override
    public boolean onTouchEvent(MotionEvent event){
    	// Only the press, not the move or the release, opens a dialog, so one tap yields one draw.
    	if(event.getAction() == MotionEvent.ACTION_DOWN){
    		ryouriDialogShow();
    	}
    	return super.onTouchEvent(event);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu){
    	super.onCreateOptionsMenu(menu);
    	menu.add(0,MENU_ITEM0,0,"ジャンルの設定").setIcon(android.R.drawable.ic_menu_preferences);
    	menu.add(0,MENU_ITEM1,0,"トップに戻る").setIcon(android.R.drawable.ic_menu_revert);
    	
    	return true;
    }
	    
    private void ryouriDialogShow(){
    	// The id is drawn before the title lookup and stored in the field, so onClick passes on
    	// the same recipe that the dialog names.
    	id = Return_ID();
    	AlertDialog.Builder ryouri_dialog = new AlertDialog.Builder(this);
    	ryouri_dialog.setIcon(R.drawable.icon);
    	ryouri_dialog.setTitle("選択された料理");
    	ryouri_dialog.setMessage(get_title(id)+"");
    	ryouri_dialog.setPositiveButton("料理開始",this);
    	ryouri_dialog.setNegativeButton("閉じる",this);
    	ryouri_dialog.create();
    	ryouri_dialog.show();
    }
    // 選択されたメニューアイテムの処理
 	@Override
 	public boolean onOptionsItemSelected(MenuItem item) {
 		switch (item.getItemId()){
 		case MENU_ITEM0 :
 			radioDialogShow();
 			break;
 		case MENU_ITEM1 :
 			finish();
 			break;
 		}
 		return true;
 	}
 	
 	@Override
 	public void onClick(DialogInterface dialog, int whichButton){
 		if(whichButton == DialogInterface.BUTTON_POSITIVE){
 			Intent intent = new Intent(this, CookRecipe_Activity.class);
 			intent.putExtra("ID", id);
 			startActivityForResult(intent, REQUEST_ID);
 		}
 		if(whichButton == DialogInterface.BUTTON_NEGATIVE){
 			dialog.cancel();
 		}
 	}
 	public void radioDialogShow(){
 		AlertDialog.Builder radio_dialog = new AlertDialog.Builder(this);
 		radio_dialog.setTitle("ジャンルを選択");
 		radio_dialog.setSingleChoiceItems(items, select_number, new DialogInterface.OnClickListener(){
 			@Override
 			public void onClick(DialogInterface dialog, int item){
 				// Choosing a radio entry applies the genre at once; OK only closes the dialog.
 				select_number = item;
 				ListSet(item);
 			}
 		});
 		radio_dialog.setPositiveButton("OK",new DialogInterface.OnClickListener(){
 			@Override
 			public void onClick(DialogInterface dialog, int whichButton){
 				dialog.cancel();
 			}
 		});
 		radio_dialog.create();
 		radio_dialog.show();
 	}
 	private void ListSet(int sel_num){
 		// For 全て the list is left as it is, which does no harm because Return_ID ignores it while
 		// select_number is 0.
 		if(sel_num != 0){
 			dataArray.clear();
 			Cursor c = db.query("top", new String[]{"id","title","shozoku","timer"}, "shozoku='" + items[sel_num] + "'", null, null, null, null);
 				if (c.moveToFirst()) {
 					do {
 		 				dataArray.add(c.getInt(0));
 		 			} while (c.moveToNext());
 		 		}
 			c.close();
 		}
 	}
 	private int Return_ID(){
 		int id;
 		// With a genre chosen the draw is an index into dataArray: for ids [4, 9, 12], nextInt(3)
 		// returning 1 gives id 9, and Random.nextInt throws IllegalArgumentException when the
 		// genre has no rows. Otherwise the result is 0 to db_record - 1, used directly as an id.
 		if(select_number != 0){
 			int number = ran.nextInt(dataArray.size());
 			 id = dataArray.get(number);
 		}
        else{
        	 id = ran.nextInt(db_record);
        }
 		return id;
 	}
 	public String get_title(int number){
 		String title = "";
 		Cursor c = db.query("top", new String[]{"id","title","shozoku","timer"}, "id=" + number, null, null, null, null);
 		// If several rows share the id the last title wins, and if none matches the empty string
 		// is returned, so the dialog shows an empty message.
 		if (c.moveToFirst()) {
 			do {
 				title = c.getString(1);
 			} while (c.moveToNext());
 		}
 		c.close();
 		return title;
 		
 	}
}
