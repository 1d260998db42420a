/*
 * Lets the user edit a delivery address: pick province, city and area from a three-level picker,
 * type a detail line, and save it through a network request. On startup, initJsonData reads a JSON
 * region file from assets into parallel name and id lists, and the picker's callback turns the
 * three chosen positions into names and ids. Saving needs all three ids and a non-empty detail
 * line. The server reply arrives in onNetworkCallback, which returns the chosen address to the
 * caller and closes the screen on success.
 */
package com.valrotro.yq.activitys.me.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.elbedor.ui.activity.BaseActivity;
import cn.elbedor.ui.activity.MainActivity;
import cn.elbedor.ui.view.FancyButton;
import cn.elbedor.zzkit.ZZUtil;
import cn.elbedor.zzkit.ZZValidator;

import com.bigkoo.pickerview.OptionsPickerView;
import com.valrotro.yq.R;
import com.valrotro.yq.activitys.login.LoginAty;
import com.valrotro.yq.activitys.me.bean.AddresBean;
import com.valrotro.yq.global.Variables;
import com.valrotro.yq.retrofit.net.Reqs;
import com.valrotro.yq.util.JSON_TYPE;
import com.valrotro.yq.util.Logg;
import com.valrotro.yq.util.Lutil;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests go out through launchRequest, and replies come back through onNetworkCallback after
 * bindCallback(this).
 */
public class AddReciveAddressActivity extends MainActivity implements MainActivity.NetworkCallback {

    /**
     * Request code for the save call, also checked in onActivityResult; 0x000011 is 17.
     */
    private static final int ADD_ADDRESS = 0x000011;

