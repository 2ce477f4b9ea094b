/*
 * Shows invite records fetched with InviteRecordApi in a RecyclerView, each row with a nickname, a
 * creation time and an avatar. onCreate builds the views before apiRecord starts the request,
 * since the success callback writes to tvEmpty and the adapter. A loading dialog is shown before
 * the request and hidden in the success callback.
 */
package androidx.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ParentActivity;
import com.asw.racer.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fnmobi.sdk.library.AppLog;
import com.fnmobi.sdk.library.ImageLoader;
import com.fnmobi.sdk.library.JsonUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.http.api.InviteRecordApi;
import com.http.model.HttpData;

import java.util.List;

public class InviteRecordActivity extends ParentActivity {

    public RecyclerView recyclerView;
    public RecordAdapter adapter;
    public TextView tvTitle;
    public TextView tvEmpty;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xglo_activity_extension_record);

        initView();
        apiRecord();
    }

    private void initView() {
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText("推广记录");
        tvEmpty = (TextView) findViewById(R.id.tvEmpty);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new RecordAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Attaches the adapter to the RecyclerView, so replaceData in the success callback redraws
        // the rows.
        adapter.bindToRecyclerView(recyclerView);
    }

    public void apiRecord() {
        showDialog();
        // EasyHttp.post(this) ties the request to this activity, and the callback proxy wraps the
        // activity as its listener.
        EasyHttp.post(this)
                .api(new InviteRecordApi())
                .request(new HttpCallbackProxy<HttpData<List<InviteRecordApi.Bean>>>(InviteRecordActivity.this) {
                    @Override
                    public void onHttpSuccess(HttpData<List<InviteRecordApi.Bean>> result) {
                        AppLog.log("===========>>>> " + JsonUtils.toJson(result));
                        hideDialog();
                        // Only a non-empty result hides tvEmpty and replaces the adapter data; an
                        // empty one leaves the list and the label as they were.
                        if (result.getResult().size() > 0) {
                            tvEmpty.setVisibility(View.GONE);
                            adapter.replaceData(result.getResult());
                        }
                    }
                });

    }

    public class RecordAdapter extends BaseQuickAdapter<InviteRecordApi.Bean, BaseViewHolder> {
        public RecordAdapter() {
            super(R.layout.xglo_item_extension_record);
        }

        @Override
        public void convert(BaseViewHolder helper, InviteRecordApi.Bean bean) {
            // The nickname and create_time are shown as received, with no formatting.
            helper.setText(R.id.tvId, bean.getNickname());
            helper.setText(R.id.tvTime, bean.getCreate_time());

            ImageLoader.INSTANCE.loadAvatar((ImageView) helper.getView(R.id.ivHead), bean.getPic());
        }
    }
}
