/*
 * Stores favorite clips in a local SQLite database named favorite.db and reads them back. The
 * table is built from the FavoriteContract names. addFavorite turns an item_track into one row,
 * and getAllFavorites rebuilds item_track objects from every row. deleteFavorite removes rows by
 * their clip id. Each of these three methods opens its own database handle and closes it before
 * returning, so none of them needs open() to be called first.
 */
package com.syrovik.funnyvideoclips.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.syrovik.funnyvideoclips.data.FavoriteContract.FavoriteEntry;
import com.syrovik.funnyvideoclips.item_track;

import java.util.ArrayList;
import java.util.List;

public class FavoriteDbHelper extends SQLiteOpenHelper{

    private static final String LOGTAG ="FAVORITE" ;
    private static final String DATABASE_NAME = "favorite.db";
    private static final int DATABASE_VERSION = 1;



    SQLiteOpenHelper dbHelper;
    /**
     * Only open() assigns this field. The add, delete and list methods use their own local handle
     * instead.
     */
    SQLiteDatabase db;


    public FavoriteDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    public void open(){
        Log.i(LOGTAG, "DATABASE OPENED");
        db=getWritableDatabase();

    }
    public void close(){
        Log.i(LOGTAG, "DATABASE CLOSED");
        super.close();
    }






    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // fname, fimage and furl are declared NOT NULL, so an item with a null name, image or url
        // cannot be inserted. fid allows null, and _ID is assigned by SQLite.
        final String SQL_CREATE_FAVORITE_TABLE= " CREATE TABLE " + FavoriteEntry.TABLE_NAME + "(" +
                FavoriteEntry._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                FavoriteEntry.Column_FID + " STRING, "+
                FavoriteEntry.Column_FNAME + " TEXT NOT NULL, " +
                FavoriteEntry.Column_FIMAGE + " TEXT NOT NULL, " +
                FavoriteEntry.Column_FURL + " TEXT NOT NULL " + ")";


        sqLiteDatabase.execSQL(SQL_CREATE_FAVORITE_TABLE);

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Any version change drops the table and recreates it empty, so all saved favorites are
        // lost.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + FavoriteEntry.TABLE_NAME);
        onCreate(sqLiteDatabase);

    }


    public void addFavorite(item_track item){
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(FavoriteEntry.Column_FID, item.getId());
        values.put(FavoriteEntry.Column_FNAME,item.getProfileName());
        values.put(FavoriteEntry.Column_FURL,item.getUrl());
        values.put(FavoriteEntry.Column_FIMAGE,item.getBackground());




        // SQLiteDatabase.insert returns -1 instead of throwing when a NOT NULL constraint fails,
        // and that result is not checked here. Nothing stops the same fid from being inserted
        // twice.
        db.insert(FavoriteEntry.TABLE_NAME, null,values);
        // This closes the helper's shared connection. The next getWritableDatabase or
        // getReadableDatabase call reopens it.
        db.close();
    }

    public void deleteFavorite(String name){
        SQLiteDatabase db = this.getWritableDatabase();
        // The match is on fid, not on the name column. Every row with that fid is deleted,
        // including any duplicates.
        db.delete(FavoriteEntry.TABLE_NAME, FavoriteEntry.Column_FID + "=?", new String[]{name});
        db.close();
    }

    public List<item_track> getAllFavorites(){
        String[] columns = {
                FavoriteEntry._ID,
                FavoriteEntry.Column_FID,
                FavoriteEntry.Column_FNAME,
                FavoriteEntry.Column_FURL,
                FavoriteEntry.Column_FIMAGE,

        };
        // Sorting by the autoincrement _ID returns the favorites in the order they were added.
        String sortOrder= FavoriteEntry._ID+ " ASC";
        List<item_track> favoritelist= new ArrayList<item_track>();

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor= db.query(FavoriteEntry.TABLE_NAME,columns,null,null,null,null,sortOrder);


        // If the table is empty, moveToFirst is false and an empty list is returned.
        if (cursor.moveToFirst()){

            do {
                item_track tolist= new item_track();
                tolist.setId(cursor.getString(cursor.getColumnIndex(FavoriteEntry.Column_FID)));
                tolist.setProfileName(cursor.getString(cursor.getColumnIndex(FavoriteEntry.Column_FNAME)));
                tolist.setUrl(cursor.getString(cursor.getColumnIndex(FavoriteEntry.Column_FURL)));
                tolist.setBackground(cursor.getString(cursor.getColumnIndex(FavoriteEntry.Column_FIMAGE)));

                favoritelist.add(tolist);
            }while (cursor.moveToNext());
        }
        cursor.close();
        db.close();



        return favoritelist;
    }
}
