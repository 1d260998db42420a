/*
 * Builds one dialog lazily on the first show and reuses it afterwards; each show clears the
 * earlier picks and reloads the province list. A tap goes to onPicked, which reads the current
 * level to store the choice and loads the next level from BaseDBDao by the item's id. showLevel
 * swaps the items list and the adapter's names together, so a list position always indexes the
 * matching item. finish closes the dialog and reports the result.
 */
package cn.elbedor.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.elbedor.zzkit.province.BaseDBDao;
import cn.elbedor.zzkit.province.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a province, then one of its cities, then one of its districts, from the shipped province
 * database, in one list that steps down a level per tap. The last tap reports
 * address = province + city (the city only when its name differs, as for 北京市) and
 * detailAddress = the district, then closes.
 */
public class AddressPicker {

    /**
     * Gets the combined province and city text and the district name, which is empty when the city
     * has no districts.
     */
    public interface OnProvinceCityPickListener {
        void onAddressPicked(String address, String detailAddress);
    }

    private final Activity activity;

    private OnProvinceCityPickListener listener;

    private Dialog dialog;
    private TextView titleView;
    private ArrayAdapter<String> adapter;

    /** The items the list shows now, and the level they belong to (0 province, 1 city, 2 district). */
    private List<Item> items = new ArrayList<>();
    /**
     * Decides which branch onPicked takes for the next tap.
     */
    private int level;
    /**
     * The picked province and city stay null until tapped; provinceAndCity reads both, so it is
     * used only once a city is picked.
     */
    private Item province;
    private Item city;

    public AddressPicker(Activity activity) {
        this.activity = activity;
    }

    public void setOnDatePickListener(OnProvinceCityPickListener listener) {
        this.listener = listener;
    }

    /** Opens the picker at the province list. */
    public void show() {
        // Only the first show builds the views; later shows reuse the same dialog and adapter.
        if (dialog == null) {
            build();
        }
        province = null;
        city = null;
        // Always restarts at the province list, even if the last pick was left halfway.
        showLevel(0, BaseDBDao.getProvinces(activity));
        dialog.show();
    }

    private void build() {
        float density = activity.getResources().getDisplayMetrics().density;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(0xFF222222);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        // 14 dp is truncated to whole pixels here, not rounded.
        int pad = (int) (14 * density);
        titleView.setPadding(pad, pad, pad, pad);
        root.addView(titleView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ListView listView = new ListView(activity);
        // The adapter holds only names; items holds the Item objects in the same order.
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes items because showLevel fills the adapter from that list in
                // order.
                onPicked(items.get(position));
            }
        });
        // A fixed 360 dp height, so long lists scroll inside it.
        root.addView(listView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (360 * density)));

        dialog.setContentView(root, new ViewGroup.LayoutParams((int) (300 * density),
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void onPicked(Item item) {
        if (level == 0) {
            province = item;
            // The province's id keys the lookup of its cities.
            showLevel(1, BaseDBDao.getCitys(item.getId(), activity));
        } else if (level == 1) {
            city = item;
            List<Item> districts = BaseDBDao.getCountries(item.getId(), activity);
            // A city with no districts ends the pick at once with an empty detail address.
            if (districts.isEmpty()) {
                finish("");
            } else {
                showLevel(2, districts);
            }
        } else {
            finish(item.getName());
        }
    }

    private void finish(String district) {
        // Closes before calling the listener, so the listener may show the picker again.
        dialog.dismiss();
        if (listener != null) {
            listener.onAddressPicked(provinceAndCity(), district);
        }
    }

    private String provinceAndCity() {
        String name = province.getName();
        // Province A with city A gives A; province A with city B gives AB.
        return city.getName().equals(name) ? name : name + city.getName();
    }

    private void showLevel(int level, List<Item> items) {
        this.level = level;
        this.items = items;
        if (level == 0) {
            titleView.setText("选择省份");
        } else if (level == 1) {
            titleView.setText(province.getName() + " · 选择城市");
        } else {
            // Both province and city are set by now, since this level is reached only from a city
            // tap.
            titleView.setText(provinceAndCity() + " · 选择区县");
        }
        // The old names are cleared before the new level's names are added, then the list is
        // redrawn.
        adapter.clear();
        for (Item item : items) {
            adapter.add(item.getName());
        }
        adapter.notifyDataSetChanged();
    }
}
