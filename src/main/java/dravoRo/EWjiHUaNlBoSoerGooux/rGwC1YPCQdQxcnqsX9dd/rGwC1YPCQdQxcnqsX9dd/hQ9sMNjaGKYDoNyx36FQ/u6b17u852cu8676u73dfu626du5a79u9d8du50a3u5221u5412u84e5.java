package dravoRo.EWjiHUaNlBoSoerGooux.rGwC1YPCQdQxcnqsX9dd.rGwC1YPCQdQxcnqsX9dd.hQ9sMNjaGKYDoNyx36FQ;

import com.netease.nim.uikit.rest.JsonCallback;

import java.util.Map;

import base.net.http.client.ApiRequest;

/**
 * GET request builder: url, parameters, build, enqueue; hands each step on to ApiRequest.
 */
public class u6b17u852cu8676u73dfu626du5a79u9d8du50a3u5221u5412u84e5 {

    private final ApiRequest request = ApiRequest.getApi();

    public u6b17u852cu8676u73dfu626du5a79u9d8du50a3u5221u5412u84e5 螻顎倩氌欫(String url) {
        request.url(url);
        return this;
    }

    public u6b17u852cu8676u73dfu626du5a79u9d8du50a3u5221u5412u84e5 婜耂(Map<String, String> params) {
        request.params(params);
        return this;
    }

    public u6b17u852cu8676u73dfu626du5a79u9d8du50a3u5221u5412u84e5 澿涂谿蘕() {
        request.getValue();
        return this;
    }

    public <T> void 镮隼魙濳薈鹺(JsonCallback<T> callback) {
        request.enqueue(callback);
    }
}
