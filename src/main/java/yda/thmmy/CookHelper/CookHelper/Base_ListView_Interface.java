/*
 * Declares the layout builders and list click callback that Base_ListView implements, plus
 * IMG_NUMBER, the base drawable id that recipe ids are added to.
 */
package yda.thmmy.CookHelper.CookHelper;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

public interface Base_ListView_Interface extends AdapterView.OnItemClickListener {
	
	LinearLayout getLinearLayout(int topImage);
	ImageView setImageView(int src);
	
	public static final int IMG_NUMBER = R.drawable.img000;

	void onItemClick(AdapterView<?> parent, 
			View view, int position, long rowId); 
}
