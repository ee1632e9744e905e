/*
 * Fragment that inflates one fixed layout with no parent and passes its root to initViews, an
 * empty hook that subclasses in this package can override.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.view.View;

public class PlaceholderFragment extends BaseFragment {

    public static PlaceholderFragment newInstance() {
        PlaceholderFragment f = new PlaceholderFragment();
        return f;
    }

    void initViews(View rootView) {

    }

    @Override
    public View onCreateView(android.view.LayoutInflater inflater,
                             android.view.ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(2130903349, null);
        // initViews receives the root before it is returned, so any view setup happens before the
        // fragment shows it.
        initViews(rootView);
        return rootView;
    }
}
