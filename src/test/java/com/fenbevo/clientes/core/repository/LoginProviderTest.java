/*
 * Tests LoginProvider on its own: before each test it is registered under its authority, and then
 * it is driven only through the application's ContentResolver. One test inserts, updates and
 * deletes a token, using a helper that asserts there is exactly one row before reading it. The
 * other test checks that a malformed selection and an unknown path throw IllegalArgumentException.
 */
package com.fenbevo.clientes.core.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginProviderTest {
    private ContentResolver resolver;

    @Before
    public void setUp() {
        // Each test gets a freshly registered provider, so rows from one test do not count in the
        // next.
        Robolectric.setupContentProvider(LoginProvider.class, "com.fenbevo.loginprovider");
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    /**
     * Fails unless exactly one row exists, then returns that row's token column.
     */
    private String onlyToken() {
        try (Cursor c = resolver.query(LoginProvider.contentUri, null, null, null, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            return c.getString(c.getColumnIndexOrThrow("token"));
        }
    }

    @Test
    public void storesReplacesAndRemovesTheToken() {
        ContentValues cv = new ContentValues();
        cv.put("token", "abc");
        Uri row = resolver.insert(Uri.parse("content://com.fenbevo.loginprovider/login"), cv);
        // Insert returns the new row's URI, which must sit under the /login path.
        assertTrue(row.toString().startsWith("content://com.fenbevo.loginprovider/login/"));
        assertEquals("abc", onlyToken());

        cv.put("token", "def");
        // The selection is a bare column name ("id") whose value comes from the arguments; one row
        // is expected to change.
        assertEquals(1, resolver.update(LoginProvider.contentUri, cv, "id", new String[]{"1"}));
        assertEquals("def", onlyToken());

        // Delete follows the same form, a column name plus its value in the arguments, and removes
        // the single row.
        assertEquals(1, resolver.delete(LoginProvider.contentUri, "token", new String[]{"def"}));
        try (Cursor c = resolver.query(LoginProvider.contentUri, null, null, null, null)) {
            assertEquals(0, c.getCount());
        }
    }

    @Test
    public void rejectsUnknownColumnsAndUris() {
        ContentValues cv = new ContentValues();
        cv.put("token", "abc");
        // "id=1" with no arguments is not accepted as a selection and throws, just like querying
        // the unknown "other" path below.
        assertThrows(IllegalArgumentException.class,
                () -> resolver.update(LoginProvider.contentUri, cv, "id=1", null));
        assertThrows(IllegalArgumentException.class,
                () -> resolver.query(Uri.parse("content://com.fenbevo.loginprovider/other"), null, null, null, null));
    }
}
