package com.ll.llgame;

import android.app.Application;

import com.ll.llgame.config.EnvConfig;
import com.veltevio.EventBusSubscriberIndex;
import com.xxlib.utils.AppContext;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import app.endpoints.ServerUrls;

public class GPApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.setContext(this);
        ServerUrls.setTestMode(EnvConfig.isTestEnv);
        try {
            EventBus.builder().addIndex(new EventBusSubscriberIndex()).installDefaultEventBus();
        } catch (EventBusException e) {
            // the default bus lives as long as the process; a host that creates the application again keeps it
        }
    }
}
