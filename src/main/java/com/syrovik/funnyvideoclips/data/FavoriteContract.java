/*
 * Names the SQLite table and columns that store saved favorite clips. FavoriteEntry inherits the
 * _ID column name from BaseColumns, which serves as the row key.
 */
package com.syrovik.funnyvideoclips.data;

import android.provider.BaseColumns;

public class FavoriteContract {

    public static final class FavoriteEntry implements BaseColumns {

        public static final  String TABLE_NAME = "favorite";

        public static final String Column_FID = "fid";
        public static final String Column_FNAME = "fname";
        public static final String Column_FURL = "furl";
        public static final String Column_FIMAGE = "fimage";


    }
}
