/*
 * Lets the user pick one of six fixed report reasons; submitting is refused until one is chosen,
 * and otherwise shows a confirmation and closes.
 */
package com.example.administrator.dmtest.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.ReportAdapter;
import com.example.administrator.dmtest.base.BaseActivity;

import java.util.Arrays;

/**
 * Report reasons; there is no report endpoint, so submitting only confirms and closes.
 */
public class ReportActivity extends BaseActivity {
    /**
     * -1 means no reason chosen yet; every valid position is 0 or more.
     */
    private int selectPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
    }

    @Override
    protected void initData() {
        setTitle("举报");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ReportAdapter adapter = new ReportAdapter(mContext);
        recyclerView.setAdapter(adapter);
        adapter.loadData(Arrays.asList("色情低俗", "政治敏感", "违法犯罪", "垃圾广告", "侵犯版权", "其他问题"));
        // The assignment stores the tapped position for the submit check and passes the same value
        // to the adapter's selection.
        adapter.setOnItemViewClickListener((view, position) -> adapter.setSelectPosition(selectPosition = position));
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            // Submitting before any tap leaves selectPosition at -1, so only the prompt is shown
            // and the screen stays open.
            if (selectPosition < 0) {
                showToast("请选择举报原因");
                return;
            }
            showToast("举报成功，我们会尽快处理");
            finish();
        });
    }
}
