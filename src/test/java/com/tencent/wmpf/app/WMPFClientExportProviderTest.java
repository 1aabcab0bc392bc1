/*
 * Drives the client's exported content provider through a ContentResolver and checks that queries
 * and updates on the collection table reach a map-backed delegate. The test registers a provider
 * subclass under the package name plus the authority suffix and attaches the delegate. It then
 * queries support and added state, adds an item and removes it twice.
 */
package com.tencent.wmpf.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.tencent.wmpf.Host;
import com.tencent.wmpf.app.WMPFClientExportProvider.ProviderConstants;
import com.tencent.wmpf.cli.model.WxaItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WMPFClientExportProviderTest {

    /** The library caller's part: a subclass of the provider and its delegate. */
    public static class CollectionProvider extends WMPFClientExportProvider {
        @Override
        public boolean onCreate() {
            return true;
        }
    }

    static class Collection implements WMPFClientExportProvider.ProviderLogicDelegate {
        final Map<String, WxaItem> items = new HashMap<>();

        @Override
        public boolean isCustomCollectionSupport() {
            return true;
        }

        @Override
        public boolean isCollectionAddedByAppId(String appId) {
            return items.containsKey(appId);
        }

        @Override
        public boolean onCollectionAddRequested(String appId, WxaItem wxaItem) {
            // Reports success only when the appId was not yet present; a repeated add replaces the
            // item but returns false.
            return items.put(appId, wxaItem) == null;
        }

        @Override
        public boolean onCollectionRemoveRequested(String appId) {
            // True only when an item was actually removed, so removing twice yields false the
            // second time.
            return items.remove(appId) != null;
        }
    }

    @Test
    public void queryAndUpdateReachTheDelegate() {
        Application app = Host.start();
        String authority = app.getPackageName() + WMPFClientExportProvider.AUTHORITY_SUFFIX;
        Collection collection = new Collection();
        // The delegate is set on the built provider instance, so the resolver's calls reach this
        // map.
        Robolectric.buildContentProvider(CollectionProvider.class).create(authority).get().setLogicDelegate(collection);
        ContentResolver resolver = app.getContentResolver();
        Uri uri = Uri.parse("content://" + authority + "/" + ProviderConstants.TABLE_COLLECTION_OP);

        // Support is read without selection arguments and comes back as 1 for true.
        assertEquals(1, queryInt(resolver, uri, ProviderConstants.Collection.PROJECTION_RET_SUPPORT, null));
        assertEquals(0, queryInt(resolver, uri, ProviderConstants.Collection.PROJECTION_RET_ADDED, "wxapp0007"));

        ContentValues add = new ContentValues();
        add.put(ProviderConstants.Collection.CONTENT_KEY_APPID, "wxapp0007");
        add.put(ProviderConstants.Collection.CONTENT_KEY_APP_NAME, "Seven");
        add.put(ProviderConstants.Collection.CONTENT_KEY_APP_ICON_URL, "https://example.com/7.png");
        add.put(ProviderConstants.Collection.CONTENT_KEY_ADDED, true);
        // ContentValues with added set to true turn into an add request carrying the name and icon
        // URL, counted as one updated row.
        assertEquals(1, resolver.update(uri, add, null, null));
        assertEquals("Seven", collection.items.get("wxapp0007").appNickName);
        assertEquals("https://example.com/7.png", collection.items.get("wxapp0007").appIconURL);
        assertEquals(1, queryInt(resolver, uri, ProviderConstants.Collection.PROJECTION_RET_ADDED, "wxapp0007"));
        // An empty appId and missing selection arguments both give a null cursor instead of a row.
        assertNull(resolver.query(uri, new String[]{ProviderConstants.Collection.PROJECTION_RET_ADDED}, null, new String[]{""}, null));
        assertNull(resolver.query(uri, new String[]{ProviderConstants.Collection.PROJECTION_RET_ADDED}, null, null, null));

        ContentValues remove = new ContentValues();
        remove.put(ProviderConstants.Collection.CONTENT_KEY_APPID, "wxapp0007");
        remove.put(ProviderConstants.Collection.CONTENT_KEY_ADDED, false);
        assertEquals(1, resolver.update(uri, remove, null, null));
        // The second removal finds nothing and reports zero rows.
        assertEquals(0, resolver.update(uri, remove, null, null));
        assertEquals(0, queryInt(resolver, uri, ProviderConstants.Collection.PROJECTION_RET_ADDED, "wxapp0007"));
    }

    private static int queryInt(ContentResolver resolver, Uri uri, String projection, String appId) {
        // The appId, when given, travels as the only selection argument, and try-with-resources
        // closes the cursor after the first column of the first row is read.
        try (Cursor cursor = resolver.query(uri, new String[]{projection}, null, appId == null ? null : new String[]{appId}, null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }
}
