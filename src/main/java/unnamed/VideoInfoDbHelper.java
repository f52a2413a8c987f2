/*
 * Opens a SQLCipher-encrypted database with a video-info table and a management table that stores
 * a video key. getInstance derives the database password and androidIdPrefix from the device's
 * ANDROID_ID, then builds the single shared helper. The constructor makes sure a key row exists,
 * deriving one from androidIdPrefix, and rewrites it while no video rows are stored. getEncryptKey
 * and hasVideoId read through the same helper.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.provider.Settings;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteOpenHelper;

public final class VideoInfoDbHelper extends SQLiteOpenHelper
{
    public static VideoInfoDbHelper instance = null;

    public static final String DATABASE_NAME = "VideoInfo.db";

    static
    {
        // Runs once when the class loads, before any instance can open the database, because
        // SQLCipher's native code must be loaded first.
        System.loadLibrary("sqlcipher");
    }

    public VideoInfoDbHelper(Context context, String databaseFilePath, String dbKey)
    {
        // dbKey is the database password and the schema version is 1; a lower stored version
        // triggers onUpgrade, which empties both tables.
        super(context, databaseFilePath, dbKey, null, 1, 0, null, null, false);

        // getEncryptKey opens the database, so on first use onCreate runs here and both tables
        // exist before the key row is read.
        if ( getEncryptKey() == null )
        {
            // Depends on androidIdPrefix, which getInstance assigns before constructing; the 32
            // characters at indices 10 to 41 of the transform result are kept.
            String tempKey = Dimens.transform("})(tH~yFRVF-m|24wLQWlc6i;Egc^,j^", "vqEm" + androidIdPrefix + Dimens.getKeySuffix()).substring(10, 42);
            ContentValues contentValues = new ContentValues();
            contentValues.put("VideoEncryptKey", tempKey);
            final SQLiteDatabase sQLiteDatabase = getWritableDatabase();
            try
            {
                sQLiteDatabase.insert("tlhwplayerv4_management", null, contentValues);
            }
            catch (SQLException e)
            {
                // A failed insert is only logged, leaving no key row, so the next construction
                // takes this branch again.
                Log.e("SQLiteDatabase", "Error inserting", e);
            }
        } else {

            // if no video is stored, replace the encrypt key
            SQLiteDatabase db;
            synchronized (this) {
                db = getReadableDatabase();
            }
            Cursor c1 = db.rawQuery("SELECT * FROM tlhwplayerv4_videoinfo", (String[]) null);
            if ( c1.moveToFirst() )
                while ( c1.moveToNext() )
                    ;
            c1.close();

            // Counts video rows; the stored key is replaced only when this count is zero, and any
            // stored video row keeps the existing key.
            int numOfVideoID = 0;
            SQLiteDatabase db2;
            synchronized (this) {
                db2 = getReadableDatabase();
            }
            Cursor c2 = db2.rawQuery("SELECT * FROM tlhwplayerv4_videoinfo", (String[]) null);
            if ( c2.moveToFirst() )
                do
                    numOfVideoID++;
                while ( c2.moveToNext() );
            c2.close();
            if ( numOfVideoID == 0 )
            {
                String tempKey = getEncryptKey();
                String[] whereArgs = {
                        tempKey
                };

                String pass = Dimens.transform("})(tH~yFRVF-m|24wLQWlc6i;Egc^,j^", "vqEm" + androidIdPrefix + Dimens.getKeySuffix()).substring(10, 42);
                ContentValues values = new ContentValues();
                values.put("VideoEncryptKey", pass);
                // Rewrites every management row holding the current key with the newly derived
                // one.
                getWritableDatabase().update("tlhwplayerv4_management", values, "VideoEncryptKey = ?", whereArgs);
            }
        }
    }

    public static synchronized VideoInfoDbHelper getInstance(Context context)
    {

        String dbKey, androidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        String keyPrefix = "Wt4mR8x6*G&%qd?wKPjFyVQYk7yE7+c4";
        // IDs longer than 17 characters contribute their first 16; for example a 20-character ID
        // gives 16, while a 16-character ID is appended whole.
        if( androidID.length() > 17 )
            dbKey = Dimens.transform("?zczw{CpF~EgT~weL$yy#,$[+.!:UT<]", keyPrefix + androidID.substring(0,16)).substring(10, 42);
        else
            dbKey = Dimens.transform("?zczw{CpF~EgT~weL$yy#,$[+.!:UT<]", keyPrefix + androidID).substring(10, 42);

        // androidIdPrefix must be set before the constructor runs, since the constructor derives
        // the video key from it.
        String androidID2 = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if( androidID2.length() > 17 )
            androidIdPrefix = androidID2.substring(0,16);
        else
            androidIdPrefix = androidID2;

        // The helper is created only on the first call; later calls compute dbKey and discard it,
        // but still reassign androidIdPrefix.
        if (instance == null) {
            instance = new VideoInfoDbHelper(context, DATABASE_NAME, dbKey);
        }
        return instance;
    }

    public static String androidIdPrefix;

    @Override
    public final void onCreate(SQLiteDatabase sQLiteDatabase)
    {
        String videoInfo = "CREATE TABLE tlhwplayerv4_videoinfo(VideoID TEXT,VideoTitle TEXT, VideoDescription TEXT, VideoPoster TEXT, VideoDownloadTime TEXT, VideoDownloadTimeSecs INT, Videolicense_secs INT, VideoSize INT, VideoWidth INT, VideoHeidht INT, ViewPos INT, ViewCount INT, ViewSecs INT, AudioSampleRate INT, AudioChNum INT, IsWVDRM INT, WVKetSetID BLOB );";
        // The management table has no constraint limiting it to one row; getEncryptKey reads only
        // the first.
        String videoManagement = "CREATE TABLE tlhwplayerv4_management(VideoEncryptKey TEXT );";

        sQLiteDatabase.execSQL(videoInfo);
        sQLiteDatabase.execSQL(videoManagement);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int oldVersion, int newVersion)
    {
        // Upgrading discards all video rows and the stored key; the constructor then finds no key
        // and inserts a newly derived one.
        sQLiteDatabase.execSQL("DROP TABLE IF EXISTS 'tlhwplayerv4_videoinfo'");
        sQLiteDatabase.execSQL("DROP TABLE IF EXISTS 'tlhwplayerv4_management'");
        onCreate(sQLiteDatabase);
    }

    public final String getEncryptKey()
    {
        SQLiteDatabase sQLiteDatabase;
        synchronized (this)
        {
            sQLiteDatabase = getReadableDatabase();
        }
        Cursor c1 = sQLiteDatabase.rawQuery("SELECT * FROM tlhwplayerv4_management", (String[]) null);

        try
        {
            // The first row's key is returned; an empty table gives null, which the constructor
            // treats as no key yet. The finally closes the cursor on both paths.
            if ( c1.moveToFirst() )
                return c1.getString(c1.getColumnIndex("VideoEncryptKey"));
            return null;
        }
        finally
        {
            c1.close();
        }
    }

    public final boolean hasVideoId(String videoID)
    {
        ArrayList<HashMap<String, String>> videoIDArray = new ArrayList();

        SQLiteDatabase sQLiteDatabase;
        synchronized (this)
        {
            sQLiteDatabase = getReadableDatabase();
        }
        Cursor c = sQLiteDatabase.rawQuery("SELECT * FROM tlhwplayerv4_videoinfo", (String[]) null);

        try
        {
            if ( c.moveToFirst() )
            {
                do
                {
                    // Exact, case-sensitive comparison; the scan stops at the first match, and an
                    // empty table gives false.
                    if ( c.getString(c.getColumnIndex("VideoID")).equals(videoID) )
                        return true;

                } while ( c.moveToNext() );
            }

            return false;
        }
        finally
        {
            c.close();
        }
    }
}
