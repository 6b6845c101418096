/*
 * Wraps a list of LinshiLiuchengBean RowsBean items; setList stores the given reference without
 * copying it, so getList returns that same list.
 */
package com.nornelix.lawfirms.bean;

import java.util.List;

public class RxbusSelectLiuListBean {
    private List<LinshiLiuchengBean.ResultBean.RowsBean> list;

    public List<LinshiLiuchengBean.ResultBean.RowsBean> getList() {
        return list;
    }

    public void setList(List<LinshiLiuchengBean.ResultBean.RowsBean> list) {
        this.list = list;
    }
}
