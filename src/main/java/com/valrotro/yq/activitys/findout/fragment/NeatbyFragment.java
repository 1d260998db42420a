/*
 * Shows a paged, pull-to-refresh list of find-out entries of type 4 for the user's stored city and
 * coordinates, with a loading dialog around each request and a detail screen on tap. onCreateView
 * binds the views, builds the list and adapter, installs the pull handlers, binds the network
 * callback and sends the first request. onNetworkCallback closes the dialog and appends parsed
 * rows to findOutBeans, a list the adapter shares. The page counter advances only on non-empty
 * replies. Pull-down, a login return and city broadcasts reset it to 1 and clear the list.
 */
package com.valrotro.yq.activitys.findout.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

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

public class NeatbyFragment extends MainFragment implements BaseFragment.NetworkCallback {

    @Bind(R.id.lv_findout_all)
    RecyclerView lvFindoutAll;

    /**
     * Request code for the list call and the login screen; onNetworkCallback and onActivityResult
     * both match against it.
     */
    private final static int ALLFINDOUT = 17;
    /**
     * Rows from every loaded page; the adapter and the tap handler use this same list.
     */
    private List<FindOutBean.RowsBean> findOutBeans;
    private FindOutBean findOutBean;
    private AllFindOutRecAdapter adapter;
    /**
     * Next page to request. With 12 rows per page, once page 1 returns rows the next load-more
     * asks for page 2.
     */
    private int page = 1;
    @Bind(R.id.rotate_header_list_view_frame)
    in.srain.cube.views.ptr.PtrClassicFrameLayout rotateHeaderListViewFrame;
    @Bind(R.id.tv_hint)
    TextView tvHint;
    @Bind(R.id.lin_hint_content)
    LinearLayout linHintContent;
    private MyBroadcastReceiverCity myBroadcastReceiverCity;
    /**
     * Set once the login screen has been launched, so later non-zero statuses only show a toast.
     */
    private boolean isLogin;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_find_out_all, container, false);
        ButterKnife.bind(this, view);

        iniData();
        setUpView(rotateHeaderListViewFrame);
        bindCallback(this);
        getFindoutList();
        setBraoad();
        return view;
    }

    private void setBraoad() {
        // A new receiver is created on every call, and it listens only for broadcast_city.
        myBroadcastReceiverCity = new MyBroadcastReceiverCity();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Variables.broadcast_city);
        // Registered on the activity and unregistered in onDestroyView.
        getActivity().registerReceiver(myBroadcastReceiverCity, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * Builds a vertical RecyclerView with nested scrolling off. A tap sends the row at that
     * position to the detail activity as the Serializable extra rowsBean.
     */
    private void iniData() {
        findOutBeans = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvFindoutAll.setLayoutManager(layoutManager);
        lvFindoutAll.setNestedScrollingEnabled(false);
        adapter = new AllFindOutRecAdapter(findOutBeans, getActivity());
        lvFindoutAll.setAdapter(adapter);
        adapter.setOnItemClickListener(new AllFindOutRecAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                FindOutBean.RowsBean rowsBean = findOutBeans.get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("rowsBean", rowsBean);
                startActivity(new Intent(getActivity(), FindOutDatailedAty.class).putExtras(bundle));
            }
        });

    }

    /**
     * Shows the loading dialog, then requests a page of 12 rows of type 4 filtered by the saved
     * city, longitude and latitude. onNetworkCallback dismisses the dialog.
     */
    private void getFindoutList() {
        showLoadingDialog();

        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("rows", "12");
        map.put("type", "4");
        map.put("city", ZZUserHelper.getResult(getActivity(), Variables.city));
        map.put("longitude", ZZUserHelper.getResult(getActivity(), Variables.longitude));
        map.put("latitude", ZZUserHelper.getResult(getActivity(), Variables.latitude));
        launchRequest(getActivity(), Reqs.req(getActivity()).getFindOutList(map), ALLFINDOUT);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters before the views are unbound, pairing with the registration that each
        // onCreateView makes through setBraoad.
        getActivity().unregisterReceiver(myBroadcastReceiverCity);
        ButterKnife.unbind(this);
    }


    @Override
    public void onNetworkCallback(String responseBody, int requestCode) {
        // Dismisses dialogs first, so the dialog from getFindoutList closes on every reply,
        // including other request codes and parse failures.
        dismissAllDialog();
        switch (requestCode) {
            case ALLFINDOUT:
                Logg.e("ADVERTISING" + responseBody);
                // An error-typed body only produces a toast. Otherwise the status field is read,
                // and a JSONException is printed and ignored.
                if (JSON_TYPE.getJSONType(responseBody) != JSON_TYPE.JSON_TYPE_ERROR) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody);
                        if (jsonObject.getString("status").equals("0")) {
                            findOutBean = new Gson().fromJson(responseBody, FindOutBean.class);

                            // Appends this page's rows and advances page. An empty first page
                            // shows the empty hint; an empty later page changes nothing, so the
                            // next pull-up repeats the same page number.
                            if (findOutBean.getRows() != null && findOutBean.getRows().size() > 0) {
                                page++;
                                findOutBeans.addAll(findOutBean.getRows());
                                adapter.set(findOutBeans);
                                linHintContent.setVisibility(View.GONE);
                            } else {
                                if (page == 1) {
                                    linHintContent.setVisibility(View.VISIBLE);
                                    tvHint.setText("暂无数据");
                                }

                            }

                        } else {
                            // A non-zero status opens the login screen, with ALLFINDOUT as the
                            // request code, only the first time; every such reply then toasts the
                            // server's msg.
                            if (!isLogin) {
                                startActivityForResult(new Intent(getActivity(), LoginAty.class), ALLFINDOUT);
                                isLogin = true;
                            }
                            ZZUtil.showToast(getActivity(), jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ZZUtil.showToast(getActivity(), "数据异常");
                }

                break;
            default:
                break;
        }
    }

    public void setUpView(final PtrClassicFrameLayout rotateHeaderListViewFrame) {
        // Pulling up loads the next page, pulling down reloads from the first page.
        rotateHeaderListViewFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // After 1000 ms it ends the pull animation and requests page, which already points
                // at the next unloaded page.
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

                // Restarts from page 1 and empties the list and adapter, so the first page
                // replaces the old rows. The animation ends after 1000 ms without waiting for the
                // reply.
                page = 1;
                getFindoutList();
                findOutBeans.clear();
                adapter.set(findOutBeans);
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches on the result code. Any matching return keeps isLogin true and, unless the
        // result extra is Variables.result_finish, clears the list and reloads page 1.
        if (resultCode == ALLFINDOUT) {
            isLogin = true;
            if (Variables.result_finish.equals(data.getStringExtra(Variables.result))) {
                ZZUtil.log("关闭");
            } else {
                ZZUtil.log("刷新");
                findOutBeans.clear();
                page = 1;
                getFindoutList();
            }
        }
    }

    /**
     * On each matched action it resets page to 1, clears the list and requests the first page
     * again.
     */
    public class MyBroadcastReceiverCity extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Variables.broadcast_city.equals(intent.getAction())) {
                Logg.e("城市更新F4");
                page = 1;
                findOutBeans.clear();
                getFindoutList();
            }
            if (Variables.add_find_out.equals(intent.getAction())) {
                Logg.e("城市更新F1");
                page = 1;
                findOutBeans.clear();
                getFindoutList();
            }
        }
    }
}
