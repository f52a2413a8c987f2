/*
 * ShadowCipherOpenHelper builds a framework SQLiteOpenHelper beside each SQLCipher helper and
 * sends its onCreate and onUpgrade back to the app's helper. Every database it hands out is a
 * SQLCipher SQLiteDatabase object made by wrap(), whose ShadowCipherDatabase forwards insert,
 * update, rawQuery and execSQL to the framework database. The app's schema and query code
 * therefore runs unchanged against an unencrypted file, and the password and hook arguments reach
 * nothing.
 */
package standin;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import net.zetetic.database.DatabaseErrorHandler;
import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteDatabaseHook;
import net.zetetic.database.sqlcipher.SQLiteOpenHelper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

/**
 * Stand-in for SQLCipher's native engine on the host: its native library exists only for Android
 * devices, so under Robolectric (robolectric.properties registers these shadows) an
 * encrypted-database helper runs on the framework's SQLite instead, without encryption. Only the
 * members that the app calls are shadowed.
 */
public final class CipherShadows {

    private CipherShadows() {
    }

    @Implements(value = SQLiteOpenHelper.class, isInAndroidSdk = false)
    public static class ShadowCipherOpenHelper {
        @RealObject
        private SQLiteOpenHelper real;
        /**
         * Framework helper made in the shadowed constructor; the open, read and close methods
         * below all delegate to it.
         */
        private android.database.sqlite.SQLiteOpenHelper plain;

        @Implementation
        protected void __constructor__(Context context, String name, String password, SQLiteDatabase.CursorFactory factory,
                int version, int minimumSupportedVersion, DatabaseErrorHandler errorHandler, SQLiteDatabaseHook hook,
                boolean enableWriteAheadLogging) {
            // The plain helper gets only context, name and version, so the password, minimum
            // version, error handler, hook and write-ahead flag are all dropped.
            plain = new android.database.sqlite.SQLiteOpenHelper(context, name, null, version) {
                @Override
                public void onCreate(android.database.sqlite.SQLiteDatabase db) {
                    // Schema creation and upgrade still run the app's own callbacks, given a
                    // SQLCipher-typed wrapper around the framework database.
                    real.onCreate(wrap(db));
                }

                @Override
                public void onUpgrade(android.database.sqlite.SQLiteDatabase db, int oldVersion, int newVersion) {
                    real.onUpgrade(wrap(db), oldVersion, newVersion);
                }
            };
        }

        @Implementation
        protected SQLiteDatabase getWritableDatabase() {
            // Each call builds a new wrapper object around whatever framework database the plain
            // helper returns.
            return wrap(plain.getWritableDatabase());
        }

        @Implementation
        protected SQLiteDatabase getReadableDatabase() {
            return wrap(plain.getReadableDatabase());
        }

        @Implementation
        protected void close() {
            plain.close();
        }
    }

    @Implements(value = SQLiteDatabase.class, isInAndroidSdk = false)
    public static class ShadowCipherDatabase {
        private android.database.sqlite.SQLiteDatabase plain;

        /**
         * Left empty so that wrap() can construct a SQLCipher database object without touching any
         * native code; plain is filled in by wrap() right after.
         */
        @Implementation
        protected void __constructor__(String path, byte[] password, int openFlags, SQLiteDatabase.CursorFactory factory,
                DatabaseErrorHandler errorHandler, SQLiteDatabaseHook hook) {
        }

        @Implementation
        protected long insert(String table, String nullColumnHack, ContentValues values) {
            return plain.insert(table, nullColumnHack, values);
        }

        @Implementation
        protected int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
            return plain.update(table, values, whereClause, whereArgs);
        }

        @Implementation
        protected Cursor rawQuery(String sql, String[] selectionArgs) {
            return plain.rawQuery(sql, selectionArgs);
        }

        @Implementation
        protected void execSQL(String sql) {
            plain.execSQL(sql);
        }

        /**
         * Closing a wrapper leaves the framework database open; only the helper's close() closes
         * it.
         */
        @Implementation
        protected void close() {
        }
    }

    static SQLiteDatabase wrap(android.database.sqlite.SQLiteDatabase db) {
        try {
            // getDeclaredConstructor with setAccessible reaches this constructor whatever its
            // visibility; its parameter list must match the shadowed __constructor__ above.
            java.lang.reflect.Constructor<SQLiteDatabase> constructor = SQLiteDatabase.class.getDeclaredConstructor(String.class,
                    byte[].class, int.class, SQLiteDatabase.CursorFactory.class, DatabaseErrorHandler.class, SQLiteDatabaseHook.class);
            constructor.setAccessible(true);
            // Path, null password, zero flags and null handlers are passed only to satisfy the
            // signature, since the shadowed constructor ignores them; the extracted shadow then
            // receives the framework database that every forwarded call uses.
            SQLiteDatabase database = constructor.newInstance(db.getPath(), null, 0, null, null, null);
            ((ShadowCipherDatabase) Shadow.extract(database)).plain = db;
            return database;
        } catch (ReflectiveOperationException e) {
            // A change in the SQLCipher constructor's signature shows up here, as an
            // IllegalStateException when a database is first opened.
            throw new IllegalStateException(e);
        }
    }
}
