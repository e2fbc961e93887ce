// Stand-in for Firebase Remote Config's FirebaseRemoteConfigInfo (old API): the settings in force.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigInfo {
    FirebaseRemoteConfigSettings getConfigSettings();
}
