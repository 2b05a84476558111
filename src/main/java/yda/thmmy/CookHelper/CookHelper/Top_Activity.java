/*
 * Entry screen. On create it prepares three bundled databases through CopyDataBase, then shows a
 * background with a banner image at the bottom. Any touch-down on the screen opens SubTop_Activity
 * and finishes this one, so Back does not return here. Tapping the banner opens a web page through
 * a VIEW intent.
 */
package yda.thmmy.CookHelper.CookHelper;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.IOException;

public class Top_Activity extends Activity implements LayoutParam_Interface,View.OnClickListener
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        
        //データベースコピー
        setDataBase("top.db");
        // Each database is created if needed, then opened and closed once. A failure for one does
        // not stop the others.
        setDataBase("material.db");
        setDataBase("recipe.db");
        
        
        
        LinearLayout layout = new LinearLayout(this);
        layout.setBackgroundResource(R.drawable.back_top);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Bottom gravity keeps the banner at the foot of the background.
        layout.setGravity(Gravity.BOTTOM);
        //バナー広告
        ImageView iv = new ImageView(this);
        iv.setImageResource(R.drawable.banner_image);
        // The tag is parsed in onClick to pick the banner action. It must be a numeric string or
        // parseInt throws.
        iv.setTag("0");
        iv.setOnClickListener(this);
        iv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(iv);
        
        setContentView(layout);
    }
    //タッチイベント
    @Override
    public boolean onTouchEvent(MotionEvent event){
    	
    	if(event.getAction() == MotionEvent.ACTION_DOWN){
    		Intent intent = new Intent(this, SubTop_Activity.class);
        	startActivity(intent);
        	// Finishing after startActivity removes this screen from the back stack.
        	finish();
    	}
    	return true;
    }
    
    //データベースロード
    public void setDataBase(String dbName){
    	try {	
    		
    		CopyDataBase mDbHelper = new CopyDataBase(this, dbName);
    		
    		//データベース作成
			mDbHelper.createEmptyDataBase();
			
			//データベース接続
			SQLiteDatabase db = mDbHelper.openDataBase();
			
			//DB閉じる
			db.close();
			
		} catch (IOException e) {
			
			// The IOException is only printed, so startup goes on even if a database could not be
			// prepared.
			e.printStackTrace();
		}
    }
    
    //バナー広告イベント
    @Override
	public void onClick(View v) {
    	
    	int tag = Integer.parseInt((String)v.getTag());
    	
    	switch(tag){
    	case 0:
    		// Tag 0 opens a fixed web page in whatever app handles VIEW for that address.
    		Uri uri = Uri.parse("http://banner.example/index.html");
    		Intent i = new Intent(Intent.ACTION_VIEW, uri);
    		startActivity(i);
    		break;   		
    	}
		
	}
}
