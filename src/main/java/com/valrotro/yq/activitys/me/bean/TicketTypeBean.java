package com.valrotro.yq.activitys.me.bean;

/**
 * A coupon or task category. taskType (1 = selected) and upOrDown are screen state.
 * The code never reads img, parentid, ordernum or remark; it only passes them to the long constructor.
 */
public class TicketTypeBean {
    private int id;
    private String img;
    private String name;
    private int parentid;
    private int ordernum;
    private String remark;
    private int taskType;
    private boolean upOrDown;

    public TicketTypeBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public TicketTypeBean(int id, String img, String name, int parentid, int ordernum, String remark, int taskType) {
        this.id = id;
        this.img = img;
        this.name = name;
        this.parentid = parentid;
        this.ordernum = ordernum;
        this.remark = remark;
        this.taskType = taskType;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public boolean isUpOrDown() {
        return upOrDown;
    }

    public void setUpOrDown(boolean upOrDown) {
        this.upOrDown = upOrDown;
    }
}
