/*
 * Shows a list backed by ActiveAdapter inside a pull-to-refresh container. Tapping any row opens
 * ShareTableDetailActivity. Pull-down and pull-up each end their indicator after a one-second
 * delay.
 */
package com.valrotro.yq.activitys.me.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.elbedor.ui.fragment.MainFragment;

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.me.adapter.ActiveAdapter;
import com.valrotro.yq.activitys.me.ui.ShareTableDetailActivity;
import com.zhy.autolayout.AutoLinearLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class SendActiveFragment extends MainFragment{
    @Bind(R.id.list_send_active)
    ListView listSendActive;
    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout rotateHeaderListViewFrame;
    int page=1;
    @Bind(R.id.ll_empty)
    AutoLinearLayout llEmpty;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_send_active, container, false);
        // Views must be bound before initView and setUpView, which call methods on listSendActive
        // and rotateHeaderListViewFrame.
        ButterKnife.bind(this, view);
        initView();
        setUpView();
        return view;
    }
    ActiveAdapter adapter;
    private void initView() {
        adapter=new ActiveAdapter(getActivity());
        listSendActive.setAdapter(adapter);
        listSendActive.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the detail screen with only the activity as argument; the position and id
                // are not passed.
                ShareTableDetailActivity.startActivity(getActivity());
            }
        });

    }

    private void setUpView() {
        // PtrDefaultHandler2 supplies the default checks for when each gesture may start; only the
        // two begin callbacks are overridden here.
        rotateHeaderListViewFrame.setPtrHandler(new PtrDefaultHandler2() {

            @Override
            public void onLoadMoreBegin(final PtrFrameLayout frame) {
                // postDelayed runs the runnable on the main thread after 1000 ms, so
                // refreshComplete is called from the UI thread.
                rotateHeaderListViewFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rotateHeaderListViewFrame.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                rotateHeaderListViewFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rotateHeaderListViewFrame.refreshComplete();
                    }
                }, 1000);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the binder's unbind, clearing the three bound view fields.
        ButterKnife.unbind(this);
    }
}
