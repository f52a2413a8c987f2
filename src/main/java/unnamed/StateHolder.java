package unnamed;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Rect;
import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.util.Xml;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.media3.database.DatabaseIOException;

import com.galvonex.hamivideo.AppHelper;
import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.PlayerActivityCh;
import com.galvonex.hamivideo.PlayerActivityVod;
import com.galvonex.hamivideo.bufferadapter.VodInfoAreaPlayStatus;
import com.galvonex.hamivideoframework.exception.ResponseException;

import hami.androidtv.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.joda.time.DateTimeFieldType;
import org.xmlpull.v1.XmlPullParserException;

/**
 * One holder with many roles. typeId and the untyped slots primary and secondary decide which
 * methods apply, and each method casts the slots to what its role stores. Calling a method of
 * another role fails with ClassCastException.
 */
public final class StateHolder implements ApiCallback, Resettable, SegmentFilter, UriResolver, Sink, ResultSupplier {

    /**
     * Cached preferences holder. It is volatile for readers, and it is replaced only under the
     * class lock in getPreferences.
     */
    public static volatile StateHolder instance;
    /**
     * readEntries reads these columns by index 0, 1 and 2, so the order must stay as listed.
     */
    public static final String[] COLUMNS = {"name", "length", "last_touch_timestamp"};
    // Selects which of the roles below this instance plays.
    public final int typeId;
    public Object primary;
    public Object secondary;

    /**
     * typeId 17 gets a HashMap for getUnmodifiableMap, and 18 gets a HashSet for removeMediaCodec.
     * Any other id gets the ArrayList used by the date-format builder methods.
     */
    public StateHolder(final int typeId) {
        this.typeId = typeId;
        switch (typeId) {
            case 17:
                primary = new HashMap<>();
                return;
            case 18:
                primary = new HashSet<>();
                return;
            default:
                primary = new ArrayList<>();
                return;
        }
    }

    /**
     * Only "auto_play_preview" defaults to true. The listed keys and any unknown key default to
     * false. The default applies only when nothing was stored.
     */
    public static boolean getBoolean(final Context context, final String key) {
        boolean defaultValue;
        switch (key) {
            case "auto_play_preview":
                defaultValue = true;
                break;
            case "first_show_18_warning":
            case "hide_restricted":
            case "auto_skip":
            case "restricted_password":
            default:
                defaultValue = false;
                break;
        }
        return getPreferences(context).getBoolean(key, defaultValue);
    }

    // Preferences are stored per login id; the cached instance is replaced when the id changes.
    public static synchronized SharedPreferences getPreferences(final Context context) {
        // secondary holds the login id the cached preferences were opened with. A different id, or
        // no id while "" is cached, builds a new holder.
        if (instance == null || !((String) instance.secondary).equals(LoginPrefs.getLoginId(context))) {
            instance = new StateHolder(context);
        }
        return (SharedPreferences) instance.primary;
    }

    public static String getString(final Context context, final String key, final String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }

    /**
     * Only Boolean, String and Integer values are stored. Other types and null are ignored.
     * apply() writes asynchronously.
     */
    public static void put(final Context context, final String key, final Object value) {
        if (value instanceof Boolean) {
            getPreferences(context).edit().putBoolean(key, (Boolean) value).apply();
            return;
        }
        if (value instanceof String) {
            getPreferences(context).edit().putString(key, (String) value).apply();
            return;
        }
        if (value instanceof Integer) {
            getPreferences(context).edit().putInt(key, (Integer) value).apply();
        }
    }

    /**
     * Appends count copies of U+FFFD. A zero or negative count appends nothing.
     */
    public static void appendReplacementChars(final Appendable appendable, int count) throws IOException {
        while (--count >= 0) {
            appendable.append('\ufffd');
        }
    }

