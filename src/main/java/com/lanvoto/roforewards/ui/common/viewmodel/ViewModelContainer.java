/*
 * Contract for a view-model host: it builds the model when no retained one exists, exposes its
 * activity for navigation, and names the tag of the retained fragment.
 */
package com.lanvoto.roforewards.ui.common.viewmodel;

import android.app.Activity;
import android.content.Intent;

/**
 * Interface for any class that can host a ViewModel class
 *
 */
public interface ViewModelContainer<P extends ViewModel> {

    Activity getActivity();

    P createViewModel();

    void startActivityForResult(Intent intent, int requestCode);

    void startActivity(Intent intent);

    String getFragmentTag(Object extras);
}
