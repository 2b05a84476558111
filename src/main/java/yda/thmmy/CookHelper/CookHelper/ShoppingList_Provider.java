/*
 * Content provider behind URI_DB_SHOPPINGLIST and URI_DB_CHECKLIST of ShoppingList_Interface. The
 * last part of the authority names the table, shoppinglist or checklist; both tables are kept in
 * one database of the app's own. It answers the query, insert and delete calls of the activities.
 */
package yda.thmmy.CookHelper.CookHelper;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

public class ShoppingList_Provider extends ContentProvider {

	private SQLiteOpenHelper mDbHelper;

	@Override
	public boolean onCreate() {
		mDbHelper = new SQLiteOpenHelper(getContext(), "shoppinglist.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE shoppinglist (number TEXT, id INTEGER, time TEXT)");
				db.execSQL("CREATE TABLE checklist (number TEXT, sozai TEXT, flg INTEGER)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
		return true;
	}

	// テーブル名（authorityの最後の部分）
	private String getTable(Uri uri) {
		String authority = uri.getAuthority();
		return authority.substring(authority.lastIndexOf('.') + 1);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		return mDbHelper.getReadableDatabase().query(getTable(uri), projection,
				selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		long rowId = mDbHelper.getWritableDatabase().insert(getTable(uri), null, values);
		return ContentUris.withAppendedId(uri, rowId);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return mDbHelper.getWritableDatabase().delete(getTable(uri), selection, selectionArgs);
	}

	// 更新は使われない
	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}
}
