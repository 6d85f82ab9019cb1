/*
 * Base for view models that notify data-binding observers and keep a reference to their hosting
 * container only while attached. The lifecycle hooks are empty defaults for subclasses to
 * override.
 */
package com.lanvoto.roforewards.ui.common.viewmodel;

import androidx.databinding.BaseObservable;

/**
 * Base class for a ViewModel.
 *
 * Every ViewModel should be linked with a {@link ViewModelContainer}.
 */

public class ViewModel extends BaseObservable {
    /**
     * Raw type; null until attachContainer runs and null again after detachContainer, which
     * ViewModelManager.destroy calls.
     */
    protected ViewModelContainer mViewModelContainer;

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }

    public void detachContainer() {
        mViewModelContainer = null;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Internal
    ///////////////////////////////////////////////////////////////////////////

    public final void attachContainer(final ViewModelContainer<?> viewModelContainer) {
        mViewModelContainer = viewModelContainer;
    }
}
