/*
 * Passes a dialog's answer back to its caller as an int state.
 */
package com.nornelix.lawfirms.updata;

public interface Callback {
    void callback(int state);
}
