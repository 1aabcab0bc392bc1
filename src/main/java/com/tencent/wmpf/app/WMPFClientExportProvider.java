/*
 * Exposes a content provider through which other apps query and change the host's collection
 * entries, keyed by appid. Both query and update lazily build the URI matcher from the app
 * context. They then hand the actual decision to a ProviderLogicDelegate set with
 * setLogicDelegate, and answer null or 0 when none is set. Only the TABLE_COLLECTION_OP path is
 * routed; insert, delete and getType do nothing.
 */
package com.tencent.wmpf.app;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.wmpf.cli.model.WxaItem;

public abstract class WMPFClientExportProvider extends ContentProvider {

    public static final String AUTHORITY_SUFFIX = ".WMPFClientExportProvider";

    /**
     * Set by the host and read on every query and update; it stays null until setLogicDelegate is
     * called.
     */
    private ProviderLogicDelegate mDelegate;

    public void setLogicDelegate(ProviderLogicDelegate delegate) {
        this.mDelegate = delegate;
    }

    public static interface ProviderConstants {

        static final String TABLE_COLLECTION_OP = "TABLE_COLLECTION_OP";
        public static final int ID_COLLECTION_OP = 1;
        public static interface Collection {
            static final String PROJECTION_RET_SUPPORT = "PROJECTION_RET_SUPPORT";
            /**
             * The column string differs from the constant's name, and query compares projection[0]
             * against this value, so callers must send the string itself.
             */
            static final String PROJECTION_RET_ADDED = "PROJECTION_RET_PROJECTION_RET_ADDED";

            static final String CONTENT_KEY_APPID = "CONTENT_KEY_APPID";
            static final String CONTENT_KEY_APP_NAME = "CONTENT_KEY_APP_NAME";
            static final String CONTENT_KEY_APP_ICON_URL = "CONTENT_KEY_APP_ICON_URL";
            static final String CONTENT_KEY_ADDED = "CONTENT_KEY_ADDED";
        }


    }

    /**
     * Maps each URI match code to its path segment; initMatcher registers every entry, so a table
     * added here is routed too.
     */
    private static final SparseArray<String> gMapTable2Id = new SparseArray<>();
    private static final UriMatcher gMatcher;
    private static boolean gMatcherInited = false;
    static {
        gMapTable2Id.put(ProviderConstants.ID_COLLECTION_OP, ProviderConstants.TABLE_COLLECTION_OP);

        gMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    }

    /**
     * Built lazily rather than in the static block because the authority needs the package name
     * from WMPFBoot.getAppContext, so WMPFBoot.init must have run before the first query or
     * update. Synchronized so concurrent calls register the URIs once. Example: package
     * com.example.app gives authority com.example.app.WMPFClientExportProvider, and the path
     * TABLE_COLLECTION_OP then matches code 1.
     */
    private static synchronized void initMatcher() {
        if(gMatcherInited){
            return;
        }
        gMatcherInited = true;

        Context context = WMPFBoot.getAppContext();
        String pkgName = context.getPackageName();
        String authority = pkgName + AUTHORITY_SUFFIX;
        for(int i=0; i<gMapTable2Id.size(); i++){
            // 注册路由表
            // content://<包名>.WMPFClientExportProvider/TABLE_COLLECTION_OP
            gMatcher.addURI(authority, gMapTable2Id.valueAt(i), gMapTable2Id.keyAt(i));
        }
    }


