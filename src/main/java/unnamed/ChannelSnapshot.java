/*
 * Groups a decoder factory, options, a label and several lists into one snapshot with final
 * fields. Only the entries list is passed through ImmutableList.o. The tags, flags, extras and
 * sections lists keep the caller's ArrayList references, so later changes by the caller show
 * through here.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;

public final class ChannelSnapshot {
    public final DecoderFactory dataSource;
    public final ArrayList extras;
    public final ArrayList flags;
    public final ImmutableList entries;
    public final String label;
    public final ChannelOptions options;
    public final ArrayList sections;
    public final ArrayList tags;

    public ChannelSnapshot(DecoderFactory decoderFactory, ArrayList list, ChannelOptions channelOptions, String str, ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3, ArrayList arrayList4) {
        this.dataSource = decoderFactory;
        this.entries = ImmutableList.o(list);
        this.options = channelOptions;
        this.label = str;
        this.tags = arrayList;
        this.flags = arrayList2;
        this.extras = arrayList3;
        this.sections = arrayList4;
    }
}
