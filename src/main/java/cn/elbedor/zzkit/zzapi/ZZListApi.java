/*
 * Adds paging to ZZApi. refresh resets to page 1 while loadMore keeps the current page, and both
 * wrap the caller's callback with updateProcess. The overridden request writes the page number and
 * page size into the parameter map. The wrapper advances page only when the subclass's isListOk
 * accepts the returned text, so a failed or rejected load requests the same page again.
 */
package cn.elbedor.zzkit.zzapi;

import android.content.Context;
import android.os.Handler;

import cn.elbedor.zzkit.ZZUtil;

import java.util.Map;

import org.json.JSONException;

/** 具备列表功能的接口类 */
public abstract class ZZListApi extends ZZApi {
    private Handler handler;

    protected int page = 1;

    /**
     * True after refresh and false after loadMore; isUpdate exposes it to callbacks.
     */
    boolean update = true;

    private int pageSize = 10;

    /**默认页数和个数的关键字 */
    private String keyNo = "page";

    private String keySize = "rows";

    ZZApiResult process;

    /** 返回数据有效时页码加一 */
    protected abstract boolean isListOk(String str);

    public boolean isUpdate() {
        return update;
    }

    public void refresh(Context context, Map<String, String> map, ZZApiResult process) {
        page = 1;
        update = true;
        request(context, map, updateProcess(process));
    }

    public void loadMore(Context context, Map<String, String> map, ZZApiResult process) {
        update = false;
        request(context, map, updateProcess(process));
    }

    @Override
    public void request(Context context, Map<String, String> map, ZZApiResult process) {
        // 加入页码和每页个数参数
        map.put(keyNo, String.valueOf(page));
        // The caller's map is modified, so it must be mutable; with the default keys on page 3 it
        // gains page=3 and rows=10.
        map.put(keySize, String.valueOf(pageSize));
        ZZUtil.log(keyNo + " = " + page);
        super.request(context, map, process);
    }

    /**
     * 包装回调，成功且列表有效时页码加一
     *
     * @return
     */
    public ZZApiResult updateProcess(final ZZApiResult process) {
        // Stored in the field as well as returned; each call replaces the previous wrapper.
        this.process = new ZZApiResult() {

            @Override
            public void failed(int code, String info) {

                if (process != null) {
                    process.failed(code, info);
                }
            }

            @Override
            public void succeed(String msg, String info) throws JSONException {
                if (isListOk(info)) {
                    // page moves on before the caller's succeed runs, so inside that callback page
                    // already names the next page.
                    page++;
                }

                if (process != null) {
                    process.succeed(msg, info);
                }
            }
        };
        return this.process;
    }

    public void setPageKeyNo(String key) {
        keyNo = key;
    }

    public void setPageKeySize(String keySize) {
        this.keySize = keySize;
    }

    /** 每页个数 */
    public void setPageSize(int no) {
        pageSize = no;
    }

}
