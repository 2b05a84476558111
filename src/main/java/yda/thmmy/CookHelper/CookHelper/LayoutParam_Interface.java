/*
 * Short aliases for the fill-parent and wrap-content layout sizes, for implementing classes.
 */
package yda.thmmy.CookHelper.CookHelper;

import android.view.ViewGroup;

public interface LayoutParam_Interface {
	public final int FP = ViewGroup.LayoutParams.FILL_PARENT;
	public final int WC = ViewGroup.LayoutParams.WRAP_CONTENT;
}
