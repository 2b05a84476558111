/*
 * Constants shared with ShoppingList_Activity: the two content URIs it queries and changes, the
 * request code for the recipe screen, and the two tap-mode values.
 */
package yda.thmmy.CookHelper.CookHelper;

import android.net.Uri;

public interface ShoppingList_Interface {
	
	//URI(DBとActivityを橋渡し)
    public static final Uri	URI_DB_SHOPPINGLIST = Uri.parse("content://yda.thmmy.CookHelper.CookHelper.shoppinglist/");
    public static final Uri	URI_DB_CHECKLIST = Uri.parse("content://yda.thmmy.CookHelper.CookHelper.checklist/");
    
    //Request用ID
    public static final int REQUEST_ID = 10;
    
    //ShoppingListActivityの決め事
    public static final byte UPDATE_MODE = 0;
    public static final byte DELETE_MODE = 1;
	
}
