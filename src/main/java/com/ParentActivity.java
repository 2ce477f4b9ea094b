package com;

import android.app.ProgressDialog;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.listener.OnHttpListener;

/**
 * Base of the app's screens: the listener that a request's proxy falls back on, and the loading
 * dialog.
 */
public class ParentActivity extends FragmentActivity implements OnHttpListener<Object> {
    private ProgressDialog dialog;

    @Override
    public void onHttpSuccess(Object result) {
    }

    @Override
    public void onHttpFail(Exception e) {
        ToastUtils.showShort(e.getMessage());
    }

    public void showDialog() {
        if (dialog == null) {
            dialog = new ProgressDialog(this);
            dialog.setMessage("加载中…");
        }
        dialog.show();
    }

    public void hideDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
