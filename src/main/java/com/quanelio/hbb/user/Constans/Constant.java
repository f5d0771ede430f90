/*
 * Shared constants that other code reads by name, all public static final: the two server base
 * URLs, preference and MMKV key names, WeChat and map identifiers, the page size and the
 * attachType codes.
 */
package com.quanelio.hbb.user.Constans;

public class Constant {

    // 后台地址：指向本机上的后台替代服务（一个设置，换服务器时改这里），须以 "/" 结尾
    public static final String baseurl = "http://localhost:18080/";
    // 地图 WebService 地址：本机上的地图服务替代（同一个服务），须以 "/" 结尾
    public static final String MAPURL = "http://localhost:18080/";

    // SharedPreferences 文件名与键
    public static final String SP_FILE_NAME = "hbb_user";
    public static final String SP_TOKEN = "token";
    /**
     * Order context is stored and read under these key names, so a reader and a writer must use
     * the same constant or the stored value is not found.
     */
    public static final String ORDERSEQID = "orderSeqId";
    public static final String SHEETID = "sheetId";
    public static final String CARTYPE = "carType";
    public static final String ORDERSTATUS = "orderStatus";
    public static final String ISWORKORDER = "isWorkOrder";

    // MMKV 键
    public static final String PHONENUM = "phoneNum";
    public static final String PHONENAME = "phoneName";
    public static final String CUSTOMERSEQID = "customerSeqId";
    public static final String YSTK = "ystk";

    // 微信：APP_ID 与 WXAPPID 是同一个 id（占位值，非真实）
    public static final String WXAPPID = "wx0000000000000000";
    /**
     * APP_ID is defined as WXAPPID, so changing WXAPPID changes both.
     */
    public static final String APP_ID = WXAPPID;
    public static final String PARTNERID = "0000000000";

    // 地图 key、一键登录密钥（占位值，非真实）
    public static final String TXKEY = "TXKEY-PLACEHOLDER";
    public static final String AUTH_SECRET = "AUTH-SECRET-PLACEHOLDER";

    // 分页大小
    public static final int PAGESIZE = 10;

    // 附加费类型 attachType
    public static final String stand1 = "STAND1";
    public static final String other = "OTHER";
}
