// Stand-in for rxbinding2's com.jakewharton.rxbinding2.support.v7.widget.RxSearchView: the served
// one takes the old support-library SearchView, while the app passes androidx's. queryTextChanges
// emits the current query on subscribe, then every change of the query text; it takes over the
// view's OnQueryTextListener (submits are left to the view) and must be subscribed on the main
// thread.
package com.jakewharton.rxbinding2.support.v7.widget;

import androidx.appcompat.widget.SearchView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;

public final class RxSearchView {
    private RxSearchView() {
    }

    public static Observable<CharSequence> queryTextChanges(final SearchView view) {
        return Observable.create(new ObservableOnSubscribe<CharSequence>() {
            @Override
            public void subscribe(final ObservableEmitter<CharSequence> emitter) {
                view.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        if (!emitter.isDisposed()) {
                            emitter.onNext(newText);
                        }
                        return true;
                    }
                });
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        view.setOnQueryTextListener(null);
                    }
                });
                emitter.onNext(view.getQuery());
            }
        });
    }
}
