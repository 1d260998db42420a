package cn.elbedor.zzkit.province;

import android.content.Context;

/**
 * 数据库存取的工具类
 */

public class GYMDatabase extends BaseDBManager {


    /**
     * 构造方法，提供初始化信息
     *
     * @param context       初始化的上下文
     * @param dbResourceNum 备用数据库资源的ID
     */
    public GYMDatabase(Context context, int dbResourceNum) {
        // dbResourceNum is the raw resource id of the backup database, passed unchanged to
        // BaseDBManager.
        super(context, dbResourceNum);
    }

}
