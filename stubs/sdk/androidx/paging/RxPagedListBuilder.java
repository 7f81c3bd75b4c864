// Stand-in for androidx paging-rxjava2 2.1.x (androidx.paging:paging-rxjava2), which no registry
// here serves, over the served paging-runtime 2.1.2: builds an Observable of PagedLists from a
// DataSource.Factory. On subscribe, and again each time the current DataSource is invalidated, a
// new DataSource is made and a PagedList is built over it (PagedList.Builder) on the fetch
// executor; lists are delivered on the main thread.
package androidx.paging;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class RxPagedListBuilder<Key, Value> {
    private final DataSource.Factory<Key, Value> dataSourceFactory;
    private final PagedList.Config config;
    private PagedList.BoundaryCallback<Value> boundaryCallback;
    private Scheduler notifyScheduler;
    private Scheduler fetchScheduler;

    public RxPagedListBuilder(DataSource.Factory<Key, Value> dataSourceFactory, PagedList.Config config) {
        if (config == null) {
            throw new IllegalArgumentException("PagedList.Config must be provided");
        }
        if (dataSourceFactory == null) {
            throw new IllegalArgumentException("DataSource.Factory must be provided");
        }
        this.dataSourceFactory = dataSourceFactory;
        this.config = config;
    }

    public RxPagedListBuilder<Key, Value> setBoundaryCallback(PagedList.BoundaryCallback<Value> boundaryCallback) {
        this.boundaryCallback = boundaryCallback;
        return this;
    }

    /** Where lists are delivered and PagedList callbacks run (default: the main thread). */
    public RxPagedListBuilder<Key, Value> setNotifyScheduler(Scheduler scheduler) {
        this.notifyScheduler = scheduler;
        return this;
    }

    /** Where DataSources are made and pages loaded (default: the arch IO executor). */
    public RxPagedListBuilder<Key, Value> setFetchScheduler(Scheduler scheduler) {
        this.fetchScheduler = scheduler;
        return this;
    }

    public Observable<PagedList<Value>> buildObservable() {
        Executor notifyExecutor = notifyScheduler == null ? ArchTaskExecutor.getMainThreadExecutor()
                : executorOf(notifyScheduler);
        Executor fetchExecutor = fetchScheduler == null ? ArchTaskExecutor.getIOThreadExecutor()
                : executorOf(fetchScheduler);
        Scheduler notifyScheduler = this.notifyScheduler == null ? Schedulers.from(notifyExecutor) : this.notifyScheduler;
        Scheduler fetchScheduler = this.fetchScheduler == null ? Schedulers.from(fetchExecutor) : this.fetchScheduler;
        return Observable.create(new PagedListSource<>(dataSourceFactory, config, boundaryCallback,
                        notifyExecutor, fetchExecutor))
                .observeOn(notifyScheduler)
                .subscribeOn(fetchScheduler);
    }

    private static Executor executorOf(Scheduler scheduler) {
        return command -> scheduler.scheduleDirect(command);
    }

    /** Emits a fresh PagedList on subscribe and after every invalidation of its DataSource. */
    public static final class PagedListSource<Key, Value>
            implements ObservableOnSubscribe<PagedList<Value>>, DataSource.InvalidatedCallback {
        private final DataSource.Factory<Key, Value> factory;
        private final PagedList.Config config;
        private final PagedList.BoundaryCallback<Value> boundaryCallback;
        private final Executor notifyExecutor;
        private final Executor fetchExecutor;
        private ObservableEmitter<PagedList<Value>> emitter;
        private DataSource<Key, Value> dataSource;
        private PagedList<Value> current;

        public PagedListSource(DataSource.Factory<Key, Value> factory, PagedList.Config config,
                        PagedList.BoundaryCallback<Value> boundaryCallback, Executor notifyExecutor,
                        Executor fetchExecutor) {
            this.factory = factory;
            this.config = config;
            this.boundaryCallback = boundaryCallback;
            this.notifyExecutor = notifyExecutor;
            this.fetchExecutor = fetchExecutor;
        }

        @Override
        public void subscribe(ObservableEmitter<PagedList<Value>> e) {
            emitter = e;
            e.setCancellable(() -> {
                synchronized (this) {
                    if (dataSource != null) {
                        dataSource.removeInvalidatedCallback(this);
                    }
                }
            });
            e.onNext(nextList());
        }

        @Override
        public void onInvalidated() {
            if (emitter != null && !emitter.isDisposed()) {
                fetchExecutor.execute(() -> {
                    if (!emitter.isDisposed()) {
                        emitter.onNext(nextList());
                    }
                });
            }
        }

        /**
         * The first list always starts from a null key, since there is no setInitialLoadKey here,
         * unlike androidx's builder.
         */
        @SuppressWarnings("unchecked")
        private synchronized PagedList<Value> nextList() {
            // A new list starts near where the last one was read.
            Key initialKey = current == null ? null : (Key) current.getLastKey();
            PagedList<Value> list;
            do {
                if (dataSource != null) {
                    dataSource.removeInvalidatedCallback(this);
                }
                dataSource = factory.create();
                dataSource.addInvalidatedCallback(this);
                list = new PagedList.Builder<>(dataSource, config)
                        .setNotifyExecutor(notifyExecutor)
                        .setFetchExecutor(fetchExecutor)
                        .setBoundaryCallback(boundaryCallback)
                        .setInitialKey(initialKey)
                        .build();
                // A DataSource invalidated while the list was built gives a detached list: retry.
            } while (list.isDetached());
            current = list;
            return list;
        }
    }
}
