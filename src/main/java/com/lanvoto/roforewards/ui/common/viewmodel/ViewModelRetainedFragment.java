/*
 * Headless fragment that holds one view model across configuration changes, because
 * setRetainInstance keeps the same instance when the activity is recreated. getOrCreateFragment
 * finds it by tag or adds a new one, and onDestroy, which a retained fragment receives only when
 * its host goes away for good, calls the view model's destroy.
 */
package com.lanvoto.roforewards.ui.common.viewmodel;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Retained Fragment that will hold the instance of our ViewModel.
 *
 * A ViewModelRetainedFragment is created for a ViewModelContainer.
 */
public class ViewModelRetainedFragment<P extends ViewModel> extends Fragment {

    /** Tag for this class */
    public static final String TAG = "com.lanvoto.roforewards.ui.common.viewmodel.ViewModelRetainedFragment";
    /** Reference on to our ViewModel */
    P mViewModel;

    public ViewModelRetainedFragment() {
        // need a blank public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // we want to have a single instance surviving multiple creations
        setRetainInstance(true);
    }

    public static <P extends ViewModel> ViewModelRetainedFragment<P> getOrCreateFragment(
            FragmentManager fragmentManager, String tag) {
        ViewModelRetainedFragment<P> viewModelRetainedFragment =
                (ViewModelRetainedFragment<P>) fragmentManager.findFragmentByTag(tag);

        // if no fragment has been found for our container, create one
        if (viewModelRetainedFragment == null) {
            viewModelRetainedFragment = new ViewModelRetainedFragment<>();
            // commit is asynchronous, but the returned instance can be used at once as a plain
            // holder for mViewModel.
            fragmentManager.beginTransaction().add(viewModelRetainedFragment, tag).commit();
        }
        return viewModelRetainedFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // we tell our ViewModel object to clean up
        if (mViewModel != null) {
            mViewModel.destroy();
        }
    }
}
