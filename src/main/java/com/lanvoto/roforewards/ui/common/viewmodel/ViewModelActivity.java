/*
 * Activity base that gets its view model from a ViewModelManager in onCreate, so a model kept in a
 * retained fragment is reused after recreation instead of being built again. It then forwards
 * resume, pause, destroy and state saving to that manager, and subclasses supply createViewModel.
 */
package com.lanvoto.roforewards.ui.common.viewmodel;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.lanvoto.roforewards.ui.common.BaseActivity;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base class for the abstract View side of an MVVM implementation.
 *
 * @param <P> the type of the ViewModel
 */
public abstract class ViewModelActivity<P extends ViewModel> extends BaseActivity implements ViewModelContainer<P> {

    private ViewModelManager<P> mViewModelManager;
    public P viewModel;
    /**
     * Requests the screen has started; a request still running when it is destroyed is cancelled,
     * so its result never reaches a destroyed screen.
     */
    protected final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mViewModelManager = new ViewModelManager<>();
        // Must follow super.onCreate because the lookup uses the support FragmentManager;
        // viewModel stays null until this line.
        viewModel = mViewModelManager.getOrCreate(this, savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mViewModelManager.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mViewModelManager.pause();
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
        // Only detaches the container; the model itself lives on in the retained fragment.
        mViewModelManager.destroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mViewModelManager.saveState(outState);
    }

    @Override
    public String getFragmentTag(Object o) {
        // Ignores the argument, so each activity class keys a single retained view model.
        return getClass().getName();
    }

    @Override
    public AppCompatActivity getActivity() {
        return this;
    }
}
