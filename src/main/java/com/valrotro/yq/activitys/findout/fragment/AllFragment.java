/*
 * Shows a paged list of type 1 find-out items in a RecyclerView inside a pull-to-refresh frame.
 * onCreateView binds the views, builds the adapter over the findOutBeans list, installs the
 * refresh handler, registers the network callback, requests page 1 and registers a broadcast
 * receiver. Every reply goes to onNetworkCallback, which appends rows and advances page.
 * Pull-to-refresh, city or data broadcasts and a return from the login screen each reset page to 1
 * and clear the list before requesting again. A non-zero status opens the login screen, but only
 * once until it returns.
 */
package com.valrotro.yq.activitys.findout.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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

public class AllFragment extends MainFragment implements BaseFragment.NetworkCallback {

    /**
     * Used as the tag for launchRequest, so replies reach the ALLFINDOUT case, and as the request
     * code for the login screen; onActivityResult compares the result code against it.
     */
    private static final int ALLFINDOUT = 17;

    public PtrClassicFrameLayout rotateHeaderListViewFrame;
    @Bind(R.id.lv_findout_all)
    RecyclerView lvFindoutAll;
    /**
     * The next page number to request. It advances only after a non-empty page arrives and is
     * reset to 1 by every reload path.
     */
    private int page = 1;
    private AllFindOutRecAdapter adapter;
    private FindOutBean findOutBean;
    /**
     * This same list object is given to the adapter and read by position in the item click
     * handler, so clearing or appending to it changes what both of them see.
     */
    private List<FindOutBean.RowsBean> findOutBeans;
    @Bind(R.id.tv_hint)
    TextView tvHint;
    @Bind(R.id.lin_hint_content)
    LinearLayout linHintContent;
    @Bind(R.id.bt_sumbilt)
    Button btSumbilt;
    @Bind(R.id.lin_hint_login)
    LinearLayout linHintLogin;
    @Bind(R.id.londing)
    View londing;

