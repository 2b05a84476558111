/*
 * Shows the fourteen recipe genres as an image list and, on a tap, opens the recipe menu for that
 * genre by its row index. When the menu returns RESULT_OK this screen closes as well, so a
 * finished flow unwinds back past the genre list.
 */
package yda.thmmy.CookHelper.CookHelper;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

public class KensakuGenre_Activity extends Base_ListView {

	public static final String[] MENU_STRING = {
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
	
	private static final int REQUEST_ID = 1;
	
	// 画像の番号
	private static final int IMAGE[] = {
		R.drawable.koumoku_00,
		R.drawable.koumoku_01,
		R.drawable.koumoku_02,
		R.drawable.koumoku_03,
		R.drawable.koumoku_04,
		R.drawable.koumoku_05,
		R.drawable.koumoku_06,
		R.drawable.koumoku_07,
		R.drawable.koumoku_08,
		R.drawable.koumoku_09,
		R.drawable.koumoku_10,
		R.drawable.koumoku_11,
		R.drawable.koumoku_12,
		R.drawable.koumoku_13
	};

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		
		// MENU_STRING and IMAGE are read with the same index, so IMAGE needs at least as many
		// entries as MENU_STRING, and this row order fixes the position passed on a tap.
		for(int cnt = 0; cnt < MENU_STRING.length; cnt++) {
			setData(IMAGE[cnt], MENU_STRING[cnt], "");
		}

		setContentView(getLinearLayout(R.drawable.topbar_shokuzai));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(this, CookMenu_Activity.class);
		// KENSAKU_KEY 0 marks a genre search with the genre given as a list position, for example
		// 0 for お肉 and 13 for その他.
		intent.putExtra("KENSAKU_KEY", 0);
		intent.putExtra("SHOKUZAI_KEY", position);
		startActivityForResult(intent, REQUEST_ID);
	}
	
	 @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent){
		 if(requestCode == REQUEST_ID && resultCode == RESULT_OK){
			 finish();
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
		if(item.getItemId()==MENU_ITEM0){
			finish();
		}
		return true;
	}
}