    /**
     * True when s occurs in sequence at offset. False when fewer than s.length() characters
     * remain.
     */
    public static boolean regionMatches(final CharSequence sequence, final int offset, final String s) {
        final int length = s.length();
        if (sequence.length() - offset < length) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            if (sequence.charAt(offset + i) != s.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Characters match when equal, when their upper-case forms agree, or when the lower-case forms
     * of those agree.
     */
    public static boolean regionMatchesIgnoreCase(final CharSequence sequence, final int offset, final String s) {
        final int length = s.length();
        if (sequence.length() - offset < length) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            final char char1 = sequence.charAt(offset + i);
            final char char2 = s.charAt(i);
            if (char1 != char2) {
                final char upperCase = Character.toUpperCase(char1);
                final char upperCase2 = Character.toUpperCase(char2);
                if (upperCase != upperCase2
                        && Character.toLowerCase(upperCase) != Character.toLowerCase(upperCase2)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Ancestor managers are notified first, with onlyRecursive set to true. Then the first entry
     * of this manager's list is checked, and a null entry throws NullPointerException.
     */
    public void dispatchStart(final boolean onlyRecursive) {
        final Fragment parent = ((FragmentManager) secondary).x;
        if (parent != null) {
            parent.getParentFragmentManager().n.dispatchStart(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (onlyRecursive) {
                    throw null;
                }
                throw null;
            }
            LifecycleCallbacks.dispatch();
        }
    }

    /**
     * Same order as dispatchStart: ancestors first, then this manager's list.
     */
    public void dispatchViewCreated(final boolean onlyRecursive) {
        final Fragment parent = ((FragmentManager) secondary).x;
        if (parent != null) {
            parent.getParentFragmentManager().n.dispatchViewCreated(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (onlyRecursive) {
                    throw null;
                }
                throw null;
            }
            LifecycleCallbacks.dispatch();
        }
    }

    /**
     * Same order as dispatchStart: ancestors first, then this manager's list.
     */
    public void dispatchHostAttach(final boolean onlyRecursive) {
        final FragmentManager manager = (FragmentManager) this.secondary;
        final HostActivity host = manager.v_2.i;
        final Fragment parent = manager.x;
        if (parent != null) {
            parent.getParentFragmentManager().n.dispatchHostAttach(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (onlyRecursive) {
                    throw null;
                }
                throw null;
            }
            LifecycleCallbacks.dispatch();
        }
    }

    /**
     * Same order as dispatchStart: ancestors first, then this manager's list.
     */
    public void dispatchResume(final boolean onlyRecursive) {
        final Fragment parent = ((FragmentManager) secondary).x;
        if (parent != null) {
            parent.getParentFragmentManager().n.dispatchResume(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (onlyRecursive) {
                    throw null;
                }
                throw null;
            }
            LifecycleCallbacks.dispatch();
        }
    }

    /**
     * Same order as dispatchStart: ancestors first, then this manager's list.
     */
    public void dispatchPause(final boolean onlyRecursive) {
        final Fragment parent = ((FragmentManager) secondary).x;
        if (parent != null) {
            parent.getParentFragmentManager().n.dispatchPause(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (onlyRecursive) {
                    throw null;
                }
                throw null;
            }
            LifecycleCallbacks.dispatch();
        }
    }

    /**
     * Same order as dispatchStart: ancestors first, then this manager's list.
     */
    public void dispatchCreate(final boolean onlyRecursive) {
        final Fragment parent = ((FragmentManager) secondary).x;
        if (parent != null) {
            parent.getParentFragmentManager().n.dispatchCreate(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (onlyRecursive) {
                    throw null;
                }
                throw null;
            }
            LifecycleCallbacks.dispatch();
        }
    }

    /**
     * Same order as dispatchStart: ancestors first, then this manager's list.
     */
    public void dispatchPerformClick(final boolean onlyRecursive) {
        final Fragment parent = ((FragmentManager) secondary).x;
        if (parent != null) {
            parent.getParentFragmentManager().n.dispatchPerformClick(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (onlyRecursive) {
                    throw null;
                }
                throw null;
            }
            LifecycleCallbacks.dispatch();
        }
    }

    /**
     * Same order as dispatchStart: ancestors first, then this manager's list.
     */
    public void dispatchStop(final boolean onlyRecursive) {
        final Fragment parent = ((FragmentManager) secondary).x;
        if (parent != null) {
            parent.getParentFragmentManager().n.dispatchStop(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (onlyRecursive) {
                    throw null;
                }
                throw null;
            }
            LifecycleCallbacks.dispatch();
        }
    }

    /**
     * Same order as dispatchStart: ancestors first, then this manager's list.
     */
    public void dispatchSaveState(final boolean onlyRecursive) {
        final Fragment parent = ((FragmentManager) secondary).x;
        if (parent != null) {
            parent.getParentFragmentManager().n.dispatchSaveState(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (onlyRecursive) {
                    throw null;
                }
                throw null;
            }
            LifecycleCallbacks.dispatch();
        }
    }

    /**
     * Same order as dispatchStart: ancestors first, then this manager's list.
     */
    public void dispatchMarkAttachedToWindow(final boolean onlyRecursive) {
        final Fragment parent = ((FragmentManager) secondary).x;
        if (parent != null) {
            parent.getParentFragmentManager().n.dispatchMarkAttachedToWindow(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (onlyRecursive) {
                    throw null;
                }
                throw null;
            }
            LifecycleCallbacks.dispatch();
        }
    }

    /**
     * secondary is the tail and primary is the head. Both are null when the queue is empty, and
     * both are set otherwise. A head without a tail breaks that rule and is rejected.
     */
    public synchronized void enqueue(final QueueNode node) {
        final QueueNode tail = (QueueNode) this.secondary;
        if (tail != null) {
            tail.next = node;
            this.secondary = node;
        }
        else {
            if ((QueueNode) primary != null) {
                throw new IllegalStateException("Head present, but no tail");
            }
            this.secondary = node;
            primary = node;
        }
        // Wakes any thread waiting on this monitor for a node.
        notifyAll();
    }

    public HashMap readEntries() throws DatabaseIOException {
        try {
            ((String) secondary).getClass();
            // The preceding getClass() call throws NullPointerException until createMetadataTable
            // has set the table name.
            final Cursor cursor = ((CacheDatabaseHelper) primary).getReadableDatabase()
                    .query((String) secondary, StateHolder.COLUMNS, null, null, null, null, null);
            HashMap map;
            try {
                // Returns a map from file name to FileMetadata. An empty table gives an empty map.
                map = new HashMap<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    final String name = cursor.getString(0);
                    // Null names are rejected with NullPointerException.
                    name.getClass();
                    final long length = cursor.getLong(1);
                    final long lastTouchTimestamp = cursor.getLong(2);
                    map.put(name, new FileMetadata(length, lastTouchTimestamp));
                }
            }
            catch (Throwable ex) {
                // On failure the cursor is still closed, and an error from close is attached as
                // suppressed so the original exception is rethrown.
                if (cursor != null) {
                    try {
                        cursor.close();
                    }
                    catch (Throwable ex2) {
                        ex.addSuppressed(ex2);
                    }
                }
                throw ex;
            }
            cursor.close();
            return map;
        }
        catch (SQLException ex) {
            throw new DatabaseIOException(ex);
        }
    }

    /**
     * primary holds printer/parser pairs, two slots per element. The built result is cached in
     * secondary, and every add clears it. A single pair whose printer equals its parser, or whose
     * parser is null, yields the printer itself; a null printer yields the parser. Anything else
     * becomes a CompositeElement. For example, after only appendLiteral('T') the list is [lit,
     * lit] and lit is returned; after two appends the list has four slots and a composite is
     * built.
     */
    public Object buildFormatterOrParser() {
        final ArrayList elements = (ArrayList) this.primary;
        Object element = this.secondary;
        if (element == null) {
            if (elements.size() == 2) {
                final Object printer = elements.get(0);
                final Object parser = elements.get(1);
                if (printer != null) {
                    if (printer == parser || parser == null) {
                        element = printer;
                    }
                }
                else {
                    element = parser;
                }
            }
            if (element == null) {
                element = new CompositeElement(elements);
            }
            this.secondary = element;
        }
        return element;
    }

    /**
     * NumberKeyListener and already-wrapped listeners are returned unchanged, so wrapping twice
     * has no effect. Null stays null.
     */
    public KeyListener wrapKeyListener(final KeyListener listener) {
        if (!(listener instanceof NumberKeyListener)) {
            if (listener instanceof EmojiAwareKeyListener) {
                return listener;
            }
            if (listener == null) {
                return null;
            }
            if (listener instanceof NumberKeyListener) {
                return listener;
            }
            return new EmojiAwareKeyListener(listener);
        }
        return listener;
    }

    /**
     * The unmodifiable copy is built once and cached. Later changes to the map in primary are not
     * seen through it.
     */
    public synchronized Map getUnmodifiableMap() {
        Map map = (Map) this.secondary;
        if (map == null) {
            map = Collections.unmodifiableMap(new HashMap<>((HashMap) primary));
            this.secondary = map;
        }
        return map;
    }

    /**
     * The table name is a fixed prefix plus uid in hex. uid 255 gives the suffix "ff", and a
     * negative uid such as -1 gives the sixteen-digit two's-complement form "ffffffffffffffff".
     */
    public void createMetadataTable(final long uid) throws DatabaseIOException {
        final SQLiteOpenHelper helper = (CacheDatabaseHelper) this.primary;
        try {
            final String hexString = Long.toHexString(uid);
            // The name is set before any database access, so readEntries, putEntry and
            // deleteEntries use it afterwards.
            secondary = "ExoPlayerCacheFileMetadata" + hexString;
            // When the stored version for this uid is not 1, the table is dropped and rebuilt, and
            // all existing rows are lost.
            if (TableVersions.getVersion(helper.getReadableDatabase(), 2, hexString) != 1) {
                final SQLiteDatabase writableDatabase = helper.getWritableDatabase();
                writableDatabase.beginTransactionNonExclusive();
                try {
                    // The version write and the rebuild share one transaction. A failure rolls
                    // back both, so the next call retries the rebuild.
                    TableVersions.setVersion(writableDatabase, 2, hexString, 1);
                    writableDatabase.execSQL("DROP TABLE IF EXISTS " + (String) secondary);
                    writableDatabase.execSQL("CREATE TABLE " + (String) secondary
                            + " (name TEXT PRIMARY KEY NOT NULL,length INTEGER NOT NULL,last_touch_timestamp INTEGER NOT NULL)");
                    writableDatabase.setTransactionSuccessful();
                }
                finally {
                    writableDatabase.endTransaction();
                }
            }
        }
        catch (SQLException ex) {
            throw new DatabaseIOException(ex);
        }
    }

    /**
     * emojiCompatEnabled defaults to true when absent. The array is recycled even if reading
     * throws.
     */
    public void applyEmojiAttributes(final AttributeSet set, final int defStyleAttr) {
        final TypedArray array = ((EditText) primary).getContext()
                .obtainStyledAttributes(set, androidx.appcompat.R.styleable.AppCompatTextView, defStyleAttr, 0);
        boolean enabled;
        try {
            final int index = androidx.appcompat.R.styleable.AppCompatTextView_emojiCompatEnabled;
            enabled = array.hasValue(index) ? array.getBoolean(index, true) : true;
        }
        finally {
            array.recycle();
        }
        setEmojiEnabled(enabled);
    }

    /**
     * A null connection stays null, and an already-wrapped connection is not wrapped again.
     */
    public EmojiInputConnectionWrapper wrapInputConnection(final InputConnection connection, final EditorInfo editorInfo) {
        final EditTextHelper helper = (EditTextHelper) this.secondary;
        InputConnection wrapped;
        if (connection == null) {
            wrapped = null;
        }
        else {
            final MultiCallback impl = (MultiCallback) helper.impl;
            wrapped = !(connection instanceof EmojiInputConnectionWrapper)
                    ? new EmojiInputConnectionWrapper(editorInfo, connection, (EditText) impl.editText)
                    : connection;
        }
        return (EmojiInputConnectionWrapper) wrapped;
    }

    /**
     * Bundles without "name" are ignored, and missing params become an empty bundle. Params whose
     * "_o" is "clx" go to primary and all others go to secondary. A null listener drops the event.
     */
    public void onAnalyticsEvent(final int id, final Bundle bundle) {
        final String message = "Received Analytics message: " + id + " " + bundle;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
        final String name = bundle.getString("name");
        if (name != null) {
            Bundle params = bundle.getBundle("params");
            if (params == null) {
                params = new Bundle();
            }
            AnalyticsEventListener listener;
            if ("clx".equals(params.getString("_o"))) {
                listener = (OriginEventListener) this.primary;
            }
            else {
                listener = (EventListenerAdapter) this.secondary;
            }
            if (listener != null) {
                listener.onEvent(params, name);
            }
        }
    }

    /**
     * Only the first "id" attribute is used, after which the method returns. Without an id
     * attribute nothing is stored.
     */
    public void loadConstraintSet(final Context context, final XmlResourceParser parser) {
        final ConstraintSetData constraintSet = new ConstraintSetData();
        final int attributeCount = parser.getAttributeCount();
        for (int i = 0; i < attributeCount; i++) {
            final String attributeName = parser.getAttributeName(i);
            final String attributeValue = parser.getAttributeValue(i);
            if (attributeName != null && attributeValue != null && "id".equals(attributeName)) {
                int identifier;
                // A value containing '/' (char 47) is looked up as an id resource by the text
                // after the slash.
                if (attributeValue.contains("/")) {
                    final String idName = attributeValue.substring(attributeValue.indexOf(47) + 1);
                    identifier = context.getResources().getIdentifier(idName, "id", context.getPackageName());
                }
                else {
                    identifier = -1;
                }
                if (identifier == -1) {
                    // Otherwise the text after the first character is parsed as an integer, so
                    // "x12" gives 12. Non-numeric text throws NumberFormatException. A
                    // one-character value only logs, and -1 stays the key.
                    if (attributeValue.length() > 1) {
                        identifier = Integer.parseInt(attributeValue.substring(1));
                    }
                    else {
                        Log.e("ConstraintLayoutStates", "error in parsing id");
                    }
                }
                // Parse errors are printed and swallowed. The set read so far is still stored
                // under the identifier.
                try {
                    int eventType = parser.getEventType();
                    ConstraintEntry entry = null;
                    // Event types follow XmlPullParser: 0 start document, 1 end document, 2 start
                    // tag, 3 end tag. The loop ends at the end of the document or at the closing
                    // constraintset tag.
                    parsing: for (; eventType != 1; eventType = parser.next()) {
                        if (eventType != 0) {
                            if (eventType != 2) {
                                if (eventType == 3) {
                                    // End-tag names are compared in lower case, while start-tag
                                    // names below are case-sensitive.
                                    switch (parser.getName().toLowerCase(Locale.ROOT)) {
                                        case "guideline":
                                            break;
                                        case "constraint":
                                            break;
                                        case "constraintoverride":
                                            break;
                                        case "constraintset":
                                            break parsing;
                                        default:
                                            continue;
                                    }
                                    // Closing a guideline, constraint or constraintoverride stores
                                    // the current entry under its view id and starts fresh.
                                    constraintSet.constraints.put(entry.viewId, entry);
                                    entry = null;
                                }
                            }
                            else {
                                switch (parser.getName()) {
                                    case "Layout":
                                        // Child tags fill the current entry and need an open
                                        // Constraint, Guideline, Barrier or ConstraintOverride.
                                        // Otherwise a RuntimeException names the parser line.
                                        if (entry == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint "
                                                    + parser.getLineNumber());
                                        }
                                        entry.layout.fillFromAttributes(context, Xml.asAttributeSet(parser));
                                        continue;
                                    case "Motion":
                                        if (entry == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint "
                                                    + parser.getLineNumber());
                                        }
                                        entry.motion.fillFromAttributes(context, Xml.asAttributeSet(parser));
                                        continue;
                                    case "ConstraintOverride":
                                        entry = ConstraintSetData.parseConstraint(context, Xml.asAttributeSet(parser), true);
                                        continue;
                                    case "PropertySet":
                                        if (entry == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint "
                                                    + parser.getLineNumber());
                                        }
                                        entry.propertySet.fillFromAttributes(context, Xml.asAttributeSet(parser));
                                        continue;
                                    case "Transform":
                                        if (entry == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint "
                                                    + parser.getLineNumber());
                                        }
                                        entry.transform.fillFromAttributes(context, Xml.asAttributeSet(parser));
                                        continue;
                                    case "Guideline":
                                        entry = ConstraintSetData.parseConstraint(context, Xml.asAttributeSet(parser), false);
                                        entry.layout.isGuideline = true;
                                        continue;
                                    case "CustomMethod":
                                        break;
                                    case "Barrier":
                                        entry = ConstraintSetData.parseConstraint(context, Xml.asAttributeSet(parser), false);
                                        entry.layout.helperType = 1;
                                        continue;
                                    case "CustomAttribute":
                                        break;
                                    case "Constraint":
                                        entry = ConstraintSetData.parseConstraint(context, Xml.asAttributeSet(parser), false);
                                        continue;
                                    default:
                                        continue;
                                }
                                if (entry == null) {
                                    throw new RuntimeException("XML parser error must be within a Constraint "
                                            + parser.getLineNumber());
                                }
                                CustomAttributeParser.parse(context, parser, entry.customAttributes);
                            }
                        }
                        else {
                            parser.getName();
                        }
                    }
                }
                catch (XmlPullParserException ex) {
                    ex.printStackTrace();
                }
                catch (IOException ex2) {
                    ex2.printStackTrace();
                }
                ((SparseArray) this.secondary).put(identifier, constraintSet);
                return;
            }
        }
    }