    /**
     * isLogin stops the login screen from being started again while one is pending;
     * onActivityResult clears it. isData becomes true on the first reply and then stays true.
     */
    private boolean isLogin, isData;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find_out_all, null, false);

        // Binding must come first because iniData configures lvFindoutAll.
        ButterKnife.bind(this, view);
        rotateHeaderListViewFrame = (PtrClassicFrameLayout) view.findViewById(R.id.rotate_header_list_view_frame);

        // iniData must run before getFindoutList, because the reply appends to findOutBeans and
        // calls the adapter, and both are created there.
        iniData();
        setUpView(rotateHeaderListViewFrame);
        bindCallback(this);

        getFindoutList();

        setBraoad();

        return view;
    }

    private MyBroadcastReceiverCity myBroadcastReceiverCity;

    /**
     * The receiver reacts to city changes and to refresh_data by reloading from page 1.
     */
    private void setBraoad() {
        myBroadcastReceiverCity = new MyBroadcastReceiverCity();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Variables.broadcast_city);
        intentFilter.addAction(Variables.refresh_data);

        // Registered on the host activity, so it keeps receiving until onDestroyView unregisters it.
        getActivity().registerReceiver(myBroadcastReceiverCity, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Builds a vertical LinearLayoutManager and an adapter that holds findOutBeans itself.
     * setHasFixedSize tells the RecyclerView that adapter changes do not change its own size.
     */
    private void iniData() {
        findOutBeans = new ArrayList<>();
        // 创建线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false);
        lvFindoutAll.setLayoutManager(layoutManager);
        adapter = new AllFindOutRecAdapter(findOutBeans, getActivity());
        lvFindoutAll.setNestedScrollingEnabled(false);
        lvFindoutAll.setHasFixedSize(true);
        lvFindoutAll.setAdapter(adapter);

        adapter.setOnItemClickListener(new AllFindOutRecAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The clicked position indexes findOutBeans directly, and the row goes to
                // FindOutDatailedAty as a Serializable extra under the key rowsBean.
                FindOutBean.RowsBean rowsBean = findOutBeans.get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("rowsBean", rowsBean);
                startActivity(new Intent(getActivity(),
                        FindOutDatailedAty.class).putExtras(bundle));
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * 发现列表获取
     */
    private void getFindoutList() {
        // Builds the query from page, a fixed 10 rows and type 1, plus city, longitude and
        // latitude read through ZZUserHelper. After two non-empty pages, for example, page is 3.
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("rows", 10 + "");
        map.put("type", "1");
        map.put("city", ZZUserHelper.getResult(getActivity(), Variables.city));

        map.put("longitude", ZZUserHelper.getResult(getActivity(), Variables.longitude));
        map.put("latitude", ZZUserHelper.getResult(getActivity(), Variables.latitude));

        launchRequest(getActivity(), Reqs.req(getActivity()).getFindOutList(map), ALLFINDOUT);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(myBroadcastReceiverCity);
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
        switch (requestCode) {
            case ALLFINDOUT:
                Logg.e("ADVERTISING" + responseBody);
                // londing is hidden only on the first reply, because isData stays true afterwards.
                if (!isData) {
                    londing.setVisibility(View.GONE);
                }
                isData = true;
                // The body's JSON type is checked before parsing; a body that fails the check only
                // shows 数据异常.
                if (JSON_TYPE.getJSONType(responseBody) != JSON_TYPE.JSON_TYPE_ERROR) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody);
                        if (jsonObject.getString("status").equals("0")) {
                            findOutBean = new Gson().fromJson(responseBody, FindOutBean.class);
                            // A non-empty page advances page and appends its rows. Page 1 with 10
                            // rows leaves page 2 and 10 items; the next load-more appends, giving
                            // 20 items.
                            if (findOutBean.getRows() != null && findOutBean.getRows().size() > 0) {
                                page++;
                                findOutBeans.addAll(findOutBean.getRows());
                                adapter.set(findOutBeans);
                                linHintContent.setVisibility(View.GONE);

                            /*
                            要发送的广播
                             */
                                Intent intent = new Intent();
                                // DISS_LONDING is broadcast to the rest of the app after every
                                // non-empty page.
                                intent.setAction(Variables.DISS_LONDING);
                                getActivity().sendBroadcast(intent);

                            } else {
                                // An empty first page shows the 暂无数据 hint; an empty later page
                                // only shows a toast. page is left unchanged, so the next
                                // load-more asks for the same page again.
                                if (page == 1) {
                                    linHintContent.setVisibility(View.VISIBLE);
                                    tvHint.setText("暂无数据");
                                } else {
                                    ZZUtil.showToast(getActivity(), "没有更多数据");
                                }
                            }

                        } else {
                            // Any status other than 0 is handled as needing login. LoginAty starts
                            // at most once until onActivityResult clears isLogin, while the
                            // server's msg is toasted on every such reply.
                            if (!isLogin) {
                                startActivityForResult(new Intent(getActivity(), LoginAty.class), ALLFINDOUT);
                                isLogin = true;
                            }
                            ZZUtil.showToast(getActivity(), jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        // A missing status or msg key ends here, so the list and hints stay as
                        // they were.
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
        // Both gestures send the request and then end the refresh indicator after a fixed 1000 ms,
        // whether or not the reply has arrived.
        rotateHeaderListViewFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Load-more uses the current page, which onNetworkCallback has already advanced
                // past the last page received.
                getFindoutList();
                rotateHeaderListViewFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rotateHeaderListViewFrame.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The list is cleared and the adapter notified before the request, so old rows
                // disappear while page 1 is loading.
                page = 1;
                findOutBeans.clear();
                adapter.notifyDataSetChanged();
                getFindoutList();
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
        // A result extra equal to result_finish is only logged. Any other result clears the list
        // and reloads page 1.
        if (resultCode == ALLFINDOUT) {
            isLogin = false;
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
     * Registered for broadcast_city and refresh_data in setBraoad. Each action it handles resets
     * page to 1, clears the list and requests again.
     */
    public class MyBroadcastReceiverCity extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (Variables.broadcast_city.equals(intent.getAction())) {
                Logg.e("城市更新F1");
                page = 1;
                findOutBeans.clear();
                getFindoutList();
            }
            if (Variables.add_find_out.equals(intent.getAction())) {
                Logg.e("城市更新F2");
                page = 1;
                findOutBeans.clear();
                getFindoutList();
            }
            if (Variables.refresh_data.equals(intent.getAction())) {
                Logg.e("数据更新");
                page = 1;
                findOutBeans.clear();
                getFindoutList();
            }
        }
    }
}
