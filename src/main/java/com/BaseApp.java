package com;

import android.app.Application;

import com.asw.racer.R;
import com.blankj.utilcode.util.Utils;
import com.fnmobi.sdk.library.AppPrefs;
import com.fnmobi.sdk.library.PrefKeys;
import com.hjq.http.EasyConfig;
import com.http.apibean.SysConf;

import java.util.ArrayList;
import java.util.List;

public class BaseApp extends Application {
    /**
     * The port of the local P2P server that plays downloaded videos.
     */
    public static int port;
    private static BaseApp instance;
    private SysConf sysConf;
    private String mainHost;
    private List<String> domainUrls = new ArrayList<>();
    /**
     * Where the cloud domain is fetched when app init does not answer (a setting).
     */
    public String cloudDomainUrl;

    public static BaseApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        cloudDomainUrl = getString(R.string.cloud_domain_url);
        setMainHost(getString(R.string.host_main));
        String token = AppPrefs.get().getString(PrefKeys.TOKEN);
        if (!token.isEmpty()) {
            EasyConfig.getInstance().addHeader("token", token);
        }
    }

    public void setSysConf(SysConf sysConf) {
        this.sysConf = sysConf;
    }

    public String getMainHost() {
        return mainHost;
    }

    public void setMainHost(String host) {
        mainHost = host;
        EasyConfig.getInstance().setServer(host);
    }

    /**
     * The cloud host serves the requests from now on, without becoming the main host.
     */
    public void setCloudHost(String host) {
        EasyConfig.getInstance().setServer(host);
    }

    public List<String> getDomainUrls() {
        return domainUrls;
    }

    public void setDomainUrls(List<String> domainUrls) {
        this.domainUrls = domainUrls;
    }
}
