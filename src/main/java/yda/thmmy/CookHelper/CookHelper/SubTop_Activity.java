/*
 * Menu screen whose three buttons open the search, how-to and shopping-list screens, each started
 * with its own request code. Its single options item closes this screen.
 */
package yda.thmmy.CookHelper.CookHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

public class SubTop_Activity extends Activity implements View.OnClickListener,Menu_Interface
{
	/**
	 * Distinct request codes for the three child screens. This class defines no onActivityResult,
	 * so the results are not read here.
	 */
	private static final int REQUEST_ID_KENSAKU = 0;
	private static final int REQUEST_ID_HOWTO = 1;
	private static final int REQUEST_ID_LIST = 2;
	
	@Override
    public void onCreate(Bundle icicle)
    {
        super.onCreate(icicle);
        
        setContentView(R.layout.top);
        
        ((ImageView)findViewById(R.id.top_image)).setImageResource(R.drawable.top_title);

        // All three buttons share this class's onClick, which tells them apart by view id.
        Button menu_btn = (Button)findViewById(R.id.top_button_menu);
        menu_btn.setOnClickListener(this);
        Button howto_btn = (Button)findViewById(R.id.top_button_howto);
        howto_btn.setOnClickListener(this);
        Button list_btn = (Button)findViewById(R.id.top_button_list);
        list_btn.setOnClickListener(this);
        
    }
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		//検索トップへ
        case R.id.top_button_menu:
        	Intent intent = new Intent(this, KensakuTop_Activity.class);
        	startActivityForResult(intent, REQUEST_ID_KENSAKU);
        	break;
        //使用方法へ
        case R.id.top_button_howto:
        	Intent intent1 = new Intent(this, HowTo_Activity.class);
        	startActivityForResult(intent1, REQUEST_ID_HOWTO);
        	break;
        //マイリストへ
        case R.id.top_button_list:
        	Intent intent2 = new Intent(this, ShoppingList_Activity.class);
        	startActivityForResult(intent2, REQUEST_ID_LIST);
			break;
		}
		
	}
    
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		super.onCreateOptionsMenu(menu);
		// Item id 0 is the value onOptionsItemSelected checks.
		menu.add(0, MENU_ITEM0, 0, "アプリ終了").setIcon(android.R.drawable.ic_menu_agenda);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item){

		// アプリ終了
		if(item.getItemId() == MENU_ITEM0){
			// Only this activity finishes. Top_Activity has already finished itself before
			// starting this one.
			finish();
		}
		return true;
	}
	
}
