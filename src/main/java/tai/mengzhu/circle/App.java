package tai.mengzhu.circle;

import android.app.Application;
import android.content.Context;

public class App extends Application {
    private static App context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    /**
     * The app's context, for the helpers that are called without one.
     */
    public static Context getContext() {
        return context;
    }
}
