/*
 * Searches recipe titles for a typed keyword and lists the matches, each of which opens its recipe
 * screen on a tap. The keyword travels as the "keyWord" extra: pressing the search button starts a
 * fresh copy of this activity with the new text and finishes the current one, so each onCreate
 * runs the query and prefills the field.
 */
package yda.thmmy.CookHelper.CookHelper;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Map;

public class KensakuKeyword_Activity extends Base_ListView implements View.OnClickListener ,AdapterView.OnItemClickListener{
	EditText editText;
	LinearLayout layout;
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// The row list is reset before setList adds matches, so a copy started without extras
		// shows an empty list.
		this.data = new ArrayList<>();
		String keyWord ="";
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			keyWord = extras.getString("keyWord");
			setList(keyWord);
		}
		WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
		Display disp = wm.getDefaultDisplay();
		int width = disp.getWidth();
		
		// Keeps the keyboard hidden on open, so a search started from the button lands on the
		// results rather than on the input.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		layout = new LinearLayout(this);
		layout.setBackgroundResource(R.drawable.back_exp02);
		layout.setOrientation(LinearLayout.VERTICAL);
		setContentView(layout);
		LinearLayout kensaku = new LinearLayout(this);
		kensaku.setOrientation(LinearLayout.HORIZONTAL);
		kensaku.setLayoutParams(new LinearLayout.LayoutParams(FP, WC));

		ImageView top_bar = new ImageView(this);
        top_bar.setBackgroundResource(R.drawable.topbar_gacha);
        top_bar.setLayoutParams(new LinearLayout.LayoutParams(FP, WC));
        
		layout.addView(top_bar);
		
		editText = new EditText(this);
		editText.setTextSize(15);
		editText.setText(keyWord);
        editText.setMaxLines(1);
		editText.setHint("キーワードを入力");
		// The field takes the display width less 80 pixels, leaving that space for the search
		// button beside it.
		editText.setLayoutParams(new LinearLayout.LayoutParams((width-80),WC));
		editText.setInputType(10);
		kensaku.addView(editText);
				
		kensaku.addView(getButton("検索", 0));
		layout.addView(kensaku);
		layout.addView(getListView());


	}

	@Override
	public void onClick(View v) {
		int tag = (Integer) v.getTag();
		// Tag 0 is the only tag getButton is given here, the one on the search button.
		if(tag == 0){
			Intent intent = new Intent(this, KensakuKeyword_Activity.class);
			intent.putExtra("keyWord", editText.getText().toString());
			startActivity(intent);
			finish();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long rowId) {
		ListView listView = (ListView) parent;
		Map<?, ?> map = (Map<?,?>) listView.getItemAtPosition(position);
		// Reads the recipe id from the row's map under "id", so every row must carry that key as
		// an Integer for the cast to succeed.
		int id = (Integer) map.get("id");
		Intent intent = new Intent(this, CookRecipe_Activity.class);
		intent.putExtra("ID", id);
		startActivity(intent);
	}


	private Button getButton(String text, int tag) {
		Button button = new Button(this);
		button.setText(text);
		button.setTag(tag);
		button.setOnClickListener(this);
		button.setLayoutParams(new LinearLayout.LayoutParams(WC, FP));
		return button;
	}

	private void setList(String keyWord) {
		CopyDataBase mDbHelper = new CopyDataBase( this, "top.db" );
		SQLiteDatabase db = mDbHelper.openDataBase();
		// The keyword is bound as an argument and wrapped in % wildcards, so 卵 becomes %卵% and
		// matches any title containing it, while an empty keyword matches every title.
		Cursor c = db.query("top", new String[]{"id","title","shozoku","timer"}, "title like ?", new String[]{"%" + keyWord + "%"}, null, null, null);
			// Columns are read by their position in the projection: 0 is id, 1 is title and 3 is
			// timer.
			if (c.moveToFirst()) {
				do {
					// 画像リソースIDの基準値 + レシピID
					setData(IMG_NUMBER + c.getInt(0), c.getString(1), c.getString(3) , c.getInt(0));
				} while (c.moveToNext());
			}
		c.close();
		db.close();			
	}
}
