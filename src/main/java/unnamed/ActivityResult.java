/*
 * Holds an activity's request code, result code and returned Intent, and writes them to a Parcel
 * as numbered fields inside an object header.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult extends SafeParcelable {
    public static final Parcelable.Creator<ActivityResult> CREATOR = new ActivityResultCreator(3);

    public final int requestCode;

    public final int resultCode;

    public final Intent data;

    public ActivityResult(int requestCode, int resultCode, Intent intent) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = intent;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // headerStart is passed back to finishObjectHeader after all three fields, so any new
        // field must be written between these two calls; each int field is preceded by a header
        // giving its id and size 4.
        int headerStart = KeysetParser.beginObjectHeader(20293, out);
        KeysetParser.writeHeader(out, 1, 4);
        out.writeInt(this.requestCode);
        KeysetParser.writeHeader(out, 2, 4);
        out.writeInt(this.resultCode);
        KeysetParser.writeParcelable(out, 3, this.data, flags);
        KeysetParser.finishObjectHeader(headerStart, out);
    }
}
