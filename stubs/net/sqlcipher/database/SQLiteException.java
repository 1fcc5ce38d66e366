/*
 * Stand-in for SQLCipher's net.sqlcipher.database.SQLiteException (see SQLiteDatabase in this folder).
 */
package net.sqlcipher.database;

import net.sqlcipher.SQLException;

public class SQLiteException extends SQLException {
    public SQLiteException() {
    }

    public SQLiteException(String error) {
        super(error);
    }
}
