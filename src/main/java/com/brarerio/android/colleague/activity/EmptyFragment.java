/*
 * Fragment with no behaviour beyond BaseFragment that inflates one fixed layout.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.view.View;

public class EmptyFragment extends BaseFragment {

    public static EmptyFragment newInstance() {
        EmptyFragment f = new EmptyFragment();
        return f;
    }


    @Override
    public View onCreateView(android.view.LayoutInflater inflater,
                             android.view.ViewGroup container,
                             Bundle savedInstanceState) {
        // With a null parent, the root's own layout attributes from the inflated file are not
        // applied.
        View rootView = inflater.inflate(2130903352, null);
        return rootView;
    }
}
