package yda.thmmy.CookHelper.CookHelper;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.Map;

public class CookMenu_Activity extends Base_ListView 
	implements CookMenu_Interface 		
{	
	private SQLiteDatabase db;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		
		Intent intent = getIntent();
		
		// 検索モードの受け取り
		// ジャンル指定→ジャンル検索
		// 食材指定→レシピ検索
		int kensaku_mode = intent.getIntExtra("KENSAKU_KEY", GENRE_KENSAKU);
				
		// A missing KENSAKU_KEY defaults to GENRE_KENSAKU.
		if(kensaku_mode==GENRE_KENSAKU)
		{
			//食材の受け取り
			int receives_number = intent.getIntExtra("SHOKUZAI_KEY", 0);
			// Genre index must lie within MENU_STRING or this throws; the value is quoted into the
			// SQL text unescaped.
			String kensakuWord = "shozoku='" + MENU_STRING[receives_number] + "'";
			setDBData(kensakuWord);
		}
		else if(kensaku_mode==NOKORIMONO_KENSAKU)
		{
			// With SHOKUZAI_NUM 0 the selection stays empty and the query matches every material
			// row.
			int select_num = intent.getIntExtra("SHOKUZAI_NUM", 0);
			String[] select_str = new String[select_num];
			String jouken = "";
			for(int cnt=0; cnt < select_str.length; cnt++){
				Bundle extras = getIntent().getExtras(); 
				if (extras != null) {
					select_str[cnt] = extras.getString("SHOKUZAI_NAME"+cnt);	//STR+NUM
				}
				// bound as a query argument; a missing name matches as "null"
				select_str[cnt] = String.valueOf(select_str[cnt]);
				// Builds "name == ? or name == ?" for two names, one placeholder per select_str
				// entry.
				jouken += "name == ?";
				if(cnt < select_num-1)
				jouken += " or ";		//テーブル名が一つなのでprefix無
			}
			
			db = new CopyDataBase(this, "material.db").openDataBase();

			int kensaku_id = -1;
			int nowNumber = 0;
			String kensakuWord = "id=";

			//material.dbのmaterial_id
			Cursor c = db.query(	"material", new String[] { "id", "name", "quantity", },
									jouken, 
									select_str, null, null, null);
			
			// Calls setDBData only when the id differs from the previous row, so consecutive
			// duplicates are skipped; non-adjacent repeats are not. -1 is no recipe id, so recipe 0
			// is listed too.
			if (c.moveToFirst()){
				do {
					nowNumber  = c.getInt(0);
					if(kensaku_id != nowNumber){
						kensakuWord += nowNumber;
						setDBData(kensakuWord);
						kensaku_id = nowNumber;
						kensakuWord = "id=";
					}
				} while (c.moveToNext());
			}
			c.close();
			db.close();
		}
		
		setContentView(getLinearLayout(R.drawable.topbar_menu));
	}


	/**
	 * Appends one row per matching top.db recipe to data; each call opens the database again and
	 * closes it when done.
	 */
	private void setDBData(String kensakuWord){		
		CopyDataBase mDbHelper_Top = new CopyDataBase(this, "top.db");
		SQLiteDatabase db = mDbHelper_Top.openDataBase();
		  
		Cursor c = db.query("top", new String[] { "id", "title", "shozoku", "timer" },
						kensakuWord,  
							null, null, null, null);
		
		if (c.moveToFirst()){
			do {
				// drawable id offset by the recipe id
				setData(IMG_NUMBER + c.getInt(0), c.getString(1), "時間：" + c.getShort(3) + "分", c.getInt(0));
			} while (c.moveToNext());
		}
		c.close();
		db.close();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
		ListView listView = (ListView) parent; 
		Map<String, Object> map = (Map<String, Object>) listView.getItemAtPosition(position); 
		
		// Rows without "id" would throw here; setDBData always stores it.
		int id = (Integer)map.get("id"); 
		
		Intent intent = new Intent(this, CookRecipe_Activity.class);
		intent.putExtra("ID", id);
		startActivityForResult(intent, REQUEST_ID);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent){
		if(requestCode == REQUEST_ID){
			// On success, closes this screen too and reports RESULT_OK to its caller.
			if(resultCode == RESULT_OK){
				intent = new Intent();

				setResult(RESULT_OK, intent);
				finish();
			}
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu){
		super.onCreateOptionsMenu(menu);
		menu.add(0,MENU_ITEM0,0,"トップに戻る").setIcon(android.R.drawable.ic_menu_revert);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	   switch(item.getItemId()) {
	   // Item id 0 returns RESULT_OK and closes; any other item is still reported as handled.
	   case MENU_ITEM0:
		  Intent intent = new Intent();

		  setResult(RESULT_OK, intent);
		  finish();
	   }
	   return true;
	}

	
}
