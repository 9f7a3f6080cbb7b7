/*
 * Runnable that, when run, calls SplashCreen.askPermissions on the splash screen it was built
 * with.
 */
package app.ui;

import cd.cabinevirtuelle.SplashCreen;

public class SplashStarter implements Runnable {

    public final SplashCreen splashCreen;

    public SplashStarter(SplashCreen splashCreen) {

        this.splashCreen = splashCreen;

    }

    @Override
    public void run() {

        SplashCreen.askPermissions(splashCreen);

    }

}