    /**
     * Returns null on an empty queue and does not wait. When the last node leaves, the tail is
     * cleared too, so enqueue takes its empty-queue branch again.
     */
    public synchronized QueueNode pollNode() {
        final QueueNode head = (QueueNode) this.primary;
        if (head != null && (this.primary = head.next) == null) {
            secondary = null;
        }
        return head;
    }

    /**
     * All deletes run in one transaction, so either every name is removed or none is. Names
     * missing from the table are ignored.
     */
    public void deleteEntries(final Set set) throws DatabaseIOException {
        ((String) secondary).getClass();
        try {
            final SQLiteDatabase writableDatabase = ((CacheDatabaseHelper) primary).getWritableDatabase();
            writableDatabase.beginTransactionNonExclusive();
            try {
                final Iterator iterator = set.iterator();
                while (iterator.hasNext()) {
                    final String[] whereArgs = {(String) iterator.next()};
                    writableDatabase.delete((String) secondary, "name = ?", whereArgs);
                }
                writableDatabase.setTransactionSuccessful();
            }
            finally {
                writableDatabase.endTransaction();
            }
        }
        catch (SQLException ex) {
            throw new DatabaseIOException(ex);
        }
    }

    /**
     * Handles results per typeId, using the same ids as onFailure.
     */
    @Override
    public void onSuccess(final Object result) {
        final int typeId = this.typeId;
        int index = 0;
        switch (typeId) {
            case 2: {
                final MainScreen mainScreen = AppHelper.mainScreen;
                ((PlayRequest) this.primary).onPlayInfo((PlayInfo) result);
                return;
            }
            case 16: {
                final BannerResponse response = (BannerResponse) this.secondary;
                final BannerView bannerView = (BannerView) this.primary;
                try {
                    final HamiActivity activity = HamiActivity.current;
                    final String banner1 = response.getBanner().getBanner1();
                    final EventListenerAdapter firstListener = new EventListenerAdapter(this, bannerView);
                    bannerView.getClass();
                    AppHelper.loadBanner(activity, banner1, new ImageLoadCallback(27, bannerView, firstListener, false));
                    final HamiActivity activity2 = HamiActivity.current;
                    final String banner2 = response.getBanner().getBanner2();
                    final BannerClickCallback secondListener = new BannerClickCallback(this, bannerView);
                    AppHelper.loadBanner(activity2, banner2, new MultiCallback(29, bannerView, secondListener));
                }
                catch (Exception ex) {
                    ErrorLogger.logError();
                }
                return;
            }
            case 20: {
                final Handler handler = (Handler) this.primary;
                final Dialog loginDialog = (QrLoginDialog) ((DialogClickListener) this.secondary).dialog;
                try {
                    loginDialog.dismiss();
                    final QrTokenResponse token = (QrTokenResponse) result;
                    // The retry period arrives in seconds and is stored in milliseconds, so "5"
                    // gives 5000. Parse errors end in the outer catch.
                    final int retryPeriodMs = Integer.parseInt(token.getRetryPeriod()) * 1000;
                    final long expireTime = Long.parseLong(token.getExpireTime());
                    final Dialog dialog = new Dialog(loginDialog.getContext());
                    // 1 is Window.FEATURE_NO_TITLE, and it must be requested before
                    // setContentView.
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.dialog_qrcode_delete);
                    final String qrToken = token.getQRToken();
                    final StringBuilder builder = new StringBuilder();
                    try {
                        // The token is URL-encoded because it becomes a query parameter.
                        final String encodedToken = URLEncoder.encode(qrToken, "utf-8");
                        builder.append("https://video.example/app/tvlogin.do");
                        builder.append("?qrtoken=");
                        builder.append(encodedToken);
                    }
                    catch (UnsupportedEncodingException ex) {
                        ex.printStackTrace();
                    }
                    final String url = builder.toString();
                    ((ImageView) dialog.findViewById(R.id.qrcode_delete_imageView)).setImageBitmap(ViewUtils.createQrCode(url));
                    final TextView timeView = (TextView) dialog.findViewById(R.id.qrcode_time_textView);
                    dialog.setOnDismissListener(new HandlerDismissListener(handler, 0));
                    dialog.setOnShowListener(new QrCountdownShowListener(this, handler, expireTime, timeView, token, dialog, retryPeriodMs, 0));
                    dialog.show();
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }
            case 23: {
                final PlayerActivityVod playerActivityVod = (PlayerActivityVod) ((ActivityHolder) this.primary).activity;
                try {
                    final PurchaseStatus[] statuses = (PurchaseStatus[]) result;
                    final int length = statuses.length;
                    for (; index < length; index++) {
                        final PurchaseStatus status = statuses[index];
                        // Only the status whose content id equals secondary is used. Without a
                        // match nothing happens.
                        if (status.getContentId().equals((String) this.secondary)) {
                            // Status "1" restarts playback. Any other status marks purchase
                            // required, shows the info area and hides a visible loading view (0 is
                            // VISIBLE, 4 is INVISIBLE).
                            if (status.getStatus().equals("1")) {
                                playerActivityVod.resetPlayer();
                                AppHelper.currentProgram = playerActivityVod.vodInfo.program;
                                playerActivityVod.startPlayback();
                                return;
                            }
                            playerActivityVod.purchaseRequired = true;
                            final VodInfoArea infoArea = playerActivityVod.infoArea;
                            if (infoArea != null && !infoArea.shown) {
                                playerActivityVod.showInfoArea();
                            }
                            final View loadingView = playerActivityVod.loadingView;
                            if (loadingView != null && loadingView.getVisibility() == 0) {
                                playerActivityVod.loadingView.setVisibility(4);
                            }
                            return;
                        }
                    }
                    return;
                }
                catch (Exception ex) {
                    // Any error while handling the result leaves the player.
                    playerActivityVod.onBackPressed();
                    final MainScreen mainScreen = AppHelper.mainScreen;
                }
                return;
            }
            default: {
                final String contentId = ((ProgramItem) this.primary).contentId;
                // A null or empty content id shows a toast instead of opening the player. The
                // loading flag is cleared on both branches.
                if (contentId == null || "".equals(contentId)) {
                    Toasts.make(0, ((ProgramListController) this.secondary).activity, "\u5167\u5bb9ID\u8cc7\u8a0a\u6b20\u7f3a").show();
                    ((ProgramListController) this.secondary).loading = false;
                }
                else {
                    final Intent intent = new Intent(((ProgramListController) this.secondary).activity, PlayerActivityVod.class);
                    intent.putExtra("mContentId", ((ProgramItem) this.primary).contentId);
                    intent.putExtra("programName", ((ProgramItem) this.primary).programName);
                    // The player is started for result with request code 1.
                    intent.putExtra("playType", "3");
                    ((ProgramListController) this.secondary).activity.startActivityForResult(intent, 1);
                    ((ProgramListController) this.secondary).loading = false;
                }
                return;
            }
        }
    }

