/*
 * Holds an int typeId and two untyped slots, primary and secondary, whose meaning depends on which
 * constructor filled them, and gathers unrelated helpers that each cast the slots to the types
 * they need. One group keeps a file-metadata table in SQLite, with the helper in primary and the
 * table name that createMetadataTable puts in secondary. Another group runs a linked queue, with
 * its head in primary and its tail in secondary. Others build date printers and parsers from a
 * list of element pairs, with the built result cached in secondary. The rest pass fragment
 * lifecycle events to parent managers, scan MPEG-PS packs for a timestamp, write a file with a
 * backup and add emoji support to an EditText. A method works only on an instance whose slots hold
 * the types it casts to; otherwise a ClassCastException follows.
 */
package unnamed;

import android.animation.Animator;
import android.content.ContentValues;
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
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.util.Xml;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.media3.database.DatabaseIOException;
import com.galvonex.hamivideo.AppHelper;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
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
 * The library lambdas that R8 had merged into StateHolder, split out when StateHolder was cut down to the
 * app's branches. Nothing in the app constructs them: not built, kept as they stood (fragments).
 */
final class StateHolderLibrary {
    /**
     * Records which constructor filled the slots: 17 or 18 from the int constructor, 4 for a file
     * pair, 15 for a fragment manager, 24 for a timestamp corrector, and so on.
     */
    private int typeId;
    /**
     * First slot, for example the queue head, the list of printer/parser elements, the base file
     * or the database helper, depending on the constructor.
     */
    private Object primary;
    /**
     * Second slot, often a companion or cache of primary: the queue tail, the built format
     * element, the backup file or the metadata table name.
     */
    private Object secondary;
    /**
     * Puts an empty collection chosen by typeId into primary: 17 gets a HashMap (copied by
     * getUnmodifiableMap), 18 a HashSet (used by removeMediaCodec), and any other value an
     * ArrayList (the pair list of the format builder). secondary stays null, so nothing is built
     * or cached yet.
     */
    public StateHolderLibrary(final int typeId) {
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
     * Writes count U+FFFD replacement characters. Because of the pre-decrement, count 3 appends
     * exactly three, and zero or a negative count appends none.
     */
    public static void appendReplacementChars(final Appendable appendable, int count) throws IOException {
        while (--count >= 0) {
            appendable.append('\ufffd');
        }
    }

    /**
     * Tells whether s occurs in sequence at offset, one char at a time. It fails early when fewer
     * than s.length() chars remain; "abcdef" at offset 4 against "efg" leaves 2 < 3. An empty s
     * matches whenever offset is within the length.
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
     * Same bounds rule as regionMatches, so a region running past the end of sequence fails before
     * any case folding is done.
     */
    public static boolean regionMatchesIgnoreCase(final CharSequence sequence, final int offset, final String s) {
        final int length = s.length();
        if (sequence.length() - offset < length) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            final char char1 = sequence.charAt(offset + i);
            final char char2 = s.charAt(i);
            // Equal chars need no case work. Otherwise the pair matches if their upper-case forms
            // agree, or if the lower-case forms of those upper-case forms agree; 'a' against 'A'
            // passes the first test.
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
     * Passes the start event up the chain first: when the manager's x is a fragment, the same
     * dispatch runs with true on the n of that fragment's parent manager. So outer managers are
     * told before this manager's own entries.
     */
    public void dispatchStart(final boolean onlyRecursive) {
        final Fragment parent = ((FragmentManager) secondary).x;
        if (parent != null) {
            parent.getParentFragmentManager().n.dispatchStart(true);
        }
        // Only the first entry of the list in primary is looked at. A non-null entry leads to one
        // LifecycleCallbacks.dispatch call, and an empty list does nothing here.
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
     * Same order as dispatchStart: first the parent chain, then the first entry of this manager's
     * list.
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
     * Same pattern as dispatchStart, applied to host attachment: the parent manager's dispatch
     * runs before this list is examined.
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
     * Resume follows the dispatchStart order: the parent fragment's manager first, then the first
     * entry here.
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
     * Pause follows the dispatchStart order, starting with the parent chain.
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
     * Create follows the dispatchStart order, starting with the parent chain.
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
     * Same parent-first order as dispatchStart.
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
     * Stop follows the dispatchStart order, starting with the parent chain.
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
     * Save-state follows the dispatchStart order, starting with the parent chain.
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
     * Same parent-first order as dispatchStart.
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
     * Appends node at the tail of the singly linked queue (head in primary, tail in secondary). A
     * queue with no tail must also have no head, else IllegalStateException; otherwise node
     * becomes both head and tail.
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
        // Wakes every thread waiting on this object's monitor once the node is linked. enqueue and
        // pollNode both lock this instance.
        notifyAll();
    }

    /**
     * Loads every row of the table named in secondary into a map keyed by file name, with length
     * and last-touch timestamp from the second and third columns of StateHolder.COLUMNS.
     * createMetadataTable must run first to set that name.
     */
    public HashMap readEntries() throws DatabaseIOException {
        try {
            ((String) secondary).getClass();
            final Cursor cursor = ((CacheDatabaseHelper) primary).getReadableDatabase()
                    .query((String) secondary, StateHolder.COLUMNS, null, null, null, null, null);
            HashMap map;
            try {
                // The initial capacity is the row count of the cursor.
                map = new HashMap<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    final String name = cursor.getString(0);
                    // A null name fails here with NullPointerException before anything is stored
                    // under it.
                    name.getClass();
                    final long length = cursor.getLong(1);
                    final long lastTouchTimestamp = cursor.getLong(2);
                    map.put(name, new FileMetadata(length, lastTouchTimestamp));
                }
            }
            catch (Throwable ex) {
                // On any failure while reading, the cursor is closed and a failure of that close
                // is attached as suppressed, so the first error is the one rethrown.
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
            // SQL errors, including those rethrown from the read loop above, reach the caller as
            // DatabaseIOException.
            throw new DatabaseIOException(ex);
        }
    }

    /**
     * Builds the element the formatter is made of, once per change. primary holds printer/parser
     * pairs added two at a time, and secondary caches the result until addFormatterAndParser or
     * addElement clears it.
     */
    public Object buildFormatterOrParser() {
        final ArrayList elements = (ArrayList) this.primary;
        Object element = this.secondary;
        if (element == null) {
            // A single pair collapses to one element: the parser when the printer is null, and the
            // printer when both are the same object or the parser is null. For example,
            // appendLiteral('-') adds the same CharLiteral twice, so that literal itself is
            // returned.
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
            // Several pairs, an empty list, or one pair with two distinct non-null sides become a
            // CompositeElement over the whole list.
            if (element == null) {
                element = new CompositeElement(elements);
            }
            this.secondary = element;
        }
        return element;
    }

    /**
     * Wraps a key listener in EmojiAwareKeyListener unless it is a NumberKeyListener or is already
     * wrapped. A null listener stays null.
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
     * Returns a read-only copy of the HashMap in primary, made on the first call and kept in
     * secondary. Because it is a copy, entries put into primary after that call are missing from
     * the returned map until secondary is cleared.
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
     * Points secondary at the table for this uid, named from the uid in hex; uid 255 gives
     * ExoPlayerCacheFileMetadataff. The table is recreated empty unless TableVersions already
     * records version 1 for that hex under key 2.
     */
    public void createMetadataTable(final long uid) throws DatabaseIOException {
        final SQLiteOpenHelper helper = (CacheDatabaseHelper) this.primary;
        try {
            final String hexString = Long.toHexString(uid);
            secondary = "ExoPlayerCacheFileMetadata" + hexString;
            if (TableVersions.getVersion(helper.getReadableDatabase(), 2, hexString) != 1) {
                final SQLiteDatabase writableDatabase = helper.getWritableDatabase();
                // The version record, the drop and the create commit together or not at all. A
                // failed create therefore leaves no version recorded for a missing table.
                writableDatabase.beginTransactionNonExclusive();
                try {
                    TableVersions.setVersion(writableDatabase, 2, hexString, 1);
                    // Dropping first discards any existing table of that name, rows included,
                    // whenever the stored version is not 1.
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
     * The emojiCompatEnabled attribute of the view's style defaults to true when unset. The
     * TypedArray is recycled even if reading fails, and only then is the flag applied through
     * setEmojiEnabled.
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
     * Wraps the editor's input connection for emoji handling, using the edit text of the helper in
     * secondary. A null connection stays null, and one already wrapped is returned as is, so
     * repeated calls do not nest wrappers.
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
     * Routes an analytics message to one of two listeners by the origin given in its params. A
     * message without a "name" is only logged (at debug level 3, when loggable) and dropped.
     */
    public void onAnalyticsEvent(final int id, final Bundle bundle) {
        final String message = "Received Analytics message: " + id + " " + bundle;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
        final String name = bundle.getString("name");
        if (name != null) {
            // Missing params become an empty Bundle, which has no "_o" and so goes to the
            // secondary listener.
            Bundle params = bundle.getBundle("params");
            if (params == null) {
                params = new Bundle();
            }
            AnalyticsEventListener listener;
            // Events whose "_o" origin is "clx" go to the listener in primary and all others to
            // the one in secondary; a null listener drops the event.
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
     * Builds one ConstraintSetData from the parser and stores it in the SparseArray in secondary,
     * keyed by the id from the first "id" attribute. With no id attribute nothing is read or
     * stored.
     */
    public void loadConstraintSet(final Context context, final XmlResourceParser parser) {
        final ConstraintSetData constraintSet = new ConstraintSetData();
        final int attributeCount = parser.getAttributeCount();
        for (int i = 0; i < attributeCount; i++) {
            final String attributeName = parser.getAttributeName(i);
            final String attributeValue = parser.getAttributeValue(i);
            if (attributeName != null && attributeValue != null && "id".equals(attributeName)) {
                int identifier;
                // A value containing '/' (char 47) is looked up as an id resource by the name
                // after it; any other value takes the numeric path below.
                if (attributeValue.contains("/")) {
                    final String idName = attributeValue.substring(attributeValue.indexOf(47) + 1);
                    identifier = context.getResources().getIdentifier(idName, "id", context.getPackageName());
                }
                else {
                    identifier = -1;
                }
                // The numeric form drops the first char and parses the rest, so "#12" gives 12. A
                // one-char value only logs an error and leaves -1 as the key.
                if (identifier == -1) {
                    if (attributeValue.length() > 1) {
                        identifier = Integer.parseInt(attributeValue.substring(1));
                    }
                    else {
                        Log.e("ConstraintLayoutStates", "error in parsing id");
                    }
                }
                try {
                    int eventType = parser.getEventType();
                    ConstraintEntry entry = null;
                    // Reads parser events until END_DOCUMENT (1). START_TAG (2) opens or fills the
                    // current entry, END_TAG (3) may close it, and START_DOCUMENT (0) is passed
                    // over.
                    parsing: for (; eventType != 1; eventType = parser.next()) {
                        if (eventType != 0) {
                            if (eventType != 2) {
                                if (eventType == 3) {
                                    // Closing a guideline, constraint or constraintoverride tag
                                    // files the current entry under its viewId and resets it.
                                    // Closing constraintset ends the scan, and other closing tags
                                    // are ignored. Names are lower-cased here, unlike the
                                    // start-tag names below.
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
                                    constraintSet.constraints.put(entry.viewId, entry);
                                    entry = null;
                                }
                            }
                            else {
                                // Constraint, Guideline, Barrier and ConstraintOverride start a
                                // new entry: Guideline is flagged as a guideline, Barrier gets
                                // helperType 1, and ConstraintOverride is parsed with true.
                                // Layout, Motion, PropertySet and Transform fill parts of the
                                // current entry and throw outside one. Unknown tags are skipped.
                                switch (parser.getName()) {
                                    case "Layout":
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
                                // Only CustomMethod and CustomAttribute reach this point. They
                                // need an open entry, and their values are read into its
                                // customAttributes.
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
                    // Parse errors are printed, not thrown, so the set read up to that point is
                    // still stored under the id.
                    ex.printStackTrace();
                }
                catch (IOException ex2) {
                    ex2.printStackTrace();
                }
                ((SparseArray) this.secondary).put(identifier, constraintSet);
                // Only the first id attribute is used; the attribute loop ends once a set is
                // stored.
                return;
            }
        }
    }

    /**
     * Removes and returns the head, or null when the queue is empty. When this empties the queue,
     * the tail is cleared too, which keeps the no-head-means-no-tail rule that enqueue checks.
     */
    public synchronized QueueNode pollNode() {
        final QueueNode head = (QueueNode) this.primary;
        if (head != null && (this.primary = head.next) == null) {
            secondary = null;
        }
        return head;
    }

    /**
     * Deletes the rows named in set from the table chosen by createMetadataTable, all in one
     * transaction, so a failed delete rolls back the earlier ones. A name with no row deletes
     * nothing, and an empty set commits an empty transaction.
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
                final MainScreen mainScreen = AppHelper.mainScreen;
                    final int flags = AppConfig.flags;
                    final MainScreen mainScreen = AppHelper.mainScreen;
     * The controller is told only about codecs that were in the set. A null controller is
     * tolerated.
     */
    public void removeMediaCodec(final MediaCodec codec) {
        // primary is the HashSet made by the typeId 18 constructor; remove returns true only when
        // the codec was in it.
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
        // Looks for a pack whose timestamp is at, or just below, targetTimestamp. It searches at
        // most 20000 bytes from the input's position, fewer when less data remains, and reads them
        // through peekFully into a buffer that reset sized to that count.
        final long position = input.getPosition();
        final int bytesToSearch = (int) Math.min(20000L, input.getLength() - position);
        final ParsableBuffer buffer = (ParsableBuffer) this.secondary;
        buffer.reset(bytesToSearch);
        input.peekFully(0, buffer.data, bytesToSearch);
        int lastPacketEnd = -1;
        int lastPacketStart = -1;
        // -9223372036854775807 (one above Long.MIN_VALUE) marks that no timestamp has been seen
        // yet. readScr returns the same value for a pack without one.
        long lastTimestamp = -9223372036854775807L;
        while (buffer.bytesLeft() >= 4) {
            final byte[] data = buffer.data;
            // Only a word equal to 442 counts as a pack start. At any other position the scan
            // advances one byte, so it resynchronises on misaligned data.
            if (Bytes.readInt(buffer.position, data) != 442) {
                buffer.skipBytes(1);
                continue;
            }
            buffer.skipBytes(4);
            final long scr = PsTimestamps.readScr(buffer);
            if (scr != -9223372036854775807L) {
                // The pack's timestamp is adjusted by the corrector in primary before it is
                // compared with the target.
                final long timestamp = ((TimestampCorrector) primary).adjust(scr);
                // Past the target: if this is the first timestamp found, the result carries it
                // with -1 and the start position. Otherwise the offset of the previous pack is
                // returned with 0.
                if (timestamp > targetTimestamp) {
                    if (lastTimestamp == -9223372036854775807L) {
                        return new SearchResult(timestamp, -1, position);
                    }
                    return new SearchResult(-9223372036854775807L, 0, position + lastPacketStart);
                }
                // Set only after the check above, so inside that check lastPacketStart still
                // refers to the previous pack. It holds the buffer position just after this pack's
                // timestamp.
                lastPacketStart = buffer.position;
                // A pack less than 100000 below the target is close enough. With target 500000, a
                // pack at 450000 gives 550000 > 500000 and its offset is returned with 0; a pack
                // at 350000 is only remembered.
                if (100000L + timestamp > targetTimestamp) {
                    return new SearchResult(-9223372036854775807L, 0, position + lastPacketStart);
                }
                lastTimestamp = timestamp;
            }
            final int limit = buffer.limit;
            skipPack: {
                // Skips the rest of the pack: 9 bytes, then stuffing whose count is the low three
                // bits of the next byte (0 to 7), then an optional block starting with 443,
                // skipped by its 16-bit length. After that come packets whose upper 24 bits equal
                // 1, each skipped by its 16-bit length, until 442, 441 or another word. Short data
                // jumps to the limit.
                if (buffer.bytesLeft() < 10) {
                    buffer.setPosition(limit);
                }
                else {
                    buffer.skipBytes(9);
                    final int stuffingLength = buffer.readUnsignedByte() & 7;
                    if (buffer.bytesLeft() < stuffingLength) {
                        buffer.setPosition(limit);
                    }
                    else {
                        buffer.skipBytes(stuffingLength);
                        if (buffer.bytesLeft() >= 4) {
                            final byte[] headerData = buffer.data;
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
                                if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                                    break;
                                }
                                buffer.skipBytes(4);
                                if (buffer.bytesLeft() < 2) {
                                    buffer.setPosition(limit);
                                    break;
                                }
                                final int packetLength = buffer.readUnsignedShort();
                                // The jump is clamped at the limit, so a packet longer than the
                                // peeked bytes ends the scan instead of running past the data.
                                buffer.setPosition(Math.min(buffer.limit, buffer.position + packetLength));
                            }
                        }
                        else {
                            buffer.setPosition(limit);
                        }
                    }
                }
            }
            // The end of the last pack scanned; it is used when every timestamp stays well below
            // the target.
            lastPacketEnd = buffer.position;
        }
        // Every timestamp lay at least 100000 below the target, so the result carries the last one
        // with -2 and the offset after the last pack. No pack timestamp at all gives NO_RESULT.
        if (lastTimestamp != -9223372036854775807L) {
            return new SearchResult(lastTimestamp, -2, position + lastPacketEnd);
        }
        return SearchResult.NO_RESULT;
    }

    /**
     * Writes one file's length and last-touch timestamp. replaceOrThrow replaces a row with the
     * same name (the primary key) instead of adding a second one, and its SQLException reaches the
     * caller as DatabaseIOException.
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

    @Override
    public boolean isSegmentValid(final CharSequence charSequence, final int start, final int end, final EmojiInfo info) {
        // When info.flags has bit value 4 set, the segment is accepted without a span.
        if ((info.flags & 4) > 0) {
            return true;
        }
        // The spannable is made on the first segment that needs a span and reused afterwards. A
        // Spannable input is wrapped directly; anything else is first copied into a
        // SpannableString.
        if ((EmojiSpannable) primary == null) {
            primary = new EmojiSpannable(charSequence instanceof Spannable ? (Spannable) charSequence : new SpannableString(charSequence));
        }
        ((SpanFactory) this.secondary).getClass();
        final EmojiGlyphSpan span = new EmojiGlyphSpan(info);
        ((EmojiSpannable) primary).setSpan(span, start, end, 33);
        // True is returned for every segment, so processing goes on; getResult hands the spannable
        // back.
        return true;
    }

    /**
     * Acts only when the flag changes. The watcher's init callback is first removed from the
     * EmojiRegistry under its write lock, so the registry no longer holds it. Enabling then
     * processes the current text with the registry's present load state.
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

    /**
     * The formatter's printer and parser are added as one pair; a null formatter goes to
     * Arguments.fail.
     */
    public void setFormatter(final DateFormatter formatter) {
        if (formatter != null) {
            addFormatterAndParser(formatter.printer, formatter.parser);
            return;
        }
        Arguments.fail("No formatter supplied");
    }

    /**
     * Stores the padding in card.k, then passes CardView.a each side added to the same side of
     * card.j; for example, left 8 with j.left 4 passes 12.
     */
    public void setCardPadding(final int left, final int top, final int right, final int bottom) {
        final CardView card = (CardView) this.secondary;
        card.k.set(left, top, right, bottom);
        final Rect contentPadding = card.j;
        CardView.a(card, left + contentPadding.left, top + contentPadding.top, right + contentPadding.right, bottom + contentPadding.bottom);
    }

    @Override
    public void flushBuffer() {
        // Points the buffer at the shared empty array, dropping any bytes peeked by
        // readNextPacket.
        final ParsableBuffer buffer = (ParsableBuffer) this.secondary;
        final byte[] empty = ByteArrays.EMPTY;
        buffer.resetWith(empty.length, empty);
    }

    /**
     * Opens baseFile for a new write while keeping a copy in the backup file. An existing base is
     * renamed to the backup when no backup exists; a failed rename is only logged. When a backup
     * already exists, the base is deleted and that backup is kept.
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
        // If the file cannot be opened, the parent directories are created and the open is tried
        // once more. When mkdirs returns false, which includes a parent that already exists,
        // IOException is thrown with the first cause.
        try {
            return new SafeFileOutputStream(baseFile);
        }
        catch (FileNotFoundException ex) {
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

    @Override
    public Object resolveUri(final Uri uri, final LoadInputStream stream) throws IOException {
        // The manifest from the resolver in primary is returned as is, unless secondary holds a
        // non-empty key list; then a copy made with those keys is returned.
        final StreamManifest manifest = (StreamManifest) ((UriResolver) primary).resolveUri(uri, stream);
        final List keys = (List) this.secondary;
        if (keys != null && !keys.isEmpty()) {
            return (StreamManifest) manifest.copy(keys);
        }
        return manifest;
    }

    /**
     * Splits the built element into roles. It counts as a printer by type, unless it is a
     * composite with null printers, and the same rule decides the parser role. When neither role
     * holds, FormatErrors.unsupported runs and null is returned.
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
     * A single parser is added alone, and a null one fails. Several parsers go into one
     * MatchingParserElement, where each entry but the last must be non-null (else "Incomplete
     * parser array") and the last may be null.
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

    /**
     * Returns a parser for the built element when it can parse; a composite qualifies only when it
     * has parsers. Otherwise unsupported runs and null is returned.
     */
    public DateParser getParserOrNull() {
        final Object element = buildFormatterOrParser();
        if (element instanceof ParserElement && (!(element instanceof CompositeElement) || ((CompositeElement) element).parsers != null)) {
            return DateParser.fromElement((ParserElement) element);
        }
        FormatErrors.unsupported("Parsing is not supported");
        return null;
    }

    /**
     * Builds a new EventStore on each call from two new ClockProviders (5 and 0), the schema from
     * the supplier in primary, the supplier in secondary and StoreConfig.DEFAULT.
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
     * Adds one printer/parser pair. Clearing secondary first makes buildFormatterOrParser rebuild.
     * Either side may be null; setParsers, for example, adds pairs with no printer.
     */
    public void addFormatterAndParser(final PrinterElement printer, final ParserElement parser) {
        secondary = null;
        final ArrayList elements = (ArrayList) this.primary;
        elements.add(printer);
        elements.add(parser);
    }

    /**
     * Adds the same element as both printer and parser of one pair, so a builder holding only this
     * element builds to that element itself.
     */
    public void addElement(final Object element) {
        secondary = null;
        final ArrayList elements = (ArrayList) this.primary;
        elements.add(element);
        elements.add(element);
    }

    /**
     * maxDigits below minDigits is raised to it, so min 3 with max 2 becomes 3 and 3. min must be
     * at least 0 and max above 0, else invalidRange. With minDigits 0 or 1 the number is unpadded;
     * larger minimums are padded.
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
                final MainScreen mainScreen = AppHelper.mainScreen;
     * numDigits must be positive. It serves as both minimum and maximum width.
     */
    public void appendFixedDecimal(final DateTimeFieldType type, final int numDigits) {
        // numDigits 2 adds a FixedNumber of width 2, used for both printing and parsing.
        if (numDigits > 0) {
            addElement(new FixedNumber(type, numDigits, false, numDigits));
            return;
        }
        Arguments.fail(TextUtil.join(numDigits, "Illegal number of digits: "));
    }

    /**
     * Same clamp and range check as appendFractionOfSecond, but both bounds go into one
     * FractionElement, with no padding choice and no null check of type.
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
     * An empty string adds nothing, and a one-char string becomes a CharLiteral, as appendLiteral
     * would add.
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

    /**
     * Ends the animator in primary; at verbose logging (level 2) the cancel is logged with the
     * operation in secondary.
     */
    @Override
    public void onCancel() {
        ((Animator) primary).end();
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Animator from operation " + (androidx.fragment.app.v) secondary + " has been canceled.");
        }
    }

    /**
     * A single parser is wrapped as a MatchingParserElement with a null second entry, like a
     * two-entry setParsers call whose last parser is null.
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
     * As appendFractionOfSecond, but the number elements are built signed (true), and type is not
     * checked for null.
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
     * Creates an empty marker file, named by secondary, under the root of the FileStore in
     * primary. createNewFile leaves an existing marker in place, and an IOException is only
     * logged.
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
     * Same parent-first order as dispatchStart, for the event before attach.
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
     * Same pattern as dispatchHostAttach, for attachment, with the parent chain handled first.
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
     * Destroy follows the dispatchStart order, starting with the parent chain.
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
     * Same parent-first order as dispatchStart, for the event before create.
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
        // typeId 4: the base and backup file pair used by startWrite.
        this.typeId = 4;
        this.primary = baseFile;
        this.secondary = new File(baseFile.getPath() + ".bak");
    }

    /**
     * typeId 15: an empty CopyOnWriteArrayList in primary and the manager in secondary, the shapes
     * that every dispatch method casts to.
     */
    public StateHolder(final FragmentManager fragmentManager) {
        this.typeId = 15;
        this.primary = new CopyOnWriteArrayList<>();
        this.secondary = fragmentManager;
    }

    /**
     * typeId 24: the corrector and a fresh ParsableBuffer, which readNextPacket resets on each
     * call and flushBuffer empties.
     */
    public StateHolder(final TimestampCorrector corrector) {
        this.typeId = 24;
        this.primary = corrector;
        this.secondary = new ParsableBuffer();
    }


    /**
     * typeId 11: a ProcessorConfig whose spanFactory is SpanFactory(21) goes into secondary, and
     * the config into primary.
     */
    public StateHolder(final SourceConfig config) {
        this.typeId = 11;
        final ProcessorConfig processorConfig = new ProcessorConfig();
        processorConfig.spanFactory = new SpanFactory(21);
        this.secondary = processorConfig;
        this.primary = config;
    }

    /**
     * typeId 1: only the helper is stored. secondary stays null until createMetadataTable names
     * the table, so before that readEntries, deleteEntries and putEntry fail their null check.
     */
    public StateHolder(final CacheDatabaseHelper databaseHelper) {
        this.typeId = 1;
        this.primary = databaseHelper;
    }

    /**
     * typeId 6: the card that setCardPadding works on; primary stays null.
     */
    public StateHolder(final CardView card) {
        this.typeId = 6;
        this.secondary = card;
    }

    /**
     * typeId 16: the banner view goes into primary and the response into secondary.
     */
    public StateHolder(final BannerHost host, final BannerView bannerView, final BannerResponse response) {
        this.typeId = 16;
        this.primary = bannerView;
        this.secondary = response;
    }
}
