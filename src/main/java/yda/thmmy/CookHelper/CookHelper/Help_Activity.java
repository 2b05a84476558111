/*
 * Shows one of three help lists, chosen by the MODE intent extra, filling rows from parallel
 * title, image and message arrays in Help_Interface and picking a matching top-bar image. Tapping
 * a row opens an AlertDialog. The cutting and ingredient lists fill a shared layout with that
 * entry's title, image and full message, while the spoon-measure list opens one of three dedicated
 * layouts. The mode field is set in onCreate and read again in onItemClick, so both use the same
 * arrays.
 */
package yda.thmmy.CookHelper.CookHelper;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

public class Help_Activity extends Base_ListView implements Help_Interface{
	private static final int KIRIKATA = 0;
	private static final int SAJIKAGEN = 1;
	private static final int SHOKUZAIKAISETU = 2;

	private int cnt;
	private int mode,topBarImage_ID;

	@Override
	public void onCreate(Bundle icicle){

		super.onCreate(icicle);

		// A missing extra yields 0, the cutting list; a value outside 0 to 2 matches no case, adds
		// no rows and leaves topBarImage_ID at 0.
		mode = getIntent().getIntExtra("MODE", 0);

		switch(mode)
		{
			case KIRIKATA:
				// onItemClick indexes these same arrays by position, so rows are added here in
				// array order.
				for(cnt = 0; cnt < KIRIKATA_TITLE.length; cnt++)
					setData(KIRIKATA_IMAGE[cnt], KIRIKATA_TITLE[cnt], toComent(KIRIKATA_MESSAGE[cnt]));

				topBarImage_ID = R.drawable.topbar_kirikata;
				break;

			case SAJIKAGEN:
				// These messages go in whole, without toComent.
				for(cnt = 0; cnt < SAJIKAGEN_TITLE.length; cnt++)
					setData(SAJIKAGEN_IMAGE[cnt], SAJIKAGEN_TITLE[cnt], SAJIKAGEN_MESSAGE[cnt]);

				topBarImage_ID = R.drawable.topbar_saji;
				break;

			case SHOKUZAIKAISETU:
				for(cnt = 0; cnt < KAISETU_TITLE.length; cnt++)
					setData(KAISETU_IMAGE[cnt], KAISETU_TITLE[cnt], toComent(KAISETU_MESSAGE[cnt]));

				topBarImage_ID = R.drawable.topbar_kaisetu;
				break;
		}

		setContentView(getLinearLayout(topBarImage_ID));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id){

		switch(mode)
		{
			case KIRIKATA:
				dialogShow(KIRIKATA_TITLE[position],KIRIKATA_IMAGE[position],KIRIKATA_MESSAGE[position]);
				break;

			case SAJIKAGEN:
				// Positions above 2 match no case and open nothing.
				switch(position)
				{
					case 0:
						dialogShow(R.layout.kosaji,R.id.kosaji_layout);
						break;

					case 1:
						dialogShow(R.layout.oosaji,R.id.oosaji_layout);
						break;

					case 2:
						dialogShow(R.layout.tekiryo,R.id.tekiryo_layout);
						break;
				}
				break;
			case SHOKUZAIKAISETU:
				dialogShow(KAISETU_TITLE[position],KAISETU_IMAGE[position],KAISETU_MESSAGE[position]);
				break;
		}
	}

	/**
	 * Keeps the first 10 characters and appends "...", so a 40-character message becomes 13
	 * characters; it needs at least 10 characters, since delete throws when its start exceeds the
	 * length.
	 */
	protected String toComent(String coment) {
		StringBuffer old_coment = new StringBuffer(coment);
		old_coment.delete(10, old_coment.length());
		old_coment.append("...");

		return old_coment.toString();
	}

	/**
	 * Gets the untruncated message, so the dialog shows the full text that the list row cut short.
	 */
	private void dialogShow(String title,int image,String message){
		LayoutInflater inflater = LayoutInflater.from(this);
        View layout  = inflater.inflate(R.layout.kaisetu,
        								(ViewGroup)findViewById(R.id.kaisetu_layout));

        TextView kaisetu_title = (TextView)layout.findViewById(R.id.kaisetu_title);
        kaisetu_title.setText(title);

        ImageView kaisetu_image = (ImageView)layout.findViewById(R.id.kaisetu_image);
        kaisetu_image.setImageResource(image);

        TextView kaisetu_coment = (TextView)layout.findViewById(R.id.kaisetu_coment);
        kaisetu_coment.setText(message);

		AlertDialog.Builder cDialog = new AlertDialog.Builder(this);
		cDialog.setView(layout);
		// The listener does nothing, yet the dialog still closes because AlertDialog buttons
		// dismiss it by default.
		cDialog.setPositiveButton("閉じる", new DialogInterface.OnClickListener(){
      		@Override
			    public void onClick(DialogInterface dialog, int whichButton){
      			}
    		});
		cDialog.create();
		cDialog.show();
	}

	private void dialogShow(int xml_id,int layout_id){
		LayoutInflater inflater = LayoutInflater.from(this);
		View layout = inflater.inflate(xml_id,(ViewGroup)findViewById(layout_id));

        AlertDialog.Builder coment = new AlertDialog.Builder(this);
        coment.setView(layout);
        coment.setNegativeButton("閉じる", new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        coment.create();
        coment.show();
	}
}
