/*
 * Supplies the views for a drop-down filter menu, one per title: menu 1 is a two-level list, and
 * every other menu is a single list, with menu 0 showing names with counts and menu 2 a fixed set
 * of sort options. In menu 1 the left rows are a distance group, a recommended-area group and one
 * row per entry of the second data list. Item clicks write the chosen names and positions into the
 * shared FilterUrl instance and then report them to the OnFilterDoneListener. The fields first,
 * second, cityShop and list hold data that the view builders and the later setters both read,
 * while firstPosition, firstName and firstNum carry the last left-row click of menu 1 into
 * right-side counts and rebuilt left lists. The setters push data into adapters that exist only
 * after getView has built the matching menu, so they must be called afterwards.
 */
package com.valrotro.yq.activitys.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import cn.elbedor.zzkit.ZZUtil;
import cn.elbedor.zzkit.province.BaseDBDao;
import cn.elbedor.zzkit.province.Item;

import com.baiiu.filter.adapter.MenuAdapter;
import com.baiiu.filter.adapter.SimpleTextAdapter;
import com.baiiu.filter.adapter.SimpleTextAdapter2;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.baiiu.filter.interfaces.OnFilterItemClickListener;
import com.baiiu.filter.typeview.DoubleListView;
import com.baiiu.filter.typeview.SingleListView;
import com.baiiu.filter.util.CommonUtil;
import com.baiiu.filter.util.UIUtil;
import com.baiiu.filter.view.FilterCheckedTextView;
import com.valrotro.yq.R;
import com.valrotro.yq.activitys.home.bean.ChildAddressBean;
import com.valrotro.yq.activitys.home.bean.CityShopBean;
import com.valrotro.yq.activitys.home.bean.FilterType;
import com.valrotro.yq.activitys.home.bean.FilterUrl;
import com.valrotro.yq.activitys.home.bean.ShopBean;

import java.util.ArrayList;
import java.util.List;

public class DropMenuAdapter implements MenuAdapter {
    private final Context mContext;

    private OnFilterDoneListener onFilterDoneListener;
    private String[] titles;
    /**
     * Backs menu 0, and after menu 2 is built it holds the sort options instead; it starts as an
     * empty list so constructors that omit it still leave a list to insert into.
     */
    List<ShopBean> first = new ArrayList<>();
    /**
     * Right-side list last built by setCityShopList; the right-click handler resolves indices
     * against it.
     */
    List<ShopBean> list = new ArrayList<>();
    /**
     * Source rows for the left side of menu 1, placed after the two fixed rows.
     */
    List<ChildAddressBean.RowsBean> second = new ArrayList<>();
    /**
     * Stays null until setCityShopList runs; while it is null or empty, getListFilter gives the
     * left rows no children.
     */
    List<CityShopBean.DataBean> cityShop;
    /**
     * Name and child count of the last clicked left row, used for the single child of the
     * recommended-area row whenever the left list is rebuilt; firstNum keeps its old value when
     * the clicked row has no child list.
     */
    String firstName;
    int firstNum = 0;

    /**
     * With this constructor, menus 0 and 1 start with empty data until setDataList supplies it.
     */
    public DropMenuAdapter(Context mContext, String[] titles, OnFilterDoneListener onFilterDoneListener) {
        this.onFilterDoneListener = onFilterDoneListener;
        this.mContext = mContext;
        this.titles = titles;
    }


    public DropMenuAdapter(Context mContext, String[] titles, OnFilterDoneListener onFilterDoneListener, List<ShopBean> first) {
        this.onFilterDoneListener = onFilterDoneListener;
        this.mContext = mContext;
        this.titles = titles;
        this.first = first;
    }

    public DropMenuAdapter(Context mContext, String[] titles, OnFilterDoneListener onFilterDoneListener, List<ShopBean> first, List<ChildAddressBean.RowsBean> second) {
        this.onFilterDoneListener = onFilterDoneListener;
        this.mContext = mContext;
        this.titles = titles;
        this.first = first;
        this.second = second;
    }

