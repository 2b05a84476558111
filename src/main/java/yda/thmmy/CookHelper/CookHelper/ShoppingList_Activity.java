/*
 * Lists saved shopping-list entries read from a content provider and lets the user either edit an
 * entry's ingredient checklist or delete it, depending on a mode switched from the options menu. A
 * tap stores the row's number and recipe id in fields, and the dialog callbacks read them from
 * there. The checklist edit loads rows into two parallel lists, copies them into arrays that back
 * a multi-choice dialog, and on overwrite replaces the stored rows with the array contents.
 * Starting to cook opens CookRecipe_Activity, and a RESULT_OK coming back finishes this screen
 * with RESULT_OK too.
 */
package yda.thmmy.CookHelper.CookHelper;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShoppingList_Activity extends Base_ListView implements DialogInterface.OnClickListener,ShoppingList_Interface{

	/**
	 * Set to UPDATE_MODE in onCreate and flipped only by options item 0. It decides which dialog a
	 * tap opens and how onClick reads the dialog buttons.
	 */
	private byte mode;
	/********************
	 * 
	 * 
	 * チェックリスト構築
	 * 
	 * 
	 */
	private List<String>  sozai = new ArrayList<String>();
	/**
	 * sozai and flag are filled in parallel by CheckList_readRecords, so index i in both lists
	 * belongs to the same checklist row. setState empties both lists after use.
	 */
	private List<Integer>  flag = new ArrayList<Integer>();
	
	/**
	 * These arrays back the multi-choice dialog. The checkbox listener changes flg in place,
	 * overwrite reads it back, and Delete_Array sets both arrays to null.
	 */
	private String[] str ;
	private boolean[]flg ;
	/**
	 * Holds the key and recipe id of the most recently tapped row, for use in the later dialog
	 * callbacks.
	 */
	private String primaryKey_number;
	private int ID;
	
	@Override
    public void onCreate(Bundle icicle)
    {
        super.onCreate(icicle);
        
        mode = UPDATE_MODE;
        
        // データの読み取り
        ShoppingList_readRecords();
        
        setContentView(getLinearLayout(R.drawable.topbar_check));
    }
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		ListView listView = (ListView)parent;
		@SuppressWarnings("unchecked")
		Map<String, Object> map = (Map<String, Object>)listView.getItemAtPosition(position);
		
		// The row map must hold a String under "number" and an Integer under "id". Any other type
		// throws ClassCastException here.
		primaryKey_number = (String)map.get("number");
		ID = (Integer)map.get("id");
		
		// A mode value that matches neither case makes the tap do nothing.
		switch(mode){
		case UPDATE_MODE:
			RadioDialogShow();
			break;
		case DELETE_MODE:
			DeleteDialogShow();
			break;
		}
	}
	
	public void RadioDialogShow(){
		
		// データの読み取り
        CheckList_readRecords(primaryKey_number);
        
        // Must run after CheckList_readRecords. It turns the lists into dialog arrays and clears
        // them, so the next read does not append to old items.
        setState();
        
		//　アイコン付きアラートダイアログ
		AlertDialog.Builder	radio_dialog = new AlertDialog.Builder(this);
		radio_dialog	
		// アイコン
		.setIcon(android.R.drawable.ic_menu_agenda)
		// タイトル
		.setTitle("買い物リスト")

        .setMultiChoiceItems(str,flg,new DialogInterface.OnMultiChoiceClickListener()
        {
        	@Override
        	public void onClick(DialogInterface dialog, int whichButton, boolean isChecked) 
        	{
        		// Writes each tick straight into flg, so an overwrite saves exactly what the
        		// dialog shows.
        		flg[whichButton] = isChecked;
        	}
        })


        .setPositiveButton("料理開始",this)
        .setNeutralButton("上書き",this)
        .setNegativeButton("閉じる",this);
        radio_dialog.create();
        radio_dialog.show();
	}
	
	public void DeleteDialogShow(){
		AlertDialog.Builder delete_dialog = new AlertDialog.Builder(this);
		delete_dialog.setIcon(android.R.drawable.ic_menu_delete);
		delete_dialog.setTitle("買い物リスト削除");
		delete_dialog.setMessage("買い物リストから削除しますか？");
		delete_dialog.setPositiveButton("はい",this);
		delete_dialog.setNegativeButton("いいえ",this);
		delete_dialog.create();
		delete_dialog.show();
	}
		
	/**
	 * Both dialogs use this one listener. The current mode, not the dialog itself, decides which
	 * branch handles the button.
	 */
	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		//削除モード
		if(mode == DELETE_MODE){
			//はい
			if(whichButton == DialogInterface.BUTTON_POSITIVE){
				delRecord(primaryKey_number);
			}
			//ダイアログを閉じる
			if(whichButton == DialogInterface.BUTTON_POSITIVE) {
				dialog.cancel();
			}
		}else if(mode == UPDATE_MODE){
			//料理開始
			if(whichButton == DialogInterface.BUTTON_POSITIVE){
				Intent intent2 = new Intent(this, CookRecipe_Activity.class);
				intent2.putExtra("ID", ID);
				// The result is handled in onActivityResult under REQUEST_ID.
				startActivityForResult(intent2, REQUEST_ID);
			}
			//上書き
			if(whichButton == DialogInterface.BUTTON_NEUTRAL){
				// Deletes every checklist row for this number first, then inserts one row per
				// dialog item, so the list is replaced rather than appended. Doing it in the other
				// order would delete the rows just inserted.
				checklistRecord(primaryKey_number);
			
				Set_CheckList(primaryKey_number);
				
			}
			
			//上書き後に配列を破棄して閉じる
			if(whichButton == DialogInterface.BUTTON_NEUTRAL){
				// Arrays are dropped only after an overwrite. Closing leaves them in place until
				// the next setState builds new ones.
				Delete_Array();
				dialog.cancel();
			}
		}
	}
	
	//上書き
	protected void checklistRecord(String number){
		// Matches the number column against the value quoted as a string literal.
		getContentResolver().delete(URI_DB_CHECKLIST, "number" + "='" + number + "'", null);
	}
	
	//削除
	protected void delRecord(String dbNumber) {
		// Removes the list entry and all of its checklist rows together.
		getContentResolver().delete(URI_DB_SHOPPINGLIST, "number" + "='" + dbNumber + "'", null);
		getContentResolver().delete(URI_DB_CHECKLIST, "number" + "='" + dbNumber + "'", null);
	}
	
    // データの読み込み
    private void ShoppingList_readRecords() {
        String[] projection = {
            "number",
            "id",
            "time"};

        // Cursor columns follow the projection order: 0 is number, 1 is id, 2 is time.
        Cursor c = getContentResolver().query(
        	URI_DB_SHOPPINGLIST,
            projection,
            null,	// WHERE
            null,	// WHERE引数
            null);	// ソート順
        
        // データ件数分繰り返す
        if (c.moveToFirst()) {
            do {
            	// 画像リソースIDはレシピIDからの連番
            	setData(c.getInt(1) + IMG_NUMBER,
            			setDBData(c.getInt(1)),
            			"保存日時:"+c.getString(2),
            			c.getInt(1),
            			c.getString(0));
            } while (c.moveToNext());
        }
        c.close();
    }
    
    //上部DBのデータにアクセス
    private String setDBData(int _id){

    	// Opens and closes top.db once for every shopping-list row.
    	CopyDataBase mDbHelper_Top = new CopyDataBase(this, "top.db");    	
		SQLiteDatabase db = mDbHelper_Top.openDataBase();    	
        String[] colmns=new String[]{"id","title","shozoku","timer"};
        String strWhere = "id" + "=" + _id;
        Cursor c = db.query(
        	"top", 			// table
            colmns,           // colmns
            strWhere,         // where
            null,             // whereArgs
            null,             // groupBy
            null,             // having
            null);            // orderBy

        // データ件数分繰り返す
		String title = "";
        // If several rows match, the last title wins. If none match, the empty string is returned.
        if (c.moveToFirst()) {
            do {
            	title =  c.getString(1);
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return title;

    }
    
    //booleanを整数型に変換
    private int getInteger(boolean flg){
    	// Maps false to 0 and true to 1, the form stored in the flg column.
    	int ans = 0;
		if(flg==false){
			ans = 0;
		}else{
			ans = 1;
		}
		return ans;
    }
    
    //整数型をbooleanに変換
    private boolean getBoolean(int flg){
    	boolean ans = true;
    	// Only 0 gives false, so a stored 2 is read as checked.
    	if(flg==0){
    		ans = false;
    	}else{
    		ans = true;
    	}
    	return ans;
    }
    
    //チェックリストのデータ読み込み
    private void CheckList_readRecords(String dbNumber) {
        String[] projection = {
            "number",
            "sozai",
            "flg"};
        String strWhere = "number" + "='" + dbNumber + "'";
        Cursor c = getContentResolver().query(
    		URI_DB_CHECKLIST,
            projection,
            strWhere,	// WHERE
            null,	// WHERE引数
            null);	// ソート順
        
        // データ件数分繰り返す
        if (c.moveToFirst()) {
            do {
            	// Appends to the lists, relying on setState having cleared them after the previous
            	// read.
            	sozai.add(c.getString(1));
            	flag.add(c.getInt(2));
            } while (c.moveToNext());
        }
        c.close();
    }
    
    
    private void setState(){
    	// An entry with no checklist rows gives zero-length arrays, so the dialog shows no items.
    	str = new String[sozai.size()];
    	flg = new boolean[sozai.size()];
    	// データの設定
        for(int cnt=0;cnt<sozai.size();cnt++){
        	str[cnt] = sozai.get(cnt);
        	flg[cnt] = getBoolean(flag.get(cnt));
        }
        
        //ArrayListの中身を排除
        sozai.clear();
        flag.clear();
    }
    
    private void Delete_Array(){
    	str = null;
    	flg = null;
    }
    
    //チェックリストにデータを登録
    private void Set_CheckList(String dbNumber){

        // データの設定
        for(int cnt=0;cnt<str.length;cnt++){
        	// Inserts rows in dialog order, one per item.
        	addCheckList(dbNumber, str[cnt], getInteger(flg[cnt]));
        }
        
    }

    /**
     * DB データ登録
     */
    protected void addCheckList(String dbNumber, String sozai, int flg) {
        // データの設定
        ContentValues values = new ContentValues();
        values.put("number", dbNumber);
        values.put("sozai", sozai);
        values.put("flg", flg); 

        // データの登録
        getContentResolver().insert(URI_DB_CHECKLIST, values);
    }

    /**
     * Kept as fields so onPrepareOptionsMenu can retitle item0 every time the menu opens.
     */
    MenuItem item0;
    MenuItem item1;
    
	@Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        super.onCreateOptionsMenu(menu);
        
        //メニューに項目を追加
        item0  = menu.add(0,MENU_ITEM0,0,"データ削除");
        //メニューにアイコンを追加
        item0 .setIcon(android.R.drawable.ic_menu_delete);
        //メニューに項目を追加
        item1 = menu.add(0,MENU_ITEM1,0,"トップに戻る");
        //メニューにアイコンを追加
        item1 .setIcon(android.R.drawable.ic_menu_revert);
        return true;
    }
    
	@Override
    public boolean onPrepareOptionsMenu(Menu menu){
    	
    	// item0 names the mode a press would switch to, not the current mode.
    	if(mode == UPDATE_MODE){
    		item0 .setTitle("データ削除");
    		item0 .setIcon(android.R.drawable.ic_menu_delete);
    	}else if(mode == DELETE_MODE){
    		item0 .setTitle("データ更新");
    		item0 .setIcon(android.R.drawable.ic_menu_agenda); 
    	}
  	  
    	return true;
    }
    
	//メニューのイベント
	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		switch(item.getItemId()){
		
		case MENU_ITEM0:
			if(mode == UPDATE_MODE){
				mode = DELETE_MODE;
			}else if(mode == DELETE_MODE){
				mode = UPDATE_MODE;
			}
			break;
		
		case MENU_ITEM1:
			finish();
			break;
		}
		
		return true;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Any other result, such as a cancel from the recipe screen, leaves this list open.
		if (requestCode == REQUEST_ID && resultCode == RESULT_OK) {
			Intent intent2 = new Intent();
			setResult(RESULT_OK, intent2);
			finish();
		}
	}
	
}
