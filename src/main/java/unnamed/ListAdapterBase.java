package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class ListAdapterBase extends ItemAdapter {

    public final ObserverHub differ;

    public ListAdapterBase(AdapterContext adapterContext) {
        ListChangeRelay listChangeRelay = new ListChangeRelay(this);
        Object mainThreadExecutor = ObserverHub.mainThreadExecutor;
        TypedWrapper typedWrapper = new TypedWrapper(this, 3);
        ExecutorService executor;
        // The background diff executor is created lazily and shared.
        synchronized (Chronology.executorLock) {
            executor = Chronology.diffExecutor;
            if (executor == null) {
                executor = Executors.newFixedThreadPool(2);
                Chronology.diffExecutor = executor;
            }
        }
        TaggedHolder2 taggedHolder = new TaggedHolder2(3, executor, adapterContext);
        differ = new ObserverHub(typedWrapper, taggedHolder);
        differ.listeners.add(listChangeRelay);
    }

    @Override
    public int countItems() {
        return differ.pending.size();
    }

    public final Object getItem(int i) {
        return differ.pending.get(i);
    }

    public void submitList(List list) {
        ObserverHub observerHub = differ;
        TypedWrapper typedWrapper = observerHub.owner;
        // The version rises on every call, even an ignored one, so a diff still running for an
        // earlier list is discarded when it completes.
        int i = observerHub.version + 1;
        observerHub.version = i;
        List list2 = observerHub.cachedList;
        // Passing the same instance again is ignored, so changes made inside that list produce no
        // updates.
        if (list == list2) {
            return;
        }
        if (list != null) {
            // A first list is inserted whole without diffing. A null list removes all items.
            if (list2 == null) {
                observerHub.cachedList = list;
                observerHub.pending = Collections.unmodifiableList(list);
                typedWrapper.notifyInserted(0, list.size());
                observerHub.notifyListeners();
                return;
            }
            ((Executor) observerHub.scheduler.executor).execute(new DiffTask(observerHub, list2, list, i, 0));
            return;
        }
        int size = list2.size();
        observerHub.cachedList = null;
        observerHub.pending = Collections.EMPTY_LIST;
        typedWrapper.notifyRemoved(0, size);
        observerHub.notifyListeners();
    }
}
