/*
 * Gives bound clients the running AudioService from its binder.
 */
package com.garsarel.travel.service;

public interface AudioServiceProvider {
    AudioService getService();
}
