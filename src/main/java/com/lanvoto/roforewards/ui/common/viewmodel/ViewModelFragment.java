/*
 * Fragment base that gets its view model from a ViewModelManager in onCreate and forwards resume,
 * pause, destroy and state saving to it.
 */
package com.lanvoto.roforewards.ui.common.viewmodel;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base class for the abstract View side of an MVVM implementation.
 *
 * There is normally no need to override that class, you can directly inherit from it
 *
 * @param <P> the type of the ViewModel
 */
public abstract class ViewModelFragment<P extends ViewModel> extends Fragment implements ViewModelContainer<P> {

    private ViewModelManager<P> viewModelManager;
    public P viewModel;
    /**
     * Requests the screen has started; a request still running when it is destroyed is cancelled,
     * so its result never reaches a destroyed screen.
     */
    protected final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModelManager = new ViewModelManager<>();
        // Uses the hosting activity's FragmentManager, so the retained fragment belongs to the
        // activity rather than to this fragment.
        viewModel = viewModelManager.getOrCreate(this, savedInstanceState);
    }

    @Override
    public String getFragmentTag(Object extras) {
        // Appends the string form of the arguments, so fragments of one class with different
        // arguments get separate view models; null arguments give the suffix "_null".
        return getClass().getName() + "_" + extras;
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModelManager.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        viewModelManager.pause();
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
        viewModelManager.destroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        viewModelManager.saveState(outState);
    }
}
