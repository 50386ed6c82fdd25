package dravoRo.EWjiHUaNlBoSoerGooux.rGwC1YPCQdQxcnqsX9dd.rGwC1YPCQdQxcnqsX9dd;

import dravoRo.EWjiHUaNlBoSoerGooux.rGwC1YPCQdQxcnqsX9dd.rGwC1YPCQdQxcnqsX9dd.hQ9sMNjaGKYDoNyx36FQ.u6b17u852cu8676u73dfu626du5a79u9d8du50a3u5221u5412u84e5;

/**
 * Entry to the GET request builder.
 */
public class u5a5cu8002 {

    public static u6b17u852cu8676u73dfu626du5a79u9d8du50a3u5221u5412u84e5 躀饦瓲瀖瀦儐偟鉖磐嗉卓泯() {
        return new u6b17u852cu8676u73dfu626du5a79u9d8du50a3u5221u5412u84e5();
    }
}
