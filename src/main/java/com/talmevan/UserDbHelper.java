/*
 * Opens the database "dbuser" at version 1 and creates table tbluser with an auto-increment id and
 * a text position. An upgrade drops the table and recreates it empty, so stored rows are lost.
 */
package com.talmevan;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class UserDbHelper extends SQLiteOpenHelper {
   public UserDbHelper(Context context) {
      super(context, "dbuser", null, 1);
   }

   @Override
   public void onCreate(SQLiteDatabase db) {
      db.execSQL("CREATE TABLE tbluser (id INTEGER PRIMARY KEY AUTOINCREMENT,position TEXT);");
   }

   @Override
   public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      db.execSQL("DROP TABLE IF EXISTS tbluser");
      this.onCreate(db);
   }
}
