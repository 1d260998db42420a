/*
 * Shows a paged list of type 3 find-out items that needs a logged-in user. Every onResume clears
 * the list and reloads it from page 1. onNetworkCallback appends non-empty pages, shows the login
 * hint on status 2 and toasts any other status. The login button opens LoginAty, and
 * onActivityResult either keeps the hint or reloads. reloadRequested keeps onResume from sending a
 * second request right after that reload.
 */
package com.valrotro.yq.activitys.findout.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbedor.ui.fragment.BaseFragment;
import cn.elbedor.ui.fragment.MainFragment;
import cn.elbedor.zzkit.ZZUtil;
import cn.elbedor.zzuser.ZZUserHelper;

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.findout.adpter.AllFindOutRecAdapter;
import com.valrotro.yq.activitys.findout.bean.FindOutBean;
import com.valrotro.yq.activitys.findout.ui.FindOutDatailedAty;
import com.valrotro.yq.activitys.login.LoginAty;
import com.valrotro.yq.global.Variables;
import com.valrotro.yq.retrofit.net.Reqs;
import com.valrotro.yq.util.JSON_TYPE;
import com.valrotro.yq.util.Logg;
import com.google.gson.Gson;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AttentionFragment extends MainFragment implements BaseFragment.NetworkCallback {

    /**
     * Tags list requests so replies reach the ALLFINDOUT case, and is also the login request code;
     * onActivityResult compares the result code against it.
     */
    private static final int ALLFINDOUT = 17;

    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout rotateHeaderListViewFrame;
    @Bind(R.id.lv_findout_all)
    RecyclerView lvFindoutAll;
    private int page = 1;
    private AllFindOutRecAdapter adapter;
    private FindOutBean findOutBean;
    private List<FindOutBean.RowsBean> findOutBeans;
    @Bind(R.id.lin_hint_content)
    LinearLayout linHintContent;
    @Bind(R.id.bt_sumbilt)
    Button btSumbilt;
    @Bind(R.id.lin_hint_login)
    LinearLayout linHintLogin;

    /**
     * Cleared in onActivityResult; while it is true, a status 2 reply leaves the login hint as it
     * is.
     */
    private boolean isLogin;

    /**
     * Set when onActivityResult has already started a reload. Android delivers onActivityResult
     * before the following onResume, which then skips its own request and clears the flag.
     */
    private boolean reloadRequested;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find_out_all, container, false);

        ButterKnife.bind(this, view);

        iniData();
        // rotateHeaderListViewFrame is bound through @Bind, so this call has to follow
        // ButterKnife.bind.
        setUpView(rotateHeaderListViewFrame);
        bindCallback(this);

        // No request is sent here; the first load comes from onResume.
        return view;
    }


    private void iniData() {
        findOutBeans = new ArrayList<>();
        // 创建线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        lvFindoutAll.setLayoutManager(layoutManager);
        lvFindoutAll.setNestedScrollingEnabled(false);


        adapter = new AllFindOutRecAdapter(findOutBeans,getActivity());
        lvFindoutAll.setAdapter(adapter);


        adapter.setOnItemClickListener(new AllFindOutRecAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                FindOutBean.RowsBean rowsBean = findOutBeans.get(position);
                Bundle bundle =new Bundle();
                bundle.putSerializable("rowsBean",rowsBean);
                startActivity(new Intent(getActivity(),
                        FindOutDatailedAty.class).putExtras(bundle));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume starts over at page 1 with an empty list. After a successful login,
        // onActivityResult has already sent the request, so only the reset happens here and the
        // reply fills the list.
        page = 1;
        findOutBeans.clear();
        if (!reloadRequested) {
            getFindoutList();
        }
        reloadRequested = false;

    }


    /**
     * 发现列表获取
     */
    private void getFindoutList() {
        // Each request opens the loading dialog; onNetworkCallback closes it first thing.
        showLoadingDialog();
        Map<String,String> map =new HashMap<>();
        map.put("page",page+"");
        map.put("rows", 10+"");
        map.put("type", "3");
        map.put("city",ZZUserHelper.getResult(getActivity(), Variables.city));

        map.put("longitude", ZZUserHelper.getResult(getActivity(), Variables.longitude));
        map.put("latitude", ZZUserHelper.getResult(getActivity(), Variables.latitude));
        launchRequest(getActivity(), Reqs.req(getActivity()).getFindOutList(map), ALLFINDOUT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * 发现列表返回数据
     *
     * @param responseBody 返回数据
     * @param requestCode  返回code
     */
    @Override
    public void onNetworkCallback(String responseBody, int requestCode) {
        // The dialog is dismissed before any branch, so it closes even when the reply fails to
        // parse.
        dismissAllDialog();
        switch (requestCode) {
            case ALLFINDOUT:
                Logg.e("ADVERTISING" + responseBody);

                if (JSON_TYPE.getJSONType(responseBody) != JSON_TYPE.JSON_TYPE_ERROR) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody);
                        // Status 0 means success, status 2 means login is needed and shows the
                        // login hint, and any other status only toasts the server's msg.
                        if (jsonObject.getString("status").equals("0")) {
                            linHintLogin.setVisibility(View.GONE);
                            findOutBean = new Gson().fromJson(responseBody, FindOutBean.class);
                            if (findOutBean.getRows() != null && findOutBean.getRows().size() > 0) {
                                page++;
                                findOutBeans.addAll(findOutBean.getRows());
                                adapter.set(findOutBeans);
                                linHintContent.setVisibility(View.GONE);
                                linHintLogin.setVisibility(View.GONE);
                            } else {
                                // An empty first page shows the empty-content hint. Later empty
                                // pages change nothing, and page stays where it is.
                                if (page == 1) {
                                    linHintContent.setVisibility(View.VISIBLE);
                                }
                            }

                        } else if (jsonObject.getString("status").equals("2")) {
                            if (!isLogin) {
                                linHintLogin.setVisibility(View.VISIBLE);

                            }
                        } else {
                            ZZUtil.showToast(getActivity(), jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ZZUtil.showToast(getActivity(), "数据异常");
                }

                break;

        }
    }

    /**
     * 设置刷新
     *
     * @param rotateHeaderListViewFrame
     */
    public void setUpView(final PtrClassicFrameLayout rotateHeaderListViewFrame) {
        // Unlike a send-first refresh, both handlers wait 1000 ms, then request and end the
        // indicator in the same runnable.
        rotateHeaderListViewFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                rotateHeaderListViewFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rotateHeaderListViewFrame.refreshComplete();
                        getFindoutList();
                    }
                }, 1000);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                rotateHeaderListViewFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Page 1 is requested only after the list is cleared and the adapter
                        // notified, so old rows do not stay on screen.
                        page = 1;
                        findOutBeans.clear();
                        adapter.notifyDataSetChanged();
                        getFindoutList();

                        rotateHeaderListViewFrame.refreshComplete();
                    }
                }, 1000);
            }


        });
    }

    /**
     * Bound to bt_sumbilt by the view binder; it opens the login screen with ALLFINDOUT as the
     * request code.
     */
    @OnClick(R.id.bt_sumbilt)
    public void onClick() {
        startActivityForResult(new Intent(getActivity(), LoginAty.class), ALLFINDOUT);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ALLFINDOUT) {
            isLogin =false;
            // result_finish keeps the login hint visible. Any other result hides it, reloads page
            // 1 and sets reloadRequested for the onResume that follows.
            if (Variables.result_finish.equals(data.getStringExtra(Variables.result))) {
                ZZUtil.log("关闭");
                linHintLogin.setVisibility(View.VISIBLE);
            } else {
                linHintLogin.setVisibility(View.GONE);
                ZZUtil.log("刷新");
                findOutBeans.clear();
                page = 1;
                reloadRequested = true;
                getFindoutList();
            }

        }
    }
}
