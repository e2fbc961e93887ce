/*
 * Lazily created singleton around FirebaseRemoteConfig. Its constructor applies settings and the
 * bundled defaults, then starts a fetch, so the first getInstance call triggers a network request.
 * ConfigFetchListener activates each completed fetch, and after that the getters read the
 * activated values.
 */
package com.ralravik.bitcar.user;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class RemoteConfigManager {


    private static RemoteConfigManager instance;
    /**
     * Fetch cache lifetime in seconds; resolveCacheExpiration may overwrite it with 0 and never
     * sets it back.
     */
    private long cacheExpiration = 3600; // 1 hour in seconds.

    FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

    private RemoteConfigManager(){

        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        builder.setDeveloperModeEnabled(false);
        FirebaseRemoteConfigSettings configSettings = builder.build();

        remoteConfig.setConfigSettings(configSettings);
        // Default values bundled with the app.
        remoteConfig.setDefaults(R.xml.remote_config_defaults);
        fetchConfig();
    }

    /**
     * Synchronized so that concurrent first calls cannot build two instances and start two
     * fetches.
     */
    public static synchronized RemoteConfigManager getInstance(){
        if(instance == null) instance = new RemoteConfigManager();
        return instance;
    }

    // Skips the cache while developer mode is enabled.
    private long resolveCacheExpiration(){
        if (remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }
        return cacheExpiration;
    }

    public void fetchConfig(){
        remoteConfig.fetch(resolveCacheExpiration())
                .addOnCompleteListener(new ConfigFetchListener(this));
    }

    public String getDirectionKey(){
        return remoteConfig.getString("direction_key");
    }

    public boolean isForceUpdateRequired(){
        return remoteConfig.getBoolean("android_passenger_require_force_update");
    }

    public boolean isPlaystoreUpdateAvailable(){
        // Compares the remote version code with the fixed value 29: a remote value of 30 returns
        // true, and 29 returns false.
        return remoteConfig.getLong("android_passenger_playstore_version_code") > 29;
    }

}
