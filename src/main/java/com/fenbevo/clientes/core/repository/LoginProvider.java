/*
 * Exposes one SQLite table of login tokens to other components through a ContentProvider under a
 * single authority. onCreate opens the database through the nested DatabaseHelper, creating it on
 * first use, and keeps it in the database field, which insert, query, delete and update all use.
 * The collection path and the item path both map to the single TOKEN code, so query, delete and
 * update act on the whole table and narrow rows only by the selection given. Writes notify the
 * content resolver, and query registers each returned cursor on its URI so observers can reload.
 */
package com.fenbevo.clientes.core.repository;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import java.util.HashMap;

public class LoginProvider extends ContentProvider {

    /**
     * Created in its own static block above the one that registers paths; static initializers run
     * top to bottom, so the matcher already exists when addURI is called.
     */
    public static final UriMatcher uriMatcher ;
    static { uriMatcher = new UriMatcher(UriMatcher.NO_MATCH); }

    public SQLiteDatabase database;

    /**
     * Lists the only column names accepted: query uses it as a strict projection map, and
     * columnFor uses it to check the column given in delete and update.
     */
    public static HashMap<String, String> projectionMap;

    /**
     * provider authority and paths
     */
    private static final String AUTHORITY = "com.fenbevo.loginprovider";
    private static final String LOGIN_PATH = "login";
    /**
     * The trailing * matches any single segment after login, e.g. login/7; it maps to the same
     * TOKEN code as the bare path.
     */
    private static final String LOGIN_ITEM_PATH = "login/*";

    /**
     * int constants to match the Uri pattern
     */
    static final int TOKEN = 1;

    /** Keys for column Names to provide column Name constraints **/
    private static final String KEY_ID = "id";
    private static final String KEY_TOKEN="token";

    /**
     * database declarations
     */
    private static final String DATABASE_NAME = "LoginProvider";
    private static final String DATABASE_TABLE = "LoginToken";
    private static final int DATABASE_VERSION = 1;
    /**
     * The token column is NOT NULL, so an insert without a token value fails and insert then
     * throws.
     */
    private static final String DATABASE_CREATE =
            " CREATE TABLE " +DATABASE_TABLE
                    +" (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    " token TEXT NOT NULL);";

    public static class DatabaseHelper extends SQLiteOpenHelper {
        public DatabaseHelper(Context context){
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase database) {
            database.execSQL(DATABASE_CREATE);
        }
        @Override
        public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
            // Upgrading drops the table and recreates it empty, so every stored token is lost when
            // DATABASE_VERSION rises.
            database.execSQL("DROP TABLE IF EXISTS " +   DATABASE_TABLE);
            onCreate(database);
        }
    }

    static {


        uriMatcher.addURI(AUTHORITY, LOGIN_PATH,
                TOKEN);

        uriMatcher.addURI(AUTHORITY, LOGIN_ITEM_PATH,
                TOKEN);

        //projectionMap is a mapping of the columns in the database.
        projectionMap = new HashMap<String, String>();
        projectionMap.put(KEY_ID, KEY_ID);
        projectionMap.put(KEY_TOKEN, KEY_TOKEN);

    }

    static final public Uri contentUri = Uri.parse("content://"
            +AUTHORITY+"/"+ LOGIN_PATH);

    @Override
    public boolean onCreate() {
        Context context = getContext();
        DatabaseHelper dbHelper = new DatabaseHelper(context);
        /**
       * Create a write able database which will trigger its creation if it doesn't already exist.
       */
        database = dbHelper.getWritableDatabase();
        // Reports failure to the system when no database could be opened.
        return (database == null)? false:true;
    }


    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // SQLiteDatabase.insert returns -1 on failure, so only a positive id counts as a new row.
        long _id = database.insert(DATABASE_TABLE, "", values);

        /**
         * If record is added successfully
         */
        if (_id > 0) {

            // The new row's URI is contentUri plus its id, e.g. id 7 gives .../login/7, and
            // observers of that URI are notified.
            Uri _uri = ContentUris.withAppendedId(contentUri, _id);
            getContext().getContentResolver().notifyChange(_uri, null);
            return _uri;
        }
        throw new SQLiteException("Failed to add a record into " + uri);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(DATABASE_TABLE);
        // In strict mode the builder rejects projection columns that are not in projectionMap.
        qb.setStrict(true);
        switch (uriMatcher.match(uri)) {
            case TOKEN:
                qb.setProjectionMap(projectionMap);
                break;

            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        if (sortOrder == null || sortOrder == ""){
            /**
             * By default sort by id
             */
            sortOrder = KEY_ID;
        }
        Cursor c = qb.query(database,	projection,	selection, selectionArgs,
                null, null, sortOrder);
        /**
         * register to watch a content URI for changes
         */
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = 0;

        switch (uriMatcher.match(uri)){
            case TOKEN:
                // selection is taken as a column name, not a WHERE clause: selection "token" with
                // selectionArgs {"abc"} becomes "token = ?" with abc bound; selectionArgs must
                // hold exactly one value for the single placeholder.
                count = database.delete(
                        DATABASE_TABLE,
                        columnFor(selection) + " = ?" ,  selectionArgs );
                break;
            default:
                throw new IllegalArgumentException(
                        "Unknown URI " + uri );
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {

        int count = 0;

        switch (uriMatcher.match(uri)){
            case TOKEN:
                // Uses the same column-name selection as delete, e.g. selection "id" with {"3"}
                // updates only row 3.
                count = database.update(DATABASE_TABLE, values,
                        columnFor(selection) + " = ?" ,  selectionArgs );
                break;
            default:
                throw new IllegalArgumentException(
                        "Unknown URI " + uri );
        }

        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    private static String columnFor(String selection) {
        // Throws IllegalArgumentException for null or any name outside projectionMap, so only id
        // or token can reach the SQL text.
        String column = (selection == null) ? null : projectionMap.get(selection);
        if (column == null) {
            throw new IllegalArgumentException("Unknown column " + selection);
        }
        return column;
    }

    @Override
    public String getType(Uri uri) {
        switch (uriMatcher.match(uri)){
            case TOKEN:
                // Both registered paths report the directory type, including item URIs.
                return "vnd.android.cursor.dir/login";
            default:
                throw new IllegalArgumentException("Unsupported URI: " + uri);
        }
    }
}
