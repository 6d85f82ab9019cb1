// Stand-in for play-services-maps' com.google.android.gms.maps.SupportMapFragment (the real one needs
// the Play services host). An androidx Fragment whose view is a plain FrameLayout standing for the
// map. getMapAsync callbacks run on the main thread once the fragment's view exists (posted to that
// view, so they run after it has been laid out), each once, all with the fragment's one GoogleMap.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();
    private final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        pendingCallbacks.add(callback);
        deliverWhenViewExists();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        map.view = view;
        deliverWhenViewExists();
    }

    @Override
    public void onDestroyView() {
        map.view = null;
        super.onDestroyView();
    }

    private void deliverWhenViewExists() {
        View view = getView();
        if (view == null || pendingCallbacks.isEmpty()) {
            return;
        }
        view.post(new Runnable() {
            @Override
            public void run() {
                while (!pendingCallbacks.isEmpty()) {
                    pendingCallbacks.remove(0).onMapReady(map);
                }
            }
        });
    }
}
