/*
 * Shows a usage agreement fetched from the server. onCreate binds the title and content views and
 * wires the back button to finish the activity, then calls loadAgreement. That method sends a
 * signed request and fills the two views from the response's data. The static getters let the
 * anonymous callback reach the views.
 */
package com.norvarex.dingdatacontact;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvarex.dingdatacontact.Entity.AgreementBean;
import dravoRo.sxtzrEDljpweMS3FoTEn.rGwC1YPCQdQxcnqsX9dd.App;
import com.netease.nim.uikit.rest.Host;
import com.netease.nim.uikit.rest.JsonCallback;
import com.netease.nim.uikit.rest.SignUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import base.net.http.client.ApiRequest;

public class AgreementActivity extends AppCompatActivity {
    public List<AgreementBean> agreementList = new ArrayList<>();
    private TextView contentView;
    private ImageView backImage;

    private TextView titleView;

    /**
     * The os and v fields are put first, then SignUtil.genParams runs over the same map just
     * before it is attached to the request.
     */
    private void loadAgreement() {
        Map<String, String> params = new HashMap<>();
        params.put("os", "android");
        // The version name is passed through App.encryptVersion rather than sent as is.
        params.put("v", App.encryptVersion(App.getVersionName()));
        SignUtil.genParams(params);
        ApiRequest.getApi().url(Host.getApi_Agreement()).params(params).build().enqueue(new JsonCallback<AgreementBean>() {
            public void onResponse(AgreementBean response) {
                AgreementBean.DataBean databean = response.getData();
                String title = databean.getTitle();
                String content = databean.getContent();
                AgreementActivity.getTitleView(AgreementActivity.this).setText(title);
                // The content is parsed as HTML, so markup in it renders as styled text rather
                // than raw tags.
                AgreementActivity.getContentView(AgreementActivity.this).setText(Html.fromHtml(content));
            }
        });
    }

    public static TextView getContentView(AgreementActivity activity) {
        return activity.contentView;
    }

    public static TextView getTitleView(AgreementActivity activity) {
        return activity.titleView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        titleView = findViewById(R.id.tv_shi);
        contentView = findViewById(R.id.shiyong);
        findViewById(R.id.agree_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AgreementActivity.this.finish();
            }
        });
        // Runs after both views are bound, so the callback finds them set.
        loadAgreement();
    }
}
