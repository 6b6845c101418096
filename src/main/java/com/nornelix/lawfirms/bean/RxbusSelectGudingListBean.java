/*
 * Wraps a list of GudingLiuchengBean AccessBean items; setList keeps the caller's reference, so
 * later changes to that list show through getList.
 */
package com.nornelix.lawfirms.bean;

import java.util.List;

public class RxbusSelectGudingListBean {

    private List<GudingLiuchengBean.ResultBean.ListBean.AccessBean> list;

    public List<GudingLiuchengBean.ResultBean.ListBean.AccessBean> getList() {
        return list;
    }

    public void setList(List<GudingLiuchengBean.ResultBean.ListBean.AccessBean> list) {
        this.list = list;
    }
}
