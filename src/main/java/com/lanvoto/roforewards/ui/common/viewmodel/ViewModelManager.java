/*
 * Finds or creates a headless retained fragment under a tag built from the container's fragment
 * tag, and reuses the view model stored there so a recreated host gets the same instance. The
 * public overloads choose the fragment manager and extras for each host type, and the private one
 * does the lookup. The lifecycle methods act on the cached model, so getOrCreate must run first or
 * they throw NullPointerException.
 */
package com.lanvoto.roforewards.ui.common.viewmodel;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * An instance of that class is owning a ViewModel, created by a container.
 * It manages the life cycle of this ViewModel, making sure it is not recreated when the
 * View side is recreated. It also delegates the Android lifecycle functions to the ViewModel
 *
 * @param <P> the class of the ViewModel
 */
public class ViewModelManager<P extends ViewModel> {

    private P viewModel;

    public ViewModelManager() {
    }

    @SuppressWarnings("unchecked")
    public <A extends AppCompatActivity & ViewModelContainer<P>> P getOrCreate(
            A viewModelContainer, Bundle savedInstanceState) {
        // An activity keys its retained fragment by the extras of its launching intent.
        return getOrCreate(viewModelContainer, viewModelContainer.getSupportFragmentManager(),
                savedInstanceState, viewModelContainer.getIntent().getExtras());
    }

    @SuppressWarnings("unchecked")
    public <F extends Fragment & ViewModelContainer<P>> P getOrCreate(
            F viewModelContainer, Bundle savedInstanceState) {
        // A fragment keys by its own arguments but stores the retained fragment in its activity's
        // manager.
        return getOrCreate(viewModelContainer, viewModelContainer.getActivity()
                        .getSupportFragmentManager(),
                savedInstanceState, viewModelContainer.getArguments());
    }

    private P getOrCreate(ViewModelContainer<P> viewModelContainer,
                          FragmentManager fragmentManager,
                          Bundle savedInstanceState,
                          Bundle extras) {
        // The cast is unchecked, so any fragment stored under this tag must hold this view-model
        // type.
        ViewModelRetainedFragment<P> viewModelRetainedFragment
                = (ViewModelRetainedFragment<P>) ViewModelRetainedFragment
                .getOrCreateFragment(fragmentManager,
                        ViewModelRetainedFragment.TAG
                                + viewModelContainer.getFragmentTag(extras));
        viewModel = viewModelRetainedFragment.mViewModel;

        // Null only for a newly added retained fragment; after recreation the stored model is
        // returned and createViewModel is not called.
        if (viewModel == null) {
            viewModel = viewModelContainer.createViewModel();
            viewModelRetainedFragment.mViewModel = viewModel;
        }

        return viewModel;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Lifecycle
    ///////////////////////////////////////////////////////////////////////////

    public void saveState(Bundle outState) {
    }

    public void resume() {
        viewModel.resume();
    }

    public void pause() {
        viewModel.pause();
    }

    public void destroy() {
        // Only detaches the container; the model's own destroy is called later by the retained
        // fragment.
        viewModel.detachContainer();
    }
}