    /**
     * 根据uri对数据进行查询
     *
     * @param uri           表名
     * @param projection    字段集合，想要查询哪些字段
     * @param selection     sql的where语句
     * @param selectionArgs 判断语句中的？
     * @param sortOrder     排序语句
     */
    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        initMatcher();
        switch (gMatcher.match(uri)) {
            case ProviderConstants.ID_COLLECTION_OP:
                // PROJECTION_RET_SUPPORT
                // PROJECTION_RET_ADDED
                if(null == projection || projection.length <= 0){
                    return null;
                }
                switch (projection[0]){
                    case ProviderConstants.Collection.PROJECTION_RET_SUPPORT: {
                        if(null == mDelegate){
                            return null;
                        }

                        boolean support = mDelegate.isCustomCollectionSupport();

                        // The answer is a single-row, single-column cursor holding 1 for true and
                        // 0 for false, so a caller reads getInt(0).
                        MatrixCursor cursor = new MatrixCursor(new String[]{ProviderConstants.Collection.PROJECTION_RET_SUPPORT});
                        cursor.addRow(new Object[]{(support)? 1:0});
                        return cursor;
                    }
                    case ProviderConstants.Collection.PROJECTION_RET_ADDED: {
                        // PROJECTION_RET_PROJECTION_RET_ADDED
                        // SelectionArgs : <APPID> ["appid"]

                        if(null == selectionArgs || selectionArgs.length <= 0){
                            return null;
                        }
                        // The appid comes from the first selection argument; selection itself is
                        // never read.
                        String appId = selectionArgs[0];
                        if(TextUtils.isEmpty(appId)){
                            return null;
                        }

                        if(null == mDelegate){
                            return null;
                        }

                        boolean isAdded = mDelegate.isCollectionAddedByAppId(appId);

                        MatrixCursor cursor = new MatrixCursor(new String[]{ProviderConstants.Collection.PROJECTION_RET_ADDED});
                        cursor.addRow(new Object[]{(isAdded)? 1:0});
                        return cursor;
                    }
                    default:
                        return null;
                }
        }
        return null;
    }

    /**
     * 根据不同的uri返回不同type
     */
    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    /**
     * 插入数据
     *
     * @param uri    表名
     * @param values 值
     */
    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        // Inserts are not supported; collection changes go through update.
        return null;
    }

    /**
     * 删除数据
     *
     * @param uri           表名
     * @param selection     语句
     * @param selectionArgs 判断语句中的？
     */
    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    /**
     * 更新数据
     *
     * @param uri           表名
     * @param values        具体的值
     * @param selection     语句
     * @param selectionArgs 判断语句中的？
     */
    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        initMatcher();
        switch (gMatcher.match(uri)) {
            case ProviderConstants.ID_COLLECTION_OP:
                // CONTENT_KEY_APPID
                // CONTENT_KEY_ADDED
                if(null == values) {
                    return 0;
                }
                // Both the appid and the add/remove flag are required; without either, the update
                // counts zero rows.
                if(!values.containsKey(ProviderConstants.Collection.CONTENT_KEY_APPID)) {
                    return 0;
                }
                if(!values.containsKey(ProviderConstants.Collection.CONTENT_KEY_ADDED)) {
                    return 0;
                }
                String appId = values.getAsString(ProviderConstants.Collection.CONTENT_KEY_APPID);
                // Icon URL and name are optional; getAsString yields null when a key is absent,
                // and those nulls are copied into the item.
                String appIconUrl = values.getAsString(ProviderConstants.Collection.CONTENT_KEY_APP_ICON_URL);
                String appName = values.getAsString(ProviderConstants.Collection.CONTENT_KEY_APP_NAME);
                boolean toAdd = values.getAsBoolean(ProviderConstants.Collection.CONTENT_KEY_ADDED);

                boolean succ = false;
                // true adds the appid with a WxaItem built from the values; false removes it, and
                // the icon and name go unused.
                if(toAdd) {
                    WxaItem wxaItem = new WxaItem();

                    wxaItem.appId = appId;
                    wxaItem.appIconURL = appIconUrl;
                    wxaItem.appNickName = appName;

                    succ = (null != mDelegate)&&(mDelegate.onCollectionAddRequested(appId, wxaItem));
                } else {
                    succ = (null != mDelegate)&&(mDelegate.onCollectionRemoveRequested(appId));
                }
                // Reported as a row count: 1 when the delegate accepted the change, 0 when it
                // refused or no delegate is set.
                return (succ)? 1:0;
        }
        return 0;
    }

    /**
     * Implemented by the host app; query and update turn each boolean answer into a 1/0 cell or a
     * row count.
     */
    public static interface ProviderLogicDelegate {

        /**
         * 是否支持收藏能力
         */
        boolean isCustomCollectionSupport();

        /**
         * 判断收藏项是否存在
         */
        boolean isCollectionAddedByAppId(String appId);

        /**
         * 处理添加收藏的请求
         */
        boolean onCollectionAddRequested(String appId, WxaItem wxaItem);

        /**
         * 当删除收藏的请求
         */
        boolean onCollectionRemoveRequested(String appId);

    }
}
