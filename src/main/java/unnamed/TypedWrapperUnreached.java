package unnamed;

/**
 * TypedWrapper's app part that nothing in the tree constructs: the kind 22 constructor (LauncherHost). Not built, kept as it stood (fragment).
 */
final class TypedWrapperUnreached {
    public TypedWrapper(LauncherHost host, SonyTvHamiLauncher launcher) {
        kind = 22;
        delegate = launcher;
    }
}
