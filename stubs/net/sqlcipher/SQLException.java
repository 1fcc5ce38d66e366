/*
 * Stand-in for SQLCipher's net.sqlcipher.SQLException: SQLCipher's native library can't load on the JVM, so the
 * database classes of this folder hand on to android.database.sqlite, and this is the error they report.
 */
package net.sqlcipher;

public class SQLException extends RuntimeException {
    public SQLException() {
    }

    public SQLException(String error) {
        super(error);
    }
}
