/*
 * Shows a pageable list of coupons that can be applied to a payment and hands the chosen one back
 * to the caller. onCreate binds the views, reads money, shopid and payid from the launching
 * intent, then requests page 1. Each reply comes back through onNetworkCallback, keyed by a
 * request code, and ticketListResult appends it to ticketlist, which the adapter displays. The
 * tabs, pull-to-refresh and a successful code redemption reset page to 1 and clear ticketlist
 * before asking again, while load-more reuses the current page. Tapping an unchecked ticket
 * returns it under "ticke" with PayMoney.GET_COUPON and finishes.
 */
package com.valrotro.yq.activitys.findout.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbedor.ui.activity.MainActivity;
import cn.elbedor.zzkit.ZZUtil;
import cn.elbedor.zzkit.ZZValidator;
import cn.elbedor.zzuser.ZZUserHelper;

import com.valrotro.yq.R;
import com.valrotro.yq.activitys.findout.adpter.PayCouponAdapter;
import com.valrotro.yq.activitys.login.LoginAty;
import com.valrotro.yq.activitys.me.adapter.PopAdapter;
import com.valrotro.yq.activitys.me.adapter.TicketAdapter;
import com.valrotro.yq.activitys.me.bean.TicketBean;
import com.valrotro.yq.activitys.me.bean.TicketTypeBean;
import com.valrotro.yq.global.Variables;
import com.valrotro.yq.retrofit.net.Req;
import com.valrotro.yq.retrofit.net.Reqs;
import com.valrotro.yq.util.JSON_TYPE;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.autolayout.AutoLinearLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayCouponAty extends MainActivity implements MainActivity.NetworkCallback{

  @Bind(R.id.image_title_top_return)
  TextView imageTitleTopReturn;
  @Bind(R.id.text_title_top_title)
  TextView textTitleTopTitle;
  @Bind(R.id.text_title_top_right)
  TextView textTitleTopRight;
  @Bind(R.id.tv_conversion)
  TextView tvConversion;
  @Bind(R.id.et_number)
  EditText etNumber;
  @Bind(R.id.tv_all)
  TextView tvAll;
  @Bind(R.id.ll_all)
  LinearLayout llAll;
  @Bind(R.id.tv_daoqi_time)
  TextView tvDaoqiTime;
  @Bind(R.id.ll_time)
  LinearLayout llTime;
  @Bind(R.id.list_ticket)
  RecyclerView listTicket;
  @Bind(R.id.rotate_header_list_view_frame)
  PtrClassicFrameLayout rotateHeaderListViewFrame;
  @Bind(R.id.img_jds)
  ImageView imgJds;
  @Bind(R.id.rel_goto_jd)
  RelativeLayout relGotoJd;
  @Bind(R.id.ll_empty)
  AutoLinearLayout llEmpty;
  TextView tvDaoqiTimes;
  /**
   * Next page to request. It starts at 1, rises by one only when a reply holds at least one
   * ticket, and is reset to 1 wherever ticketlist is cleared.
   */
  private int page=1;
  /**
   * The value -1 makes getTicketList leave the time key out of the request.
   */
  private int time=-1;
  private String categoryId="";
  private boolean yhq,djq;
  private List<TicketTypeBean> typeBeanList=new ArrayList<>();
  /**
   * Backing list shared with payCouponAdapter, which is built over it and given it again through
   * set() after each change, so clearing or appending here decides what the list shows.
   */
  private List<TicketBean> ticketlist=new ArrayList<>();
  PopupWindow mPopWindow;
  PopAdapter popAdapter;
  TicketAdapter adapter;
  /**
   * Request codes passed to launchRequest and matched in onNetworkCallback to tell the replies
   * apart.
   */
  private static final int TICKET_LIST=17;
  private static final int TICKET_TYPE=18;
  private static final int VC_CONVERSION=19;
  /**
   * Becomes true once the login screen has been opened, so later status "2" replies only show
   * their message.
   */
  private boolean isLogin;
  private int type=1;//1:全部 2：代金券
  private String money="";//金额
  private String shopid="";//店铺id
  /**
   * Id of a ticket to pre-check when pages load; the value "-1" turns the pre-check off.
   */
  private String Payid="";

  private PayCouponAdapter payCouponAdapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_FFA54E),true);
    setContentView(R.layout.activity_coupon);
    // Views are bound before setUpView and initView, since both use the bound fields.
    ButterKnife.bind(this);
    bindCallback(this);
    setUpView();
    // initView must run before the first request, because getTicketList sends money and shopid
    // read there, and before initLinster, which needs the payCouponAdapter created there.
    initView();
    getTicktType();
    getTicketList(categoryId,time,1);
    initLinster();

  }
  private void  initLinster(){
    payCouponAdapter.setOnItemClickListener(new PayCouponAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        TicketBean bean= ticketlist.get(position);
        // Tapping a checked ticket only unchecks it and keeps the screen open. Tapping an
        // unchecked one clears every other check, so at most one stays checked, then returns that
        // ticket and finishes.
        if (ticketlist.get(position).isCheck()){
          ticketlist.get(position).setCheck(false);
        }else{
          for (TicketBean t:ticketlist){
            t.setCheck(false);
          }
          ticketlist.get(position).setCheck(true);
          Intent intent = new Intent();
          Bundle bundle = new Bundle();
          // The caller must read the ticket with the key "ticke", and the cast requires TicketBean
          // objects to be Serializable at runtime.
          bundle.putSerializable("ticke", (Serializable) ticketlist.get(position));
          intent.putExtras(bundle);
          setResult(PayMoney.GET_COUPON,intent);
          finish();
        }
        // Runs in both branches, so the check marks redraw even while the activity is finishing.
        payCouponAdapter.notifyDataSetChanged();
      }
    });
  }
  private void  initView(){
    textTitleTopTitle.setText("我的券包");
    // If one of these extras is absent the field is null, and getTicketList then sends the text
    // "null", since ""+null yields that string.
    money=getIntent().getStringExtra("money");
    shopid=getIntent().getStringExtra("shopid");
    Payid=getIntent().getStringExtra("payid");
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    listTicket.setLayoutManager(layoutManager);
    payCouponAdapter=new PayCouponAdapter(ticketlist,this);
    listTicket.setAdapter(payCouponAdapter);
    // The first tab starts selected, matching the initial type of 1.
    tvAll.setSelected(true);
    typeBeanList.add(new TicketTypeBean(0,"时间"));
    typeBeanList.add(new TicketTypeBean(1,"距离"));
    adapter=new TicketAdapter(this);
    yhq=true;
  }
  @Override
  protected void onDestroy() {
    super.onDestroy();
    typeBeanList.clear();
    ticketlist.clear();
  }

  private void setUpView(){
    // PtrDefaultHandler2 handles both pull-down refresh and pull-up load-more; each action waits
    // 1000 ms through postDelayed before it runs on the UI thread.
    rotateHeaderListViewFrame.setPtrHandler(new PtrDefaultHandler2() {
      @Override
      public void onLoadMoreBegin(PtrFrameLayout frame) {
        rotateHeaderListViewFrame.postDelayed(new Runnable() {
          @Override
          public void run() {
            // Load-more asks for page as left by the last non-empty reply. After page 1 returns
            // ten tickets, page is 2 and this asks for page 2. An empty reply leaves page
            // unchanged, so the same page is asked for again next time.
            getTicketList(categoryId,time,page);
            // refreshComplete is called right after the request is launched, not when its reply
            // arrives.
            rotateHeaderListViewFrame.refreshComplete();
          }
        }, 1000);
      }
      @Override
      public void onRefreshBegin(PtrFrameLayout frame) {
        rotateHeaderListViewFrame.postDelayed(new Runnable() {
          @Override
          public void run() {
            // Resetting page and clearing first makes ticketListResult start from an empty list
            // instead of appending to the old rows.
            page=1;
            ticketlist.clear();
            payCouponAdapter.set(ticketlist);
            getTicketList(categoryId,time,page);
            rotateHeaderListViewFrame.refreshComplete();
          }
        }, 1000);
      }
    });
  }
  /**
   * 获取优惠券列表
   */
  private void getTicketList(String categoryId,int time,int page){
    Map<String,String> map=new HashMap<>();
    // An empty categoryId or a time of -1 leaves that key out of the request. Location comes from
    // ZZUserHelper, and rows is fixed at 10 per page.
    if(ZZValidator.isNotEmpty(categoryId)){
      map.put("categoryId",categoryId);
    }
    if(time!=-1){
      map.put("time",""+time);
    }
    map.put("longitude",""+ ZZUserHelper.getResult(this, Variables.longitude));
    map.put("latitude",""+ZZUserHelper.getResult(this, Variables.latitude));
    map.put("type",""+type);
    map.put("page",""+page);
    map.put("money",""+money);
    map.put("shopid",""+shopid);
    map.put("rows","10");
    // Nothing is added to ticketlist here; the reply is handled in onNetworkCallback under
    // TICKET_LIST.
    launchRequest(this, Reqs.req(this).getPaybyDefault(map), TICKET_LIST);
  }

  /**
   * 兑换码兑换
   */
  private void voucherConversion(String number){
    Map<String, String> map = new HashMap<>();
    map.put("code",""+number);
    // The reply is handled under VC_CONVERSION, which on success switches to type 2 and reloads
    // the list.
    launchRequest(this, Reqs.req(this).voucherConversion(map), VC_CONVERSION);

  }
  /**
   * 获取优惠券分类
   */
  private void getTicktType(){
    launchRequest(this, Req.req(this).getTicketType(), TICKET_TYPE);
  }
  @OnClick({R.id.image_title_top_return, R.id.tv_conversion, R.id.ll_all, R.id.ll_time,R.id.rel_goto_jd})
  public void onClick(View view) {
    switch (view.getId()){
      case R.id.image_title_top_return:
        // Back scans for a checked ticket. If one is found, the activity finishes without calling
        // setResult here; otherwise it reports PayMoney.GET_COUPON_NONE.
        boolean isCheck=false;
        for (int i=0;i<ticketlist.size();i++){
          if (ticketlist.get(i).isCheck()){
            isCheck=true;
            break;
          }
        }
        if (isCheck){
          finish();
        }else {
          setResult(PayMoney.GET_COUPON_NONE);
          finish();
        }
        break;
      case R.id.tv_conversion:
        // The code is trimmed, so input of only spaces counts as empty and shows a prompt instead
        // of sending a request.
        if (!TextUtils.isEmpty(etNumber.getText().toString().trim())){
          voucherConversion(etNumber.getText().toString().trim());
        }
        else{
          ZZUtil.showToast(this,"请输入兑换码");
        }
        break;
      case R.id.ll_all:
        // Both tabs set type, reset page, clear the list, fetch page 1 with no category or time
        // filter, and then swap the selected state of tvAll and tvDaoqiTime; the two tabs differ
        // only in the type value sent.
        type=1;
        page=1;
        ticketlist.clear();
        payCouponAdapter.set(ticketlist);
        getTicketList("",-1,1);
        yhq=true;
        djq=false;
        tvAll.setSelected(true);
        tvDaoqiTime.setSelected(false);
        break;
      case R.id.ll_time:
        type=2;
        page=1;
        ticketlist.clear();
        payCouponAdapter.set(ticketlist);
        getTicketList("",-1,1);
        yhq=false;
        djq=true;
        tvAll.setSelected(false);
        tvDaoqiTime.setSelected(true);
        break;
      case R.id.rel_goto_jd:

        break;
    }
  }

  private void showPopupWindow(View v){
    View contentView=LayoutInflater.from(this).inflate(R.layout.popuplayout, null);
    WindowManager windowManager = getWindowManager();
    Display defaultDisplay = windowManager.getDefaultDisplay();
    int width = defaultDisplay.getWidth();
    mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    mPopWindow.setContentView(contentView);
    ListView listView= (ListView) contentView.findViewById(R.id.list_pop);
    popAdapter=new PopAdapter(this);
    listView.setAdapter(popAdapter);
    int[] location=new int[2];
    v.getLocationOnScreen(location);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        page=1;
        ticketlist.clear();
        payCouponAdapter.set(ticketlist);
        TicketTypeBean ticketTypeBean= popAdapter.getList().get(position);
        if (ticketTypeBean.isUpOrDown()){
          popAdapter.getList().get(position).setUpOrDown(false);
          if (ticketTypeBean.getId()==0){
            getTicketList("",1,page);
          }else if (ticketTypeBean.getId()==1){
            getTicketList("",-1,page);
          }
        }else{
          popAdapter.getList().get(position).setUpOrDown(true);
          if (ticketTypeBean.getId()==0){
            getTicketList("",0,page);
          }else if (ticketTypeBean.getId()==1){
            getTicketList("",-1,page);
          }
        }
        mPopWindow.dismiss();
      }
    });
    popAdapter.setList(typeBeanList);
    mPopWindow.showAsDropDown(tvAll);
    mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
      }
    });
  }

  @Override
  public void onNetworkCallback(String responseBody, int requestCode) {
    switch (requestCode){
      case TICKET_LIST:
        ZZUtil.log("TICKET_LIST返回信息:"+responseBody);
        dismissAllDialog();
        // Status "0" means success. Status "2" opens LoginAty at most once, guarded by isLogin,
        // and shows msg. Any other status just shows msg. A body that JSON_TYPE reports as invalid
        // shows a generic toast, and a JSONException from a missing key is only printed.
        if (JSON_TYPE.getJSONType(responseBody)!=JSON_TYPE.JSON_TYPE_ERROR){
          try {
            JSONObject jsonObject=new JSONObject(responseBody);
            if (jsonObject.getString("status").equals("0")){
              ticketListResult(jsonObject.getString("rows"));
            }else if (jsonObject.getString("status").equals("2")){
              if (!isLogin){
                // LoginAty's result is handled in onActivityResult, which checks the result code
                // and ignores this request code.
                startActivityForResult(new Intent(this, LoginAty.class),17);
                isLogin=true;
              }
              ZZUtil.showToast(this,jsonObject.getString("msg"));
            }else{
              ZZUtil.showToast(this,jsonObject.getString("msg"));
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }else{
          ZZUtil.showToast(this, "数据异常");
        }
        break;
      case TICKET_TYPE:
        try {
          JSONObject jsonObject=new JSONObject(responseBody);
          Gson gson=new Gson();
          Type type=new TypeToken<List<TicketTypeBean> >(){}.getType();
        } catch (JSONException e) {
          e.printStackTrace();
        }
        break;
      case VC_CONVERSION:
        ZZUtil.log("VC_CONVERSION返回信息:"+responseBody);
        dismissAllDialog();
        if (JSON_TYPE.getJSONType(responseBody)!=JSON_TYPE.JSON_TYPE_ERROR){
          try {
            JSONObject jsonObject=new JSONObject(responseBody);
            if (jsonObject.getString("status").equals("0")){
              ZZUtil.showToast(this,jsonObject.getString("msg"));
              // A successful redemption clears the input, switches to the type 2 tab and reloads
              // page 1, the same steps as tapping ll_time.
              etNumber.setText("");
              type=2;
              yhq=false;
              djq=true;
              tvAll.setSelected(false);
              tvDaoqiTime.setSelected(true);
              page=1;
              ticketlist.clear();
              payCouponAdapter.set(ticketlist);
              getTicketList("",-1,1);
            }else if (jsonObject.getString("status").equals("2")){
              if (!isLogin){
                startActivityForResult(new Intent(this, LoginAty.class),17);
                isLogin=true;
              }
              ZZUtil.showToast(this,jsonObject.getString("msg"));
            }else{
              ZZUtil.showToast(this,jsonObject.getString("msg"));
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }else{
          ZZUtil.showToast(this,"数据异常");
        }
        break;
    }
  }

  /**
   * 优惠券列表数据
   */
  private void ticketListResult(String data){
    Type type=new TypeToken<List<TicketBean>>(){}.getType();
    List<TicketBean> list=new Gson().fromJson(data,type);
    // Only a non-empty reply advances page and is appended, so the first empty reply marks the end
    // of the data without moving page.
    if (list.size()>0){
      page=page+1;
      ticketlist.addAll(list);
      // When Payid is not "-1", the scan runs over the whole accumulated list and checks the first
      // ticket whose id equals Payid, so a preselected ticket shows as checked once its page has
      // loaded.
      if(!"-1".equals(Payid)){
        for (int i=0;i<ticketlist.size();i++){
          if(ticketlist.get(i).getId().equals(Payid)){
            ticketlist.get(i).setCheck(true);
            break;
          }
        }
      }
      payCouponAdapter.set(ticketlist);
    }
    // The empty view follows the accumulated list, not this reply alone, so an empty later page
    // keeps the rows already shown.
    if (ticketlist.size()==0){
      llEmpty.setVisibility(View.VISIBLE);
    }else{
      llEmpty.setVisibility(View.GONE);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // This marks the user as having been sent to login, so later status "2" responses do not
    // open it again.
    if (resultCode == LoginAty.IS_FINISH_ACTIVITY){
      isLogin=true;
      // A result extra equal to Variables.result_finish only logs. Any other value resets to page
      // 1, clears the list and reloads it.
      if (Variables.result_finish.equals(data.getStringExtra(Variables.result))) {
        ZZUtil.log("关闭");
      } else {
        ZZUtil.log("刷新");
        page=1;
        ticketlist.clear();
        payCouponAdapter.set(ticketlist);
        getTicketList(categoryId,time,page);
      }
    }

  }
}
