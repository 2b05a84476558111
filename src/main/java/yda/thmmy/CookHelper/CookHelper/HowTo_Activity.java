/*
 * Shows a list of help topics, one row per TITLE entry with the app icon and no subtitle. Tapping
 * a row opens an AlertDialog with the TITLE and MESSAGE at that row's position, so those two
 * arrays must stay parallel. Its options menu offers one item, which finishes the activity.
 */
package yda.thmmy.CookHelper.CookHelper;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

public class HowTo_Activity extends Base_ListView implements HowTo_Interface{

	@Override
	public void onCreate(Bundle icicle)
	{
		super.onCreate(icicle);

		for(int cnt = 0;cnt < TITLE.length; cnt++)
			setData(R.drawable.icon,TITLE[cnt],"");

		setContentView(getLinearLayout(R.drawable.topbar_suport));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		dialogShow(position);
	}

	private void dialogShow(int id){
		AlertDialog.Builder cDialog = new AlertDialog.Builder(this);
		cDialog.setTitle(TITLE[id]);
        cDialog.setMessage(MESSAGE[id]);
        cDialog.setPositiveButton("閉じる", new DialogInterface.OnClickListener(){
        	@Override
			    public void onClick(DialogInterface dialog, int whichButton){
        	}
      });
		cDialog.create();
		cDialog.show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu){
		super.onCreateOptionsMenu(menu);
		menu.add(0,MENU_ITEM0,0,"トップに戻る").setIcon(android.R.drawable.ic_menu_revert);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returning true for every item, matched or not, marks the selection as handled.
		if(item.getItemId()==MENU_ITEM0) finish();
	    return true;
	}
}
