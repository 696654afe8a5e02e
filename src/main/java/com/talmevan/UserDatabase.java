/*
 * Wraps the "tbluser" table that UserDbHelper creates. open has to be called before any query,
 * insert or update, since it sets the database field they use, and close closes the helper's
 * connection.
 */
package com.talmevan;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class UserDatabase {
   private UserDbHelper helper;
   private SQLiteDatabase database;

   public UserDatabase(Context context) {
      this.helper = new UserDbHelper(context);
   }

   /**
    * Returns the given column of the row with that id, where column 0 is id and column 1 is
    * position in the table's definition; a matching row is expected to exist.
    */
   public String queryValue(int column, int userId) {
      Cursor cursor = this.database.rawQuery("select * from tbluser where id =" + userId, null);
      cursor.moveToFirst();
      String value = cursor.getString(column);
      cursor.close();
      return value;
   }

   public void open() {
      this.database = this.helper.getWritableDatabase();
   }

   public void insertPosition(String position) {
      ContentValues values = new ContentValues();
      values.put("position", position);
      this.database.insert("tbluser", "position", values);
   }

   /**
    * Changes only the position of the row with that id; if no row matches, nothing is updated.
    */
   public void updatePosition(String position, int dbId) {
      ContentValues values = new ContentValues();
      values.put("position", position);
      this.database.update("tbluser", values, "id=" + dbId, null);
   }

   public void close() {
      this.helper.close();
   }
}