    /**
     * Refreshes menu 0 and the left side of menu 1; adapter2 and adapterleft are only assigned
     * once getView has built menus 0 and 1, so calling this earlier throws a NullPointerException.
     */
    public void setDataList(List<ShopBean> first, List<ChildAddressBean.RowsBean> second) {
        this.first = first;
        this.second = second;

        setFirstShopList(first);
        setOneTwoDate();
    }

    /**
     * Views and adapters are kept in fields so the setters can refresh them; each stays null until
     * getView builds its menu.
     */
    SingleListView<ShopBean> singleListView;
    DoubleListView<FilterType, ShopBean> comTypeDoubleListView;
    SimpleTextAdapter<FilterType> adapterleft;
    SimpleTextAdapter2<ShopBean> adapter2;

    /**
     * Null or empty input becomes a fresh list holding only the summary row.
     */
    public void setFirstShopList(List<ShopBean> first) {
        if (CommonUtil.isEmpty(first)) {
            this.first = new ArrayList<>();
        } else {
            this.first = first;
        }
        ShopBean shopBean = new ShopBean();
        shopBean.setName("全部分类");
        shopBean.setShopnum(0);
        // The leading summary row is inserted into the passed list itself, so the caller's list
        // gains it too, once: a list passed again already starts with it. Its count here is fixed
        // at 0, unlike the summed count used when menu 0 is first built.
        if (this.first.isEmpty() || !"全部分类".equals(this.first.get(0).getName())) {
            this.first.add(0, shopBean);
        }
        ZZUtil.log("222222222222222222222222222");
        adapter2.setList(this.first);
    }

    /**
     * Example: with isShowAll and two entries counting 3 and 5, list becomes the "全部" row with 8
     * followed by the two entries with 3 and 5; without it, only the two entries.
     */
    public void setCityShopList(List<CityShopBean.DataBean> cityShop, boolean isShowAll) {
        this.cityShop = cityShop;
        list = new ArrayList<>();
        ZZUtil.log("-----------------》" + isShowAll);
        if (isShowAll) {
            ZZUtil.log("当前是" + isShowAll);
            // Runs one extra pass for the leading row, so entry i-1 fills list position i.
            for (int i = 0; i < cityShop.size() + 1; i++) {
                ShopBean shopBean = new ShopBean();
                if (i == 0) {
                    shopBean.setName("全部");
                    shopBean.setShopnum(getAllnum(cityShop));
                    list.add(shopBean);
                } else {
                    shopBean.setName(cityShop.get(i - 1).getName());
                    shopBean.setShopnum(cityShop.get(i - 1).getShopnum());
                    list.add(shopBean);
                }

            }
        } else {
            ZZUtil.log("当前否" + isShowAll);
            for (int i = 0; i < cityShop.size(); i++) {
                ShopBean shopBean = new ShopBean();
                shopBean.setName(cityShop.get(i).getName());
                shopBean.setShopnum(cityShop.get(i).getShopnum());
                list.add(shopBean);
            }
        }
        // Replaces the right side whatever left row is selected, preselecting its first row; it
        // needs menu 1 to have been built.
        comTypeDoubleListView.setRightList(list, 0);
    }

    /**
     * Sums shopnum over all entries; an empty list gives 0.
     */
    private int getAllnum(List<CityShopBean.DataBean> cityShop) {
        int num = 0;
        for (int i = 0; i < cityShop.size(); i++) {
            num += cityShop.get(i).getShopnum();
        }
        return num;
    }

    /**
     * Same sum as getAllnum, over ShopBean rows.
     */
    private int getFirstAllNum(List<ShopBean> cityShop) {
        int num = 0;
        for (int i = 0; i < cityShop.size(); i++) {
            num += cityShop.get(i).getShopnum();
        }
        return num;
    }

    @Override
    public int getMenuCount() {
        return titles.length;
    }

    @Override
    public String getMenuTitle(int position) {
        return titles[position];
    }

    /**
     * Menu 3 may extend to the bottom edge; every other menu leaves a 140 dp margin.
     */
    @Override
    public int getBottomMargin(int position) {
        return position == 3 ? 0 : UIUtil.dp(mContext, 140);
    }

