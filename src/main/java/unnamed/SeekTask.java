/*
 * Captures every argument of a seek so that it can run later as a Runnable.
 */
package unnamed;

public final class SeekTask implements Runnable {
    public final PlaybackSeeker seeker;
    public final SeekItem item;
    public final long position;
    public final int index;
    public final long time;
    public final boolean flag;

    public SeekTask(PlaybackSeeker playbackSeeker, SeekItem seekItem, long j, int i, long j2, boolean z) {
        this.seeker = playbackSeeker;
        this.item = seekItem;
        this.position = j;
        this.index = i;
        this.time = j2;
        this.flag = z;
    }

    @Override
    public final void run() {
        PlaybackSeeker playbackSeeker = this.seeker;
        SeekItem seekItem = this.item;
        // Prepares the item and moves the seeker to the stored position before performSeek runs.
        // performSeek then receives the index, the time, true and the stored flag.
        playbackSeeker.prepareItem(seekItem);
        playbackSeeker.seekTo(this.position, false);
        boolean z = this.flag;
        PlaybackSeeker.performSeek(playbackSeeker, seekItem, this.index, this.time, true, z);
    }
}
