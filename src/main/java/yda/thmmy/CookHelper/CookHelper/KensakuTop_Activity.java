/*
 * Shows a search menu whose four buttons each open a different search screen, all started for a
 * result under one shared request code. When any of those screens comes back with RESULT_OK, this
 * screen hands an empty OK result to its own caller and closes, so a finished search also closes
 * this menu.
 */
package yda.thmmy.CookHelper.CookHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class KensakuTop_Activity extends Activity implements View.OnClickListener,LayoutParam_Interface {
	// RequestCode用
	private static final int REQUEST_ID = 0x02;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kensaku_top);
		
        // 各ボタンの初期設定
		{
			Button genre_btn = (Button)findViewById(R.id.genre_btn);
			genre_btn.setOnClickListener(this);
			
			Button keyword_btn = (Button)findViewById(R.id.keyword_btn);
			keyword_btn.setOnClickListener(this);
			
			Button kantan_btn = (Button)findViewById(R.id.kantan_btn);
			kantan_btn.setOnClickListener(this);
			
			Button nokorimono_btn = (Button)findViewById(R.id.nokorimono_btn);
			nokorimono_btn.setOnClickListener(this);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.genre_btn:
			// intent is declared in this first case and reused by the later ones, since every case
			// shares the switch's scope.
			Intent intent = new Intent(this,KensakuGenre_Activity.class);
			startActivityForResult(intent, REQUEST_ID);
		break;
		case R.id.keyword_btn:
			intent = new Intent(this,KensakuKeyword_Activity.class);
			startActivityForResult(intent, REQUEST_ID);
		break;
		case R.id.kantan_btn:
			intent = new Intent(this,KensakuKantan_Activity.class);
			startActivityForResult(intent, REQUEST_ID);
		break;
		case R.id.nokorimono_btn:
			intent = new Intent(this,KensakuNokorimono_Activity.class);
			startActivityForResult(intent, REQUEST_ID);
		break;
		default:
		break;
		}
	}
	
	// 別アクティビティからの戻り値を受け取るメソッド
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		//requestCode=REQUEST_ID以外は処理しない
		if(requestCode != REQUEST_ID){
			return;
		}

		//resultCodeがRESULT_OKの場合に処理
		if (resultCode == Activity.RESULT_OK) {
			// The returned data is not passed on; the caller gets only the OK code with an empty
			// intent.
			Intent intent1 = new Intent();
			setResult(RESULT_OK,intent1);
			finish();
		}
	}
}
