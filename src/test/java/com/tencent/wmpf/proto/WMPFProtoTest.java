/*
 * Exercises the generated protobuf messages in three ways. A request makes a full round trip
 * through bytes and through a Parcel. A response lacking its required base response is refused
 * both when writing and when parsing. Bytes of one message type are parsed as another, and the
 * fields the target does not declare are skipped.
 */
package com.tencent.wmpf.proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.tencent.wmpf.cli.task.pb.WMPFBaseRequestHelper;

import net.jarlehansen.protobuf.UninitializedMessageException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WMPFProtoTest {

    @Test
    public void aRequestWithItsBaseRequestSurvivesBytesAndParcel() throws Exception {
        WMPFAuthorizeRequest request = new WMPFAuthorizeRequest();
        // The clientVersion asserted later is whatever checked() sets; the test itself never sets
        // it.
        request.baseRequest = WMPFBaseRequestHelper.checked();
        request.baseRequest.clientApplicationId = "com.example.client";
        request.baseRequest.invokeTimestamp = 1234567890123L;
        request.appId = "wx0123456789";
        request.scope = "snsapi_userinfo";
        request.needOauthCode = true;

        WMPFAuthorizeRequest parsed = new WMPFAuthorizeRequest();
        parsed.parseFrom(request.toByteArray());
        assertAuthorizeRequest(parsed);

        Parcel parcel = Parcel.obtain();
        request.writeToParcel(parcel, 0);
        // Rewound so the CREATOR reads from the start of what was just written.
        parcel.setDataPosition(0);
        assertAuthorizeRequest(WMPFAuthorizeRequest.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }

    private static void assertAuthorizeRequest(WMPFAuthorizeRequest parsed) {
        assertEquals(671095856, parsed.baseRequest.clientVersion);
        assertEquals("com.example.client", parsed.baseRequest.clientApplicationId);
        assertEquals(1234567890123L, parsed.baseRequest.invokeTimestamp);
        assertEquals("wx0123456789", parsed.appId);
        assertEquals("snsapi_userinfo", parsed.scope);
        // ticket is never set, so both decoders must leave it null.
        assertEquals(null, parsed.ticket);
        assertTrue(parsed.needOauthCode);
    }

    @Test
    public void aResponseWithoutItsRequiredBaseResponseIsRefused() throws Exception {
        WMPFAuthorizeResponse response = new WMPFAuthorizeResponse();
        response.oauthCode = "code";
        assertThrows(UninitializedMessageException.class, response::toByteArray);

        // Bytes that hold field 2 alone.
        WMPFPushTokenRequest carrier = new WMPFPushTokenRequest();
        carrier.appId = "code";
        byte[] withoutBase = carrier.toByteArray();
        // The bytes lack the base response, so parsing must fail just as writing did.
        assertThrows(UninitializedMessageException.class, () -> new WMPFAuthorizeResponse().parseFrom(withoutBase));
    }

    @Test
    public void unknownFieldsAreSkipped() throws Exception {
        WMPFAuthorizeRequest request = new WMPFAuthorizeRequest();
        request.baseRequest = WMPFBaseRequestHelper.checked();
        request.runtimeCode = "rc";
        request.appId = "wxapp";
        WMPFPreloadRuntimeRequest parsed = new WMPFPreloadRuntimeRequest();
        // runtimeCode is carried under the field number that WMPFPreloadRuntimeRequest reads as
        // appId, so parsed.appId becomes "rc". Fields the target does not declare must not break
        // the parse.
        parsed.parseFrom(request.toByteArray());
        assertEquals(671095856, parsed.baseRequest.clientVersion);
        assertEquals("rc", parsed.appId);
        // Equal bytes show the nested base request came through unchanged.
        assertArrayEquals(request.baseRequest.toByteArray(), parsed.baseRequest.toByteArray());
    }
}