    @Bind(R.id.image_title_top_return)
    TextView imageTitleTopReturn;
    @Bind(R.id.text_title_top_title)
    TextView textTitleTopTitle;
    @Bind(R.id.text_title_top_right)
    TextView textTitleTopRight;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.edt_detail_address)
    EditText edtDetailAddress;
    @Bind(R.id.tv_save)
    FancyButton tvSave;

    /**
     * list3 holds the parsed provinces and lists3 their names at the same indexes, which the
     * picker uses as its first level.
     */
    List<AddresBean> list3 = new ArrayList<>();
    List<String> lists3 = new ArrayList<>();
    OptionsPickerView pvOptions;
    /**
     * These hold the last picker choice; they stay null until the user selects once, so
     * updateAddress refuses to save until then.
     */
    private String address;
    private String provinceid;
    private String cityid;
    private String areaid;
    private String addressDatailed;


    /**
     * Each name list has an id list of the same shape: options2Items.get(p).get(c) is a city name
     * and options2ItemsID.get(p).get(c) is its id as text, and likewise three levels deep for
     * areas.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2ItemsID = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3ItemsID = new ArrayList<>();
    /**
     * Starts true, so the login branch in onNetworkCallback runs only after something sets it to
     * false.
     */
    private boolean isLogin = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_recive_address);
        // Views must be bound before initView writes to them, and the callback must be registered
        // before any request is sent.
        ButterKnife.bind(this);
        bindCallback(this);
        initView();
    }

    /**
     * The caller's "bundle" extra is read with no null check, so callers must pass a bundle, as
     * startActivity does.
     */
    private void initView() {
        textTitleTopTitle.setText("编辑收货地址");
        Intent intent = getIntent();
        if (ZZValidator.isNotEmpty(intent.getBundleExtra("bundle").getString("address"))) {
            edtDetailAddress.setText(intent.getBundleExtra("bundle").getString("address"));
        }
        tvAddress.setText(intent.getBundleExtra("bundle").getString("privence"));
        // If the asset cannot be read, the error is only printed and the picker is left with empty
        // lists.
        try {
            initJsonData();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The picker is built here, but its data is set each time the region text is tapped.
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String opt1tx = lists3.get(options1);
                // The three positions index the nested lists directly; for example (1, 0, 2) takes
                // the second province, its first city and that city's third area.
                String opt2tx = options2Items.get(options1).get(option2);
                String opt3tx = options3Items.get(options1).get(option2).get(options3);
                // The names are joined with nothing between them for display; the "|"-separated
                // form below is what gets saved.
                address = opt1tx + opt2tx + opt3tx;
                tvAddress.setText(address);
                // The province id is found by searching for the selected name; the city and area
                // ids are read at the selected position.
                provinceid=getProvincedi(options1);
                cityid=getCity(options1,option2);
                areaid=getAreaid(options1,option2,options3);
                // Saved as "addressall" and sent back to the caller as "privence".
                addressDatailed=opt1tx+"|"+opt2tx+"|"+opt3tx;

            }
        }).build();
    }


    /**
     * 获取areaid
     */
    private String getAreaid(int options1, int option2, int options3) {
        // Returns the id of the area at the selected position. This also
        // sets the areaid field.
        for (int i = 0; i < options3Items.size(); i++) {
            // Because the loops only match i, j and k equal to the picked positions, this gives
            // the same id as a direct lookup when they are in range; for example (0, 1, 0) returns
            // options3ItemsID.get(0).get(1).get(0). Out-of-range positions return "".
            for (int j = 0; j < options3Items.get(i).size(); j++) {
                for (int k = 0; k < options3Items.get(i).get(j).size(); k++) {
                    if (i == options1 && j == option2 && k == options3) {
                        areaid="" + options3ItemsID.get(i).get(j).get(k);
                        return areaid;
                    }
                }
            }
        }
        return "";
    }

    /**
     * 获取cityid
     */
    private String getCity(int options1, int option2) {
        // Returns the id of the city at the selected position. This also sets
        // the cityid field.
        for (int i = 0; i < options2Items.size(); i++) {
            for (int j = 0; j < options2Items.get(i).size(); j++) {
                // Matches only at (options1, option2), so a position outside the lists returns ""
                // and updateAddress will refuse to save.
                if (i == options1 && j == option2) {
                    cityid=""+options2ItemsID.get(i).get(j);
                    return cityid;
                }
            }
        }
        return "";
    }
    /**
     * 获取provinceid
     */
    private String getProvincedi(int options1) {
        // Compares each province name with the chosen one and returns the id at the first match;
        // with names [A, B, C] and options1 = 1, i = 1 matches "B" and list3.get(1)'s area id is
        // returned. If a name appeared twice, the earlier index's id would be used.
        for (int i=0;i<lists3.size();i++){
            if(lists3.get(i).toString().equals(lists3.get(options1))){
                provinceid=""+list3.get(i).getArea_id();
                return provinceid;
            }
        }
        return "";
    }

    private void updateAddress() {
        Logg.e("provinceid="+provinceid);
        Logg.e("cityid="+cityid);
        Logg.e("areaid="+areaid);
        // A city with no areas yields the "" placeholder as its area id, so picking it falls into
        // the else branch and shows the toast.
        if (!TextUtils.isEmpty(provinceid) && !TextUtils.isEmpty(cityid) && !TextUtils.isEmpty(areaid)) {
            showLoadingDialog();
            Map<String, String> data = new HashMap<String, String>();
            data.put("provinceid", provinceid);
            data.put("cityid", cityid);
            data.put("areaid", areaid);
            // Street is always sent empty; the detail text is trimmed as in the check in
            // onViewClicked.
            data.put("streetid", "");
            data.put("addressdetail", edtDetailAddress.getText().toString().trim());
            data.put("addressall", addressDatailed);
            ZZUtil.log(Lutil.printHasMap(data));

            // The dialog shown above is dismissed in onNetworkCallback when this request's reply
            // arrives.
            launchRequest(this, Reqs.req(this).updateAddress(data), ADD_ADDRESS);

        } else {
            ZZUtil.showToast(this, "选择城市地址");
        }
    }

    @OnClick({R.id.tv_address, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                // The data is set again on every tap, so the picker always shows the lists filled
                // by initJsonData.
                pvOptions.setPicker(lists3, options2Items, options3Items);
                pvOptions.show();
                break;
            case R.id.tv_save:
                // A detail line of only spaces counts as empty after trim and blocks saving before
                // the region check runs.
                if (!TextUtils.isEmpty(edtDetailAddress.getText().toString().trim())) {
                    updateAddress();
                } else {
                    ZZUtil.showToast(this, "请输入详细地址");
                }

                break;
        }
    }


    @Override
    public void onNetworkCallback(String responseBody, int requestCode) {
        // Only the save request's code is handled; other codes are ignored.
        switch (requestCode) {
            case ADD_ADDRESS:
                ZZUtil.log(" ADD_ADDRESS返回信息:" + responseBody);
                // The loading dialog is closed before parsing, so it also closes when the reply is
                // malformed.
                dismissAllDialog();
                if (JSON_TYPE.getJSONType(responseBody) != JSON_TYPE.JSON_TYPE_ERROR) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody);
                        // A status of "0" means success; the caller receives result code 1111 with
                        // the pipe-joined region in "privence" and the trimmed detail line in
                        // "address".
                        if (jsonObject.getString("status").equals("0")) {
                            Intent in = new Intent();
                            in.putExtra("privence", addressDatailed);
                            in.putExtra("address", edtDetailAddress.getText().toString().trim());
                            // Nothing is sent back if the user leaves the screen without saving.
                            setResult(1111, in);
                            finish();
                        } else {
                            if (!isLogin) {
                                startActivityForResult(new Intent(this, LoginAty.class), ADD_ADDRESS);
                                isLogin = true;
                            }
                            ZZUtil.showToast(this, jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ZZUtil.showToast(this, "数据异常");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Compares the result code, not the request code, with ADD_ADDRESS; the extra
        // Variables.result only changes which message is logged.
        if (resultCode == ADD_ADDRESS) {
            isLogin = true;
            if (Variables.result_finish.equals(data.getStringExtra(Variables.result))) {
                ZZUtil.log("关闭");
            } else {
                ZZUtil.log("刷新");
            }
        }
    }

    /**
     * 从其它页面启动本页面
     */
    public static void startActivity(BaseActivity from, int code, Bundle bundle) {
        // The request code is sent both as an extra and to startActivityForResult; the bundle
        // supplies "address" and "privence" for initView.
        Intent intent = new Intent(from, AddReciveAddressActivity.class);
        intent.putExtra("requestCode", code);
        intent.putExtra("bundle", bundle);
        from.startActivityForResult(intent, code);
    }

    private void initJsonData() throws IOException {//解析数据

        // The asset "city.txt" must hold a JSON array of provinces, each with nested city and area
        // arrays that AddresBean maps.
        InputStreamReader inputReader = new InputStreamReader(getResources().getAssets().open("city.txt"));
        BufferedReader bufReader = new BufferedReader(inputReader);
        String line = "";
        String Result = "";
        try {
            // readLine drops line breaks, so the lines are joined with no separator; this suits
            // JSON, which does not need them between tokens.
            while ((line = bufReader.readLine()) != null)
                Result += line;
        } finally {
            bufReader.close();
        }
        /**
         * 添加省份数据
         */
        ArrayList<AddresBean> jsonBean = parseData(Result);//用Gson 转成实体
        // list3 is replaced with the parsed list, but lists3 is only appended to, so calling this
        // twice would list each name twice.
        list3 = jsonBean;
        for (AddresBean d : list3) {
            lists3.add(d.getArea_name());
        }


        // Builds the nested lists in province order so that each index lines up with lists3 and
        // list3.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<String> CityListID = new ArrayList<>();//该省的城市列表（第二级）

            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            ArrayList<ArrayList<String>> Province_AreaListID = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCity().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCity().get(c).getArea_name();
                int Cityid = jsonBean.get(i).getCity().get(c).getArea_id();
                CityList.add(CityName);//添加城市
                CityListID.add(Cityid + "");//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                ArrayList<String> City_AreaListID = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，添加空字符串，防止数据错位
                if (jsonBean.get(i).getCity().get(c).getArea() == null
                        || jsonBean.get(i).getCity().get(c).getArea().size() == 0) {
                    // A city with no areas gets one "" entry, so the third picker column always
                    // has an item and the positions stay aligned.
                    City_AreaList.add("");
                    City_AreaListID.add("");
                } else {
                    for (int d = 0; d < jsonBean.get(i).getCity().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCity().get(c).getArea().get(d).getArea_name();
                        int AreaId = jsonBean.get(i).getCity().get(c).getArea().get(d).getArea_id();
                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                        City_AreaListID.add(AreaId + "");//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
                Province_AreaListID.add(City_AreaListID);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);
            options2ItemsID.add(CityListID);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
            options3ItemsID.add(Province_AreaListID);

        }

    }

    public ArrayList<AddresBean> parseData(String result) {//Gson 解析
        ArrayList<AddresBean> detail = new ArrayList<>();
        // Any error is caught and the provinces parsed so far are returned; text that is not a
        // JSON array gives an empty list, and the screen then shows an empty picker.
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                AddresBean entity = gson.fromJson(data.optJSONObject(i).toString(), AddresBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }
}
