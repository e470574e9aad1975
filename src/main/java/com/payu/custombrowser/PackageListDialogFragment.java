/*
 * Forwards a VPA verification hash to an object held by a new CustomBrowserWrapper, calling that
 * object's public verifyVpa(String) by reflection. Any failure is logged and swallowed, and
 * nothing is returned to the caller.
 */
package com.payu.custombrowser;

import com.payu.custombrowser.bean.BrowserConfig;
import com.payu.custombrowser.util.LogUtil;
import com.payu.custombrowser.wrapper.CustomBrowserWrapper;

public class PackageListDialogFragment {

    public void verifyVpa(String hash) {
        CustomBrowserWrapper customBrowserReflectionWrapper = new CustomBrowserWrapper();
        try {
            LogUtil.log("Class Name: " + CustomBrowserWrapper.class.getCanonicalName() + "verifyVpa called with Hash" + hash);
            // The shared callback is copied only when one is set.
            if (BrowserConfig.SINGLETON.getPayuCustomBrowserCallback() != null)
                customBrowserReflectionWrapper.callback = BrowserConfig.SINGLETON.getPayuCustomBrowserCallback();
            if (customBrowserReflectionWrapper.instance == null) {
                // createInstance runs only when the wrapper has no instance yet.
                customBrowserReflectionWrapper.createInstance();
            }

            customBrowserReflectionWrapper.instance.getClass().getMethod("verifyVpa", String.class).invoke(customBrowserReflectionWrapper.instance, hash);

        } catch (Exception e) {
            LogUtil.log("Class Name: " + CustomBrowserWrapper.class.getCanonicalName() + "Exception make payment " + e.getMessage());
            // When verifyVpa itself throws, the reflective call wraps that error, so the cause
            // logged here is what verifyVpa threw.
            LogUtil.log("Class Name: " + CustomBrowserWrapper.class.getCanonicalName() + "Cause make payment " + e.getCause());
        }
    }
}
