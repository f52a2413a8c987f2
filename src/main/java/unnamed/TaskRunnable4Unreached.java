/*
 * Takes the start time of the first card row's first program slot and the end time of the last
 * row's, and uses them as a window to request game info. The request runs only when an activity is
 * supplied. Its response is observed on the Android main thread and mapped through a
 * GameInfoParser. The flow is then bound to the activity together with a network-availability
 * flowable. Results reach a callback tied to the adapter and its RecyclerView.
 */
package unnamed;

/**
 * TaskRunnable4's app branch that nothing in the tree constructs and that needs classes the first commit does not hold: 7 (the CPBL game info of a card row: GameInfoCallback, GameInfoParser, ProgramSlot, CardAdapter3.listState). Not built, kept as it stood (fragment).
 */
final class TaskRunnable4Unreached {
                case 7: {
                    CardAdapter3 adapter = (CardAdapter3) this.firstArg;
                    List items = adapter.listState.items;
                    // The list must be non-empty, because an empty one makes get(0) throw
                    // IndexOutOfBoundsException.
                    String startTime = ((ProgramSlot) ((ContentBean) items.get(0)).element.getProgramInfo().get(0)).getStartTime();
                    // The last row is located through countItems() rather than items.size().
                    String endTime = ((ProgramSlot) ((ContentBean) items.get(adapter.countItems() - 1)).element.getProgramInfo().get(0)).getEndTime();
                    Pair pair = new Pair<>(startTime, endTime);
                    LifecycleActivity activity = (LifecycleActivity) this.secondArg;
                    String first = (String) pair.first;
                    String second = (String) pair.second;
                    GameInfoCallback callback = new GameInfoCallback(adapter, (RecyclerView) this.thirdArg);
                    HamiVideoPlayer player = HamiApi.player;
                    // With a null activity no request is made, and the callback built above is
                    // never used.
                    if (activity != null) {
                        Flowable chain = HttpRequests.networkAvailability(activity);
                        int sequence = ApiRequests.DEFAULT_VALUE;
                        // A LinkedHashMap iterates in insertion order, so startTime is put before
                        // endTime.
                        LinkedHashMap map = new LinkedHashMap<>();
                        map.put("startTime", first);
                        map.put("endTime", second);
                        Flowable flowable = HttpRequests.get(activity,
                                ApiRequests.buildUrl("https://api.example/video/getCpblGameInfo.php", map), "")
                                .observeOn(AndroidSchedulers.mainThread());
                        GameInfoParser parser = new GameInfoParser();
                        Flowable flow = flowable.map(parser);
                        RequestHelper.bind(activity, flow, chain)
                                .subscribeWith(new ItemCallbackAdapter(activity, callback));
                    }
                    return;
                }
}
