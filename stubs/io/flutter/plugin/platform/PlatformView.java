/** Stand-in for the Flutter engine and embedding (see README). */
package io.flutter.plugin.platform;

import android.view.View;

public interface PlatformView {
    View getView();

    void dispose();
}
