package unnamed;

/**
 * TypedWrapper's app parts that nothing in the tree constructs: the kind 22 constructor (LauncherHost) and onSuccess's default (the member page's parental list, ParentalAdapter, which the first commit does not hold; kind 6 is Play Billing's listener and gets no onSuccess). Not built, kept as they stood (fragments).
 */
final class TypedWrapperUnreached {
                try {
                    List items = (List) result;
                    ParentalAdapter adapter = (ParentalAdapter) delegate;
                    adapter.items = items;
                    adapter.refresh();
                } catch (Exception e) {
                    HamiVideoPlayer player = HamiApi.player;
                }
    public TypedWrapper(LauncherHost host, SonyTvHamiLauncher launcher) {
        kind = 22;
        delegate = launcher;
    }
}
