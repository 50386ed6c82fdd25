/*
 * Sends real requests through ApiRequest to the StubServer and records what JsonCallback delivers.
 * Params are signed by SignUtil.genParams after os and user_id are set, so the server can check
 * the sign and answer for that user; changing a param after signing breaks the sign. Also checks
 * that an HTTP error status and a stopped server both end in onError, and that
 * GetChildAc.getParentAc maps names to activity classes.
 */
package com.norvarex.dingdatacontact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.LanteTra.cWXOQxFX.InviteFriendEntryActivity;
import com.netease.nim.uikit.GetChildAc;
import com.netease.nim.uikit.rest.Host;
import com.netease.nim.uikit.rest.JsonCallback;
import com.netease.nim.uikit.rest.SignUtil;
import com.netease.nim.uikit.rest.entity.BaseBean;
import com.norvarex.dingdatacontact.Entity.IsSignBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import base.net.http.client.ApiRequest;
import okhttp3.Call;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    @Rule
    public final Backend backend = new Backend();

    /**
     * Records what a request delivered.
     */
    private static class Result<T> extends JsonCallback<T> {
        T response;
        Exception error;

        @Override
        public void onResponse(T response) {
            this.response = response;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            error = e;
        }

        /**
         * A request counts as done once either callback has stored something; get waits on this
         * through Backend.await.
         */
        boolean done() {
            return response != null || error != null;
        }
    }

    private static class SignResult extends Result<IsSignBean> {
    }

    private static class BaseResult extends Result<BaseBean> {
    }

    /**
     * Builds a GET with the given params, enqueues it with result as its callback, and returns
     * once done is true, failing after ten seconds.
     */
    private static <B, T extends Result<B>> T get(String url, Map<String, String> params, T result) {
        ApiRequest.getApi().url(url).params(params).build().enqueue(result);
        Backend.await(result::done);
        return result;
    }

    private static Map<String, String> signed(String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("os", "android");
        params.put("user_id", userId);
        // Signing comes last, after every param it must cover is in the map.
        SignUtil.genParams(params);
        return params;
    }

    @Test
    public void signedRequestsAnswerForTheNamedUser() {
        // From the StubServer's data, user 10001 answers issign "0" and 10002 answers "1", while
        // an unknown id gets CODE_NO_USER in the body rather than an error.
        assertEquals("0", get(Host.getApi_SignIsGlobalSign(), signed("10001"), new SignResult()).response.data.issign);
        assertEquals("1", get(Host.getApi_SignIsGlobalSign(), signed("10002"), new SignResult()).response.data.issign);
        assertEquals(StubServer.CODE_NO_USER, get(Host.getApi_SignIsGlobalSign(), signed("99999"), new SignResult()).response.getCode());
    }

    @Test
    public void aBadSignIsRefused() {
        Map<String, String> params = signed("10001");
        // The sign still covers 10001, so the changed user_id makes the server answer
        // CODE_BAD_SIGN with its message.
        params.put("user_id", "10002");
        BaseBean answer = get(Host.getApi_SignIsGlobalSign(), params, new BaseResult()).response;
        assertEquals(StubServer.CODE_BAD_SIGN, answer.getCode());
        assertEquals("签名错误", answer.msg);
    }

    @Test
    public void downServerOrAnErrorStatusEndsInOnError() {
        // An unserved path gives a 404 status delivered to onError with 404 in the message; with
        // the server stopped, the error is an IOException.
        assertTrue(get(Host.getApi_WalletDetail(), signed("10001"), new BaseResult()).error.getMessage().contains("404"));
        backend.server.stop();
        assertTrue(get(Host.getApi_Agreement(), signed("10001"), new BaseResult()).error instanceof java.io.IOException);
    }

    @Test
    public void getParentAcFindsTheRegisteredClassOrItsChild() {
        // InviteFriendActivity resolves to its registered InviteFriendEntryActivity,
        // AgreementActivity resolves to itself, and an unknown name resolves to null.
        assertEquals(InviteFriendEntryActivity.class, GetChildAc.getParentAc("InviteFriendActivity"));
        assertEquals(AgreementActivity.class, GetChildAc.getParentAc("AgreementActivity"));
        assertNull(GetChildAc.getParentAc("NoSuchActivity"));
    }
}
