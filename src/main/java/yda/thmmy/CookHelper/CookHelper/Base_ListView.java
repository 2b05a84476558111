/*
 * Builds a list screen from the rows in data. Subclasses add rows with setData, then pass
 * getLinearLayout's result to setContentView, which stacks a top image above a ListView bound to
 * data by a SimpleAdapter. The activity registers itself as the list's click listener, so
 * subclasses handle taps by overriding onItemClick, which does nothing here.
 */
package yda.thmmy.CookHelper.CookHelper;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class Base_ListView extends Activity 
	implements Base_ListView_Interface, 
			   Menu_Interface, 
			   LayoutParam_Interface	
{

	/**
	 * One map per row. getListView binds only the "image", "title" and "message" keys, while "id"
	 * and "number" are extra values for click handlers.
	 */
	protected List<HashMap<String, Object>> data = 
			new ArrayList<HashMap<String, Object>>();	

	protected Base_ListView() {
	}

	protected void setData(int image, String title, String message) {
		HashMap<String, Object> status = new HashMap<String, Object>();
		status.put("image", image);
		status.put("title", title);
		status.put("message", message);
		data.add(status);
	}

	protected void setData(int image, String title, String message, int id) {
		HashMap<String, Object> status = new HashMap<String, Object>();
		status.put("image", image);
		status.put("title", title);
		status.put("message", message);
		// Stored boxed as an Integer, so a click handler can cast map.get("id") back to Integer.
		status.put("id", id);
		data.add(status);
	}

	protected void setData(int image, String title, String message, int id, String number) {
		HashMap<String, Object> status = new HashMap<String, Object>();
		status.put("image", image);
		status.put("title", title);
		status.put("message", message);
		status.put("id", id);
		status.put("number", number);
		data.add(status);
	}
	
	public LinearLayout getLinearLayout(int topImage) {
		LinearLayout linearLayout = new LinearLayout(this);
		linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.setBackgroundResource(R.drawable.back_back);
		
		// The image is added first, so it sits above the list in this vertical layout.
		linearLayout.addView(setImageView(topImage));
		linearLayout.addView(getListView());
			
		return linearLayout;
	}
	
	 public ListView getListView(){
		 // Keys and view ids pair by position, so "image" goes to list_image. Its value is a
		 // drawable resource id.
		 SimpleAdapter adapter = new SimpleAdapter(this, data, 
				 R.layout.list_layout,
				 new String[] {"image", "title", "message"},
				 new int[] {R.id.list_image, R.id.list_title, R.id.list_message} );

		 ListView listView = new ListView(this);
		 listView.setAdapter(adapter);
		 listView.setOnItemClickListener(this);
		 listView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		 return listView;
	 }
	 
	 /**
	  * Returns a new ImageView with src as its background and changes nothing on the activity.
	  */
	 public ImageView setImageView(int src) {
		 ImageView imageView = new ImageView(this);
		 imageView.setBackgroundResource(src);
		 return imageView;
	 }

	 public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
	 }
	
}
