/*
 * Shows a person's hobby tags through BaseQuickAdapter, writing each hobby's tag name onto the
 * FancyButton tv_aihao in its row.
 */
package com.valrotro.yq.activitys.me.adapter;

import android.support.annotation.Nullable;

import cn.elbedor.ui.view.FancyButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrotro.yq.R;
import com.valrotro.yq.activitys.me.bean.PersonaBean;

import java.util.List;

public class UserHomeAihaoAdapter extends BaseQuickAdapter<PersonaBean.DataBean.HobbyBean,BaseViewHolder> {


    public UserHomeAihaoAdapter(int layoutResId, @Nullable List<PersonaBean.DataBean.HobbyBean> data) {
        super(layoutResId, data);
    }

    public UserHomeAihaoAdapter(@Nullable List<PersonaBean.DataBean.HobbyBean> data) {
        super(data);
    }

    /**
     * The no-argument form fixes the row layout to item_user_home_aihao, while the others leave
     * the layout to the caller or to BaseQuickAdapter.
     */
    public UserHomeAihaoAdapter() {
        super(R.layout.item_user_home_aihao);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonaBean.DataBean.HobbyBean item) {
        FancyButton aihao = helper.getView(R.id.tv_aihao);
        aihao.setText(item.getTagname());
    }
}
