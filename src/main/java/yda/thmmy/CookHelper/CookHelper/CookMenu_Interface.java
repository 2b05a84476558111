/*
 * Constants for the recipe menu: the recipe request code, genre names indexed by SHOKUZAI_KEY, and
 * two search-mode values.
 */
package yda.thmmy.CookHelper.CookHelper;

public interface CookMenu_Interface {
	
	public static final int REQUEST_ID = 2;
	
	public static final String[] MENU_STRING = {"お肉", "お魚", "野菜", "サラダ", "パン", "ご飯物", "鍋物", "丼物", "煮物", "パスタ・麺類", "汁物・スープ", "中華料理", "朝食", "その他"};
	
	public static final byte GENRE_KENSAKU = 0;
	public static final byte NOKORIMONO_KENSAKU = 1;
	
}