    /**
     * Only position 1 gets the two-level list; any other position gets a single list.
     */
    @Override
    public View getView(int position, FrameLayout parentContainer) {
        View view = null;

        switch (position) {
            case 1:
                view = createDoubleListView(1);
                break;
            default:
                view = createSingleListView(position);
                break;
        }
        return view;
    }

    /**
     * Each call creates a new SingleListView and overwrites the singleListView field with it.
     */
    private View createSingleListView(final int titlePosition) {
        singleListView = new SingleListView<ShopBean>(mContext);
        if (titlePosition == 0) {
            // Kept in adapter2 so setFirstShopList can later swap in a new list for menu 0.
            adapter2 = new SimpleTextAdapter2<ShopBean>(null, mContext) {
                @Override
                public String provideText(ShopBean string) {
                    return string.getName();
                }

                @Override
                public String provideTextNum(ShopBean shopBean) {
                    return shopBean.getShopnum() + "";
                }

                @Override
                protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                    int padding = UIUtil.dp(mContext, 15);
                    checkedTextView.setPadding(padding, padding, padding, padding);

                }
            };
            // The item's name goes into both singleListPosition and positionTitle and its index
            // into position before the listener is told.
            singleListView.adapter(adapter2).onItemClick(new OnFilterItemClickListener<ShopBean>() {
                @Override
                public void onItemClick(int position, ShopBean item) {
                    FilterUrl.instance().singleListPosition = item.getName();
                    FilterUrl.instance().position = position;
                    FilterUrl.instance().positionTitle = item.getName();
                    onFilterDone(titlePosition, position, item.getName());
                }
            });
        } else {
            // Menus other than 0 show names only, without counts.
            singleListView.adapter(new SimpleTextAdapter<ShopBean>(null, mContext) {
                @Override
                public String provideText(ShopBean string) {
                    return string.getName();
                }

                @Override
                protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                    int padding = UIUtil.dp(mContext, 15);
                    checkedTextView.setPadding(padding, padding, padding, padding);

                }
            }).onItemClick(new OnFilterItemClickListener<ShopBean>() {
                @Override
                public void onItemClick(int position, ShopBean item) {
                    FilterUrl.instance().singleListPosition = item.getName();
                    FilterUrl.instance().position = position;
                    FilterUrl.instance().positionTitle = item.getName();
                    onFilterDone(titlePosition, position, item.getName());
                }
            });
        }
        // Example for menu 0: rows counting 2 and 4 get a leading "全部分类" row with 6. Menu 2
        // replaces first with the sort options, and menu 3 shows first as it currently stands.
        switch (titlePosition) {
            case 0:
                ShopBean shopBean = new ShopBean();
                shopBean.setName("全部分类");
                shopBean.setShopnum(getFirstAllNum(first));
                first.add(0, shopBean);
                break;
            case 2:
                first = getListByArray(thread);
                break;
            case 3:

                break;
        }

        // The first row of whichever list was chosen starts selected.
        singleListView.setList(first, 0);
        return singleListView;
    }

    /**
     * Labels of the menu 2 sort options, in display order.
     */
    private static final String[] thread = {"离我最近", "好评优先", "人气最高", "人均最低", "人均最高"};

    /**
     * Builds one bean per label, setting only its name.
     */
    private List<ShopBean> getListByArray(String[] threads) {
        List<ShopBean> filterTypes = new ArrayList<>();
        for (int i = 0; i < threads.length; i++) {
            ShopBean filterType = new ShopBean();
            filterType.setName(threads[i]);
            filterTypes.add(filterType);
        }
        return filterTypes;
    }

    /**
     * Index of the last clicked left row in menu 1. Its initial 0 makes the first build show the
     * distance children, and the right adapter reads it when choosing counts.
     */
    int firstPosition = 0;

    private View createDoubleListView(final int titlePosition) {
        comTypeDoubleListView = new DoubleListView<FilterType, ShopBean>(mContext);

        // Kept in adapterleft so setOneTwoDate can replace the left rows.
        adapterleft = new SimpleTextAdapter<FilterType>(null, mContext) {
            @Override
            public String provideText(FilterType filterType) {
                return filterType.desc;
            }

            @Override
            protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                int padding = UIUtil.dp(mContext, 15);
                checkedTextView.setPadding(UIUtil.dp(mContext, 44), padding, padding, padding);
            }

        };
        comTypeDoubleListView.leftAdapter(adapterleft).rightAdapter(new SimpleTextAdapter2<ShopBean>(null, mContext) {
            @Override
            public String provideText(ShopBean shopBean) {
                return shopBean.getName();
            }

            @Override
            public String provideTextNum(ShopBean shopBean) {
                // Shows -1 while the distance row is selected, because getNearData sets only names
                // on those beans.
                return (firstPosition == 0 ? -1 : shopBean.getShopnum()) + "";
            }

            @Override
            protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                checkedTextView.setPadding(UIUtil.dp(mContext, 30), UIUtil.dp(mContext, 15), UIUtil.dp(mContext, 15), UIUtil.dp(mContext, 15));
                checkedTextView.setBackgroundResource(android.R.color.white);
            }
        }).onLeftItemClickListener(new DoubleListView.OnLeftItemClickListener<FilterType, ShopBean>() {
            // Records the click before returning the children. firstOnclick is called without a
            // null check, so setFirstOnclick must run before the user taps a left row.
            @Override
            public List<ShopBean> provideRightList(FilterType item, int position) {
                firstName = item.getDesc();
                firstPosition = position;
                if (item.getChild() != null) {
                    firstNum = item.getChild().size();
                }
                firstOnclick.onClick(position);

                List<ShopBean> child = item.child;
                // A row without children commits the left choice alone, with an empty right value;
                // child is still returned and may be null.
                if (CommonUtil.isEmpty(child)) {
                    FilterUrl.instance().doubleListLeft = item.desc;
                    FilterUrl.instance().doubleListRight = "";
                    FilterUrl.instance().position = 1;
                    FilterUrl.instance().positionTitle = item.desc;
                }
                return child;
            }
        }).onRightItemClickListener(new DoubleListView.OnRightItemClickListener<FilterType, ShopBean>() {
            @Override
            public void onRightItemClick(FilterType item, int firstPosition, ShopBean bean) {
                ZZUtil.log("当前点击了-----------》》");
                FilterUrl.instance().doubleListLeft = item.desc;
                FilterUrl.instance().doubleListRight = bean.getName();
                FilterUrl.instance().position = 1;
                FilterUrl.instance().positionTitle = bean.getName();

                if (firstPosition > 0) {
                    // Past the distance row the right list is the one setCityShopList showed, so
                    // the index is looked up in list; the distance row's index is in its own
                    // children. indexOf gives -1 when the bean is absent.
                    onFilterDone(titlePosition, firstPosition, item.desc, list.indexOf(bean), bean.getName());
                } else {
                    // The distance row's index is found in its own children.
                    onFilterDone(titlePosition, firstPosition, item.desc, item.child.indexOf(bean), bean.getName());
                }

            }
        });

        // Example: with three rows in second, they end up at left positions 2 to 4 after the two
        // fixed rows are inserted at 0 and 1.
        List<FilterType> leftList = getListFilter(second);

        FilterType filterType = new FilterType();
        filterType.desc = "附近";
        // Fills the distance row's children with the five distance options.
        getNearData(filterType);

        FilterType filterType1 = new FilterType();
        filterType1.desc = "推荐商圈";
        List<ShopBean> firstCity1 = new ArrayList<>();
        ShopBean shopBean1 = new ShopBean();
        shopBean1.setName(firstName);
        shopBean1.setOnum(firstNum);
        firstCity1.add(shopBean1);
        filterType1.child = firstCity1;

        leftList.add(0, filterType);
        leftList.add(1, filterType1);
        comTypeDoubleListView.setLeftList(leftList, 0);
        // Shows the children of the row at firstPosition, the distance options on a first build,
        // with the first one selected.
        comTypeDoubleListView.setRightList(leftList.get(firstPosition).child, 0);

        comTypeDoubleListView.getLeftListView().setBackgroundColor(mContext.getResources().getColor(R.color.b_c_fafafa));
        return comTypeDoubleListView;
    }

    /**
     * Rebuilds the same left list as createDoubleListView but pushes it only into the left
     * adapter, leaving the right side untouched; adapterleft must already exist.
     */
    private void setOneTwoDate() {
        List<FilterType> leftList = getListFilter(second);

        FilterType filterType = new FilterType();
        filterType.desc = "附近";
        getNearData(filterType);

        FilterType filterType1 = new FilterType();
        filterType1.desc = "推荐商圈";
        List<ShopBean> firstCity1 = new ArrayList<>();
        ShopBean shopBean1 = new ShopBean();
        shopBean1.setName(firstName);
        shopBean1.setOnum(firstNum);
        firstCity1.add(shopBean1);
        filterType1.child = firstCity1;

        leftList.add(0, filterType);
        leftList.add(1, filterType1);
        adapterleft.setList(leftList);
    }


    /**
     * Every distance option carries a name only, with no count set.
     */
    private void getNearData(FilterType cityType) {
        String[] str = {"5km", "10km", "15km", "20km", "全城"};
        List<ShopBean> firstCity = new ArrayList<>();
        for (int i = 0; i < str.length; i++) {
            ShopBean shopBean = new ShopBean();
            shopBean.setName(str[i]);
            firstCity.add(shopBean);
        }
        cityType.child = firstCity;
    }

    /**
     * Example: three rows in childlits and two in cityShop give rows 0 and 1 a shared child list
     * that ends with both cityShop entries, while row 2 keeps no children; null childlits gives an
     * empty result.
     */
    private List<FilterType> getListFilter(List<ChildAddressBean.RowsBean> childlits) {
        List<FilterType> filterTypes = new ArrayList<>();
        List<ChildAddressBean.RowsBean> cityType = childlits;

        List<ShopBean> firstCity = new ArrayList<>();
        if (cityType != null) {
            for (int i = 0; i < cityType.size(); i++) {
                FilterType filterType = new FilterType();
                filterType.desc = cityType.get(i).getName();
                // Every row that gets children points to the same firstCity list, which gains one
                // entry per row of childlits while cityShop, read at the same index i, has one.
                if (!CommonUtil.isEmpty(cityShop) && i < cityShop.size()) {
                    ShopBean shopBean = new ShopBean();
                    shopBean.setName(cityShop.get(i).getName());
                    shopBean.setShopnum(cityShop.get(i).getShopnum());
                    firstCity.add(shopBean);
                    filterType.child = firstCity;
                }
                filterTypes.add(filterType);
            }
        }
        return filterTypes;
    }


    /**
     * Exactly one city means that city's counties are listed; otherwise the province's city names
     * are listed, and no cities gives an empty list.
     */
    private List<String> getList(String pId) {
        List<Item> citys = BaseDBDao.getCitys(pId, mContext);
        List<String> list = new ArrayList<>();
        if (citys.size() == 1) {//如果city数量为1,默认加载第一个city对应的区县列表数据
            String cityId = citys.get(0).getId();
            List<Item> areas = BaseDBDao.getCountries(cityId, mContext);
            for (Item item : areas) {
                list.add(item.getName());
            }
        } else {//加载省份对应的城市列表
            for (Item item : citys) {
                list.add(item.getName());
            }
        }
        return list;
    }


    /**
     * With no listener set, a click only updates FilterUrl.
     */
    private void onFilterDone(int position, int position1, String positionTitle) {
        if (onFilterDoneListener != null)
            onFilterDoneListener.onSingleFilterDone(position, position1, positionTitle);
    }

    /**
     * Like the single version, this does nothing beyond FilterUrl when no listener is set.
     */
    private void onFilterDone(int menuPosition, int leftPosition, String leftPositionTitle, int rightPosition, String rightPositionTitle) {
        if (onFilterDoneListener != null)
            onFilterDoneListener.onDoubleFilterDone(
                    menuPosition, leftPosition, leftPositionTitle,
                    rightPosition, rightPositionTitle);
    }

    public void setFirstOnclick(FirstOnclick firstOnclick) {
        this.firstOnclick = firstOnclick;
    }

    /**
     * Receives the index of the tapped left row in menu 1, before that row's right list is
     * returned.
     */
    public interface FirstOnclick {
        void onClick(int position);
    }

    public FirstOnclick firstOnclick;
}
