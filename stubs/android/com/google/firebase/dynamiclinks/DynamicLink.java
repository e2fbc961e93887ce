// Stand-in for Firebase Dynamic Links' DynamicLink and its builders: builds the long link form
// <domain>/?link=..&apn=..&ibi=.. from its parts; with no link server here, the "short" link is that long link.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

public final class DynamicLink {
    private DynamicLink() {
    }

    public static final class Builder {
        private Uri link;
        private String domainUriPrefix;
        private AndroidParameters android;
        private IosParameters ios;

        Builder() {
        }

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters parameters) {
            android = parameters;
            return this;
        }

        public Builder setIosParameters(IosParameters parameters) {
            ios = parameters;
            return this;
        }

        public Task<ShortDynamicLink> buildShortDynamicLink() {
            if (link == null || domainUriPrefix == null) {
                return Tasks.forException(new IllegalArgumentException("A dynamic link needs a link and a domain"));
            }
            // path("/") replaces any path the prefix has, so a prefix with a path loses it in the
            // built link.
            Uri.Builder uri = Uri.parse(domainUriPrefix).buildUpon().path("/").appendQueryParameter("link", link.toString());
            if (android != null) uri.appendQueryParameter("apn", android.packageName);
            if (ios != null) uri.appendQueryParameter("ibi", ios.bundleId);
            final Uri shortLink = uri.build();
            // Completes at once, with no call to a link server.
            return Tasks.<ShortDynamicLink>forResult(new ShortDynamicLink() {
                @Override public Uri getShortLink() {
                    return shortLink;
                }
            });
        }
    }

    public static final class AndroidParameters {
        final String packageName;

        AndroidParameters(String packageName) {
            this.packageName = packageName;
        }

        public static final class Builder {
            private final String packageName;

            public Builder() {
                packageName = FirebaseApp.getInstance().getApplicationContext().getPackageName();
            }

            public AndroidParameters build() {
                return new AndroidParameters(packageName);
            }
        }
    }

    public static final class IosParameters {
        final String bundleId;

        IosParameters(String bundleId) {
            this.bundleId = bundleId;
        }

        public static final class Builder {
            private final String bundleId;

            public Builder(String bundleId) {
                this.bundleId = bundleId;
            }

            public IosParameters build() {
                return new IosParameters(bundleId);
            }
        }
    }
}
