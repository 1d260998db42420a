/*
 * One ledger row: a balance and an amount as Strings, a creation time as a long, and an int type
 * flag.
 */
package com.valrotro.yq.activitys.me.bean;

/**
 * One capital flow entry; btype 0 = expense, otherwise income.
 */
public class CashDetailBean {
    private String balance;
    private String money;
    private long createtime;
    private int btype;

    public String getBalance() {
        return balance;
    }

    public String getMoney() {
        return money;
    }

    public long getCreatetime() {
        return createtime;
    }

    public int getBtype() {
        return btype;
    }
}
