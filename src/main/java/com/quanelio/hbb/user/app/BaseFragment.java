/*
 * Fragment base that adds no behavior yet; both view hooks only delegate to Fragment, so a
 * subclass must override onCreateView to show any layout.
 */
package com.quanelio.hbb.user.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    /**
     * Public no-argument constructor, which Fragment needs so the framework can recreate the
     * fragment after a configuration change or process restart.
     */
    public BaseFragment(){}

    /**
     * 简单说，这个方法就是构造Fragment的View，也就是Fragment所现实的内容布局。它自然就相当于构造Activity的setContentView。
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With the no-argument constructor, Fragment returns null here, so no view exists and
        // onViewCreated is not called unless a subclass inflates one.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 这个方法是当onCreateView执行完后执行。在onCreateView完成后，Fragment实例的View肯定构造完了。所以在这个方法中要绑定Fragment的内容与数据。这其实要是相当于Activity中onCreate中除了setContentView以外的内容。
     * @param view
     * @param savedInstanceState
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
