/*
 * Fixed menu item ids 0 to 5, shared by any class that implements this interface.
 */
package yda.thmmy.CookHelper.CookHelper;

public interface Menu_Interface {
	public final int MENU_ITEM0 = 0;
	public final int MENU_ITEM1 = 1;
	public final int MENU_ITEM2 = 2;
	public final int MENU_ITEM3 = 3;
	public final int MENU_ITEM4 = 4;
	public final int MENU_ITEM5 = 5;
}
