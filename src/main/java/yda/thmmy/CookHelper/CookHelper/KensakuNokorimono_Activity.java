/*
 * Lets the user tick leftover ingredients across several tabs and starts a recipe menu search for
 * them. Each tab is a multiple-choice list whose ticks are mirrored in check[tab][item], with
 * select_num counting them. The decide button gathers the ticked names in tab order into
 * select_str and shows them in a dialog, whose start button passes them on.
 */
package yda.thmmy.CookHelper.CookHelper;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TabHost;

public class KensakuNokorimono_Activity extends TabActivity implements View.OnClickListener,AdapterView.OnItemClickListener,DialogInterface.OnClickListener,KensakuNokorimono_Interface{

	private boolean[][] check;
	private byte select_num;
	private String[] select_str;
	/**
	 * Largest number of ingredients that may be sent; the dialog offers the start button only for
	 * 1 to 5 ticked items.
	 */
	private byte SELECT_MAX = 5;
	private TabHost mTabHost;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// あらかじめ作ってある、ListViewの配置を読み込む
		setContentView(R.layout.nokorimono_layout);
		select_num = 0;
		check = new boolean[TAB_NAME.length][];
		for(int cnt = 0; cnt < TAB_CONTENT.length; cnt++){
			check[cnt] = new boolean[TAB_CONTENT[cnt].length];
			for(int cnt2 = 0; cnt2 < TAB_CONTENT[cnt].length; cnt2++){
				check[cnt][cnt2] = false;
				}
			}
		// 再生成時はリストと同じくチェックを引き継ぐ
		if (savedInstanceState != null) {
			check = (boolean[][]) savedInstanceState.getSerializable("check");
			select_num = savedInstanceState.getByte("select_num");
		}
		mTabHost = getTabHost();
		
		for(int cnt = 0; cnt < TAB_CONTENT.length; cnt++){
			ListView listView = (ListView) findViewById(LAYOUT[cnt]);
			listView.setAdapter(new ArrayAdapter<String>(this,
							android.R.layout.simple_list_item_multiple_choice, TAB_CONTENT[cnt]));
			listView.setItemsCanFocus(false);
	        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
	        for(int i = 0; i < check[cnt].length; i++){
	        	listView.setItemChecked(i, check[cnt][i]);
	    	}
			listView.setOnItemClickListener(this);	        
	        mTabHost.addTab(mTabHost.newTabSpec("tab_test"+(cnt+1))
				.setIndicator(TAB_NAME[cnt])
				.setContent(LAYOUT[cnt]));			
		}
        mTabHost.setCurrentTab(0);
        
        Button kettei_btn = (Button)findViewById(R.id.kettei_btn);
        kettei_btn.setOnClickListener(this);        
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("check", check);
		outState.putByte("select_num", select_num);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	
		// A tap toggles both the list's own check and this mirror cell, indexed by the current
		// tab, so the two stay in step and select_num stays the count of true cells.
		if (check[mTabHost.getCurrentTab()][position]) {
			check[mTabHost.getCurrentTab()][position] = false;
			select_num--;
		}else{
			check[mTabHost.getCurrentTab()][position] = true;
			select_num++;
		}		
	}
	
	public void kekkaDialogShow(){
		AlertDialog.Builder kekka_dialog = new AlertDialog.Builder(this);
		kekka_dialog.setIcon(android.R.drawable.ic_menu_agenda);
		kekka_dialog.setTitle("残り物リスト");
		kekka_dialog.setItems(select_str, null);
		// With 0 ticks, or more than 5, only the close button is added, so the list can be viewed
		// but not sent.
		if(select_num <= SELECT_MAX && select_num > 0){
		kekka_dialog.setPositiveButton("調理開始", this);
		}
		kekka_dialog.setNegativeButton("閉じる", this);
		kekka_dialog.create();
		kekka_dialog.show();
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton){
		if(whichButton == DialogInterface.BUTTON_POSITIVE){
			Intent intent = new Intent(this, CookMenu_Activity.class);
			intent.putExtra("KENSAKU_KEY",1);
			// Names go out as SHOKUZAI_NAME0 up to SHOKUZAI_NAME(n-1), with n in SHOKUZAI_NUM, so
			// two ticks give SHOKUZAI_NAME0 and SHOKUZAI_NAME1; KENSAKU_KEY 1 marks this as the
			// leftovers search.
			intent.putExtra("SHOKUZAI_NUM",select_str.length);
			for(int cnt = 0; cnt < select_str.length; cnt++){
				intent.putExtra("SHOKUZAI_NAME" + cnt , select_str[cnt]);
			}
			startActivity(intent);
		}
		if(whichButton == DialogInterface.BUTTON_NEGATIVE){
			dialog.cancel();
		}
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.kettei_btn){
			// Sized from select_num, which equals the count of true cells in check, so the scan
			// below fills every slot in tab-then-item order.
			select_str = new String[select_num];
			byte count = 0;
			for(int cnt1 = 0; cnt1 < TAB_CONTENT.length; cnt1++){
				for(int cnt2 = 0; cnt2 < TAB_CONTENT[cnt1].length; cnt2++){
					if(check[cnt1][cnt2]){
						select_str[count] = TAB_CONTENT[cnt1][cnt2];
						count++;			
					}
				}
			}
			kekkaDialogShow();
		
		}
		
	}
	
}
