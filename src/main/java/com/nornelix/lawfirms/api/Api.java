/*
 * Holds the server's base address as a constant; it ends in a slash.
 */
package com.nornelix.lawfirms.api;

public interface Api {

    String IP = "https://api.lawfirm.example/";

}
