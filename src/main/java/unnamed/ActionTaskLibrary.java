package unnamed;

/**
 * ActionTask's kind 2, with its constructor: the maker's player SDK loading license details (ContentLoader; its answers were SwitchRunnable3 17/18, in SwitchRunnable3Library.java). Nothing in the app constructs it: not built, kept as it stood (fragments).
 */
final class ActionTaskLibrary {
            ContentLoader contentLoader = (ContentLoader) obj2;
            Uri uri = (Uri) this.payload;
            TaggedHolder2 taggedHolder2 = (TaggedHolder2) this.host;
            Handler handler = contentLoader.handler;
            try {
                ContentClickCallback loadDetails = contentLoader.load(uri, this.firstText, this.secondText);
                // Both the result and the failure go through the loader's handler, as kind 17 with
                // the details or kind 18 with the exception.
                handler.post(new SwitchRunnable3(17, taggedHolder2, loadDetails));
            } catch (Exception exc) {
                handler.post(new SwitchRunnable3(18, taggedHolder2, exc));
            }
    public ActionTask(ContentLoader contentLoader, String str, Uri uri, String str2, TaggedHolder2 taggedHolder2) {
        this.kind = 2;
        this.target = contentLoader;
        this.firstText = str;
        this.payload = uri;
        this.secondText = str2;
        // For kind 2, host holds the TaggedHolder2 rather than a string.
        this.host = taggedHolder2;
    }
}
