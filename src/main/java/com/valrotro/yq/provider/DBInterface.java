/*
 * Contract for a local store of HomeMerchartBean.RowsBean records keyed by an int id, with
 * single-record writes, paged reads and a count; DBHelper implements it over SQLite.
 */
package com.valrotro.yq.provider;

import com.valrotro.yq.activitys.home.bean.HomeMerchartBean;

import java.util.List;

public interface DBInterface {
    public void add(HomeMerchartBean.RowsBean person);
    public void delete(int nid);
    public void deleteALL();
    public void update(HomeMerchartBean.RowsBean person);
    public HomeMerchartBean.RowsBean find (int nid);
    public List<HomeMerchartBean.RowsBean> paging (int offset, int maxResult);
    public long getCount();
    public void transferAmount(HomeMerchartBean.RowsBean personFrom,HomeMerchartBean.RowsBean personTo, int amount);
}