    /**
     * The controller is told only about codecs that were in the set. A null controller is
     * tolerated.
     */
    public void removeMediaCodec(final MediaCodec codec) {
        if (((HashSet) primary).remove(codec)) {
            final LoudnessCodecController controller = (LoudnessCodecController) this.secondary;
            if (controller != null) {
                controller.removeMediaCodec(codec);
            }
        }
    }

    // Scans the peeked bytes for MPEG-PS pack headers and their SCR timestamps.
    @Override
    public SearchResult readNextPacket(final StreamInput input, final long targetTimestamp) {
        // Searches at most 20000 bytes from the current position, fewer near the end of input. The
        // bytes are only peeked, so the input position does not move.
        final long position = input.getPosition();
        final int bytesToSearch = (int) Math.min(20000L, input.getLength() - position);
        final ParsableBuffer buffer = (ParsableBuffer) this.secondary;
        buffer.reset(bytesToSearch);
        input.peekFully(0, buffer.data, bytesToSearch);
        int lastPacketEnd = -1;
        int lastPacketStart = -1;
        // -9223372036854775807 marks "no timestamp yet", both here and in the SearchResult values
        // returned below.
        long lastTimestamp = -9223372036854775807L;
        while (buffer.bytesLeft() >= 4) {
            final byte[] data = buffer.data;
            // Advances one byte at a time until the four bytes at the current position read as
            // 442. Only then is a timestamp read.
            if (Bytes.readInt(buffer.position, data) != 442) {
                buffer.skipBytes(1);
                continue;
            }
            buffer.skipBytes(4);
            final long scr = PsTimestamps.readScr(buffer);
            if (scr != -9223372036854775807L) {
                final long timestamp = ((TimestampCorrector) primary).adjust(scr);
                // If the very first timestamp in the window is already past the target, the result
                // carries that timestamp with -1 and the window start. Otherwise the result points
                // back at the offset recorded for the previous pack.
                if (timestamp > targetTimestamp) {
                    if (lastTimestamp == -9223372036854775807L) {
                        return new SearchResult(timestamp, -1, position);
                    }
                    return new SearchResult(-9223372036854775807L, 0, position + lastPacketStart);
                }
                lastPacketStart = buffer.position;
                // A pack is close enough when it lies within 100000 of the target. With a target
                // of 1000000 and packs at 700000, 850000 and 950000, the third one matches because
                // 950000 + 100000 > 1000000, so its offset is returned.
                if (100000L + timestamp > targetTimestamp) {
                    return new SearchResult(-9223372036854775807L, 0, position + lastPacketStart);
                }
                lastTimestamp = timestamp;
            }
            final int limit = buffer.limit;
            skipPack: {
                // Each truncated structure below jumps to the buffer limit, which ends the outer
                // scan instead of reading past the peeked data.
                if (buffer.bytesLeft() < 10) {
                    buffer.setPosition(limit);
                }
                else {
                    buffer.skipBytes(9);
                    // Only the low three bits count, so between 0 and 7 stuffing bytes are
                    // skipped.
                    final int stuffingLength = buffer.readUnsignedByte() & 7;
                    if (buffer.bytesLeft() < stuffingLength) {
                        buffer.setPosition(limit);
                    }
                    else {
                        buffer.skipBytes(stuffingLength);
                        if (buffer.bytesLeft() >= 4) {
                            final byte[] headerData = buffer.data;
                            // An optional block tagged 443 follows, with a two-byte length. It is
                            // skipped whole.
                            if (Bytes.readInt(buffer.position, headerData) == 443) {
                                buffer.skipBytes(4);
                                final int headerLength = buffer.readUnsignedShort();
                                if (buffer.bytesLeft() < headerLength) {
                                    buffer.setPosition(limit);
                                    break skipPack;
                                }
                                buffer.skipBytes(headerLength);
                            }
                            while (buffer.bytesLeft() >= 4) {
                                final byte[] packetData = buffer.data;
                                final int startCode = Bytes.readInt(buffer.position, packetData);
                                // Following packets are skipped while their four bytes start with
                                // 00 00 01 and are not 442 or 441. The shift leaves the top three
                                // bytes, which must equal 1.
                                if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                                    break;
                                }
                                buffer.skipBytes(4);
                                if (buffer.bytesLeft() < 2) {
                                    buffer.setPosition(limit);
                                    break;
                                }
                                final int packetLength = buffer.readUnsignedShort();
                                // The packet length is clamped to the limit, so a bogus length
                                // cannot move the position past the peeked bytes.
                                buffer.setPosition(Math.min(buffer.limit, buffer.position + packetLength));
                            }
                        }
                        else {
                            buffer.setPosition(limit);
                        }
                    }
                }
            }
            lastPacketEnd = buffer.position;
        }
        if (lastTimestamp != -9223372036854775807L) {
            // No pack passed the target. The result carries the last timestamp seen, tagged -2,
            // with the end of the last pack.
            return new SearchResult(lastTimestamp, -2, position + lastPacketEnd);
        }
        return SearchResult.NO_RESULT;
    }

    /**
     * replaceOrThrow overwrites the row with the same name, the primary key, so re-adding a name
     * updates its length and timestamp.
     */
    public void putEntry(final long length, final long lastTouchTimestamp, final String name) throws DatabaseIOException {
        ((String) secondary).getClass();
        try {
            final SQLiteDatabase writableDatabase = ((CacheDatabaseHelper) primary).getWritableDatabase();
            final ContentValues contentValues = new ContentValues();
            contentValues.put("name", name);
            contentValues.put("length", Long.valueOf(length));
            contentValues.put("last_touch_timestamp", Long.valueOf(lastTouchTimestamp));
            writableDatabase.replaceOrThrow((String) secondary, null, contentValues);
        }
        catch (SQLException ex) {
            throw new DatabaseIOException(ex);
        }
    }

    /**
     * Segments with flag bit 4 are left unchanged. The method returns true in every case, so
     * scanning continues.
     */
    @Override
    public boolean isSegmentValid(final CharSequence charSequence, final int start, final int end, final EmojiInfo info) {
        if ((info.flags & 4) > 0) {
            return true;
        }
        if ((EmojiSpannable) primary == null) {
            // The Spannable is created once, on first use. A Spannable input is used directly, and
            // any other input is copied.
            primary = new EmojiSpannable(charSequence instanceof Spannable ? (Spannable) charSequence : new SpannableString(charSequence));
        }
        ((SpanFactory) this.secondary).getClass();
        final EmojiGlyphSpan span = new EmojiGlyphSpan(info);
        ((EmojiSpannable) primary).setSpan(span, start, end, 33);
        return true;
    }

    /**
     * Does nothing when the state is unchanged. Otherwise the init callback is unregistered under
     * the registry write lock, and enabling reprocesses the current text.
     */
    public void setEmojiEnabled(final boolean enabled) {
        final EmojiWatcher watcher = (EmojiWatcher) ((MultiCallback) ((EditTextHelper) this.secondary).impl).textWatcher;
        if (watcher.enabled != enabled) {
            if (watcher.initCallback != null) {
                final EmojiRegistry registry = EmojiRegistry.get();
                final EmojiInitCallback initCallback = watcher.initCallback;
                registry.getClass();
                Checks.requireNonNull(initCallback, "initCallback cannot be null");
                final ReentrantReadWriteLock lock = registry.lock;
                ((ReadWriteLock) lock).writeLock().lock();
                try {
                    registry.initCallbacks.remove(initCallback);
                }
                finally {
                    ((ReadWriteLock) lock).writeLock().unlock();
                }
            }
            watcher.enabled = enabled;
            if (enabled) {
                EmojiWatcher.processEmojis(watcher.editText, EmojiRegistry.get().getLoadState());
            }
        }
    }

    public void setFormatter(final DateFormatter formatter) {
        if (formatter != null) {
            addFormatterAndParser(formatter.printer, formatter.parser);
            return;
        }
        Arguments.fail("No formatter supplied");
    }

    /**
     * Each side passed to CardView.a is the argument plus the matching side of card.j. Left 8 with
     * card.j.left 4 gives 12.
     */
    public void setCardPadding(final int left, final int top, final int right, final int bottom) {
        final CardView card = (CardView) this.secondary;
        card.k.set(left, top, right, bottom);
        final Rect contentPadding = card.j;
        CardView.a(card, left + contentPadding.left, top + contentPadding.top, right + contentPadding.right, bottom + contentPadding.bottom);
    }

    /**
     * Replaces the buffer contents with an empty array, dropping any peeked bytes.
     */
    @Override
    public void flushBuffer() {
        final ParsableBuffer buffer = (ParsableBuffer) this.secondary;
        final byte[] empty = ByteArrays.EMPTY;
        buffer.resetWith(empty.length, empty);
    }

    /**
     * An existing base file is renamed to the backup unless a backup already exists, in which case
     * the base is deleted and the backup kept. A failed rename is only logged.
     */
    public SafeFileOutputStream startWrite() throws IOException {
        final File backupFile = (File) this.secondary;
        final File baseFile = (File) this.primary;
        if (baseFile.exists()) {
            if (!backupFile.exists()) {
                if (!baseFile.renameTo(backupFile)) {
                    Logs.warn("AtomicFile", "Couldn't rename file " + baseFile + " to backup file " + backupFile);
                }
            }
            else {
                baseFile.delete();
            }
        }
        try {
            return new SafeFileOutputStream(baseFile);
        }
        catch (FileNotFoundException ex) {
            // Opening is retried once after creating the parent directories. mkdirs returns false
            // when they already exist, which gives the IOException.
            final File parentFile = baseFile.getParentFile();
            if (parentFile == null || !parentFile.mkdirs()) {
                throw new IOException("Couldn't create " + baseFile, ex);
            }
            try {
                return new SafeFileOutputStream(baseFile);
            }
            catch (FileNotFoundException ex2) {
                throw new IOException("Couldn't create " + baseFile, ex2);
            }
        }
    }

    /**
     * A null or empty key list returns the full manifest. Otherwise only the listed keys are
     * copied.
     */
    @Override
    public Object resolveUri(final Uri uri, final LoadInputStream stream) throws IOException {
        final StreamManifest manifest = (StreamManifest) ((UriResolver) primary).resolveUri(uri, stream);
        final List keys = (List) this.secondary;
        if (keys != null && !keys.isEmpty()) {
            return (StreamManifest) manifest.copy(keys);
        }
        return manifest;
    }

    /**
     * A CompositeElement counts as printer or parser only when the matching list is non-null. When
     * it is neither, the error helper is called.
     */
    public DateFormatter getFormatterOrNull() {
        final Object element = buildFormatterOrParser();
        PrinterElement printer;
        if (element instanceof PrinterElement && (!(element instanceof CompositeElement) || ((CompositeElement) element).printers != null)) {
            printer = (PrinterElement) element;
        }
        else {
            printer = null;
        }
        ParserElement parser;
        if (element instanceof ParserElement && (!(element instanceof CompositeElement) || ((CompositeElement) element).parsers != null)) {
            parser = (ParserElement) element;
        }
        else {
            parser = null;
        }
        if (printer == null && parser == null) {
            FormatErrors.unsupported("Both printing and parsing not supported");
            return null;
        }
        return new DateFormatter(printer, parser);
    }

    /**
     * A one-element array adds its parser directly. Otherwise every parser but the last must be
     * non-null, and the last may be null. An empty array throws ArrayIndexOutOfBoundsException at
     * parsers[0].
     */
    public void setParsers(final DateParser[] parsers) {
        final int length = parsers.length;
        int i = 0;
        if (length == 1) {
            final DateParser parser = parsers[0];
            if (parser != null) {
                addFormatterAndParser(null, parser);
                return;
            }
            Arguments.fail("No parser supplied");
            return;
        }
        final ParserElement[] elements = new ParserElement[length];
        for (; i < length - 1; i++) {
            final DateParser parser = parsers[i];
            ParserElement element = parser;
            if (element == null) {
                if (element == null) {
                    element = null;
                }
                else {
                    element = new ParserAdapter(parser);
                }
            }
            elements[i] = element;
            if (element == null) {
                Arguments.fail("Incomplete parser array");
                return;
            }
        }
        final DateParser lastParser = parsers[i];
        ParserElement lastElement = lastParser;
        if (lastElement == null) {
            if (lastElement == null) {
                lastElement = null;
            }
            else {
                lastElement = new ParserAdapter(lastParser);
            }
        }
        elements[i] = lastElement;
        addFormatterAndParser(null, new MatchingParserElement(elements));
    }

    public DateParser getParserOrNull() {
        final Object element = buildFormatterOrParser();
        if (element instanceof ParserElement && (!(element instanceof CompositeElement) || ((CompositeElement) element).parsers != null)) {
            return DateParser.fromElement((ParserElement) element);
        }
        FormatErrors.unsupported("Parsing is not supported");
        return null;
    }

    /**
     * Each call asks primary for the schema again and builds a new EventStore.
     */
    @Override
    public Object get() {
        final ClockProvider wallClock = new ClockProvider(5);
        final ClockProvider monotonicClock = new ClockProvider(0);
        final Object schema = ((ResultSupplier) primary).get();
        final ResultSupplier nameSupplier = (ResultSupplier) this.secondary;
        final EventSchema eventSchema = (EventSchema) schema;
        final StoreConfig config = StoreConfig.DEFAULT;
        return new EventStore(wallClock, monotonicClock, config, eventSchema, nameSupplier);
    }

    @Override
    public Object getResult() {
        return (EmojiSpannable) primary;
    }

    /**
     * Clears the cached build first so the next buildFormatterOrParser sees this pair. Exactly two
     * slots are always added, keeping the list length even.
     */
    public void addFormatterAndParser(final PrinterElement printer, final ParserElement parser) {
        secondary = null;
        final ArrayList elements = (ArrayList) this.primary;
        elements.add(printer);
        elements.add(parser);
    }

    /**
     * The same object fills both slots, so it acts as printer and parser.
     */
    public void addElement(final Object element) {
        secondary = null;
        final ArrayList elements = (ArrayList) this.primary;
        elements.add(element);
        elements.add(element);
    }

    /**
     * maxDigits is raised to minDigits, so min 3 and max 1 give a padded number of 3 digits. A
     * minDigits of 0 or 1 gives an unpadded number. A negative min or a max of zero or less is an
     * invalid range.
     */
    public void appendFractionOfSecond(final DateTimeFieldType type, final int minDigits, int maxDigits) {
        if (type != null) {
            if (maxDigits < minDigits) {
                maxDigits = minDigits;
            }
            if (minDigits >= 0 && maxDigits > 0) {
                if (minDigits <= 1) {
                    addElement(new UnpaddedNumber(type, maxDigits, false));
                    return;
                }
                addElement(new PaddedNumber(type, maxDigits, false, minDigits));
                return;
            }
            FormatErrors.invalidRange();
            return;
        }
        Arguments.fail("Field type must not be null");
    }

    /**
     * Handles failures per typeId: 2 for play requests, 16 for banners, 20 for the login dialog,
     * 23 for purchase checks, any other id for the program list.
     */
    @Override
    public void onFailure(final Object result) {
        switch (this.typeId) {
            case 2: {
                final BaseActivity callbackActivity = (BaseActivity) this.secondary;
                final MainScreen mainScreen = AppHelper.mainScreen;
                if (result instanceof ResponseException) {
                    final String code = ((ResponseException) result).errorCode;
                    if (code != null) {
                        // Codes containing -007 or -010 trigger session-expired handling before
                        // the detailed handling below.
                        if (code.contains("-007")) {
                            AppHelper.handleSessionExpired(callbackActivity);
                        }
                        else if (code.contains("-010")) {
                            AppHelper.handleSessionExpired(callbackActivity);
                        }
                    }
                }
                final PlayRequest request = (PlayRequest) this.primary;
                final Throwable error = (Throwable) result;
                final ProgramItem program = request.program;
                final int playMode = request.playMode;
                final String contentId = request.contentId;
                final BaseActivity activity = request.activity;
                // Only errors with a message are handled. Others are dropped silently.
                if (error != null && error.getMessage() != null) {
                    final boolean isVod = activity instanceof PlayerActivityVod;
                    int errorType = 8;
                    if (isVod) {
                        final PlayerActivityVod vodActivity = (PlayerActivityVod) activity;
                        final String message = error.getMessage();
                        final VodInfoArea infoArea = vodActivity.infoArea;
                        if (infoArea != null && infoArea.views != null) {
                            // When the message contains the first literal and the action text does
                            // not contain the second, the info area switches to the purchase
                            // state.
                            if (message != null && message.contains("\u60a8\u5c1a\u672a\u8cfc\u8cb7\u7522\u54c1")
                                    && !vodActivity.infoArea.views.actionText.getText().toString().contains("\u79df\u501f")) {
                                final VodInfoArea area = vodActivity.infoArea;
                                area.views.actionText.setText("\u8cfc\u8cb7");
                                area.views.trialView.setVisibility(8);
                                area.views.focusView.setNextFocusLeftId(R.id.playLinear);
                                area.views.badgeView.setVisibility(4);
                                area.playStatus = VodInfoAreaPlayStatus.PURCHASE;
                            }
                            vodActivity.stopLoading();
                            vodActivity.findViewById(R.id.progressRelative).setVisibility(4);
                        }
                    }
                    if (error instanceof ResponseException) {
                        final ResponseException responseError = (ResponseException) error;
                        final int width = AppHelper.mainScreen.contentView.getWidth();
                        final DisplayMetrics metrics = new DisplayMetrics();
                        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                        final String code = responseError.errorCode;
                        // A ResponseException without a code throws NullPointerException here.
                        code.getClass();
                        // Maps each server code to an errorType. "06001-106" keeps the initial 8,
                        // and unknown codes become -1, which takes the default branch.
                        switch (code) {
                            case "06001-002":
                                errorType = 0;
                                break;
                            case "06001-003":
                                errorType = 1;
                                break;
                            case "06001-007":
                                errorType = 2;
                                break;
                            case "06001-010":
                                errorType = 3;
                                break;
                            case "06001-102":
                                errorType = 4;
                                break;
                            case "06001-103":
                                errorType = 5;
                                break;
                            case "06001-104":
                                errorType = 6;
                                break;
                            case "06001-105":
                                errorType = 7;
                                break;
                            case "06001-106":
                                break;
                            case "06001-107":
                                errorType = 9;
                                break;
                            case "06001-108":
                                errorType = 10;
                                break;
                            case "06001-109":
                                errorType = 11;
                                break;
                            case "06001-110":
                                errorType = 12;
                                break;
                            case "06001-111":
                                errorType = 13;
                                break;
                            case "06001-112":
                                errorType = 14;
                                break;
                            case "06001-113":
                                errorType = 15;
                                break;
                            case "06001-114":
                                errorType = 16;
                                break;
                            case "06001-115":
                                errorType = 17;
                                break;
                            case "06001-116":
                                errorType = 18;
                                break;
                            case "06001-117":
                                errorType = 19;
                                break;
                            case "06001-118":
                                errorType = 20;
                                break;
                            case "06001-119":
                                errorType = 21;
                                break;
                            case "06001-120":
                                errorType = 22;
                                break;
                            case "06001-121":
                                errorType = 23;
                                break;
                            case "06001-122":
                                errorType = 24;
                                break;
                            case "06001-997":
                                errorType = 25;
                                break;
                            default:
                                errorType = -1;
                                break;
                        }
                        switch (errorType) {
                            case 0:
                                // Acts only when the main content view is as wide as the display.
                                if (width == metrics.widthPixels) {
                                    Toasts.make(1, activity, "\u6aa2\u67e5\u78bc\u6216\u53c3\u6578\u932f\u8aa4\u3002").show();
                                    activity.finish();
                                }
                                break;
                            case 1:
                            case 5:
                                AppHelper.refreshSession(activity, new RetryAction(request, 0));
                                break;
                            case 2:
                            case 3:
                                AppHelper.handleSessionExpired(activity);
                                break;
                            case 4:
                            case 6:
                            case 7:
                            case 8:
                            case 10:
                            case 13:
                                Toasts.make(1, activity, responseError.getMessage()).show();
                                if (activity instanceof PlayerActivityVod) {
                                    activity.finish();
                                }
                                break;
                            case 9:
                                if (AppHelper.isLoggedIn(activity)) {
                                    if (activity instanceof PlayerActivityVod) {
                                        final PlayerActivityVod vodPlayer = (PlayerActivityVod) activity;
                                        if (width == metrics.widthPixels) {
                                            final Dialog dialog = new Dialog(activity,
                                                    android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                                            dialog.setContentView(R.layout.dialog_subscription);
                                            dialog.setOnKeyListener(new SubscriptionKeyListener(dialog, vodPlayer));
                                            dialog.findViewById(R.id.subscription_close_button)
                                                    .setOnClickListener(new DialogClickListener(0, dialog, vodPlayer));
                                            dialog.findViewById(R.id.subscription_comfirm_button)
                                                    .setOnClickListener(new SubscriptionConfirmListener(0, request, dialog, vodPlayer));
                                            dialog.findViewById(R.id.subscription_comfirm_button).requestFocus();
                                            dialog.show();
                                        }
                                        break;
                                    }
                                    if (activity instanceof PlayerActivityCh) {
                                        final PlayerActivityCh channelPlayer = (PlayerActivityCh) activity;
                                        AppHelper.dismissLoading();
                                        channelPlayer.showMessage("\u983b\u9053\u672a\u6388\u6b0a\uff0c\u6b61\u8fce\u8a02\u95b1",
                                                "\u6309\u3010\u9078\u64c7\u9375\u3011\u7acb\u5373\u8a02\u95b1",
                                                true);
                                        channelPlayer.pendingRequest = request;
                                    }
                                    break;
                                }
                                if (activity instanceof PlayerActivityVod) {
                                    final Activity vodActivity = (PlayerActivityVod) activity;
                                    Toasts.make(1, activity, "\u8acb\u767b\u5165\u5f8c\u6536\u770b").show();
                                    vodActivity.finish();
                                    break;
                                }
                                if (activity instanceof PlayerActivityCh) {
                                    final PlayerActivityCh channelPlayer = (PlayerActivityCh) activity;
                                    channelPlayer.pendingRequest = request;
                                    AppHelper.dismissLoading();
                                    channelPlayer.showMessage("\u8acb\u5148\u767b\u5165",
                                            "\u6309\u3010OK\u3011\u9375\u9032\u884c\u767b\u5165", true);
                                }
                                break;
                            case 11:
                                Toasts.make(1, activity, "\u6b64\u983b\u9053\u76ee\u524d\u7121\u76f4\u64ad\u7bc0\u76ee").show();
                                activity.finish();
                                break;
                            case 12:
                                if (width == metrics.widthPixels) {
                                    Toasts.make(1, activity,
                                            "\u6b64\u56de\u770b\u7bc0\u76ee\u5df2\u904e\u6536\u8996\u671f\u9650")
                                            .show();
                                    activity.finish();
                                }
                                break;
                            case 14: {
                                final MessagePopup popup = new MessagePopup(activity);
                                popup.setContent("", error.getMessage(), activity.getResources().getString(R.string.i_know), "");
                                popup.show(ViewUtils.getRootView(activity), 8000, 4);
                                break;
                            }
                            case 15:
                            case 16:
                            case 17:
                            case 18:
                            case 19:
                            case 21:
                            case 22:
                            case 23:
                            case 24:
                                Toasts.make(1, activity, responseError.getMessage()).show();
                                break;
                            case 20:
                                AppHelper.handlePlayLimit(activity, request);
                                break;
                            case 25:
                                // AppHelper.retryCount is shared and static. Counts 1 to 3 retry,
                                // and the fourth failure resets it to 0 and shows a toast, so at
                                // most three retries follow each other.
                                if (++AppHelper.retryCount <= 3) {
                                    AppHelper.requestPlay(activity, contentId, request.channelId, playMode, program);
                                    break;
                                }
                                AppHelper.retryCount = 0;
                                Toasts.make(1, activity, "\u7cfb\u7d71\u5fd9\u788c\u4e2d\uff0c\u8acb\u7a0d\u5f8c\u518d\u8a66").show();
                                break;
                            default:
                                // Outside session errors and the quoted message, retries are
                                // delayed by 1000 ms with the same limit of three. Otherwise the
                                // session is refreshed before retrying.
                                if (!ErrorCategory.SESSION_ERROR.contains(responseError) && !error.getMessage()
                                        .contains("\u88dd\u7f6e\u7d93\u7cfb\u7d71\u9a57\u8b49\u932f\u8aa4")) {
                                    if (++AppHelper.retryCount <= 3) {
                                        AppHelper.handler.postDelayed(new RetryTask(request, 1), 1000L);
                                        break;
                                    }
                                    AppHelper.retryCount = 0;
                                    Toasts.make(1, activity,
                                            "\u7cfb\u7d71\u5fd9\u788c\u4e2d\uff0c\u8acb\u7a0d\u5f8c\u518d\u8a66")
                                            .show();
                                    break;
                                }
                                AppHelper.refreshSession(activity, new RetryAction(request, 1));
                                break;
                        }
                    }
                    else if (error instanceof SocketTimeoutException) {
                        if (++AppHelper.retryCount <= 3) {
                            AppHelper.requestPlay(activity, contentId, request.channelId, playMode, program);
                        }
                        else {
                            AppHelper.retryCount = 0;
                            Toasts.make(1, activity, "\u9023\u7dda\u903e\u6642").show();
                        }
                    }
                }
                return;
            }
            case 16:
                ErrorLogger.logError();
                return;
            // Drops every pending callback on the handler before closing the dialog.
            case 20:
                ((Handler) this.primary).removeCallbacksAndMessages(null);
                ((QrLoginDialog) ((DialogClickListener) this.secondary).dialog).dismiss();
                return;
            case 23: {
                final PlayerActivityVod playerActivityVod = (PlayerActivityVod) ((ActivityHolder) this.primary).activity;
                try {
                    playerActivityVod.purchaseRequired = true;
                    final VodInfoArea infoArea = playerActivityVod.infoArea;
                    if (infoArea != null && !infoArea.shown) {
                        playerActivityVod.showInfoArea();
                    }
                    final View loadingView = playerActivityVod.loadingView;
                    if (loadingView != null && loadingView.getVisibility() == 0) {
                        playerActivityVod.loadingView.setVisibility(4);
                    }
                }
                catch (Exception ex) {}
                return;
            }
            default:
                // The program-list loading flag is cleared on every path. Only code "06001-107"
                // also shows the subscription screen. A null error or a ResponseException without
                // a code just clears the flag.
                try {
                    final Throwable error = (Throwable) result;
                    if (error instanceof ResponseException) {
                        final String code = ((ResponseException) error).errorCode;
                        if (!code.equals("06001-107")) {
                            ((ProgramListController) this.secondary).loading = false;
                            return;
                        }
                        final BaseActivity activity = ((ProgramListController) this.secondary).activity;
                        new ActivityHolder(activity).showSubscription();
                        ((ProgramListController) this.secondary).loading = false;
                        return;
                    }
                }
                catch (Exception ex) {
                    ((ProgramListController) this.secondary).loading = false;
                    return;
                }
                ((ProgramListController) this.secondary).loading = false;
                return;
        }
    }

    /**
     * numDigits must be positive. It serves as both minimum and maximum width.
     */
    public void appendFixedDecimal(final DateTimeFieldType type, final int numDigits) {
        if (numDigits > 0) {
            addElement(new FixedNumber(type, numDigits, false, numDigits));
            return;
        }
        Arguments.fail(TextUtil.join(numDigits, "Illegal number of digits: "));
    }

    /**
     * Same range rule as appendFractionOfSecond, with a null type passed through.
     */
    public void appendFraction(final DateTimeFieldType type, final int minDigits, int maxDigits) {
        if (maxDigits < minDigits) {
            maxDigits = minDigits;
        }
        if (minDigits >= 0 && maxDigits > 0) {
            addElement(new FractionElement(type, minDigits, maxDigits));
            return;
        }
        FormatErrors.invalidRange();
    }

    public void appendLiteral(final char c) {
        addElement(new CharLiteral(c));
    }

    /**
     * An empty string adds nothing, and a single character becomes a CharLiteral.
     */
    public void appendLiteralString(final String s) {
        final int length = s.length();
        if (length != 0) {
            if (length != 1) {
                addElement(new StringLiteral(s));
                return;
            }
            addElement(new CharLiteral(s.charAt(0)));
        }
    }

    @Override
    public void onCancel() {
        ((Animator) primary).end();
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Animator from operation " + (androidx.fragment.app.v) secondary + " has been canceled.");
        }
    }

    /**
     * The parser is wrapped with a trailing null slot.
     */
    public void setParser(final DateParser parser) {
        if (parser != null) {
            final ParserElement[] elements = {parser, null};
            addFormatterAndParser(null, new MatchingParserElement(elements));
            return;
        }
        Arguments.fail("No parser supplied");
    }

    /**
     * Same range rule as appendFractionOfSecond, but signed.
     */
    public void appendSignedDecimal(final DateTimeFieldType type, final int minDigits, int maxDigits) {
        if (maxDigits < minDigits) {
            maxDigits = minDigits;
        }
        if (minDigits >= 0 && maxDigits > 0) {
            if (minDigits <= 1) {
                addElement(new UnpaddedNumber(type, maxDigits, true));
                return;
            }
            addElement(new PaddedNumber(type, maxDigits, true, minDigits));
            return;
        }
        FormatErrors.invalidRange();
    }

    public void appendHalfdayText(final DateTimeFieldType type) {
        addElement(new TextElement(type, false));
    }

    /**
     * Creates an empty file named by secondary under the store root. An existing file is left as
     * it is. IO errors are logged, not thrown.
     */
    public void createMarker() {
        final String markerName = (String) this.secondary;
        try {
            new File(((FileStore) primary).getRoot(), markerName).createNewFile();
        }
        catch (IOException ex) {
            Log.e("FirebaseCrashlytics", "Error creating marker: ".concat(markerName), ex);
        }
    }

    /**
     * Same order as dispatchStart: ancestors first, then this manager's list.
     */
    public void dispatchPreAttach(final boolean onlyRecursive) {
        final Fragment parent = ((FragmentManager) secondary).x;
        if (parent != null) {
            parent.getParentFragmentManager().n.dispatchPreAttach(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (onlyRecursive) {
                    throw null;
                }
                throw null;
            }
            LifecycleCallbacks.dispatch();
        }
    }

    /**
     * Same order as dispatchStart: ancestors first, then this manager's list.
     */
    public void dispatchAttach(final boolean onlyRecursive) {
        final FragmentManager manager = (FragmentManager) this.secondary;
        final HostActivity host = manager.v_2.i;
        final Fragment parent = manager.x;
        if (parent != null) {
            parent.getParentFragmentManager().n.dispatchAttach(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (onlyRecursive) {
                    throw null;
                }
                throw null;
            }
            LifecycleCallbacks.dispatch();
        }
    }

    /**
     * Same order as dispatchStart: ancestors first, then this manager's list.
     */
    public void dispatchDestroy(final boolean onlyRecursive) {
        final Fragment parent = ((FragmentManager) secondary).x;
        if (parent != null) {
            parent.getParentFragmentManager().n.dispatchDestroy(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (onlyRecursive) {
                    throw null;
                }
                throw null;
            }
            LifecycleCallbacks.dispatch();
        }
    }

    /**
     * Same order as dispatchStart: ancestors first, then this manager's list.
     */
    public void dispatchPreCreate(final boolean onlyRecursive) {
        final Fragment parent = ((FragmentManager) secondary).x;
        if (parent != null) {
            parent.getParentFragmentManager().n.dispatchPreCreate(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (onlyRecursive) {
                    throw null;
                }
                throw null;
            }
            LifecycleCallbacks.dispatch();
        }
    }

    /**
     * first goes to secondary and second to primary, the reverse of the three-argument
     * constructor.
     */
    public StateHolder(final int typeId, final Object first, final Object second, final boolean flag) {
        this.typeId = typeId;
        secondary = first;
        primary = second;
    }

    /**
     * Leaves both slots null.
     */
    public StateHolder(final int typeId, final boolean flag) {
        this.typeId = typeId;
    }

    /**
     * The preferences file is named after the login id, and the id is cached for the check in
     * getPreferences.
     */
    public StateHolder(final Context context) {
        this.typeId = 0;
        String loginId;
        if (LoginPrefs.getLoginId(context) != null) {
            loginId = LoginPrefs.getLoginId(context);
        }
        else {
            loginId = "";
        }
        this.secondary = loginId;
        this.primary = context.getApplicationContext().getSharedPreferences(loginId, 0);
    }

    public StateHolder(final OriginEventListener listener) {
        this.typeId = 19;
        final OriginEventListener copy = new OriginEventListener(listener);
        this.secondary = new EditTextHelper(24);
        this.primary = copy;
    }

    public StateHolder(final FormatSource source) {
        this.typeId = 25;
        this.primary = source;
        final ArrayList entries = new ArrayList<>();
        this.secondary = entries;
        entries.add(new FormatEntry(source, new int[] { 1 }));
    }

    public StateHolder(final EditText editText) {
        this.typeId = 3;
        this.primary = editText;
        this.secondary = new EditTextHelper(editText);
    }

    /**
     * The backup path is the base path plus ".bak", so data.json pairs with data.json.bak.
     */
    public StateHolder(final File baseFile) {
        this.typeId = 4;
        this.primary = baseFile;
        this.secondary = new File(baseFile.getPath() + ".bak");
    }

    /**
     * The CopyOnWriteArrayList iterator is a snapshot, so entries added during a dispatch are not
     * seen by it.
     */
    public StateHolder(final FragmentManager fragmentManager) {
        this.typeId = 15;
        this.primary = new CopyOnWriteArrayList<>();
        this.secondary = fragmentManager;
    }

    /**
     * The buffer is reused by every readNextPacket call.
     */
    public StateHolder(final TimestampCorrector corrector) {
        this.typeId = 24;
        this.primary = corrector;
        this.secondary = new ParsableBuffer();
    }

    public StateHolder(final int typeId, final Object first, final Object second) {
        this.typeId = typeId;
        this.primary = first;
        this.secondary = second;
    }

    public StateHolder(final SourceConfig config) {
        this.typeId = 11;
        final ProcessorConfig processorConfig = new ProcessorConfig();
        processorConfig.spanFactory = new SpanFactory(21);
        this.secondary = processorConfig;
        this.primary = config;
    }

    /**
     * secondary stays null until createMetadataTable sets the table name.
     */
    public StateHolder(final CacheDatabaseHelper databaseHelper) {
        this.typeId = 1;
        this.primary = databaseHelper;
    }

    public StateHolder(final CardView card) {
        this.typeId = 6;
        this.secondary = card;
    }

    public StateHolder(final BannerHost host, final BannerView bannerView, final BannerResponse response) {
        this.typeId = 16;
        this.primary = bannerView;
        this.secondary = response;
    }
}
