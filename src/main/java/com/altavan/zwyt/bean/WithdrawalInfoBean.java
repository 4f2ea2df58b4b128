/*
 * Holds one page as the list under data, in the order the reply gives it.
 */
package com.altavan.zwyt.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of balance or withdrawal records.
 */
public class WithdrawalInfoBean implements Serializable {
    private List<WithdrawalInfoListBean> data;

    public List<WithdrawalInfoListBean> getData() {
        return data;
    }
}
